/*
 * Describes the settings board's presenter and view contract. PrV is built on a Guava EventBus and
 * declares handlers for the color-setting, sound and music buttons. VPr is built from a PrV and a
 * Skin, and it exposes sound and music flags, a Layout setter and four color setters.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;
import com.fennelin.puzzlegame.mvp.models.Layout;

public interface ISetting {
    interface V{
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void buttonColorSettingClicked();

        public abstract void buttonSoundClicked();

        public abstract void buttonMusicClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        /**
         * isSound and isMusic read the flags back, while setSoundPref and setMusicPref write them,
         * so the buttonSoundClicked and buttonMusicClicked handlers, which take no arguments, can
         * toggle a flag by reading it and then writing it.
         */
        public abstract boolean isSound();

        public abstract boolean isMusic();

        public abstract void setSoundPref(boolean sound);

        public abstract void setMusicPref(boolean music);

        public abstract void setLayout(Layout layout);

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setBGColor(Color bgColor);

        public abstract void setFontColor(Color fontColor);

        public abstract void setTextColor(Color textColor);
    }
}
