/*
 * Dagger factory for GPMarket that takes providers for an Activity and an Otto Bus. get builds a
 * new GPMarket from both each time, and newGPMarket takes them directly.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPMarket_Factory implements Factory<GPMarket> {
  private final Provider<Activity> activityProvider;

  private final Provider<Bus> busProvider;

  public GPMarket_Factory(Provider<Activity> activityProvider, Provider<Bus> busProvider) {
    this.activityProvider = activityProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GPMarket get() {
    return new GPMarket(activityProvider.get(), busProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static GPMarket_Factory create(Provider<Activity> activityProvider, Provider<Bus> busProvider) {
    return new GPMarket_Factory(activityProvider, busProvider);
  }

  public static GPMarket newGPMarket(Activity activity, Bus bus) {
    return new GPMarket(activity, bus);
  }
}
