/*
 * Presents the error dialog: it gives the view a layout, colours it from the shared GameColors,
 * and recolours it when a colour-change event arrives on the Guava EventBus. The constructor
 * passes the event bus to the superclass and keeps the other four collaborators in fields. Every
 * colour path ends in setTextColor, which picks the text colour from the current background and
 * puzzle colours. Pressing OK plays a click and puts the game back into the PLAY state.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class ErrorDialogPr extends IErrorDialog.PrV {
    private GameColors gameColors;
    private Layout layout;
    private SoundManager soundManager;
    private GameState gameState;

    @Inject
    public ErrorDialogPr(EventBus eventBus, GameColors gameColors, Layout layout, SoundManager soundManager,
                         GameState gameState) {
        super(eventBus);
        this.gameColors = gameColors;
        this.layout = layout;
        this.soundManager = soundManager;
        this.gameState = gameState;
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
    public void buttonOkClicked() {
        soundManager.playClickSound();
        gameState.setGameState(GameState.PLAY);
    }

    /**
     * Text takes the puzzle colour unless it equals the background colour, in which case it falls
     * back to the font colour; for example, background and puzzle both set to the same colour give
     * font-coloured text, so the text does not vanish into the board.
     */
    private void setTextColor(){
        if (!gameColors.getBGColor().equals(gameColors.getPuzzleColor())) {
            vPr.setTextColor(gameColors.getPuzzleColor());
        } else {
            vPr.setTextColor(gameColors.getFontColor());
        }
    }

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
}
