/*
 * Dagger factory for RateUsV. Each get pulls the presenter and the asset manager from the
 * providers when called and builds a new view, which registers itself with that presenter. The
 * static create method only wraps the constructor.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    return new RateUsV(prVProvider.get(), assetManagerProvider.get());
  }

  public static RateUsV_Factory create(
      Provider<IRateUs.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new RateUsV_Factory(prVProvider, assetManagerProvider);
  }
}
