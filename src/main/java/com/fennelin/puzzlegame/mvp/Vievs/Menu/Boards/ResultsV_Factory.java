/*
 * Supplies ResultsV instances for dependency injection: it keeps providers for the presenter, the
 * AssetManager and the Layout, and on each get() asks every provider for a value and constructs a
 * new ResultsV from them. create is a static shortcut for the constructor.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Boards;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.models.Layout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsV_Factory implements Factory<ResultsV> {
  private final Provider<IResults.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Layout> layoutProvider;

  public ResultsV_Factory(
      Provider<IResults.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Layout> layoutProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.layoutProvider = layoutProvider;
  }

  @Override
  public ResultsV get() {
    // Each call makes a new view, and its constructor registers that view with the presenter
    // supplied.
    return new ResultsV(prVProvider.get(), assetManagerProvider.get(), layoutProvider.get());
  }

  public static ResultsV_Factory create(
      Provider<IResults.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Layout> layoutProvider) {
    return new ResultsV_Factory(prVProvider, assetManagerProvider, layoutProvider);
  }
}
