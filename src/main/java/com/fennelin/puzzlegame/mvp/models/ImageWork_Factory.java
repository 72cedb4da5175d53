/*
 * Creates ImageWork objects for Dagger injection. It passes an event bus, asset manager, puzzle
 * options, game state and image rotation to the ImageWork constructor. The constructor and
 * create() only store the five providers, and nothing is resolved until get() runs.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.assets.AssetManager;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageWork_Factory implements Factory<ImageWork> {
  private final Provider<EventBus> busProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<PuzzleOptions> puzzleOptionsProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<ImageRotation2> imageRotationProvider;

  public ImageWork_Factory(
      Provider<EventBus> busProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<PuzzleOptions> puzzleOptionsProvider,
      Provider<GameState> gameStateProvider,
      Provider<ImageRotation2> imageRotationProvider) {
    this.busProvider = busProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.puzzleOptionsProvider = puzzleOptionsProvider;
    this.gameStateProvider = gameStateProvider;
    this.imageRotationProvider = imageRotationProvider;
  }

  /**
   * Each call asks every provider again and builds a new ImageWork, so whether instances share a
   * dependency depends on that provider's scope. The argument order must stay in step with the
   * ImageWork constructor.
   */
  @Override
  public ImageWork get() {
    return new ImageWork(
        busProvider.get(),
        assetManagerProvider.get(),
        puzzleOptionsProvider.get(),
        gameStateProvider.get(),
        imageRotationProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static ImageWork_Factory create(
      Provider<EventBus> busProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<PuzzleOptions> puzzleOptionsProvider,
      Provider<GameState> gameStateProvider,
      Provider<ImageRotation2> imageRotationProvider) {
    return new ImageWork_Factory(
        busProvider,
        assetManagerProvider,
        puzzleOptionsProvider,
        gameStateProvider,
        imageRotationProvider);
  }
}
