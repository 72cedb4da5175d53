/*
 * Creates PlayPr objects through the dagger.internal.Factory interface. It holds one javax.inject
 * Provider for each PlayPr constructor argument, and get() asks every provider for a value and
 * passes the values to the constructor. create is a static equivalent of the constructor. Whether
 * those values are shared or fresh is up to each provider, not to this class.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayPr_Factory implements Factory<PlayPr> {
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<NewGameLogic> newGameLogicProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  /**
   * Only stores the providers and asks none of them for a value, so dependencies are resolved
   * lazily at get() time.
   */
  public PlayPr_Factory(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<GameState> gameStateProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<MovementCounter> movementCounterProvider) {
    this.bPrEventBusProvider = bPrEventBusProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.gameStateProvider = gameStateProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.newGameLogicProvider = newGameLogicProvider;
    this.movementCounterProvider = movementCounterProvider;
  }

  @Override
  public PlayPr get() {
    // Each call builds a new PlayPr. The argument order mirrors the PlayPr constructor's parameter
    // list, so a change to that constructor must be mirrored here and in create.
    return new PlayPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        gameStateProvider.get(),
        stopWatchProvider.get(),
        soundManagerProvider.get(),
        newGameLogicProvider.get(),
        movementCounterProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and only forwards them to it.
   */
  public static PlayPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<GameState> gameStateProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<MovementCounter> movementCounterProvider) {
    return new PlayPr_Factory(
        bPrEventBusProvider,
        gameColorsProvider,
        gameStateProvider,
        stopWatchProvider,
        soundManagerProvider,
        newGameLogicProvider,
        movementCounterProvider);
  }
}
