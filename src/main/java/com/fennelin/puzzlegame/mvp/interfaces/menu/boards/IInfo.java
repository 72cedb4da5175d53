/*
 * Defines the info board's presenter and view contract. PrV is built on a Guava EventBus and
 * declares handlers for the licence, privacy and game references, plus a downClickSound hook. VPr
 * is built from a PrV and a Skin, and it toggles the main and game info sections and takes a
 * Layout and four colors. VPr also declares dispose.
 */
package com.fennelin.puzzlegame.mvp.interfaces.menu.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageVPr;
import com.fennelin.puzzlegame.mvp.models.Layout;

public interface IInfo {
    interface V {
        Group getGroup();
    }

    abstract class PrV extends CommonPr<VPr> {
        public PrV(EventBus eventBus) {
            super(eventBus);
        }

        public abstract void licenceRefClicked();

        public abstract void downClickSound();

        public abstract void privacyRefClicked();

        public abstract void gameRefClicked();
    }

    abstract class VPr extends CommonStageVPr<PrV> {
        public VPr(PrV presenter, Skin skin) {
            super(presenter, skin);
        }

        public abstract void setLayout(Layout layout);

        public abstract void showMainInfo(boolean visible);

        public abstract void showGameInfo(boolean visible);

        /**
         * Among these contracts, only this board's VPr declares dispose, so whoever holds an IInfo
         * view has this extra call to make when finished with it.
         */
        public abstract void dispose();

        public abstract void setButtonColor(Color buttonColor);

        public abstract void setIconColor(Color iconColor);

        public abstract void setBGColor(Color bgColor);

        public abstract void setTextColor(Color fontColor);
    }
}
