/*
 * Contract for the start screen: the view-presenter lays out its elements in a table and animates
 * a logo and a loading indicator, and the presenter gets a callback as each animation completes.
 * Colour and font disposal are also driven from the presenter.
 */
package com.fennelin.puzzlegame.mvp.interfaces;

import com.badlogic.gdx.graphics.Color;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageTableVPr;
import com.fennelin.puzzlegame.mvp.common.CommonStageV;

public interface IStartScreen {

    interface V extends CommonStageV {

    }

    abstract class VPr extends CommonStageTableVPr<PrV>{

        public VPr(PrV prV) {
            super(prV);
        }

        public abstract void setTextColor(Color color);

        public abstract void showLogo();

        public abstract void hideLogo();

        public abstract void showLoading();

        public abstract void hideLoading();

        public abstract void disposeFont();

    }


    abstract class PrV extends CommonPr<VPr>{

        public PrV(EventBus bPrEventBus) {
            super(bPrEventBus);
        }

        /**
         * Completion callbacks, one per show or hide call on the view-presenter, so the presenter
         * can sequence logo and loading steps.
         */
        public abstract void logoShown();

        public abstract void logoHidden();

        public abstract void loadingShown();

        public abstract void loadingHidden();


    }

}
