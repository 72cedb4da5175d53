/*
 * Implements ICommunicationPoint by handing each query to one injected collaborator: ad timing
 * goes to FireBase, sign-in state to GPGS, and the file path to ObGallery.
 */
package com.fennelin.puzzlegame.Functional;

import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.ObGallery;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommunicationPoint implements ICommunicationPoint {
    private FireBase fireBase;
    private GPGS gpgs;
    private ObGallery obGallery;

    @Inject
    CommunicationPoint(FireBase fireBase, GPGS gpgs, ObGallery obGallery){
        this.fireBase = fireBase;
        this.gpgs = gpgs;
        this.obGallery = obGallery;
    }

    @Override
    public int getFBTimeAds() {
        // getTimeAds is package-private, so this call compiles only while both classes stay in the
        // same package.
        return fireBase.getTimeAds();
    }

    @Override
    public boolean isSignIn() {
        return gpgs.isSignedIn();
    }

    @Override
    public String getUrl() {
        return obGallery.getFilePath();
    }
}
