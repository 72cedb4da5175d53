/*
 * Builds MoreGameDialogPr instances for Dagger from four javax.inject Providers held in final
 * fields. Each get() asks every provider for a fresh value and calls the presenter constructor, so
 * each call yields a new presenter. No GameState provider exists because the presenter takes none.
 * The static create method only wraps the constructor.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreGameDialogPr_Factory implements Factory<MoreGameDialogPr> {
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  /**
   * The layout provider comes before the colours provider here, mirroring MoreGameDialogPr's
   * constructor; this order differs from the other dialog factories.
   */
  public MoreGameDialogPr_Factory(
      Provider<EventBus> bPrEventBusProvider,
      Provider<Layout> layoutProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<SoundManager> soundManagerProvider) {
    this.bPrEventBusProvider = bPrEventBusProvider;
    this.layoutProvider = layoutProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  @Override
  public MoreGameDialogPr get() {
    // Argument order must match the constructor exactly (event bus, layout, colours, sound),
    // because Layout and GameColors are different types and swapping them would not compile.
    return new MoreGameDialogPr(
        bPrEventBusProvider.get(),
        layoutProvider.get(),
        gameColorsProvider.get(),
        soundManagerProvider.get());
  }

  public static MoreGameDialogPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<Layout> layoutProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new MoreGameDialogPr_Factory(
        bPrEventBusProvider,
        layoutProvider,
        gameColorsProvider,
        soundManagerProvider);
  }
}
