/*
 * Declares the contract between the play screen's presenter and its view. IPlay.V is a stage view
 * that adds no members of its own. PrV is a presenter base built on a Guava EventBus and typed to
 * VPr, and VPr is a view base built from a PrV and a Skin and typed back to PrV, so each side is
 * written against the other's abstract type. PrV offers four event handlers that take no
 * arguments, and VPr offers show, color and state methods.
 */
package com.fennelin.puzzlegame.mvp.interfaces.Play;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageTableVPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageV;

public interface IPlay {
    interface V extends CommonStageV {
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void centerButtonClicked();

        public abstract void shareButtonClicked();

        public abstract void rateUsButtonClicked();

        public abstract void bgClicked();
    }

    abstract class VPr extends CommonStageTableVPr<PrV> {
        //fields
        public static final int START = 0;
        /**
         * The four codes are distinct values from 0 to 3, but CONTINUE (2) is declared before WIN
         * (1), so code that stores or compares them should use the names and not this order.
         */
        public static final int CONTINUE = 2;
        public static final int WIN = 1;
        public static final int END = 3;

        //constructor
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        //methods
        public abstract void setCenterButtonAlpha(boolean down);

        public abstract void showCenterButton(int type, boolean quickLayout);

        public abstract void showExitDialog(boolean activated);

        public abstract void showErrorDialog(boolean activated);

        public abstract void showMoreGame(boolean activated);

        public abstract void showColorSetting(boolean activated);

        public abstract void showSetting(boolean activated);

        public abstract void showInfo(boolean activated);

        public abstract void showResults(boolean activated);

        public abstract void showPuzzles(boolean activated);

        public abstract void showRateUs(boolean activated);

        public abstract void setAnimTime(float speed);

        public abstract void setButtonColor(Color color);

        public abstract void setTextColor(Color color);

        public abstract boolean isCenterButton();
    }
}
