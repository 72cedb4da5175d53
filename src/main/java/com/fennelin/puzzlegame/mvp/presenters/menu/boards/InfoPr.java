/*
 * Presents an info board. It pushes the shared layout and colours to its view, forwards clicks on
 * the licence and privacy links as bus events, and swaps the view between its main panel and a
 * game-info panel. Colour changes arrive as Guava bus events through the @Subscribe methods. Each
 * of these re-reads the shared GameColors and repaints the affected part plus the text. Opening
 * game info sets GameState to GAME_INFO, and the main panel comes back only when a
 * GameInfoStateRemoved event arrives.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class InfoPr extends IInfo.PrV {
    private Layout layout; private GameColors gameColors;
    private GameState gameState; private SoundManager soundManager;

    @Inject
    public InfoPr(EventBus bPrEventBus, Layout layout, GameColors gameColors, GameState gameState,
                  SoundManager soundManager) {
        super(bPrEventBus);
        this.layout = layout; this.gameColors = gameColors;
        this.gameState = gameState; this.soundManager = soundManager;
    }

    @Override
    protected void initialSettingsVPr() {vPr.setLayout(layout);}

    @Override
    protected void initialActionsVPr() {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setIconColor(gameColors.getFontColor());
        setTextColor();
    }

    /**
     * Shows the game-info panel and repaints it in the current colours before hiding the main
     * panel, and only then records GAME_INFO in GameState; hideGameInfo undoes the panel swap when
     * that state is removed.
     */
    @Override
    public void gameRefClicked() {
        soundManager.playClickSound();
        vPr.showGameInfo(true);
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setIconColor(gameColors.getFontColor());
        setTextColor();
        vPr.showMainInfo(false);
        // game info state
        gameState.setGameState(GameState.GAME_INFO);
    }

    @Override
    public void licenceRefClicked() {
        bPrEventBus.post(Events.licenceRefClicked);
    }

    @Override
    public void privacyRefClicked() {
        bPrEventBus.post(Events.privacyRefClicked);
    }

    @Override
    public void downClickSound() {soundManager.playClickSound();}

    @Override
    protected void unregister() { }

    /**
     * Text takes the puzzle colour unless the background equals it, in which case it takes the
     * font colour; for example, a red background with red puzzles and a white font gives white
     * text.
     */
    private void setTextColor() {
        if (gameColors.getBGColor().equals(gameColors.getPuzzleColor()))
            vPr.setTextColor(gameColors.getFontColor());
        else vPr.setTextColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changePuzzleColor(Events.PuzzleColorChanged event) {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        setTextColor();
    }

    @Subscribe
    public void changeBGColor(Events.BGColorChanged event) {
        vPr.setBGColor(gameColors.getBGColor());
        setTextColor();
    }

    @Subscribe
    public void changeIconColor(Events.FontColorChanged event) {
        vPr.setIconColor(gameColors.getFontColor()); setTextColor();
    }

    @Subscribe
    public void hideGameInfo(GameStateEvents.GameInfoStateRemoved event) {
        vPr.showGameInfo(false);
        vPr.showMainInfo(true);
    }

    @Subscribe
    public void dispose(GameEvents.GameExit event) {vPr.dispose();}

}
