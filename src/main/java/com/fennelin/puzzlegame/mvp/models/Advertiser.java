/*
 * Counts down a timer and asks for an ad once it has run out. Callers drain currentTime through
 * updateTime, while bus events (a win, a prompt button, a level or mode change) run checkTime.
 * Only when the timer is at zero or below does checkTime post needShowAd and restart the
 * countdown. The remaining time is saved to preferences on game exit and read back at
 * construction, so the countdown carries over between sessions.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.events.GameStateEvents;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Advertiser {
    private static final String TAG = "Advertisement";
    private EventBus bus;
    /**
     * Fallback countdown, used when no stored time exists and when the communication point returns
     * zero or less.
     */
    private float defaultTimeInterval = 900;
    private float currentTime;
    private ICommunicationPoint communicationPoint;
    private Preferences preferences;
    private GameState gameState;

    @Inject
    public Advertiser(EventBus bus, ICommunicationPoint pl, GameState gameState) {
        this.bus = bus;
        this.communicationPoint = pl;
        this.gameState = gameState;
        preferences = Gdx.app.getPreferences("GamPuzz");
        if (preferences.contains("timeAds"))
            currentTime = preferences.getFloat("timeAds");
        else
            currentTime = defaultTimeInterval;
    }

    @Subscribe
    public void checkTime(GameEvents.GameWin e) {
        // A win while the rate-us state is current does not check the timer.
        if (this.gameState.getGameState() != GameState.RATE_US)
            checkTime();
    }

    @Subscribe
    public void checkTime(Events.PromptButtonClicked e) {
        checkTime();
    }

    @Subscribe
    public void checkTime(GameStateEvents.LevelChanged e) {
        checkTime();
    }

    @Subscribe
    public void checkTime(GameStateEvents.GameModeChanged e) {
        checkTime();
    }

    private void checkTime() {
        Gdx.app.debug(TAG, "currentTime: " + currentTime);
        if (currentTime <= 0) {
            bus.post(Events.needShowAd);
            int fire = communicationPoint.getFBTimeAds();
            // A positive value from the communication point, e.g. 600, restarts the countdown at
            // 600; zero or a negative value falls back to 900.
            if (fire > 0)
                currentTime = fire;
            else
                currentTime = defaultTimeInterval;
        }
    }

    @Subscribe
    public void saveTime(GameEvents.GameExit e) {
        preferences.putFloat("timeAds", currentTime);
        preferences.flush();
    }

    public void updateTime(float delta) {
        // The guard stops the decrement at the first step that reaches zero or below, e.g. 0.5
        // minus a delta of 0.7 leaves -0.2, which then stays until checkTime resets it.
        if (currentTime > 0) {
            currentTime -= delta;
        }
    }
}
