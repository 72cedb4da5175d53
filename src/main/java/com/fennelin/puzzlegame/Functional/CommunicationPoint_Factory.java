/*
 * Dagger factory for CommunicationPoint that holds one provider for each constructor argument. get
 * resolves all three and builds a new instance, and newCommunicationPoint builds one from objects
 * passed in directly.
 */
package com.fennelin.puzzlegame.Functional;

import com.fennelin.puzzlegame.ObGallery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunicationPoint_Factory implements Factory<CommunicationPoint> {
  private final Provider<FireBase> fireBaseProvider;

  private final Provider<GPGS> gpgsProvider;

  private final Provider<ObGallery> obGalleryProvider;

  public CommunicationPoint_Factory(
      Provider<FireBase> fireBaseProvider,
      Provider<GPGS> gpgsProvider,
      Provider<ObGallery> obGalleryProvider) {
    this.fireBaseProvider = fireBaseProvider;
    this.gpgsProvider = gpgsProvider;
    this.obGalleryProvider = obGalleryProvider;
  }

  @Override
  public CommunicationPoint get() {
    // Each call asks every provider for an instance. Whether those instances are shared between
    // calls is up to the providers themselves.
    return new CommunicationPoint(fireBaseProvider.get(), gpgsProvider.get(), obGalleryProvider.get());
  }

  public static CommunicationPoint_Factory create(
      Provider<FireBase> fireBaseProvider,
      Provider<GPGS> gpgsProvider,
      Provider<ObGallery> obGalleryProvider) {
    return new CommunicationPoint_Factory(fireBaseProvider, gpgsProvider, obGalleryProvider);
  }

  /**
   * Skips the providers, so the caller supplies all three collaborators.
   */
  public static CommunicationPoint newCommunicationPoint(
      FireBase fireBase, GPGS gpgs, ObGallery obGallery) {
    return new CommunicationPoint(fireBase, gpgs, obGallery);
  }
}
