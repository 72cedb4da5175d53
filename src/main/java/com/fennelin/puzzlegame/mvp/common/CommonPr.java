/*
 * Base presenter that joins the Guava EventBus when constructed and drives its view's setup when
 * the view is attached.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.google.common.eventbus.EventBus;

public abstract class CommonPr<V extends CommonVPr>{

    protected V vPr;

    protected EventBus bPrEventBus;

    public CommonPr(EventBus bPrEventBus) {
        this.bPrEventBus = bPrEventBus;
        bPrEventBus.register(this);
    }

    /**
     * Fixed order: settings hook, then the view's build, then the actions hook, so actions can
     * rely on built elements.
     */
    public void setVPr(V vPr) {
        this.vPr = vPr;
        initialSettingsVPr();
        this.vPr.build();
        initialActionsVPr();
    }

    protected void initialSettingsVPr(){

    }

    protected void initialActionsVPr(){

    }

    protected abstract void unregister();
}
