/*
 * Builds an Advertiser as a Dagger Factory, taking one event bus, one communication point and one
 * game state from their Providers. The static create method only wraps the three providers, and no
 * Advertiser exists until get is called.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Advertiser_Factory implements Factory<Advertiser> {
  private final Provider<EventBus> busProvider;

  private final Provider<ICommunicationPoint> communicationPointProvider;

  private final Provider<GameState> gameStateProvider;

  public Advertiser_Factory(
      Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider,
      Provider<GameState> gameStateProvider) {
    this.busProvider = busProvider;
    this.communicationPointProvider = communicationPointProvider;
    this.gameStateProvider = gameStateProvider;
  }

  @Override
  public Advertiser get() {
    // Each call constructs a new Advertiser and asks every provider again, so whether instances
    // are shared depends on what the providers return.
    return new Advertiser(
        busProvider.get(), communicationPointProvider.get(), gameStateProvider.get());
  }

  public static Advertiser_Factory create(
      Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider,
      Provider<GameState> gameStateProvider) {
    return new Advertiser_Factory(busProvider, communicationPointProvider, gameStateProvider);
  }
}
