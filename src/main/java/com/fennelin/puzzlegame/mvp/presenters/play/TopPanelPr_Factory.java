/*
 * Builds TopPanelPr for Dagger: it holds one Provider per constructor argument and, on each get
 * call, asks every provider for a value and passes the values in constructor order. Whether those
 * values are shared or new depends on each provider's own scope, so two TopPanelPr instances may
 * share the same GameState or StopWatch. The static create method is a shorthand for the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPanelPr_Factory implements Factory<TopPanelPr> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get is
   * called.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<NewGameLogic> newGameLogicProvider;

  private final Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  public TopPanelPr_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<GameState> gameStateProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.movementCounterProvider = movementCounterProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.gameStateProvider = gameStateProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.newGameLogicProvider = newGameLogicProvider;
    this.dailyPuzzleLogicProvider = dailyPuzzleLogicProvider;
  }

  @Override
  public TopPanelPr get() {
    // Each call builds a new TopPanelPr with no caching here, so any single-instance behaviour has
    // to come from whatever holds this factory.
    return new TopPanelPr(
        eventBusProvider.get(),
        gameColorsProvider.get(),
        movementCounterProvider.get(),
        stopWatchProvider.get(),
        gameStateProvider.get(),
        soundManagerProvider.get(),
        newGameLogicProvider.get(),
        dailyPuzzleLogicProvider.get());
  }

  /**
   * Takes the same eight providers as the constructor, in the same order.
   */
  public static TopPanelPr_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<GameState> gameStateProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider) {
    return new TopPanelPr_Factory(
        eventBusProvider,
        gameColorsProvider,
        movementCounterProvider,
        stopWatchProvider,
        gameStateProvider,
        soundManagerProvider,
        newGameLogicProvider,
        dailyPuzzleLogicProvider);
  }
}
