/*
 * Declares the more-games dialog as three nested types. The view exposes a scene2d Group. The view
 * base pairs the presenter with a Skin. The EventBus-backed presenter must react to one button,
 * through buttonGoToGPlayClicked.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonDialogStageVPr;
import com.fennelin.puzzlegame.mvp.common.CommonPr;

public interface IMoreGameDialog {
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


        public abstract void buttonGoToGPlayClicked();
    }
}
