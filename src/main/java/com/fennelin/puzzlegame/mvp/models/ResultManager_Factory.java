/*
 * Builds a ResultManager from a bus provider and a communication point provider. Each get call
 * asks both providers again and constructs a new instance. create is a static shorthand for the
 * constructor.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultManager_Factory implements Factory<ResultManager> {
  private final Provider<EventBus> busProvider;

  private final Provider<ICommunicationPoint> communicationPointProvider;

  public ResultManager_Factory(Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider) {
    this.busProvider = busProvider;
    this.communicationPointProvider = communicationPointProvider;
  }

  /**
   * Every call runs the ResultManager constructor, which registers on the bus and reads and writes
   * preferences.
   */
  @Override
  public ResultManager get() {
    return new ResultManager(busProvider.get(), communicationPointProvider.get());
  }

  public static ResultManager_Factory create(Provider<EventBus> busProvider,
      Provider<ICommunicationPoint> communicationPointProvider) {
    return new ResultManager_Factory(busProvider, communicationPointProvider);
  }
}
