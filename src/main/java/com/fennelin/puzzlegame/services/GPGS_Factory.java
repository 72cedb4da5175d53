/*
 * Supplies GPGS for dependency injection. get reads an Activity and an EventBus from the providers
 * and builds a new GPGS on each call, which at once initialises Play Games and starts the
 * authentication check. newGPGS builds one from objects already in hand.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPGS_Factory implements Factory<GPGS> {
  private final Provider<Activity> activityProvider;

  private final Provider<EventBus> busProvider;

  public GPGS_Factory(Provider<Activity> activityProvider, Provider<EventBus> busProvider) {
    this.activityProvider = activityProvider;
    this.busProvider = busProvider;
  }

  @Override
  public GPGS get() {
    return newGPGS(activityProvider.get(), busProvider.get());
  }

  public static GPGS_Factory create(Provider<Activity> activityProvider,
      Provider<EventBus> busProvider) {
    return new GPGS_Factory(activityProvider, busProvider);
  }

  public static GPGS newGPGS(Activity activity, EventBus bus) {
    return new GPGS(activity, bus);
  }
}
