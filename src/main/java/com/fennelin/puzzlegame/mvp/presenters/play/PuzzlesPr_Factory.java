/*
 * Builds PuzzlesPr for Dagger by keeping one javax.inject Provider per constructor argument. On
 * each get() it asks every provider for an instance and passes them on in the constructor's order.
 * Whether a dependency is shared or new is up to its provider, but every get() constructs a new
 * PuzzlesPr, which runs its resume-or-new-game choice again. The static create method wraps the
 * constructor directly, so both ways of getting a factory behave the same.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ImageRotation2;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzlesPr_Factory implements Factory<PuzzlesPr> {
  /**
   * Supplies the event bus that PuzzlesPr hands to its superclass.
   */
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<PuzzleOptions> puzzleOptionsProvider;

  private final Provider<PuzzleSequence> puzzleSequenceProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<ImageWork> imageWorkProvider;

  private final Provider<ICommunicationPoint> communicationPointProvider;

  private final Provider<ResultManager> resultManagerProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<StackMovements> stackMovementsProvider;

  private final Provider<SaveGameManager> saveGameManagerProvider;

  /**
   * Its instance is used only inside the PuzzlesPr constructor, yet it is still requested on every
   * get().
   */
  private final Provider<NewGameLogic> newGameLogicProvider;

  private final Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  private final Provider<ImageRotation2> imageRotationProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get().
   */
  public PuzzlesPr_Factory(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<PuzzleOptions> puzzleOptionsProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<GameState> gameStateProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<ImageWork> imageWorkProvider,
      Provider<ICommunicationPoint> communicationPointProvider,
      Provider<ResultManager> resultManagerProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<ImageRotation2> imageRotationProvider) {
    this.bPrEventBusProvider = bPrEventBusProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.puzzleOptionsProvider = puzzleOptionsProvider;
    this.puzzleSequenceProvider = puzzleSequenceProvider;
    this.gameStateProvider = gameStateProvider;
    this.movementCounterProvider = movementCounterProvider;
    this.imageWorkProvider = imageWorkProvider;
    this.communicationPointProvider = communicationPointProvider;
    this.resultManagerProvider = resultManagerProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.stackMovementsProvider = stackMovementsProvider;
    this.saveGameManagerProvider = saveGameManagerProvider;
    this.newGameLogicProvider = newGameLogicProvider;
    this.dailyPuzzleLogicProvider = dailyPuzzleLogicProvider;
    this.imageRotationProvider = imageRotationProvider;
  }

  @Override
  public PuzzlesPr get() {
    // Each provider is called once per get(), in the PuzzlesPr parameter order from EventBus to
    // ImageRotation2; since no two parameters share a type, a misordered argument fails to
    // compile.
    return new PuzzlesPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        puzzleOptionsProvider.get(),
        puzzleSequenceProvider.get(),
        gameStateProvider.get(),
        movementCounterProvider.get(),
        imageWorkProvider.get(),
        communicationPointProvider.get(),
        resultManagerProvider.get(),
        stopWatchProvider.get(),
        soundManagerProvider.get(),
        stackMovementsProvider.get(),
        saveGameManagerProvider.get(),
        newGameLogicProvider.get(),
        dailyPuzzleLogicProvider.get(),
        imageRotationProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it adds no checks of its
   * own.
   */
  public static PuzzlesPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<PuzzleOptions> puzzleOptionsProvider,
      Provider<PuzzleSequence> puzzleSequenceProvider,
      Provider<GameState> gameStateProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<ImageWork> imageWorkProvider,
      Provider<ICommunicationPoint> communicationPointProvider,
      Provider<ResultManager> resultManagerProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<ImageRotation2> imageRotationProvider) {
    return new PuzzlesPr_Factory(
        bPrEventBusProvider,
        gameColorsProvider,
        puzzleOptionsProvider,
        puzzleSequenceProvider,
        gameStateProvider,
        movementCounterProvider,
        imageWorkProvider,
        communicationPointProvider,
        resultManagerProvider,
        stopWatchProvider,
        soundManagerProvider,
        stackMovementsProvider,
        saveGameManagerProvider,
        newGameLogicProvider,
        dailyPuzzleLogicProvider,
        imageRotationProvider);
  }
}
