/*
 * Presents the exit confirmation dialog with two buttons: Exit plays a click and asks libGDX to
 * close the application, while Cancel plays a click and returns the game state to PLAY. Colours
 * come from the shared GameColors at setup and are refreshed by three Guava EventBus subscribers,
 * one per colour-change event. Each colour path ends in setTextColor, which uses the puzzle colour
 * for text unless it equals the background colour.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.badlogic.gdx.Gdx;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class ExitDialogPr extends IExitDialog.PrV {
    private GameColors gameColors;
    private Layout layout;
    private SoundManager soundManager;
    private GameState gameState;

    @Inject
    public ExitDialogPr(EventBus eventBus, GameColors gameColors, Layout layout, SoundManager soundManager,
                        GameState gameState) {
        super(eventBus);
        this.gameColors = gameColors;
        this.layout = layout;
        this.soundManager = soundManager;
        this.gameState = gameState;
    }

    @Override
    public void buttonExitClicked() {
        soundManager.playClickSound();
        Gdx.app.exit();
    }

    @Override
    public void buttonCancelClicked() {
        // Cancelling leaves the application running and only resets the game state to PLAY.
        soundManager.playClickSound();
        gameState.setGameState(GameState.PLAY);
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

    /**
     * Called by Guava EventBus for each PuzzleColorChanged event; the event itself is ignored, and
     * current colours are read from gameColors.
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
     * Example: if the background and puzzle colours are equal, the text uses the font colour;
     * otherwise it uses the puzzle colour. A font-colour change therefore only changes the text
     * when the background and puzzle colours match.
     */
    private void setTextColor(){
        if (!gameColors.getBGColor().equals(gameColors.getPuzzleColor())) {
            vPr.setTextColor(gameColors.getPuzzleColor());
        } else {
            vPr.setTextColor(gameColors.getFontColor());
        }
    }

    @Override
    protected void unregister() {

    }
}
