package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

/**
 * Presents the rate-us dialog with three buttons. Each button plays a click, stores an integer
 * under the key "clickRateUs2" in the libGDX preferences opened in the constructor, flushes them,
 * and sets the game state to PLAY. Rate Now also posts Events.rateUsClicked on the event bus
 * before saving. The three buttons store the values 4, 3 and 5 under that key. Colours are applied
 * at setup and refreshed by three Guava EventBus subscribers, each ending in setTextColor.
 */
public class RateUsPr extends IRateUs.PrV {
    private GameColors gameColors;
    private Layout layout;
    private SoundManager soundManager;
    private GameState gameState;
    /**
     * Opened once in the constructor through the static Gdx.app, so a libGDX application must
     * already be running when this presenter is built.
     */
    private Preferences preferences;

    @Inject
    public RateUsPr(EventBus eventBus, GameColors gameColors, Layout layout, SoundManager soundManager,
                    GameState gameState) {
        super(eventBus);
        this.gameColors = gameColors;
        this.layout = layout;
        this.soundManager = soundManager;
        this.gameState = gameState;
        preferences = Gdx.app.getPreferences("GamPuzz");
    }

    @Override
    protected void unregister() {

    }

    @Override
    protected void initialSettingsVPr() {
        vPr.setLayout(layout);
    }

    @Override
    protected void initialActionsVPr() {
        vPr.setHeaderColor(gameColors.getPuzzleColor());
        vPr.setBoardColor(gameColors.getBGColor());
        vPr.setFontIconColor(gameColors.getFontColor());
        setTextColor();
    }

    @Override
    public void buttonNotNowClicked() {
        soundManager.playClickSound();
        // Overwrites any earlier value under the key; flush() writes the preferences out
        // immediately instead of keeping the change only in memory.
        preferences.putInteger("clickRateUs2", 4);
        preferences.flush();
        gameState.setGameState(GameState.PLAY);
    }

    @Override
    public void buttonDontAskClicked() {
        soundManager.playClickSound();
        // Same key as the other buttons, but with the value 3.
        preferences.putInteger("clickRateUs2", 3);
        preferences.flush();
        gameState.setGameState(GameState.PLAY);
    }

    @Override
    public void buttonRateNowClicked() {
        soundManager.playClickSound();
        // The event is posted before the value 5 is stored and flushed, and before the game state
        // returns to PLAY.
        bPrEventBus.post(Events.rateUsClicked);
        preferences.putInteger("clickRateUs2", 5);
        preferences.flush();
        gameState.setGameState(GameState.PLAY);
    }

    /**
     * Each colour event is handled by rereading gameColors and then recomputing the text colour.
     */
    @Subscribe
    public void changeHeaderColor(Events.PuzzleColorChanged puzzleColorChangedEvent) {
        vPr.setHeaderColor(gameColors.getPuzzleColor());
        setTextColor();
    }

    @Subscribe
    public void changeBoardColor(Events.BGColorChanged bgColorChangedEvent) {
        vPr.setBoardColor(gameColors.getBGColor());
        setTextColor();
    }

    @Subscribe
    public void changeFontIconColor(Events.FontColorChanged fontColorChangedEvent) {
        vPr.setFontIconColor(gameColors.getFontColor());
        setTextColor();
    }

    /**
     * Example: with the background and puzzle colours equal, the text gets the font colour;
     * otherwise the text gets the puzzle colour.
     */
    private void setTextColor(){
        if (!gameColors.getBGColor().equals(gameColors.getPuzzleColor())) {
            vPr.setTextColor(gameColors.getPuzzleColor());
        } else {
            vPr.setTextColor(gameColors.getFontColor());
        }
    }
}
