/*
 * Supplies ImageRotation2 instances to Dagger: create returns one shared factory, and each get
 * call constructs a new ImageRotation2 through its no-argument constructor.
 */
package com.fennelin.puzzlegame.mvp.models;

import dagger.internal.Factory;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class ImageRotation2_Factory implements Factory<ImageRotation2> {
  @Override
  public ImageRotation2 get() {
    return new ImageRotation2();
  }

  public static ImageRotation2_Factory create() {
    return INSTANCE;
  }

  private static final ImageRotation2_Factory INSTANCE = new ImageRotation2_Factory();
}
