/*
 * Supplies AppToast for dependency injection. get reads a Context from the provider at call time
 * and builds a new AppToast on each call. newAppToast does the same from a given Context.
 */
package com.fennelin.puzzlegame.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppToast_Factory implements Factory<AppToast> {
  private final Provider<Context> contextProvider;

  public AppToast_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppToast get() {
    return newAppToast(contextProvider.get());
  }

  public static AppToast_Factory create(Provider<Context> contextProvider) {
    return new AppToast_Factory(contextProvider);
  }

  public static AppToast newAppToast(Context context) {
    return new AppToast(context);
  }
}
