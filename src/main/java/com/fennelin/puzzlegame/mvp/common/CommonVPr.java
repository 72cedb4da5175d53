/*
 * Root view-presenter holding its presenter; subclasses assemble themselves in build().
 */
package com.fennelin.puzzlegame.mvp.common;

public abstract class CommonVPr<P extends CommonPr> {

    protected P prV;

    public CommonVPr(P prV) {
        this.prV = prV;
    }

    public abstract void build();

}
