/*
 * create always returns the same factory instance, and get builds a new SaveGame on every call.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import dagger.internal.Factory;

public final class SaveGame_Factory implements Factory<SaveGame> {
  private static final SaveGame_Factory INSTANCE = new SaveGame_Factory();

  @Override
  public SaveGame get() {
    return new SaveGame();
  }

  public static SaveGame_Factory create() {
    return INSTANCE;
  }
}
