/*
 * Declares the exit dialog as three nested types: a view that exposes its scene2d Group, a
 * presenter built with an EventBus that must handle the exit and cancel clicks, and a view base
 * bound to that presenter and a Skin.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonDialogStageVPr;
import com.fennelin.puzzlegame.mvp.common.CommonPr;

public interface IExitDialog {
    interface V{
        Group getGroup();
    }
    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus bus) {
            super(bus);
        }

        public abstract void buttonExitClicked();

        public abstract void buttonCancelClicked();
    }
    abstract class VPr extends CommonDialogStageVPr<PrV> {
        public VPr(PrV prv, Skin skin) {
            super(prv, skin);
        }
    }
}
