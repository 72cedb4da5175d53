/*
 * Dagger factory that builds an `InfoV`. Each `get` call pulls a presenter and an `AssetManager`
 * from the stored providers and constructs a new view. Because the constructor registers the view
 * with that presenter, the presenter is pointed at the newest instance.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Boards;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoV_Factory implements Factory<InfoV> {
  private final Provider<IInfo.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public InfoV_Factory(Provider<IInfo.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public InfoV get() {
    return new InfoV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static entry that wraps the two providers in a factory; nothing is resolved until `get` runs.
   */
  public static InfoV_Factory create(Provider<IInfo.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new InfoV_Factory(prVProvider, assetManagerProvider);
  }
}
