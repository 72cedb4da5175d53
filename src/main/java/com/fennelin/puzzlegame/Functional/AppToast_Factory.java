/*
 * Dagger factory for AppToast that takes a Context provider: get fetches a Context and builds a
 * new AppToast on every call, and newAppToast builds one directly from a given Context.
 */
package com.fennelin.puzzlegame.Functional;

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
    return new AppToast(contextProvider.get());
  }

  public static AppToast_Factory create(Provider<Context> contextProvider) {
    return new AppToast_Factory(contextProvider);
  }

  public static AppToast newAppToast(Context context) {
    return new AppToast(context);
  }
}
