/*
 * get and newSaveGameTemplate each return a new empty template, while create always returns the
 * same shared factory.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import dagger.internal.Factory;

public final class SaveGameTemplate_Factory implements Factory<SaveGameTemplate> {
  private static final SaveGameTemplate_Factory INSTANCE = new SaveGameTemplate_Factory();

  @Override
  public SaveGameTemplate get() {
    return new SaveGameTemplate();
  }

  public static SaveGameTemplate newSaveGameTemplate() {
    return new SaveGameTemplate();
  }

  public static SaveGameTemplate_Factory create() {
    return INSTANCE;
  }
}
