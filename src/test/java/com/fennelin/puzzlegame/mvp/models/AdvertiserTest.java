package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.badlogic.gdx.Preferences;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.google.common.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertiserTest {
    /**
     * The time left to the next ad carries over from the last run and runs down only during play;
     * once it is out, the next win, prompt, level or mode change asks for an ad (not a win under
     * the rate-us dialog) and the time starts again from the remote interval (900 s).
     */
    @Test
    public void anAdIsAskedForAtTheNextChanceOnceThePlayTimeIsUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GamPuzz", Context.MODE_PRIVATE).edit().putFloat("timeAds", 0.3f).commit();
        Phone phone = Phone.start();
        Advertiser advertiser = Phone.held(Advertiser.class);
        GameState gameState = Phone.component().getGameState();
        EventBus bus = Phone.held(EventBus.class);
        Preferences prefs = Phone.prefs();
        Phone.Heard heard = Phone.heard();
        phone.run(0.5f);
        gameState.setLevel(0);
        assertEquals("no play, no time gone", 0, heard.count(Events.NeedShowAd.class));

        phone.input("Start");
        assertEquals(1, gameState.getGamePlayState());
        gameState.setLevel(0);
        gameState.setLevel(0);
        assertEquals(1, heard.count(Events.NeedShowAd.class));
        bus.post(GameEvents.gameExit);
        assertEquals(900f, prefs.getFloat("timeAds"), 0);

        advertiser.updateTime(900);
        gameState.setGameState(12);
        gameState.setGamePlayState(3);
        assertEquals("a win under the rate-us dialog", 1, heard.count(Events.NeedShowAd.class));
        gameState.setGameState(7);
        bus.post(Events.promptButtonClicked);
        assertEquals(2, heard.count(Events.NeedShowAd.class));

        advertiser.updateTime(1000);
        advertiser.updateTime(5);
        bus.post(GameEvents.gameExit);
        assertEquals("the time stops once out", -100f, prefs.getFloat("timeAds"), 0);
        gameState.setGamePlayState(3);
        gameState.setGame_mode(1);
        assertEquals(3, heard.count(Events.NeedShowAd.class));
        advertiser.updateTime(900);
        gameState.setGame_mode(0);
        assertEquals(4, heard.count(Events.NeedShowAd.class));
    }
}
