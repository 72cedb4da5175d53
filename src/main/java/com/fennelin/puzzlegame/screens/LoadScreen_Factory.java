/*
 * Builds LoadScreen instances for dependency injection from four providers: stage, game state,
 * asset manager and colours.
 */
package com.fennelin.puzzlegame.screens;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadScreen_Factory implements Factory<LoadScreen> {
  private final Provider<Stage> stageProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<GameColors> gameColorsProvider;

  public LoadScreen_Factory(
      Provider<Stage> stageProvider,
      Provider<GameState> gameStateProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<GameColors> gameColorsProvider) {
    this.stageProvider = stageProvider;
    this.gameStateProvider = gameStateProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.gameColorsProvider = gameColorsProvider;
  }

  @Override
  public LoadScreen get() {
    return new LoadScreen(
        stageProvider.get(),
        gameStateProvider.get(),
        assetManagerProvider.get(),
        gameColorsProvider.get());
  }

  /**
   * Static helper that wraps the providers in a new factory without calling any of them.
   */
  public static LoadScreen_Factory create(
      Provider<Stage> stageProvider,
      Provider<GameState> gameStateProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<GameColors> gameColorsProvider) {
    return new LoadScreen_Factory(
        stageProvider, gameStateProvider, assetManagerProvider, gameColorsProvider);
  }
}
