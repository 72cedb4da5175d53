/*
 * Builds a new MenuV on each get() call by taking one IMenu.PrV and one AssetManager from the two
 * held providers and passing them to the MenuV constructor; the static create() builds the factory
 * from the same two providers.
 */
package com.fennelin.puzzlegame.mvp.views.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IMenu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuV_Factory implements Factory<MenuV> {
  private final Provider<IMenu.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public MenuV_Factory(Provider<IMenu.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public MenuV get() {
    // Both providers are asked again on every call, so whether callers share one presenter or
    // asset manager depends on how those providers are bound.
    return new MenuV(prVProvider.get(), assetManagerProvider.get());
  }

  public static MenuV_Factory create(Provider<IMenu.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new MenuV_Factory(prVProvider, assetManagerProvider);
  }
}
