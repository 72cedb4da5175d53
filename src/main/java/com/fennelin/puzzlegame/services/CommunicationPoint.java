/*
 * Implements ICommunicationPoint by passing each call on to one of three injected objects: the ad
 * timing comes from FireBase, the sign-in state and player id from GPGS, and a file path from
 * ObGallery. It holds no state of its own, so each answer is whatever those objects hold at the
 * moment of the call.
 */
package com.fennelin.puzzlegame.services;

import android.util.Log;

import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.ObGallery;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommunicationPoint implements ICommunicationPoint {

    private final FireBase fireBase;
    private final GPGS gpgs;
    private final ObGallery obGallery;

    @Inject
    CommunicationPoint(FireBase fireBase, GPGS gpgs, ObGallery obGallery){
        this.fireBase = fireBase;
        this.gpgs = gpgs;
        this.obGallery = obGallery;
    }

    @Override
    public int getFBTimeAds() {
        return fireBase.getTimeAds();
    }

    @Override
    public boolean isSignIn() {
        Log.d("CommunicationPoint", "isSingIn()");
        // False until GPGS's asynchronous startup check has finished and found a signed-in player,
        // and false again after sign-out.
        return gpgs.isSignedIn();
    }

    @Override
    public String getUrl() {
        return obGallery.getFilePath();
    }

    @Override
    public String getPlayerId() {
        // Empty until the current player has been loaded, and empty again after sign-out.
        return gpgs.getPlayerId();
    }
}
