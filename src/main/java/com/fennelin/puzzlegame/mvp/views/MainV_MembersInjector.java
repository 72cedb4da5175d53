/*
 * Fills MainV's two public Provider fields after the object exists, either both at once through
 * injectMembers or one at a time through the static inject methods that MainV_Factory also calls.
 * The providers themselves are stored, not their values, so MainV decides when to ask them for a
 * screen.
 */
package com.fennelin.puzzlegame.mvp.views;

import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainV_MembersInjector implements MembersInjector<MainV> {
  private final Provider<IPlay.V> providerPlayVProvider;

  private final Provider<IStartScreen.V> providerStartScreenVProvider;

  public MainV_MembersInjector(
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    this.providerPlayVProvider = providerPlayVProvider;
    this.providerStartScreenVProvider = providerStartScreenVProvider;
  }

  public static MembersInjector<MainV> create(
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    return new MainV_MembersInjector(providerPlayVProvider, providerStartScreenVProvider);
  }

  @Override
  public void injectMembers(MainV instance) {
    injectProviderPlayV(instance, providerPlayVProvider);
    injectProviderStartScreenV(instance, providerStartScreenVProvider);
  }

  public static void injectProviderPlayV(MainV instance, Provider<IPlay.V> providerPlayV) {
    // Writes the field directly, replacing any provider already stored there.
    instance.providerPlayV = providerPlayV;
  }

  public static void injectProviderStartScreenV(
      MainV instance, Provider<IStartScreen.V> providerStartScreenV) {
    instance.providerStartScreenV = providerStartScreenV;
  }
}
