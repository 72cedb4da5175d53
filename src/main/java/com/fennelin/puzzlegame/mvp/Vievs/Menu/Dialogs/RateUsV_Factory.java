/*
 * Builds a new RateUsV on every get call from the presenter and AssetManager providers.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsV_Factory implements Factory<RateUsV> {
  private final Provider<IRateUs.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public RateUsV_Factory(
      Provider<IRateUs.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public RateUsV get() {
    // The providers are queried on each call, so no view is reused between calls here.
    return new RateUsV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static helper that only stores the two providers.
   */
  public static RateUsV_Factory create(
      Provider<IRateUs.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new RateUsV_Factory(prVProvider, assetManagerProvider);
  }
}
