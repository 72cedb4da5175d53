/*
 * Supplies ShareGame instances to Dagger, building one on each get call from the Activity the
 * provider returns at that moment.
 */
package com.fennelin.puzzlegame.services;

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
    // Nothing is cached here, so each call constructs a new ShareGame.
    return new ShareGame(activityProvider.get());
  }

  public static ShareGame_Factory create(Provider<Activity> activityProvider) {
    return new ShareGame_Factory(activityProvider);
  }
}
