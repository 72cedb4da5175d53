/*
 * Declares the error dialog as three nested types. A view exposes its scene2d Group. A presenter
 * built on an EventBus must handle the OK click. A dialog view base takes that presenter and a
 * Skin.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonDialogStageVPr;
import com.fennelin.puzzlegame.mvp.common.CommonPr;

public interface IErrorDialog {
    interface V{
        Group getGroup();
    }
    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus bus) {
            super(bus);
        }

        public abstract void buttonOkClicked();

    }
    abstract class VPr extends CommonDialogStageVPr<PrV> {
        public VPr(PrV prv, Skin skin) {
            super(prv, skin);
        }
    }
}
