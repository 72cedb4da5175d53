/*
 * Builds ShareGame objects for Dagger2: each get call takes an Activity from the stored provider
 * and wraps it in a new ShareGame.
 */
package com.fennelin.puzzlegame.Functional;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareGame_Factory implements Factory<ShareGame> {
  private final Provider<Activity> activityProvider;

  public ShareGame_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ShareGame get() {
    // Nothing is cached, so repeated calls make separate instances.
    return new ShareGame(activityProvider.get());
  }

  public static ShareGame_Factory create(Provider<Activity> activityProvider) {
    return new ShareGame_Factory(activityProvider);
  }
}
