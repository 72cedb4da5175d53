/*
 * Dagger factory for GPGS that takes providers for an Activity and an Otto Bus. get builds a new
 * GPGS from both on each call, and newGPGS takes the two objects directly.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPGS_Factory implements Factory<GPGS> {
  private final Provider<Activity> activityProvider;

  private final Provider<Bus> busProvider;

  public GPGS_Factory(Provider<Activity> activityProvider, Provider<Bus> busProvider) {
    this.activityProvider = activityProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GPGS get() {
    // The arguments must stay in this order to match the GPGS constructor.
    return new GPGS(activityProvider.get(), busProvider.get());
  }

  public static GPGS_Factory create(Provider<Activity> activityProvider,
      Provider<Bus> busProvider) {
    return new GPGS_Factory(activityProvider, busProvider);
  }

  public static GPGS newGPGS(Activity activity, Bus bus) {
    return new GPGS(activity, bus);
  }
}
