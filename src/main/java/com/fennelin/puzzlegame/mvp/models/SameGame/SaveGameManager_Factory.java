/*
 * Builds SaveGameManager instances for Dagger from seven Providers, one per constructor
 * dependency. The providers are only stored when the factory is made and are resolved inside get.
 * Every get call therefore asks each provider again and constructs a new manager. create is a
 * static shortcut to the constructor.
 */
package com.fennelin.puzzlegame.MVP.Models.SameGame;

import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGameManager_Factory implements Factory<SaveGameManager> {
  private final Provider<GameState> gameStateProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<StackMovements> stackMovementsProvider;

  private final Provider<MemoryModePrompt> memoryModePromptProvider;

  private final Provider<PuzzleSequence> puzzleSequenceProvider;

  private final Provider<SaveGame> saveGameProvider;

  /**
   * Takes the providers in the same order as the manager's constructor parameters and keeps them
   * unresolved.
   */
  public SaveGameManager_Factory(
      Provider<GameState> gameStateProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<SaveGame> saveGameProvider) {
    this.gameStateProvider = gameStateProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.movementCounterProvider = movementCounterProvider;
    this.stackMovementsProvider = stackMovementsProvider;
    this.memoryModePromptProvider = memoryModePromptProvider;
    this.puzzleSequenceProvider = puzzleSequenceProvider;
    this.saveGameProvider = saveGameProvider;
  }

  /**
   * get does no caching itself, so any single-instance behaviour for the manager does not come
   * from this method.
   */
  @Override
  public SaveGameManager get() {
    // Argument order matches the manager's constructor; since each parameter has a distinct type,
    // a swapped pair fails to compile.
    return new SaveGameManager(
        gameStateProvider.get(),
        stopWatchProvider.get(),
        movementCounterProvider.get(),
        stackMovementsProvider.get(),
        memoryModePromptProvider.get(),
        puzzleSequenceProvider.get(),
        saveGameProvider.get());
  }

  public static SaveGameManager_Factory create(
      Provider<GameState> gameStateProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<SaveGame> saveGameProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories that hand back a
    // static instance.
    return new SaveGameManager_Factory(
        gameStateProvider,
        stopWatchProvider,
        movementCounterProvider,
        stackMovementsProvider,
        memoryModePromptProvider,
        puzzleSequenceProvider,
        saveGameProvider);
  }
}
