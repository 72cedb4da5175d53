/*
 * Specifies the color-settings board's presenter and view contract. PrV is built on a Guava
 * EventBus and declares one handler each for the background, font and puzzle color buttons. VPr is
 * built from a PrV and a Skin, and it pairs each of those three with a String setter and a Color
 * setter. VPr also declares setElementBounds, which takes a Layout model.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;
import com.fennelin.puzzlegame.mvp.models.Layout;

public interface IColorSetting {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void buttonBGColorClicked();

        public abstract void buttonFontColorClicked();

        public abstract void buttonPuzzleColorClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        public abstract void setBGString(String bgString);

        public abstract void setFontString(String fontString);

        public abstract void setPuzzleString(String puzzleString);

        public abstract void setBGColor(Color bgColor);

        public abstract void setFontColor(Color fontColor);

        public abstract void setPuzzleColor(Color puzzleColor);

        public abstract void setElementBounds(Layout layout);
    }
}
