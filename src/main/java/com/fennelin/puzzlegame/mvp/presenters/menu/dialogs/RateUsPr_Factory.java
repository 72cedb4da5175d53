/*
 * Builds RateUsPr instances for Dagger from five javax.inject Providers held in final fields. Each
 * get() pulls one value from every provider and passes them to the presenter constructor, so every
 * call produces a new presenter. Constructing the presenter opens libGDX preferences, so get()
 * must only be called after the libGDX application exists. The static create method only wraps the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.dialogs;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsPr_Factory implements Factory<RateUsPr> {
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<GameState> gameStateProvider;

  public RateUsPr_Factory(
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
  public RateUsPr get() {
    // Arguments follow the constructor order (event bus, colours, layout, sound, state); providers
    // are queried at this call.
    return new RateUsPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        layoutProvider.get(),
        soundManagerProvider.get(),
        gameStateProvider.get());
  }

  /**
   * Takes the providers in constructor order and returns a new factory on every call.
   */
  public static RateUsPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<GameState> gameStateProvider) {
    return new RateUsPr_Factory(
        bPrEventBusProvider,
        gameColorsProvider,
        layoutProvider,
        soundManagerProvider,
        gameStateProvider);
  }
}
