/*
 * Presents the dialog that points the player to more games. Unlike the other dialogs it holds no
 * GameState: its single button plays a click and posts Events.moreGameClicked on the event bus
 * kept by the superclass, so any response to the click is left to that event's subscribers.
 * Colours come from the shared GameColors at setup and are refreshed by three Guava EventBus
 * subscribers. setTextColor chooses between the puzzle and font colours for the text.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class MoreGameDialogPr extends IMoreGameDialog.PrV {
    private Layout layout;
    private GameColors gameColors;
    private SoundManager soundManager;

    @Inject
    public MoreGameDialogPr(EventBus eventBus, Layout layout, GameColors gameColors, SoundManager soundManager) {
        super(eventBus);
        this.layout = layout;
        this.gameColors = gameColors;
        this.soundManager = soundManager;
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
    public void buttonGoToGPlayClicked() {
        soundManager.playClickSound();
        bPrEventBus.post(Events.moreGameClicked);
    }

    /**
     * Each colour event rereads gameColors rather than the event object and then recomputes the
     * text colour.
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
     * Puzzle colour for text when it differs from the background colour, font colour when the two
     * match.
     */
    private void setTextColor(){
        if (!gameColors.getBGColor().equals(gameColors.getPuzzleColor())) {
            vPr.setTextColor(gameColors.getPuzzleColor());
        } else {
            vPr.setTextColor(gameColors.getFontColor());
        }
    }
}
