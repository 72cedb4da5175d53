/*
 * Builds CommunicationPoint for dependency injection from three providers. get asks each provider
 * for its object at call time, in the order FireBase, GPGS, ObGallery, and constructs a new
 * CommunicationPoint on each call; nothing is cached here. create wraps the providers in a
 * factory, and newCommunicationPoint builds an instance from objects the caller already has.
 */
package com.fennelin.puzzlegame.services;

import com.fennelin.puzzlegame.ObGallery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicationPoint_Factory implements Factory<CommunicationPoint> {
  private final Provider<FireBase> fireBaseProvider;

  private final Provider<GPGS> gpgsProvider;

  private final Provider<ObGallery> obGalleryProvider;

  public CommunicationPoint_Factory(Provider<FireBase> fireBaseProvider,
      Provider<GPGS> gpgsProvider, Provider<ObGallery> obGalleryProvider) {
    this.fireBaseProvider = fireBaseProvider;
    this.gpgsProvider = gpgsProvider;
    this.obGalleryProvider = obGalleryProvider;
  }

  @Override
  public CommunicationPoint get() {
    return newCommunicationPoint(fireBaseProvider.get(), gpgsProvider.get(), obGalleryProvider.get());
  }

  public static CommunicationPoint_Factory create(Provider<FireBase> fireBaseProvider,
      Provider<GPGS> gpgsProvider, Provider<ObGallery> obGalleryProvider) {
    return new CommunicationPoint_Factory(fireBaseProvider, gpgsProvider, obGalleryProvider);
  }

  public static CommunicationPoint newCommunicationPoint(FireBase fireBase, GPGS gpgs,
      ObGallery obGallery) {
    return new CommunicationPoint(fireBase, gpgs, obGallery);
  }
}
