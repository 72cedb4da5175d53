/*
 * Holds game-promotion settings from Firebase Remote Config. The constructor loads the defaults
 * from the XML resource, copies four values into fields, and then starts a background fetch. The
 * getters return those copied fields.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fennelin.puzzlegame.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FireBase{
    private Activity activity;
    private String gameName;
    private String imgRef;
    private String gameRef;
    private int timeAds;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    FireBase(Activity activity){
        this.activity = activity;

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        gameName = firebaseRemoteConfig.getString("newGameName");
        imgRef = firebaseRemoteConfig.getString("newGameImgRef");
        gameRef = firebaseRemoteConfig.getString("newGameRef");
        // The long is narrowed to int, so a value outside the int range wraps around.
        timeAds =(int)( firebaseRemoteConfig.getLong("newAdsTiming"));
        fetch();
    }

    private void fetch(){
        // The 3600 argument is the cache expiry in seconds. Because the listener is tied to the
        // activity, it is removed when that activity stops. A successful fetch activates the new
        // values but does not reassign the fields, so this instance keeps returning the values
        // read in the constructor.
        firebaseRemoteConfig.fetch(3600).addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) firebaseRemoteConfig.activateFetched();
            }
        });
    }

    public String getNewGameName(){
        return gameName;
    }

    public String getNewGameImgRef(){
        return imgRef;
    }

    public String getNewGameRef(){
        return gameRef;
    }

    int getTimeAds() {
        return timeAds;
    }
}
