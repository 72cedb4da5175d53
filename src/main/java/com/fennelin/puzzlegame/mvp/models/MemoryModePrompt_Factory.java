/*
 * A Dagger factory for MemoryModePrompt. It stores providers for the stopwatch, event bus, game
 * state and movement counter, and get() resolves all four and passes them to the constructor in
 * that order.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryModePrompt_Factory implements Factory<MemoryModePrompt> {
  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  public MemoryModePrompt_Factory(
      Provider<StopWatch> stopWatchProvider,
      Provider<EventBus> busProvider,
      Provider<GameState> gameStateProvider,
      Provider<MovementCounter> movementCounterProvider) {
    this.stopWatchProvider = stopWatchProvider;
    this.busProvider = busProvider;
    this.gameStateProvider = gameStateProvider;
    this.movementCounterProvider = movementCounterProvider;
  }

  /**
   * Every call builds a new MemoryModePrompt that registers itself on the bus it receives. With a
   * shared bus, repeated calls leave several subscribers accumulating time and posting updates for
   * the same stopwatch events.
   */
  @Override
  public MemoryModePrompt get() {
    return new MemoryModePrompt(
        stopWatchProvider.get(),
        busProvider.get(),
        gameStateProvider.get(),
        movementCounterProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor, taking the same four providers in the
   * same order.
   */
  public static MemoryModePrompt_Factory create(
      Provider<StopWatch> stopWatchProvider,
      Provider<EventBus> busProvider,
      Provider<GameState> gameStateProvider,
      Provider<MovementCounter> movementCounterProvider) {
    return new MemoryModePrompt_Factory(
        stopWatchProvider, busProvider, gameStateProvider, movementCounterProvider);
  }
}
