/*
 * Dagger factory for Main. get() pulls the bus and the ICommunicationPoint from their providers
 * and builds a new Main on each call; newMain does the same from direct arguments.
 */
package com.fennelin.puzzlegame;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Main_Factory implements Factory<Main> {
  private final Provider<EventBus> busProvider;

  private final Provider<ICommunicationPoint> communicationPointProvider;

  public Main_Factory(Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider) {
    this.busProvider = busProvider;
    this.communicationPointProvider = communicationPointProvider;
  }

  @Override
  public Main get() {
    // No caching: two get() calls yield two Main objects, and each reassigns Main's static
    // instance.
    return new Main(busProvider.get(), communicationPointProvider.get());
  }

  public static Main_Factory create(Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider) {
    return new Main_Factory(busProvider, communicationPointProvider);
  }

  public static Main newMain(EventBus bus, ICommunicationPoint iCommunicationPoint) {
    return new Main(bus, iCommunicationPoint);
  }
}
