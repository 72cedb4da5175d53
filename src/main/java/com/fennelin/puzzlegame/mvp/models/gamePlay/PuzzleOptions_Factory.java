/*
 * Supplies PuzzleOptions objects to dependency injection; get builds a new one from the GameSize
 * its provider returns, so every layout value is fixed from the sizes read at that moment.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.fennelin.puzzlegame.mvp.models.GameSize;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleOptions_Factory implements Factory<PuzzleOptions> {
  private final Provider<GameSize> gameSizeProvider;

  public PuzzleOptions_Factory(Provider<GameSize> gameSizeProvider) {
    this.gameSizeProvider = gameSizeProvider;
  }

  @Override
  public PuzzleOptions get() {
    return new PuzzleOptions(
        gameSizeProvider.get());
  }

  public static PuzzleOptions_Factory create(Provider<GameSize> gameSizeProvider) {
    return new PuzzleOptions_Factory(gameSizeProvider);
  }
}
