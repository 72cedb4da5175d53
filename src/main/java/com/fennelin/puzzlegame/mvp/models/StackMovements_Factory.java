/*
 * Creates a StackMovements through its bus constructor, using the provider's bus on each get call;
 * create wraps the constructor.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StackMovements_Factory implements Factory<StackMovements> {
  private final Provider<EventBus> busProvider;

  public StackMovements_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public StackMovements get() {
    return new StackMovements(busProvider.get());
  }

  public static StackMovements_Factory create(Provider<EventBus> busProvider) {
    return new StackMovements_Factory(busProvider);
  }
}
