/*
 * Tracks a rotation angle in quarter turns and persists it under "rotationAngle" in the "GamPuzz"
 * preferences. On construction it loads the stored value, or stores 0 if none exists. Turns and
 * reset update the field first and then call saveAngle, which writes and flushes it.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageRotation2 {

    private Preferences preferences = Gdx.app.getPreferences("GamPuzz");

    private int angle;

    @Inject
    public ImageRotation2() {
        if (preferences.contains("rotationAngle")) {
            this.angle = preferences.getInteger("rotationAngle");
        } else {
            preferences.putInteger("rotationAngle", 0);
            preferences.flush();
            this.angle = 0;
        }
    }

    public void turnLeft() {
        this.angle = (this.angle + 270) % 360;
        preferences.putInteger("rotationAngle", angle);
        saveAngle();
    }

    public void turnRight() {
        // From 270 this wraps to (270 + 90) % 360 = 0.
        this.angle = (this.angle + 90) % 360;
        saveAngle();
    }

    public void reset() {
        this.angle = 0;
        saveAngle();
    }

    private void saveAngle() {
        preferences.putInteger("rotationAngle", angle);
        preferences.flush();
    }

    int getAngle() {
        return this.angle;
    }

}
