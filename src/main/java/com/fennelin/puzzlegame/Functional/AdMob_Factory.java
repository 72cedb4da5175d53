/*
 * Dagger factory for AdMob that takes a Context provider: get asks the provider for a Context and
 * builds a new AdMob on every call, while newAdMob builds one from a given Context without any
 * provider.
 */
package com.fennelin.puzzlegame.Functional;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMob_Factory implements Factory<AdMob> {
  private final Provider<Context> contextProvider;

  public AdMob_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdMob get() {
    return new AdMob(contextProvider.get());
  }

  public static AdMob_Factory create(Provider<Context> contextProvider) {
    return new AdMob_Factory(contextProvider);
  }

  public static AdMob newAdMob(Context context) {
    return new AdMob(context);
  }
}
