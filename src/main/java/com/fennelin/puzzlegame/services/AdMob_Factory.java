/*
 * Builds AdMob for dependency injection. get takes an Activity from the provider and constructs a
 * new AdMob on every call, keeping no instance itself. newAdMob builds one directly from a given
 * Activity.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMob_Factory implements Factory<AdMob> {
  private final Provider<Activity> activityProvider;

  public AdMob_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdMob get() {
    return newAdMob(activityProvider.get());
  }

  public static AdMob_Factory create(Provider<Activity> activityProvider) {
    return new AdMob_Factory(activityProvider);
  }

  public static AdMob newAdMob(Activity activity) {
    return new AdMob(activity);
  }
}
