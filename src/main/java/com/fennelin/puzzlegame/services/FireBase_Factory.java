/*
 * Supplies FireBase for dependency injection. get takes an Activity from the provider and builds a
 * new FireBase on each call, and each new instance starts a Remote Config fetch. newFireBase
 * builds one from a given Activity.
 */
package com.fennelin.puzzlegame.services;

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
    return newFireBase(activityProvider.get());
  }

  public static FireBase_Factory create(Provider<Activity> activityProvider) {
    return new FireBase_Factory(activityProvider);
  }

  public static FireBase newFireBase(Activity activity) {
    return new FireBase(activity);
  }
}
