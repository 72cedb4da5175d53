/*
 * Keeps at most one interstitial ad loaded and shows it when a NeedShowAd event arrives on the
 * event bus. Loading starts in the constructor and starts again whenever an ad is dismissed or
 * fails to show, so after the first load an ad is usually waiting. The bus handler only sends a
 * message to a main-looper Handler, whose handleMessage either shows the held ad or, if none is
 * ready, starts a load for a later request. mInterstitialAd and adIsLoading together keep loads
 * from overlapping.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdMob {
    private static final String TAG = "Advertisement";
    private final Activity activity;
    private InterstitialAd mInterstitialAd;
    private boolean adIsLoading;
    /**
     * Showing runs on the main looper because bus events arrive on whatever thread posted them.
     * handleMessage ignores the message code. If no ad is held, this request shows nothing and
     * only starts a load, so a later event can show one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            } else {
                Log.d(TAG, "The interstitial ad wasn't ready yet.");
                loadAd();
            }
        }
    };

    @Inject
    AdMob(Activity activity) {
        this.activity = activity;
        // The ads SDK is initialised before the first load request below.
        MobileAds.initialize(activity);

        loadAd();
    }

    public void loadAd() {
        // Skipped while a load is in flight or an ad is already held, so repeated calls never
        // stack requests or replace a ready ad.
        if (!adIsLoading && mInterstitialAd == null) {
            adIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity,"ca-app-pub-0000000000000000/0000000000", adRequest,
                    new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    adIsLoading = false;
                    Log.i(TAG, "onAdLoaded");

                    // Each newly loaded ad gets this callback, so both its dismissal and a failure
                    // to show it lead back to loadAd.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            // The reference must be cleared first, because loadAd does nothing
                            // while an ad is held.
                            mInterstitialAd = null;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that cannot be shown is dropped and the next one loaded, as
                            // after a dismissal.
                            mInterstitialAd = null;

                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.d(TAG, loadAdError.toString());
                    // There is no retry here. The next loadAd call, such as one from a show
                    // request that finds no ad, tries again.
                    mInterstitialAd = null;
                    adIsLoading = false;
                }
            });
        }
    }

    @Subscribe
    public void show(Events.NeedShowAd e) {
        Log.d(TAG, "caught the NeedShowAd event");
        // Hands the show to the main-thread handler instead of touching the ad from the posting
        // thread.
        handler.sendEmptyMessage(1);
    }
}
