/*
 * Dagger factory for ImgLoader that takes a Bus provider: get builds a new ImgLoader on each call,
 * and newImgLoader builds one from a given Bus.
 */
package com.fennelin.puzzlegame.Functional;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImgLoader_Factory implements Factory<ImgLoader> {
  private final Provider<Bus> busProvider;

  public ImgLoader_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ImgLoader get() {
    return new ImgLoader(busProvider.get());
  }

  public static ImgLoader_Factory create(Provider<Bus> busProvider) {
    return new ImgLoader_Factory(busProvider);
  }

  public static ImgLoader newImgLoader(Bus bus) {
    return new ImgLoader(bus);
  }
}
