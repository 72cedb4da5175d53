/*
 * Holds the fixed logical game size of 720 by 1280, set at construction, next to a stage width and
 * height that stay 0 until a caller sets them.
 */
package com.fennelin.puzzlegame.mvp.models;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSize {
    private float gameWidth, gameHeight, stageWidth, stageHeight;

    @Inject
    public GameSize() {
        gameWidth = 720;
        gameHeight = 1280;
    }

    public float getGameHeight() {
        return gameHeight;
    }

    public float getGameWidth() {
        return gameWidth;
    }

    public float getStageHeight() {
        return stageHeight;
    }

    public float getStageWidth() {
        return stageWidth;
    }

    /**
     * No check is made: any float, including zero or a negative value, is stored as given.
     */
    public void setStageHeight(float stageHeight) {
        this.stageHeight = stageHeight;
    }

    public void setStageWidth(float stageWidth) {
        this.stageWidth = stageWidth;
    }
}
