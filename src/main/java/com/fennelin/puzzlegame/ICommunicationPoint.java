/*
 * Four values the game core can ask of the platform side: an int, two strings and a sign-in flag.
 */
package com.fennelin.puzzlegame;

public interface ICommunicationPoint {
    int getFBTimeAds();

    String getPlayerId();

    String getUrl();

    boolean isSignIn();
}
