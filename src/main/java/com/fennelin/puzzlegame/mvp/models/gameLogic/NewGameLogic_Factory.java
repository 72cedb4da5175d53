/*
 * Supplies NewGameLogic objects to dependency injection. It keeps one Provider for each of the
 * eight constructor arguments, and get pulls a value from every provider and passes them to the
 * NewGameLogic constructor in the order declared there. create is a static shortcut for the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.models.gameLogic;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGameLogic_Factory implements Factory<NewGameLogic> {
  private final Provider<GameState> gameStateProvider;

  private final Provider<MemoryModePrompt> memoryModePromptProvider;

  private final Provider<PuzzleSequence> puzzleSequenceProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<StackMovements> stackMovementsProvider;

  private final Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs, so building this factory
   * touches none of the game models.
   */
  public NewGameLogic_Factory(Provider<GameState> gameStateProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<EventBus> busProvider) {
    this.gameStateProvider = gameStateProvider;
    this.memoryModePromptProvider = memoryModePromptProvider;
    this.puzzleSequenceProvider = puzzleSequenceProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.movementCounterProvider = movementCounterProvider;
    this.stackMovementsProvider = stackMovementsProvider;
    this.dailyPuzzleLogicProvider = dailyPuzzleLogicProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NewGameLogic get() {
    // Each call builds a fresh NewGameLogic, and whether the models it receives are shared depends
    // entirely on what each provider returns; asking the provider for DailyPuzzleLogic may run
    // that class's week check.
    return new NewGameLogic(
        gameStateProvider.get(),
        memoryModePromptProvider.get(),
        puzzleSequenceProvider.get(),
        stopWatchProvider.get(),
        movementCounterProvider.get(),
        stackMovementsProvider.get(),
        dailyPuzzleLogicProvider.get(),
        busProvider.get());
  }

  /**
   * Takes the same eight providers as the constructor and forwards them unchanged, so callers can
   * build the factory without naming the constructor.
   */
  public static NewGameLogic_Factory create(Provider<GameState> gameStateProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<EventBus> busProvider) {
    return new NewGameLogic_Factory(
        gameStateProvider,
        memoryModePromptProvider,
        puzzleSequenceProvider,
        stopWatchProvider,
        movementCounterProvider,
        stackMovementsProvider,
        dailyPuzzleLogicProvider,
        busProvider);
  }
}
