/*
 * Supplies ImgLoader for dependency injection. get reads an EventBus from the provider and builds
 * a new ImgLoader on each call, and newImgLoader builds one from a bus already in hand.
 */
package com.fennelin.puzzlegame.services;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImgLoader_Factory implements Factory<ImgLoader> {
  private final Provider<EventBus> busProvider;

  public ImgLoader_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public ImgLoader get() {
    return newImgLoader(busProvider.get());
  }

  public static ImgLoader_Factory create(Provider<EventBus> busProvider) {
    return new ImgLoader_Factory(busProvider);
  }

  public static ImgLoader newImgLoader(EventBus bus) {
    return new ImgLoader(bus);
  }
}
