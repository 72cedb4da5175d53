/*
 * Sets out the top panel's presenter and view contract. PrV is built on a Guava EventBus and
 * declares handlers for the new-game and results buttons. VPr is built from a PrV and a Skin, and
 * it lets the presenter query and change those buttons' state and push the move count, time and
 * colors. V exposes the panel as a scene2d Group.
 */
package com.fennelin.puzzlegame.mvp.interfaces.Play;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;

public interface ITopPanel {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void buttonNewGameClicked();

        public abstract void buttonResultsClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        public abstract void setNewGameButtonDisable(boolean disable);

        public abstract boolean isDisableNewGameButton();

        /**
         * The results button has a checked state that the presenter can read and clear through
         * this method and uncheckResultButton; no method here sets it to checked.
         */
        public abstract boolean isResultButtonChecked();

        public abstract void uncheckResultButton();

        public abstract void drawElement();

        public abstract void setMovement(int movement);

        public abstract void setTime(float time, int mode);

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setFontColor(Color fontColor);

    }
}
