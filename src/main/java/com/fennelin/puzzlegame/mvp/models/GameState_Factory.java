/*
 * Supplies GameState as a Dagger Factory. Each get call fetches the event bus from its Provider
 * and builds a new GameState, while create only wraps the provider.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameState_Factory implements Factory<GameState> {
  private final Provider<EventBus> busProvider;

  public GameState_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public GameState get() {
    return new GameState(busProvider.get());
  }

  public static GameState_Factory create(Provider<EventBus> busProvider) {
    return new GameState_Factory(busProvider);
  }
}
