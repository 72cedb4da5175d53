/*
 * Builds a new InfoV on each get() call by taking one IInfo.PrV and one AssetManager from the two
 * held providers and passing them to the InfoV constructor; the static create() builds the factory
 * from the same two providers.
 */
package com.fennelin.puzzlegame.mvp.views.menu.boards;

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
    // The InfoV constructor registers itself with the presenter it receives, so each call
    // re-points that presenter's view to the new instance.
    return new InfoV(prVProvider.get(), assetManagerProvider.get());
  }

  public static InfoV_Factory create(Provider<IInfo.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new InfoV_Factory(prVProvider, assetManagerProvider);
  }
}
