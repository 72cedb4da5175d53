/*
 * Dagger factory that builds a new ObGallery on each get(), taking the activity and the bus from
 * their providers.
 */
package com.fennelin.puzzlegame;

import android.app.Activity;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObGallery_Factory implements Factory<ObGallery> {
  private final Provider<Activity> activityProvider;

  private final Provider<EventBus> busProvider;

  public ObGallery_Factory(Provider<Activity> activityProvider, Provider<EventBus> busProvider) {
    this.activityProvider = activityProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ObGallery get() {
    // Unscoped: the @Singleton on ObGallery is enforced by the component's scoped provider, not by
    // this factory.
    return new ObGallery(activityProvider.get(), busProvider.get());
  }

  public static ObGallery_Factory create(Provider<Activity> activityProvider,
      Provider<EventBus> busProvider) {
    return new ObGallery_Factory(activityProvider, busProvider);
  }
}
