/*
 * Dagger factory for `MenuV` that stores a presenter provider and an `AssetManager` provider. Each
 * `get` call resolves both providers again and passes them to the `MenuV` constructor, so every
 * call yields a new view instance.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu;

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
    return new MenuV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Only stores the providers; the dependencies are resolved later, in `get`.
   */
  public static MenuV_Factory create(Provider<IMenu.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new MenuV_Factory(prVProvider, assetManagerProvider);
  }
}
