/*
 * Defines the puzzle board's presenter and view contract. PrV is built on a Guava EventBus and
 * typed to VPr, and it declares three input handlers that take no arguments. VPr is built from a
 * PrV and a Skin, and it declares index-based setters for puzzle pieces and their shadows, along
 * with color, slider, level and animation-time accessors. V only exposes the board as a single
 * scene2d Group.
 */
package com.fennelin.puzzlegame.mvp.interfaces.Play;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;

public interface IPuzzles {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void puzzleClicked();

        public abstract void turnLeftButtonClicked();

        public abstract void turnRightButtonClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {

        public VPr(IPuzzles.PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        public abstract void showBigImg(boolean show, float size, float x, float y);

        public abstract int getLevel();

        public abstract void setLevel(int level);

        public abstract void setBigImg(Image bigImg);

        public abstract void setPuzzleVisible(boolean visible);

        public abstract void setPuzzImg(int i, TextButton.TextButtonStyle tbs);

        public abstract void setPuzzWithoutNum();

        public abstract void setPuzzNum();

        /**
         * Takes a piece index, a target for the piece, a separate target for its shadow (shX, shY)
         * and an animation duration, so one call sets where both piece and shadow go.
         */
        public abstract void movePuzzle(int i, float x, float y, float shX, float shY, float duration);

        public abstract void showRotation(boolean visible);

        /**
         * Has the same (index, x, y, scale) shape as setShBounds, which lets a piece and its
         * shadow be placed with matching arguments.
         */
        public abstract void setPuzzleBounds(int i, float x, float y, float scale);

        public abstract void setShBounds(int i, float x, float y, float scale);

        public abstract void setSliderMax(int puzzles);

        public abstract void setSliderValue(int puzzles);

        /**
         * Gives the presenter a way to learn which piece was clicked, since puzzleClicked takes no
         * argument.
         */
        public abstract int getClickedPuzzle();

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setPuzzleColor(Color puzzleColor);

        public abstract void setIconColor(Color iconColor);

        public abstract void setBGColor(Color bgColor);

        public abstract void setFontColor(Color fontColor);

        public abstract void setAnimTime(float time);
    }
}
