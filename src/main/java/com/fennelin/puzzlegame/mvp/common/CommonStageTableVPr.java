/*
 * Stage presenter base that lays out its elements in a shared Table built between element creation
 * and sizing.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class CommonStageTableVPr<P extends CommonPr> extends CommonStageVPr<P> {

    protected Table table = new Table();

    public CommonStageTableVPr(P pr, Skin skin) {
        super(pr, skin);
    }

    public CommonStageTableVPr(P pr) {
        super(pr);
    }

    /**
     * Unlike the parent sequence, buildTable runs before sizing and specifyingElementPositions is
     * never called.
     */
    @Override
    public void build() {
        createElement();
        buildTable();
        specifyingElementSizes();
        addListener();
    }

    protected abstract void buildTable();
}
