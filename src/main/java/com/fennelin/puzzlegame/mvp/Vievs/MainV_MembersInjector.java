/*
 * Assigns MainV's two public Provider fields onto an already built instance. injectMembers sets
 * both fields at once, and the static helpers set one field each. MainV_Factory calls the helpers
 * directly right after construction, so both routes leave the instance in the same state.
 */
package com.fennelin.puzzlegame.MVP.Vievs;

import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainV_MembersInjector implements MembersInjector<MainV> {
  private final Provider<IPlay.V> providerPlayVProvider;

  private final Provider<IStartScreen.V> providerStartScreenVProvider;

  public MainV_MembersInjector(Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    this.providerPlayVProvider = providerPlayVProvider;
    this.providerStartScreenVProvider = providerStartScreenVProvider;
  }

  public static MembersInjector<MainV> create(Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    return new MainV_MembersInjector(providerPlayVProvider, providerStartScreenVProvider);
  }

  @Override
  public void injectMembers(MainV instance) {
    // Each call overwrites the field unconditionally, so injecting twice simply replaces the
    // earlier provider.
    injectProviderPlayV(instance, providerPlayVProvider);
    injectProviderStartScreenV(instance, providerStartScreenVProvider);
  }

  public static void injectProviderPlayV(MainV instance, Provider<IPlay.V> providerPlayV) {
    // Direct field assignment only works while the field is not private in MainV.
    instance.providerPlayV = providerPlayV;
  }

  public static void injectProviderStartScreenV(MainV instance,
      Provider<IStartScreen.V> providerStartScreenV) {
    instance.providerStartScreenV = providerStartScreenV;
  }
}
