/*
 * Contract for promoting another game: the view-presenter shows a drawable and game name and can
 * show or hide itself, while the presenter opens the game in the store.
 */
package com.fennelin.puzzlegame.mvp.interfaces;

import android.graphics.drawable.Drawable;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonVPr;

public interface INewGame {

    interface V {

    }

    abstract class VPrPr extends CommonVPr<PrV> {

        public VPrPr(PrV prV) {
            super(prV);
        }

        public abstract void setDrawable(Drawable drawable);

        /**
         * Lets the presenter check whether an image is already set before supplying one.
         */
        public abstract boolean isDrawable();

        public abstract void setGameName(String gameName);

        public abstract void show();

        public abstract void hide();

    }

    abstract class PrV extends CommonPr<VPrPr>{

        public PrV(EventBus bPrEventBus) {
            super(bPrEventBus);
        }

        public abstract void showGameInStore();
    }

}
