/*
 * Creates a ScreenManager around a Game taken from the provider on each get call; create wraps the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenManager_Factory implements Factory<ScreenManager> {
  private final Provider<Game> gameProvider;

  public ScreenManager_Factory(Provider<Game> gameProvider) {
    this.gameProvider = gameProvider;
  }

  @Override
  public ScreenManager get() {
    return new ScreenManager(gameProvider.get());
  }

  public static ScreenManager_Factory create(Provider<Game> gameProvider) {
    return new ScreenManager_Factory(gameProvider);
  }
}
