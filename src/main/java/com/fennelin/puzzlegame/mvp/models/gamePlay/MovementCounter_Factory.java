/*
 * Supplies MovementCounter objects to dependency injection; get builds a new counter on each call
 * from the bus its provider returns, and create is a static shortcut for the constructor.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovementCounter_Factory implements Factory<MovementCounter> {
  private final Provider<EventBus> busProvider;

  public MovementCounter_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public MovementCounter get() {
    return new MovementCounter(busProvider.get());
  }

  public static MovementCounter_Factory create(Provider<EventBus> busProvider) {
    return new MovementCounter_Factory(busProvider);
  }
}
