/*
 * Supplies GameSize through one shared factory instance, as construction needs no dependencies;
 * each get still builds a new GameSize.
 */
package com.fennelin.puzzlegame.mvp.models;

import dagger.internal.Factory;

public final class GameSize_Factory implements Factory<GameSize> {
  private static final GameSize_Factory INSTANCE = new GameSize_Factory();

  @Override
  public GameSize get() {
    return new GameSize();
  }

  public static GameSize_Factory create() {
    return INSTANCE;
  }
}
