/*
 * Dagger factory for ImageRotation: create hands out the single static INSTANCE, while each get
 * call builds a fresh ImageRotation that reads the preferences again.
 */
package com.fennelin.puzzlegame.mvp.models;

import dagger.internal.Factory;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class ImageRotation_Factory implements Factory<ImageRotation> {
  @Override
  public ImageRotation get() {
    return new ImageRotation();
  }

  public static ImageRotation_Factory create() {
    return INSTANCE;
  }

  private static final ImageRotation_Factory INSTANCE = new ImageRotation_Factory();
}
