/*
 * Dagger Factory that builds a ColorSettingPr from four Providers. It keeps the Providers and
 * resolves each one on every get() call, so every call yields a new presenter.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorSettingPr_Factory implements Factory<ColorSettingPr> {
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public ColorSettingPr_Factory(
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
  public ColorSettingPr get() {
    // The Providers are read in the constructor's parameter order: event bus, layout, colours,
    // sound. A change to the ColorSettingPr constructor must be matched here and in create.
    return new ColorSettingPr(bPrEventBusProvider.get(), layoutProvider.get(), gameColorsProvider.get(), soundManagerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four Providers.
   */
  public static ColorSettingPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<Layout> layoutProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<SoundManager> soundManagerProvider) {
    return new ColorSettingPr_Factory(bPrEventBusProvider, layoutProvider, gameColorsProvider, soundManagerProvider);
  }
}
