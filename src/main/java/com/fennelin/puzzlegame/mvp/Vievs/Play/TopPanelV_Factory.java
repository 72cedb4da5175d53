/*
 * Builds TopPanelV instances for Dagger: get pulls a presenter, an asset manager and a layout from
 * its three providers and passes them to the injected constructor.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Play;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.models.Layout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPanelV_Factory implements Factory<TopPanelV> {
  private final Provider<ITopPanel.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Layout> layoutProvider;

  public TopPanelV_Factory(
      Provider<ITopPanel.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Layout> layoutProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.layoutProvider = layoutProvider;
  }

  @Override
  public TopPanelV get() {
    // Each call makes a new view. Whether the presenter, asset manager and layout are shared
    // between calls depends on the providers supplied.
    return new TopPanelV(prVProvider.get(), assetManagerProvider.get(), layoutProvider.get());
  }

  public static TopPanelV_Factory create(
      Provider<ITopPanel.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Layout> layoutProvider) {
    // Static entry point that stores the same three providers as the constructor.
    return new TopPanelV_Factory(prVProvider, assetManagerProvider, layoutProvider);
  }
}
