/*
 * Prepares a puzzle round by resetting the shared gameplay models in one place. startNewGame and
 * setNewGame both choose the sequence by mode, with the daily optimality mode keyed by level and
 * the week number from DailyPuzzleLogic, and both reset the stopwatch, move counter and move
 * stack. startNewGame then starts play and posts newGame, while setNewGame leaves the round
 * waiting. restartMemoryGame replays the current memory sequence.
 */
package com.fennelin.puzzlegame.mvp.models.gameLogic;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewGameLogic {
    private GameState gameState;
    private MemoryModePrompt memoryModePrompt;
    private PuzzleSequence puzzleSequence;
    private StopWatch stopWatch;
    private MovementCounter movementCounter;
    private StackMovements stackMovements;
    private DailyPuzzleLogic dailyPuzzleLogic;
    private EventBus bus;

    @Inject
    public NewGameLogic(GameState gameState, MemoryModePrompt memoryModePrompt, PuzzleSequence puzzleSequence,
                        StopWatch stopWatch, MovementCounter movementCounter, StackMovements stackMovements,
                        DailyPuzzleLogic dailyPuzzleLogic, EventBus bus) {
        this.gameState = gameState;
        this.memoryModePrompt = memoryModePrompt;
        this.puzzleSequence = puzzleSequence;
        this.stopWatch = stopWatch;
        this.movementCounter = movementCounter;
        this.stackMovements = stackMovements;
        this.dailyPuzzleLogic = dailyPuzzleLogic;
        this.bus = bus;
    }

    public void startNewGame() {
        // mode 2: memory game
        if(gameState.getGame_mode() == GameState.MEMORY_MODE) {
            memoryModePrompt.resetTime();
        }

        if(!gameState.isPuzzleVisible()) {gameState.setPuzzleVisible(true);}

        // mode 1: daily puzzle
        if(gameState.getGame_mode() == GameState.OPTIMALITY_MODE) {
            // getDate may first roll over to a new week, which also clears the daily results and
            // the optimality save before the sequence is built.
            puzzleSequence.setDailyPuzzleSequence(gameState.getLevel(), dailyPuzzleLogic.getDate());
        } else { puzzleSequence.recreateSequence(gameState.getLevel()); }

        gameState.setGamePlayState(GameState.GAME_PLAY);
        // The reset comes before the start so the clock counts from zero; setNewGame resets
        // without starting.
        stopWatch.resetStopwatch();
        stopWatch.startStopwatch();
        movementCounter.resetCounter();
        stackMovements.clear();
        // Posted last, after the counter reset has already posted its own counterEvent, so
        // listeners see every model already reset.
        bus.post(GameEvents.newGame);
    }

    public void setNewGame() {
        if(gameState.getGame_mode() == GameState.OPTIMALITY_MODE) {
            puzzleSequence.setDailyPuzzleSequence(gameState.getLevel(), dailyPuzzleLogic.getDate());
        } else { puzzleSequence.recreateSequence(gameState.getLevel()); }
        stopWatch.resetStopwatch();
        movementCounter.resetCounter();
        stackMovements.clear();
        gameState.setGamePlayState(GameState.GAME_BEFORE_PLAY);
    }

    public void restartMemoryGame() {
        // Leaves the stopwatch, play state and bus untouched; only the sequence replay, the move
        // history and the memory prompt restart.
        puzzleSequence.restartMemoryGame();
        movementCounter.resetCounter();
        stackMovements.clear();
        memoryModePrompt.resetTime();
        if(!gameState.isPuzzleVisible()) gameState.setPuzzleVisible(true);
    }
}
