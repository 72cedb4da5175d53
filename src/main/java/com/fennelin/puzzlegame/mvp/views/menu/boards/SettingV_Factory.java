/*
 * Dagger factory for SettingV. It holds providers for the presenter and the asset manager. Each
 * get pulls one value from each provider at call time and passes both to the constructor, which
 * also registers the new view with that presenter. create is a static shortcut for the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.views.menu.boards;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingV_Factory implements Factory<SettingV> {
  private final Provider<ISetting.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public SettingV_Factory(
      Provider<ISetting.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public SettingV get() {
    return new SettingV(prVProvider.get(), assetManagerProvider.get());
  }

  public static SettingV_Factory create(
      Provider<ISetting.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new SettingV_Factory(prVProvider, assetManagerProvider);
  }
}
