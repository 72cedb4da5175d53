/*
 * Pairs an abstract view-presenter that switches between start and play screens with its
 * EventBus-registered presenter.
 */
package com.fennelin.puzzlegame.mvp.interfaces;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.common.CommonPr;
import com.fennelin.puzzlegame.mvp.common.CommonVPr;

public interface IMain {

    abstract class VPr extends CommonVPr<PrV>{

        public VPr(PrV prV) {
            super(prV);
        }

        public abstract void showStartScreen();

        public abstract void showPlayScreen();
    }

    abstract class PrV extends CommonPr<VPr> {

        public PrV(EventBus bPrEventBus) {
            super(bPrEventBus);
        }
    }
}
