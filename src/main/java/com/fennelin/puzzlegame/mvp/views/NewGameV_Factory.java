/*
 * Supplies NewGameV to Dagger, building a new one on each get call from the prV and Activity
 * providers; newNewGameV builds one directly from given values. This works only because NewGameV's
 * constructor is package-private and this class is in the same package.
 */
package com.fennelin.puzzlegame.mvp.views;

import android.app.Activity;

import com.fennelin.puzzlegame.mvp.interfaces.INewGame;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewGameV_Factory implements Factory<NewGameV> {
  private final Provider<INewGame.PrV> prVProvider;

  private final Provider<Activity> activityProvider;

  public NewGameV_Factory(Provider<INewGame.PrV> prVProvider, Provider<Activity> activityProvider) {
    this.prVProvider = prVProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewGameV get() {
    return new NewGameV(prVProvider.get(), activityProvider.get());
  }

  public static NewGameV_Factory create(
      Provider<INewGame.PrV> prVProvider, Provider<Activity> activityProvider) {
    return new NewGameV_Factory(prVProvider, activityProvider);
  }

  public static NewGameV newNewGameV(INewGame.PrV prV, Activity activity) {
    return new NewGameV(prV, activity);
  }
}
