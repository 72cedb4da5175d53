/*
 * Dagger factory for FireBase that takes an Activity provider: get builds a new FireBase from the
 * current Activity on each call, and newFireBase builds one from a given Activity.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireBase_Factory implements Factory<FireBase> {
  private final Provider<Activity> activityProvider;

  public FireBase_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FireBase get() {
    return new FireBase(activityProvider.get());
  }

  public static FireBase_Factory create(Provider<Activity> activityProvider) {
    return new FireBase_Factory(activityProvider);
  }

  public static FireBase newFireBase(Activity activity) {
    return new FireBase(activity);
  }
}
