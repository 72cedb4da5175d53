/*
 * Opens fixed web addresses in response to bus events: rating the game, more games, the privacy
 * policy and the licences page. Each handler passes its address to goByRef, which starts an
 * ACTION_VIEW intent so the system picks an app to show it. If starting the activity throws, for
 * example because no app can handle the address, an ExceptionCaught event with OPEN_GPMARKET goes
 * back on the bus instead.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.models.ErrorCodes;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GPMarket {
    private final Activity activity;
    private final EventBus bus;

    @Inject
    GPMarket(Activity activity, EventBus bus){
        this.activity = activity;
        this.bus = bus;
    }

    @Subscribe
    public void rateGame(Events.RateUsClicked e) {
        goByRef("https://play.google.com/store/apps/details?id=com.fennelin.puzzlegame");
    }

    @Subscribe
    public void moreGame(Events.MoreGameClicked e) {
        goByRef("https://apps.example/developer");
    }

    @Subscribe
    public void showPrivacy(Events.PrivacyRefClicked e) {
        goByRef("https://site.example/15-puzzle/privacy");
    }

    @Subscribe
    public void showLicences(Events.LicenceRefClicked e) {
        goByRef("https://site.example/15-puzzle/resources");
    }

    /**
     * Accepts any address string; nothing checks its form before Uri.parse.
     */
    public void goByRef(String ref) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ref)));
        }catch (Exception er) {
            bus.post(new Events.ExceptionCaught(ErrorCodes.OPEN_GPMARKET));
        }
    }
}
