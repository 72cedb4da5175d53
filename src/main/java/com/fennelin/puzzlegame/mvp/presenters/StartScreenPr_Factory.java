/*
 * Factory that builds a new StartScreenPr on each get from five providers: event bus, GameState,
 * AssetManager, ScreenManager and GameColors. The constructor takes GameState before AssetManager,
 * and get keeps that order.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import com.badlogic.gdx.assets.AssetManager;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartScreenPr_Factory implements Factory<StartScreenPr> {
  private final Provider<EventBus> busProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<ScreenManager> screenStateProvider;

  private final Provider<GameColors> gameColorsProvider;

  /**
   * Holds providers only; none is called until get, so dependencies are resolved per presenter
   * instance.
   */
  public StartScreenPr_Factory(
      Provider<EventBus> busProvider,
      Provider<GameState> gameStateProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<ScreenManager> screenStateProvider,
      Provider<GameColors> gameColorsProvider) {
    this.busProvider = busProvider;
    this.gameStateProvider = gameStateProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.screenStateProvider = screenStateProvider;
    this.gameColorsProvider = gameColorsProvider;
  }

  @Override
  public StartScreenPr get() {
    // Each provider is asked once per call; whether GameState, AssetManager and the rest are
    // shared between presenters depends on each provider's scope, not on this factory.
    return new StartScreenPr(
        busProvider.get(),
        gameStateProvider.get(),
        assetManagerProvider.get(),
        screenStateProvider.get(),
        gameColorsProvider.get());
  }

  /**
   * Static entry for wrapping the providers, equivalent to calling the constructor.
   */
  public static StartScreenPr_Factory create(
      Provider<EventBus> busProvider,
      Provider<GameState> gameStateProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<ScreenManager> screenStateProvider,
      Provider<GameColors> gameColorsProvider) {
    return new StartScreenPr_Factory(
        busProvider,
        gameStateProvider,
        assetManagerProvider,
        screenStateProvider,
        gameColorsProvider);
  }
}
