/*
 * Holds a provider for each of SaveGameManager's seven constructor dependencies and builds a new
 * manager on every get call by asking each provider in turn. create is a static shortcut for the
 * constructor. get itself never caches, so keeping a single manager is left to whatever wraps this
 * factory.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGameManager_Factory implements Factory<SaveGameManager> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved only when get
   * runs.
   */
  private final Provider<GameState> gameStateProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<StackMovements> stackMovementsProvider;

  private final Provider<MemoryModePrompt> memoryModePromptProvider;

  private final Provider<PuzzleSequence> puzzleSequenceProvider;

  private final Provider<SaveGame> saveGameProvider;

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

  @Override
  public SaveGameManager get() {
    // Each call runs the manager constructor again, which reads the preferences and may seed the
    // -1 records.
    return new SaveGameManager(gameStateProvider.get(), stopWatchProvider.get(), movementCounterProvider.get(), stackMovementsProvider.get(), memoryModePromptProvider.get(), puzzleSequenceProvider.get(), saveGameProvider.get());
  }

  public static SaveGameManager_Factory create(
      Provider<GameState> gameStateProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<SaveGame> saveGameProvider) {
    // Returns a fresh factory on each call, unlike the parameterless factories, which hand out one
    // shared instance.
    return new SaveGameManager_Factory(gameStateProvider, stopWatchProvider, movementCounterProvider, stackMovementsProvider, memoryModePromptProvider, puzzleSequenceProvider, saveGameProvider);
  }
}
