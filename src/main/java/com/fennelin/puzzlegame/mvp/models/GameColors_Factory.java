/*
 * Supplies GameColors as a Dagger Factory. Each get call takes the event bus from its Provider and
 * constructs a new instance, while create only wraps the provider.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameColors_Factory implements Factory<GameColors> {
  private final Provider<EventBus> busProvider;

  public GameColors_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public GameColors get() {
    return new GameColors(busProvider.get());
  }

  public static GameColors_Factory create(Provider<EventBus> busProvider) {
    return new GameColors_Factory(busProvider);
  }
}
