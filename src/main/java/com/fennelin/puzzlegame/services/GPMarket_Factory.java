/*
 * Supplies GPMarket for dependency injection. get reads an Activity and an EventBus from the
 * providers at call time and builds a new GPMarket on each call, holding no instance itself.
 * create wraps the providers in a factory, and newGPMarket builds an instance from objects the
 * caller already has.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPMarket_Factory implements Factory<GPMarket> {
  private final Provider<Activity> activityProvider;

  private final Provider<EventBus> busProvider;

  public GPMarket_Factory(Provider<Activity> activityProvider, Provider<EventBus> busProvider) {
    this.activityProvider = activityProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GPMarket get() {
    return newGPMarket(activityProvider.get(), busProvider.get());
  }

  public static GPMarket_Factory create(Provider<Activity> activityProvider,
      Provider<EventBus> busProvider) {
    return new GPMarket_Factory(activityProvider, busProvider);
  }

  public static GPMarket newGPMarket(Activity activity, EventBus bus) {
    return new GPMarket(activity, bus);
  }
}
