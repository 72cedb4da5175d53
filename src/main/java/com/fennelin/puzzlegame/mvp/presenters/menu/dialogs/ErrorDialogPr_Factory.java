/*
 * Builds ErrorDialogPr instances for Dagger from five javax.inject Providers kept in final fields.
 * Each get() asks every provider for a value and passes the results straight to the presenter
 * constructor, so every call yields a new presenter. Whether the event bus, colours, layout, sound
 * manager and game state are shared between presenters depends on the providers. The static create
 * method wraps the constructor and adds nothing else.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDialogPr_Factory implements Factory<ErrorDialogPr> {
  /**
   * Named after the superclass parameter it feeds; it supplies the constructor's first argument.
   */
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<GameState> gameStateProvider;

  public ErrorDialogPr_Factory(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameState> gameStateProvider) {
    this.bPrEventBusProvider = bPrEventBusProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.layoutProvider = layoutProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public ErrorDialogPr get() {
    // Arguments must stay in the constructor's order (event bus, colours, layout, sound, state),
    // and each provider is queried at this call, not when the factory was built.
    return new ErrorDialogPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        layoutProvider.get(),
        soundManagerProvider.get(),
        gameStateProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory each time.
   */
  public static ErrorDialogPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameState> gameStateProvider) {
    return new ErrorDialogPr_Factory(
        bPrEventBusProvider,
        gameColorsProvider,
        layoutProvider,
        soundManagerProvider,
        gameStateProvider);
  }
}
