/*
 * Opens outside web pages when button-click events arrive on the Otto bus. Each subscriber passes
 * a fixed link to goByRef, which starts an ACTION_VIEW intent from the injected activity and
 * reports a failure back onto the same bus.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.models.ErrorCodes;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GPMarket{
    private Activity activity;
    private Bus bus;

    @Inject
    GPMarket(Activity activity, Bus bus){
        this.activity = activity;
        this.bus = bus;
    }

    @Subscribe
    public void rateGame(Events.RateUsClicked rateUsClicked){
        goByRef("https://play.google.com/store/apps/details?id=com.fennelin.puzzlegame");
    }

    @Subscribe
    public void moreGame(Events.MoreGameClicked mgc){
        goByRef("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
    }

    @Subscribe
    public void showPrivacy(Events.PrivacyRefClicked prc){
        goByRef("https://developer-site.example/15-puzzle/privacy");
    }

    @Subscribe
    public void showLicences(Events.LicenceRefClicked lrc){
        goByRef("https://developer-site.example/15-puzzle/resources");
    }

    /**
     * If startActivity throws, for example because no app can handle the link, an ExceptionCaught
     * event with OPEN_GPMARKET is posted. That is the event type AppToast.show subscribes to.
     */
    public void goByRef(String url){
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            bus.post(new Events.ExceptionCaught(ErrorCodes.OPEN_GPMARKET));
        }
    }
}
