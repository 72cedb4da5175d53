/*
 * Creates StopWatch instances for Dagger: get takes an EventBus from the provider and passes it to
 * the constructor. create is a static shorthand that wraps a provider in a new factory.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopWatch_Factory implements Factory<StopWatch> {
  private final Provider<EventBus> busProvider;

  public StopWatch_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public StopWatch get() {
    return new StopWatch(busProvider.get());
  }

  public static StopWatch_Factory create(Provider<EventBus> busProvider) {
    return new StopWatch_Factory(busProvider);
  }
}
