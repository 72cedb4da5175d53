/*
 * A Dagger factory that builds a new Layout on every get() call, reading GameSize from its
 * provider each time.
 */
package com.fennelin.puzzlegame.mvp.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Layout_Factory implements Factory<Layout> {
  private final Provider<GameSize> gameSizeProvider;

  public Layout_Factory(Provider<GameSize> gameSizeProvider) {
    this.gameSizeProvider = gameSizeProvider;
  }

  @Override
  public Layout get() {
    return new Layout(gameSizeProvider.get());
  }

  public static Layout_Factory create(Provider<GameSize> gameSizeProvider) {
    return new Layout_Factory(gameSizeProvider);
  }
}
