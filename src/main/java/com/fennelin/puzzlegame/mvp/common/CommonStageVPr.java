/*
 * Stage presenter base holding a Skin and running a fixed build sequence through overridable
 * hooks.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public abstract class CommonStageVPr<P extends CommonPr> extends CommonVPr<P> {

    protected Skin skin;

    public CommonStageVPr(P pr, Skin skin) {
        super(pr);
        this.skin = skin;
    }

    /**
     * With this constructor the skin field stays null.
     */
    public CommonStageVPr(P pr) {
        super(pr);
    }

    @Override
    public void build() {
        createElement();
        specifyingElementSizes();
        specifyingElementPositions();
        addListener();
    }

    public void specifyingElementSizes(){

    }

    public void specifyingElementPositions(){

    }

    protected abstract void addListener();

    protected abstract void createElement();
}
