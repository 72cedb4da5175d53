/*
 * Presents the results board. It shows the five stored results for the current game mode, switches
 * between signed-in and signed-out layouts, and turns button clicks into GPGS events on the bus.
 * The sign-in layout is chosen once from ICommunicationPoint at setup and is then kept in step by
 * SignInIsDone and SignOutDone events. Results are re-read from ResultManager when a ResultUpdated
 * or GameModeChanged event arrives, for the mode GameState holds at that moment. Colour events
 * repaint the view and its text.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GPGSEvents;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class ResultsPr extends IResults.PrV {
    private final GameColors gameColors; private final ICommunicationPoint communicationPoint;
    private final GameState gameState; private final ResultManager resultManager;
    private final SoundManager soundManager;

    @Inject
    public ResultsPr(EventBus bPrEventBus, GameColors gameColors,
                     ICommunicationPoint communicationPoint, GameState gameState,
                     ResultManager resultManager, SoundManager soundManager) {
        super(bPrEventBus);
        this.gameColors = gameColors; this.communicationPoint = communicationPoint;
        this.gameState = gameState; this.resultManager = resultManager;
        this.soundManager = soundManager;
    }

    @Override
    protected void initialActionsVPr() {
        // Signed in, the view shows the result board state and enables the button; signed out, it
        // shows the sign-in prompt and disables the button. These are the same pairs the sign-in
        // and sign-out handlers set.
        if (communicationPoint.isSignIn()) {
            vPr.showSignInResultBoardState(true);
            vPr.showSignIn(false);
            vPr.disableButton(false);
        } else {
            vPr.showSignIn(true);
            vPr.showSignInResultBoardState(false);
            vPr.disableButton(true);
        }
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setIconColor(gameColors.getFontColor());
        setTextColor();
        vPr.setMode(gameState.getGame_mode());
        setRes();
    }

    /**
     * Fills result slots 0 to 4, each from ResultManager, for the mode GameState holds now.
     */
    private void setRes() {
        for (int i = 0; i < 5; i++) {
            vPr.setResult(gameState.getGame_mode(), i,
                    resultManager.getRes(gameState.getGame_mode(), i));
        }
    }

    @Override
    public void buttonLeaderboardClicked() {
        // Memory mode gets no leaderboard here: the click is ignored, without even the click
        // sound. Other modes turn the clicked button's name into a level offset by five per mode;
        // for example, name "2" in mode 1 gives level 7. A name that is not an integer makes
        // parseInt throw NumberFormatException.
        if (gameState.getGame_mode() != GameState.MEMORY_MODE) {
            // leaderboardClicked is one shared event object, so its level and mode are overwritten
            // before each post.
            GPGSEvents.leaderboardClicked
                    .setLevel(Integer.parseInt(vPr.getLastLClickedName())
                            + (gameState.getGame_mode() * 5));
            GPGSEvents.leaderboardClicked.setMode(gameState.getGame_mode());
            soundManager.playClickSound();
            bPrEventBus.post(GPGSEvents.leaderboardClicked);
        }
    }

    @Override
    public void buttonAchievementClicked() {
        soundManager.playClickSound();
        bPrEventBus.post(GPGSEvents.achievClicked);
    }

    @Override
    public void buttonSignInClicked() {
        soundManager.playClickSound();
        bPrEventBus.post(GPGSEvents.signInClicked);
    }

    @Override
    public void buttonSignOutClicked() {
        soundManager.playClickSound();
        bPrEventBus.post(GPGSEvents.signOutClicked);
    }

    private void setTextColor() {
        if (gameColors.getBGColor().equals(gameColors.getPuzzleColor()))
            vPr.setTextColor(gameColors.getFontColor());
        else vPr.setTextColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changeButtonColor(Events.PuzzleColorChanged event) {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        setTextColor();
    }

    @Subscribe
    public void changeBgColor(Events.BGColorChanged event) {
        vPr.setBGColor(gameColors.getBGColor());
        setTextColor();
    }

    @Subscribe
    public void changeIconColor(Events.FontColorChanged event) {
        vPr.setIconColor(gameColors.getFontColor()); setTextColor();
    }

    @Subscribe
    public void showSignInResultBoardState(GPGSEvents.SignInIsDone event) {
        vPr.showSignInResultBoardState(true);
        vPr.showSignIn(false);
        vPr.disableButton(false);
    }

    @Subscribe
    public void showSignOutResultBoardState(GPGSEvents.SignOutDone event) {
        vPr.showSignInResultBoardState(false);
        vPr.showSignIn(true);
        vPr.disableButton(true);
    }

    @Subscribe
    public void updateRes(Events.ResultUpdated event) {setRes();}

    @Subscribe
    public void updateMode(GameStateEvents.GameModeChanged event) {
        vPr.setMode(gameState.getGame_mode()); setRes();
    }

    @Override
    protected void unregister() {}
}
