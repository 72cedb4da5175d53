/*
 * Reads four Firebase Remote Config values: a new game's name, its image reference, its game
 * reference, and the ad timing. The constructor sets the fetch settings and defaults, copies the
 * currently active values into fields at once, and then starts fetchAndActivate. When that fetch
 * completes, whether or not it succeeds, the fields are copied again. Getters return the cached
 * fields, so a caller sees the earlier values until the fetch finishes.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fennelin.puzzlegame.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FireBase {
    private final String TAG = "FireBase";

    private final Activity activity;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private String gameName, imgRef, gameRef;
    private int timeAds;

    @Inject
    FireBase(Activity activity) {
        this.activity = activity;

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 43200 seconds is twelve hours, the shortest gap allowed between server fetches. A fetch
        // within twelve hours of the previous one is served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The active values are read at once, so they are there when onCreate asks for them.
        setFields();

        fetch();
    }

    private void setFields() {
        gameName = mFirebaseRemoteConfig.getString("newGameName");
        imgRef = mFirebaseRemoteConfig.getString("newGameImgRef");
        gameRef = mFirebaseRemoteConfig.getString("newGameRef");
        // The long is cast to int, so a value beyond int range keeps only its low 32 bits.
        timeAds = (int)mFirebaseRemoteConfig.getLong("newAdsTiming");

        Log.d(TAG, String.format("game: %s, imgRef: %s, gameRef: %s, timeAds: %s",
                gameName, imgRef, gameRef, timeAds));
    }

    private void fetch() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        Log.d(TAG, "Config params updated: " + updated);
                    }
                    // Runs even when the fetch fails, so the fields fall back to the active or
                    // default values.
                    setFields();
                });
    }

    public String getNewGameImgRef() {
        return imgRef;
    }

    public String getNewGameName() {
        return gameName;
    }

    public String getNewGameRef() {
        return gameRef;
    }

    int getTimeAds() {
        return timeAds;
    }
}
