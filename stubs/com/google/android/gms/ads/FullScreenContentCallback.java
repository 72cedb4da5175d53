// Stand-in for AdMob's FullScreenContentCallback: no registry serves it.
package com.google.android.gms.ads;

/** Subclasses override the events they want; by default nothing happens. */
public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
