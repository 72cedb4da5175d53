/*
 * Factory that builds NewGamePr from six providers, one per constructor argument, taking a value
 * from each on every get and passing them in constructor order: bus, image loader, FireBase,
 * Activity, GPMarket, AppToast. create wraps the providers, and newNewGamePr builds directly from
 * values the caller gives.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import android.app.Activity;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.services.AppToast;
import com.fennelin.puzzlegame.services.FireBase;
import com.fennelin.puzzlegame.services.GPMarket;
import com.fennelin.puzzlegame.services.ImgLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGamePr_Factory implements Factory<NewGamePr> {
  private final Provider<EventBus> busProvider;

  private final Provider<ImgLoader> imgLoaderProvider;

  private final Provider<FireBase> fireBaseProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GPMarket> gpMarketProvider;

  private final Provider<AppToast> appToastProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public NewGamePr_Factory(
      Provider<EventBus> busProvider,
      Provider<ImgLoader> imgLoaderProvider,
      Provider<FireBase> fireBaseProvider,
      Provider<Activity> activityProvider,
      Provider<GPMarket> gpMarketProvider,
      Provider<AppToast> appToastProvider) {
    this.busProvider = busProvider;
    this.imgLoaderProvider = imgLoaderProvider;
    this.fireBaseProvider = fireBaseProvider;
    this.activityProvider = activityProvider;
    this.gpMarketProvider = gpMarketProvider;
    this.appToastProvider = appToastProvider;
  }

  @Override
  public NewGamePr get() {
    // Argument order must match the NewGamePr constructor; all six types differ, so a swap fails
    // to compile instead of misrouting a value.
    return new NewGamePr(
        busProvider.get(),
        imgLoaderProvider.get(),
        fireBaseProvider.get(),
        activityProvider.get(),
        gpMarketProvider.get(),
        appToastProvider.get());
  }

  public static NewGamePr_Factory create(
      Provider<EventBus> busProvider,
      Provider<ImgLoader> imgLoaderProvider,
      Provider<FireBase> fireBaseProvider,
      Provider<Activity> activityProvider,
      Provider<GPMarket> gpMarketProvider,
      Provider<AppToast> appToastProvider) {
    return new NewGamePr_Factory(
        busProvider,
        imgLoaderProvider,
        fireBaseProvider,
        activityProvider,
        gpMarketProvider,
        appToastProvider);
  }

  /**
   * Bypasses the providers, leaving the caller to choose where each argument comes from.
   */
  public static NewGamePr newNewGamePr(
      EventBus eventBus,
      ImgLoader imgLoader,
      FireBase fireBase,
      Activity activity,
      GPMarket gpMarket,
      AppToast appToast) {
    return new NewGamePr(eventBus, imgLoader, fireBase, activity, gpMarket, appToast);
  }
}
