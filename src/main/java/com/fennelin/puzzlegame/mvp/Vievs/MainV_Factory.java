/*
 * Builds MainV instances for Dagger in two phases. The constructor receives instances from the prV
 * and Stage providers. The two public Provider fields are then assigned through
 * MainV_MembersInjector's static helpers. The play and start-screen providers themselves are
 * stored rather than their instances, so MainV decides when each view is created.
 */
package com.fennelin.puzzlegame.MVP.Vievs;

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

  public MainV_Factory(Provider<IMain.PrV> prVProvider, Provider<Stage> stageProvider,
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    this.prVProvider = prVProvider;
    this.stageProvider = stageProvider;
    this.providerPlayVProvider = providerPlayVProvider;
    this.providerStartScreenVProvider = providerStartScreenVProvider;
  }

  @Override
  public MainV get() {
    // Construction must come first, so providerPlayV and providerStartScreenV are still null
    // inside the MainV constructor and must not be used there.
    MainV instance = newMainV(prVProvider.get(), stageProvider.get());
    MainV_MembersInjector.injectProviderPlayV(instance, providerPlayVProvider);
    // The order of the two injections does not matter because each writes a separate field.
    MainV_MembersInjector.injectProviderStartScreenV(instance, providerStartScreenVProvider);
    return instance;
  }

  public static MainV_Factory create(Provider<IMain.PrV> prVProvider, Provider<Stage> stageProvider,
      Provider<IPlay.V> providerPlayVProvider,
      Provider<IStartScreen.V> providerStartScreenVProvider) {
    return new MainV_Factory(prVProvider, stageProvider, providerPlayVProvider, providerStartScreenVProvider);
  }

  /**
   * This static path only runs the constructor; the caller must assign the provider fields itself.
   */
  public static MainV newMainV(IMain.PrV prV, Stage stage) {
    return new MainV(prV, stage);
  }
}
