/*
 * libGDX Game subclass that builds the game's component graph at construction and starts the game
 * in create(), which libGDX calls after AndroidLauncher's initialize(). create() registers on the
 * bus, builds the main view, applies stored preferences, routes input to the component's stage,
 * then sets the start state and start screen. dispose() frees the stage and the asset manager.
 */
package com.fennelin.puzzlegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.components.ComponentStorage;
import com.fennelin.puzzlegame.components.MainComponent;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;

import javax.inject.Inject;

public class Main extends Game {
    private final EventBus bus;
    private static Main sMain;
    private final MainComponent mainComponent;
    private final ComponentStorage componentStorage;

    @Inject
    Main(EventBus bus, ICommunicationPoint iCommunicationPoint) {
        // Holds the most recently constructed Main, so getsMain() returns the instance that libGDX
        // is running.
        sMain = this;
        componentStorage = new ComponentStorage();
        this.bus = bus;
        mainComponent = componentStorage.createMainComponent(bus, iCommunicationPoint, this);
    }

    @Override
    public void create() {
        Gdx.app.setLogLevel(Application.LOG_INFO);
        bus.register(this);
        mainComponent.getMainV();
        pref();
        // Back-key catching is set after the stage becomes the input processor, so back presses
        // reach the stage instead of closing the activity.
        Gdx.input.setInputProcessor(mainComponent.getStage());
        Gdx.input.setCatchBackKey(true);
        mainComponent.getGameState().setGameState(GameState.GAME_START);
        mainComponent.getScreenManager().setGameScreen(ScreenManager.START_SCREEN);
    }

    /**
     * clickRateUs2 is overwritten with 5 on every launch; the other defaults are written only
     * once, on the first launch where the marker key update220119 is absent, so later user changes
     * to sound, music or animTime survive.
     */
    private void pref() {
        Preferences pr = Gdx.app.getPreferences("GamPuzz");
        pr.putInteger("clickRateUs2", 5);
        pr.flush();
        if (!pr.contains("update220119")) {
            pr.putBoolean("sound", true);
            pr.putBoolean("music", false);
            pr.putFloat("animTime", 0.25f);
            pr.putBoolean("update220119", true);
            pr.flush();
        }
    }


    @Override
    public void dispose() {
        // Exceptions are swallowed, so if the stage fails to dispose, the asset manager is skipped
        // silently.
        try {
            super.dispose();
            mainComponent.getStage().dispose();
            mainComponent.getAssetManager().dispose();
        } catch (Exception ignore) {
        }
    }

    public static Main getsMain() {
        return sMain;
    }

    public ComponentStorage getComponentStorage() {
        return componentStorage;
    }
}
