/*
 * Keeps an image's rotation at 0, 90, 180 or 270 degrees and mirrors it to the "rotationAngle"
 * entry of the "GamPuzz" libGDX preferences. The constructor loads and checks the stored value.
 * Each turn or reset updates the field, then writes and flushes the value so it persists between
 * runs.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageRotation {

    private Preferences preferences = Gdx.app.getPreferences("GamPuzz");

    private int angle;

    @Inject
    public ImageRotation() {
        if (!preferences.contains("rotationAngle")) {
            preferences.putInteger("rotationAngle", 0);
            preferences.flush();
        }
        if (preferences.getInteger("rotationAngle") == 0
                || preferences.getInteger("rotationAngle") == 90
                || preferences.getInteger("rotationAngle") == 180
                || preferences.getInteger("rotationAngle") == 270) {
            this.angle = preferences.getInteger("rotationAngle");
        } else {
            // Any other stored value, such as 45, is also reset to 0 in storage.
            this.angle = 0;
            preferences.putInteger("rotationAngle", 0);
            preferences.flush();
        }
    }

    public void turnLeft() {
        // Adding 270 rather than subtracting 90 keeps the angle non-negative: 0 becomes 270, not
        // -90.
        this.angle = (this.angle + 270) % 360;
        preferences.putInteger("rotationAngle", this.angle);
        preferences.flush();
    }

    public void turnRight() {
        this.angle = (this.angle + 90) % 360;
        preferences.putInteger("rotationAngle", this.angle);
        preferences.flush();
    }

    public void reset() {
        this.angle = 0;
        preferences.putInteger("rotationAngle", 0);
        preferences.flush();
    }

    int getAngle() {
        return this.angle;
    }
}
