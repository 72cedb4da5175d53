/*
 * Builds PuzzlesV for Dagger. Each get() reads the presenter, asset manager, layout and game size
 * from their providers and passes them to the @Inject constructor. So every call makes a new view
 * that registers itself with the presenter it received.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Play;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPuzzles;
import com.fennelin.puzzlegame.mvp.models.GameSize;
import com.fennelin.puzzlegame.mvp.models.Layout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzlesV_Factory implements Factory<PuzzlesV> {
  private final Provider<IPuzzles.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<GameSize> gameSizeProvider;

  public PuzzlesV_Factory(Provider<IPuzzles.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider, Provider<Layout> layoutProvider,
      Provider<GameSize> gameSizeProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.layoutProvider = layoutProvider;
    this.gameSizeProvider = gameSizeProvider;
  }

  /**
   * Providers are read at each call, not when the factory is created, so their values are fetched
   * lazily.
   */
  @Override
  public PuzzlesV get() {
    return new PuzzlesV(prVProvider.get(), assetManagerProvider.get(), layoutProvider.get(), gameSizeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PuzzlesV_Factory create(Provider<IPuzzles.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider, Provider<Layout> layoutProvider,
      Provider<GameSize> gameSizeProvider) {
    return new PuzzlesV_Factory(prVProvider, assetManagerProvider, layoutProvider, gameSizeProvider);
  }
}
