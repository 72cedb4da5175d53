package com.fennelin.puzzlegame.mvp.models;

/**
 * Position and size of one screen element in stage coordinates; elements shown at their own size
 * give only the position.
 */
public class ElementBounds {
    public float x, y, w, h;

    public ElementBounds(float x, float y, float w, float h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public ElementBounds(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
