/*
 * Builds a new SettingV on every get call from a presenter provider and an AssetManager provider;
 * the view's constructor then registers itself with that presenter.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Boards;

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
    // Nothing is cached here, so each call asks both providers again and returns a new view.
    return new SettingV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers.
   */
  public static SettingV_Factory create(
      Provider<ISetting.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new SettingV_Factory(prVProvider, assetManagerProvider);
  }
}
