package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ExitDialogPr. Every call to get() fetches all five dependencies again from their
 * providers, so any sharing comes from how the providers are scoped.
 */
public final class ExitDialogPr_Factory implements Factory<ExitDialogPr> {
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<GameState> gameStateProvider;

  public ExitDialogPr_Factory(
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
  public ExitDialogPr get() {
    // The argument order must stay the same as the ExitDialogPr constructor's parameter order.
    return new ExitDialogPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        layoutProvider.get(),
        soundManagerProvider.get(),
        gameStateProvider.get());
  }

  /**
   * This static method is equivalent to the constructor.
   */
  public static ExitDialogPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameState> gameStateProvider) {
    return new ExitDialogPr_Factory(
        bPrEventBusProvider,
        gameColorsProvider,
        layoutProvider,
        soundManagerProvider,
        gameStateProvider);
  }
}
