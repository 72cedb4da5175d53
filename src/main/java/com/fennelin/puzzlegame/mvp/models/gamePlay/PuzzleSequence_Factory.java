/*
 * Creates PuzzleSequence instances for Dagger: get takes an EventBus from the provider and calls
 * the constructor, so each call reads preferences and shuffles a new board. create is a static
 * shorthand for the constructor.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PuzzleSequence_Factory implements Factory<PuzzleSequence> {
  private final Provider<EventBus> busProvider;

  public PuzzleSequence_Factory(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public PuzzleSequence get() {
    return new PuzzleSequence(busProvider.get());
  }

  public static PuzzleSequence_Factory create(Provider<EventBus> busProvider) {
    return new PuzzleSequence_Factory(busProvider);
  }
}
