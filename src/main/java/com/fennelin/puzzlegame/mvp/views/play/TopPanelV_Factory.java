/*
 * Builds TopPanelV instances for dependency injection by pulling the presenter, the asset manager
 * and the layout from their providers and passing them to the constructor.
 */
package com.fennelin.puzzlegame.mvp.views.play;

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
    return new TopPanelV(
        prVProvider.get(), assetManagerProvider.get(), layoutProvider.get());
  }

  public static TopPanelV_Factory create(
      Provider<ITopPanel.PrV> prVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Layout> layoutProvider) {
    return new TopPanelV_Factory(
        prVProvider, assetManagerProvider, layoutProvider);
  }
}
