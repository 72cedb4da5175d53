/*
 * Factory that builds a new MainPr on each get, passing it the EventBus currently supplied by
 * busProvider; it keeps no instance, so reuse depends on how the caller scopes it.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPr_Factory implements Factory<MainPr> {
  private final Provider<EventBus> busProvider;

  public MainPr_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public MainPr get() {
    return new MainPr(busProvider.get());
  }

  public static MainPr_Factory create(Provider<EventBus> busProvider) {
    return new MainPr_Factory(busProvider);
  }
}
