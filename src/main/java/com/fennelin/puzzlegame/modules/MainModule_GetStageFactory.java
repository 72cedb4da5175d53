/*
 * Supplies a libGDX Stage through Dagger's Factory contract by delegating to MainModule.getStage.
 * The module and the three providers are fixed at construction, and get() asks each provider once
 * per call before passing the values on. Both get() and the static proxy reject a null Stage from
 * the module with a NullPointerException carrying the given message, so getStage must never return
 * null.
 */
package com.fennelin.puzzlegame.modules;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.mvp.models.GameSize;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetStageFactory implements Factory<Stage> {
  private final MainModule module;

  /**
   * Providers are resolved lazily inside get(), not here, so building the factory does not create
   * a GameSize, GameState or ScreenManager.
   */
  private final Provider<GameSize> gameSizeProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  public MainModule_GetStageFactory(
      MainModule module,
      Provider<GameSize> gameSizeProvider,
      Provider<GameState> gameStateProvider,
      Provider<ScreenManager> screenManagerProvider) {
    this.module = module;
    this.gameSizeProvider = gameSizeProvider;
    this.gameStateProvider = gameStateProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  @Override
  public Stage get() {
    return Preconditions.checkNotNull(
        module.getStage(gameSizeProvider.get(), gameStateProvider.get(), screenManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the arguments and creates no
   * Stage.
   */
  public static MainModule_GetStageFactory create(
      MainModule module,
      Provider<GameSize> gameSizeProvider,
      Provider<GameState> gameStateProvider,
      Provider<ScreenManager> screenManagerProvider) {
    return new MainModule_GetStageFactory(module, gameSizeProvider, gameStateProvider, screenManagerProvider);
  }

  /**
   * Calls getStage with ready values instead of providers, applying the same null check as get().
   */
  public static Stage proxyGetStage(
      MainModule instance,
      GameSize gameSize,
      GameState gameState,
      ScreenManager screenManager) {
    return Preconditions.checkNotNull(instance.getStage(gameSize, gameState, screenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
