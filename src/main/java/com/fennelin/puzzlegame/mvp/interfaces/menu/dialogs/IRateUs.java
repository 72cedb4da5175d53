/*
 * Declares the rate-us dialog as three nested types: a view exposing a scene2d Group, a view base
 * that takes the presenter and a Skin, and an EventBus-backed presenter that must answer three
 * buttons: rate now, not now and don't ask.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonDialogStageVPr;
import com.fennelin.puzzlegame.mvp.common.CommonPr;

public interface IRateUs {
    interface V{
        Group getGroup();
    }
    abstract class VPr extends CommonDialogStageVPr<PrV> {
        public VPr(PrV prv, Skin skin) {
            super(prv, skin);
        }
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus bus) {
            super(bus);
        }

        public abstract void buttonRateNowClicked();

        public abstract void buttonNotNowClicked();

        public abstract void buttonDontAskClicked();
    }
}
