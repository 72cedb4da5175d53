/*
 * Creates MainV for Dagger in two steps: constructor arguments come from the prV and Stage
 * providers, then the two public Provider fields are filled through MainV_MembersInjector. Because
 * the constructor finishes before those fields are set, the screen providers are still null while
 * MainV is being constructed. newMainV builds an instance without the second step, so its screen
 * providers stay null until injected.
 */
package com.fennelin.puzzlegame.mvp.views;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.mvp.interfaces.IMain;
import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainV_Factory implements Factory<MainV> {
  private final Provider<IMain.PrV> prVProvider;

  private final Provider<Stage> stageProvider;

  private final Provider<IPlay.V> providerPlayVProvider;

  private final Provider<IStartScreen.V> providerStartScreenVProvider;

  public MainV_Factory(
      Provider<IMain.PrV> prVProvider,
      Provider<Stage> stageProvider,
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    this.prVProvider = prVProvider;
    this.stageProvider = stageProvider;
    this.providerPlayVProvider = providerPlayVProvider;
    this.providerStartScreenVProvider = providerStartScreenVProvider;
  }

  @Override
  public MainV get() {
    // Field injection follows the constructor, so showStartScreen or showPlayScreen must not be
    // reached from inside MainV's constructor.
    MainV instance = new MainV(prVProvider.get(), stageProvider.get());
    MainV_MembersInjector.injectProviderPlayV(instance, providerPlayVProvider);
    MainV_MembersInjector.injectProviderStartScreenV(instance, providerStartScreenVProvider);
    return instance;
  }

  public static MainV_Factory create(
      Provider<IMain.PrV> prVProvider,
      Provider<Stage> stageProvider,
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    return new MainV_Factory(
        prVProvider, stageProvider, providerPlayVProvider, providerStartScreenVProvider);
  }

  public static MainV newMainV(IMain.PrV prV, Stage stage) {
    return new MainV(prV, stage);
  }
}
