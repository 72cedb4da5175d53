/*
 * Presenter for the play screen: it takes the view's clicks and events from the Guava EventBus,
 * reads the shared GameState, GameColors, MovementCounter and a libGDX Preferences store, and
 * pushes colour, visibility and center-button changes back to the view through vPr. Click handlers
 * mostly just change GameState or post events. The panels themselves are shown or hidden in the
 * @Subscribe handlers for the matching ...StateIsSet and ...StateRemoved events. Many handlers
 * reapply the center-button alpha from the image-mode flag after changing colours or button mode,
 * so the button's look stays in step with image mode.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import javax.inject.Inject;

public class PlayPr extends IPlay.PrV {

    private StopWatch stopWatch;
    private SoundManager soundManager;
    private GameColors gameColors;
    private GameState gameState;
    private NewGameLogic newGameLogic;
    private MovementCounter movementCounter;
    private Preferences preferences;
    /**
     * True until the first center-button click handled by this instance, so needHideNewGame is
     * posted at most once per presenter.
     */
    private boolean flagFirstGame = true;

    @Inject
    public PlayPr(EventBus eventBus, GameColors gameColors, GameState gameState, StopWatch stopWatch, SoundManager soundManager, NewGameLogic newGameLogic, MovementCounter movementCounter) {
        super(eventBus);
        this.gameColors = gameColors;
        this.gameState = gameState;
        this.stopWatch =stopWatch;
        this.soundManager = soundManager;
        this.newGameLogic = newGameLogic;
        this.movementCounter = movementCounter;
        // Preferences store read for the animation time and for the saved level of each game mode.
        preferences = Gdx.app.getPreferences("GamPuzz");
    }

    @Override
    protected void initialSettingsVPr() {
        // libGDX returns 0 from getFloat when "animTime" has never been stored, so the view then
        // gets an animation time of 0.
        vPr.setAnimTime(preferences.getFloat("animTime"));
    }

    @Override
    protected void initialActionsVPr() {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setTextColor(gameColors.getFontColor());
        vPr.setCenterButtonAlpha(gameState.isImageMode());
        // Picks the first center-button mode from the saved-game state of the current level.
        setSwitchAndShowCenterButton();
    }


    /**
     * Runs only while no game is being played or has just been won. It shows CONTINUE when the
     * level saved for the current mode equals the current level, and START otherwise. A mode
     * matching no case leaves the button untouched.
     */
    private void setSwitchAndShowCenterButton(){
        if (gameState.getGamePlayState() != GameState.GAME_PLAY && gameState.getGamePlayState() != GameState.GAME_WIN) {
            // 0: time game, 1: opt game, 2: mem game; button 2 continues the saved game, 0 starts a new one
            switch (gameState.getGame_mode()){
                case GameState.TIME_MODE:
                    if (preferences.getInteger("savedTimeGame")==gameState.getLevel()){
                        vPr.showCenterButton(IPlay.VPr.CONTINUE,true);
                    }else {vPr.showCenterButton(IPlay.VPr.START,true);};
                    break;
                case GameState.OPTIMALITY_MODE:
                    // Optimality mode also needs at least one counted move. For example, saved
                    // level 3, current level 3 and 0 moves gives START, not CONTINUE.
                    if (preferences.getInteger("savedOptGame")==gameState.getLevel()&&movementCounter.getNumber()>0){
                        vPr.showCenterButton(IPlay.VPr.CONTINUE, true);
                    }else { vPr.showCenterButton(IPlay.VPr.START,true);}
                    break;
                case GameState.MEMORY_MODE:
                    if (preferences.getInteger("savedMemGame")==gameState.getLevel()){
                        vPr.showCenterButton(IPlay.VPr.CONTINUE,true);
                    }else vPr.showCenterButton(IPlay.VPr.START,true);
                    break;
            }
        }

    }

    @Override
    public void centerButtonClicked() {
        soundManager.playClickSound();
        // The first click in this presenter's life also posts needHideNewGame. Later clicks skip
        // this.
        if (flagFirstGame){
            flagFirstGame = false;
            bPrEventBus.post(Events.needHideNewGame);
        }
        // Hides the center button before the game resumes or starts.
        vPr.showCenterButton(-1, false);
        // A paused game restarts its stopwatch and goes back to GAME_PLAY. Every other play state,
        // such as before play or after a win, starts a fresh game through NewGameLogic instead.
        if (gameState.getGamePlayState() == GameState.GAME_PAUSE) {
            stopWatch.startStopwatch();
            gameState.setGamePlayState(GameState.GAME_PLAY);
        } else newGameLogic.startNewGame();
        // The screen state becomes PLAY in both branches.
        gameState.setGameState(GameState.PLAY);
    }



    @Subscribe
    public void setCenterButtonAlpha(Events.ImageModeChanged imageModeChanged){
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Override
    public void bgClicked() {
        // A background tap steps back one level. Settings, info, more-games and error overlays
        // return to PLAY, GAME_INFO returns to INFO, and COLOR_SETTING returns to SETTING. The
        // click sound plays only when the state actually changes.
        switch (gameState.getGameState()){
            case GameState.SETTING:
            case GameState.INFO:
            case GameState.MORE_GAME:
            case GameState.ERROR_MSG:
                soundManager.playClickSound();
                gameState.setGameState(GameState.PLAY);
                break;
            case GameState.GAME_INFO:
                soundManager.playClickSound();
                gameState.setGameState(GameState.INFO);
                break;
            case GameState.COLOR_SETTING:
                soundManager.playClickSound();
                gameState.setGameState(GameState.SETTING);
                break;
            // Any other state except PLAY also falls back to PLAY, so a tap during play does
            // nothing.
            default: if (gameState.getGameState()!=GameState.PLAY) {
                soundManager.playClickSound();
                gameState.setGameState(GameState.PLAY);
            }
                break;
        }

    }

    @Override
    public void shareButtonClicked() {
        bPrEventBus.post(Events.shareGameClicked);
    }

    @Subscribe
    public void showSetting(GameStateEvents.SettingStateIsSet settingStateIsSet){
        // The puzzles are hidden while the settings panel is up, and hideSetting restores them in
        // the reverse order.
        vPr.showPuzzles(false);
        vPr.showSetting(true);
    }

    @Subscribe
    public void hideSetting(GameStateEvents.SettingStateRemoved settingStateRemoved){
        vPr.showSetting(false);
        vPr.showPuzzles(true);

    }

    @Subscribe
    public void changeBGColor(Events.BGColorChanged bgColorChanged){
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void changeButtonColor(Events.PuzzleColorChanged puzzleColorChanged){
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void changeTextColor(Events.FontColorChanged fontColorChanged){
        vPr.setTextColor(gameColors.getFontColor());
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void showResults(GameStateEvents.ResultStateIsSet resultStateIsSet){
        vPr.showPuzzles(false);
        vPr.showResults(true);
    }

    @Subscribe
    public void hideResults(GameStateEvents.ResultStateRemoved resultStateRemoved){
        vPr.showResults(false);
        vPr.showPuzzles(true);

    }

    @Subscribe
    public void showInfo(GameStateEvents.InfoStateIsSet infoStateIsSet){
        vPr.showPuzzles(false);
        vPr.showInfo(true);
    }

    @Subscribe
    public void hideInfo(GameStateEvents.InfoStateRemoved infoStateRemoved){
        // When info is removed because GAME_INFO has opened on top of it, the info panel stays
        // visible to host it.
        if (gameState.getGameState()!=GameState.GAME_INFO){
            vPr.showInfo(false);
            vPr.showPuzzles(true);
        }
    }

    @Subscribe
    public void hideInfo(GameStateEvents.GameInfoStateRemoved gameInfoStateRemoved){
        // Nothing changes when going back to the info board (6). Elsewhere the info closes, and the
        // puzzles return in game states 4, 9 and in play (7).
        if (gameState.getGameState()!=GameState.INFO) {
            vPr.showInfo(false);
            // Puzzles come back only in these three states. In any other state the info closes but
            // the puzzles stay hidden.
            if (gameState.getGameState()==GameState.MAIN_MENU||gameState.getGameState()==GameState.MORE_GAME||gameState.getGameState()==GameState.PLAY)vPr.showPuzzles(true);
        }
    }

    @Subscribe
    public void showMoreGame(GameStateEvents.MoreGameStateIsSet moreGameStateIsSet){
        vPr.showMoreGame(true);
    }

    @Subscribe
    public void hideMoreGame(GameStateEvents.MoreGameStateRemoved moreGameStateRemoved){
        vPr.showMoreGame(false);
    }

    @Subscribe
    public void showExitDialog(GameStateEvents.ExitDialogStateIsSet exitDialogStateIsSet){
        vPr.showExitDialog(true);
    }

    @Subscribe
    public void hideExitDialog(GameStateEvents.ExitDialogStateRemoved exitDialogStateRemoved){
        vPr.showExitDialog(false);
    }

    @Subscribe
    public void showCenterWinButton(GameEvents.GameWin gameWin){
        // WIN is set only when vPr.isCenterButton() reports false, so a current button mode is not
        // overwritten.
        if (!vPr.isCenterButton()){
            vPr.showCenterButton(IPlay.VPr.WIN, true);
            vPr.setCenterButtonAlpha(gameState.isImageMode());
        }
    }

    @Subscribe
    public void showCenterContinueButton(GameEvents.GamePause gamePause){
        vPr.showCenterButton(IPlay.VPr.CONTINUE, true);
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void showCenterContinueButton(GameEvents.GameBeforePlay gameBeforePlay){
        vPr.showCenterButton(IPlay.VPr.START, true);
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void showCenterContinueButton(GameEvents.NewGame newGame){
        // A new game preselects START but keeps the button hidden.
        vPr.showCenterButton(IPlay.VPr.START, false);
        vPr.setCenterButtonAlpha(gameState.isImageMode());
    }

    @Subscribe
    public void hidePuzzlesForBigImg(GameStateEvents.EditImgStateIsSet editImgStateIsSet){
        // The center button is hidden while the image is edited and while a game is played.
        vPr.showCenterButton(-1, false);
    }

    @Subscribe
    public void hidePuzzlesForBigImg(GameEvents.GamePlay gamePlay){
        vPr.showCenterButton(-1, false);
    }

    @Subscribe
    public void hidePuzzlesForBigImg(GameStateEvents.EditImgStateRemoved editImgStateRemoved){
        // After image editing ends, the button mode is recomputed from the saved-game state, the
        // same way as at startup.
        setSwitchAndShowCenterButton();
    }

    @Subscribe
    public void showColorSetting(GameStateEvents.ColorSettingStateIsSet colorSettingStateIsSet){
        vPr.showColorSetting(true);
    }

    @Subscribe
    public void hideColorSetting(GameStateEvents.ColorSettingStateRemoved colorSettingStateRemoved){
        vPr.showColorSetting(false);
    }

    @Subscribe
    public void showRateUs(GameStateEvents.RateUsStateIsSet colorSettingStateIsSet){
        // Opening the rate-us panel also shows the WIN center button.
        vPr.showCenterButton(IPlay.VPr.WIN, true);
        vPr.setCenterButtonAlpha(gameState.isImageMode());
        vPr.showRateUs(true);
    }

    @Subscribe
    public void hideRateUs(GameStateEvents.RateUsStateRemoved colorSettingStateRemoved){
        vPr.showRateUs(false);
    }
    @Subscribe
    public void showImgErrorDialog(GameStateEvents.ImgErrorDialogStateIsSet imgErrorDialogStateIsSet){
        vPr.showErrorDialog(true);
    }

    @Subscribe
    public void hideImgErrorDialog(GameStateEvents.ImgErrorDialogStateRemoved imgErrorDialogStateRemoved){
        vPr.showErrorDialog(false);
    }

    @Override
    public void rateUsButtonClicked() {
        bPrEventBus.post(Events.rateUsClicked);
    }

    @Override
    protected void unregister() {

    }
}
