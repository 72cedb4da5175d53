/*
 * Keeps the top panel in step with the game: it fills vPr with colors, time and move count when
 * set up, then refreshes them as bus events arrive for color changes, counter ticks, stopwatch
 * ticks, daily-time updates and leaving the results state. Button handlers play a click sound and
 * write the new state into the shared GameState, and New Game also calls NewGameLogic. The time
 * shown comes from DailyPuzzleLogic in OPTIMALITY_MODE and from StopWatch in every other mode, and
 * each update path checks the mode so the two sources never overwrite each other.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import javax.inject.Inject;

public class TopPanelPr extends ITopPanel.PrV {
    private GameColors gameColors;
    private MovementCounter movementCounter;
    private StopWatch stopWatch;
    private GameState gameState;
    private SoundManager soundManager;
    private NewGameLogic newGameLogic;
    private DailyPuzzleLogic dailyPuzzleLogic;

    @Inject
    public TopPanelPr(EventBus eventBus, GameColors gameColors,
                      MovementCounter movementCounter, StopWatch stopWatch,
                      GameState gameState, SoundManager soundManager, NewGameLogic newGameLogic,
                      DailyPuzzleLogic dailyPuzzleLogic) {
        // The EventBus goes to the superclass; the @Subscribe methods below receive events only
        // once this object is registered on that bus.
        super(eventBus);
        this.gameColors = gameColors;
        this.movementCounter = movementCounter;
        this.stopWatch = stopWatch;
        this.gameState = gameState;
        this.soundManager = soundManager;
        this.newGameLogic = newGameLogic;
        this.dailyPuzzleLogic = dailyPuzzleLogic;
    }

    @Override
    public void buttonResultsClicked() {
        soundManager.playClickSound();
        // The game state follows the button: checked selects RESULTS, unchecked returns to PLAY.
        if (vPr.isResultButtonChecked()){
            gameState.setGameState(GameState.RESULTS);
        }else{
            gameState.setGameState(GameState.PLAY);
        }
    }

    @Override
    public void buttonNewGameClicked() {
        soundManager.playClickSound();
        // PLAY is set before startNewGame, so a new game started while viewing results also leaves
        // the results state.
        gameState.setGameState(GameState.PLAY);
        newGameLogic.startNewGame();
    }

    @Override
    protected void initialActionsVPr() {
        // Elements are drawn first, then filled from the current models, so a panel rebuilt
        // mid-game shows the running time and count rather than defaults.
        vPr.drawElement();

        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setFontColor(gameColors.getFontColor());
        if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE){
            vPr.setTime(dailyPuzzleLogic.getTime(), gameState.getGame_mode());
        }else{
            vPr.setTime(stopWatch.getTime(), gameState.getGame_mode());
        }
        vPr.setMovement(movementCounter.getNumber());
        // In OPTIMALITY_MODE New Game starts disabled while no move has been made; count 0
        // disables it here, and updateMove enables it once the count reaches 1.
        if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE &&
                movementCounter.getNumber() == 0){
            vPr.setNewGameButtonDisable(true);
        }
    }


    @Override
    protected void unregister() {
    }

    //---------receive messages----------------
    @Subscribe
    public void changePuzzleColor(Events.PuzzleColorChanged event){
        vPr.setButtonColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changeFontColor(Events.FontColorChanged event){
        vPr.setFontColor(gameColors.getFontColor());
    }

    @Subscribe
    public void updateMove(Events.CounterEvent event){
        vPr.setMovement(movementCounter.getNumber());
        // In OPTIMALITY_MODE the button follows the count both ways: 0 disables it and any other
        // value enables it, so a counter reset to 0 disables it again. Other modes only ever
        // enable it, which clears a disable left over from an OPTIMALITY_MODE game.
        if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE){
            if (movementCounter.getNumber() == 0){
                vPr.setNewGameButtonDisable(true);
            }else{
                vPr.setNewGameButtonDisable(false);
            }
        }else{
            if (vPr.isDisableNewGameButton()){
                vPr.setNewGameButtonDisable(false);
            }
        }
    }

    @Subscribe
    public void updateTime(Events.StopwatchEvent event){
        // Stopwatch ticks are ignored in OPTIMALITY_MODE so they cannot replace the
        // DailyPuzzleLogic time shown in that mode.
        if (gameState.getGame_mode() != GameState.OPTIMALITY_MODE){
            vPr.setTime(stopWatch.getTime(), gameState.getGame_mode());
        }
    }

    @Subscribe
    public void updateMoveModeTime(Events.DailyTimeUpdated event){
        // Counterpart of updateTime: DailyPuzzleLogic's time is shown only in OPTIMALITY_MODE.
        if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE){
            vPr.setTime(dailyPuzzleLogic.getTime(), gameState.getGame_mode());
        }
    }

    @Subscribe
    public void uncheckResultButton(GameStateEvents.ResultStateRemoved event){
        // When the results state is removed elsewhere, the button is unchecked to match; a button
        // that is already unchecked is left alone.
        if (vPr.isResultButtonChecked()){
            vPr.uncheckResultButton();
        }
    }
}
