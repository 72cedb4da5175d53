/*
 * Supplies DailyPuzzleLogic objects to dependency injection by holding one Provider for each
 * constructor argument and building the object from them on request; create is a static shortcut
 * for the constructor.
 */
package com.fennelin.puzzlegame.mvp.models.gameLogic;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPuzzleLogic_Factory implements Factory<DailyPuzzleLogic> {
  private final Provider<ResultManager> resultManagerProvider;

  private final Provider<SaveGameManager> saveGameManagerProvider;

  private final Provider<EventBus> busProvider;

  public DailyPuzzleLogic_Factory(Provider<ResultManager> resultManagerProvider,
      Provider<SaveGameManager> saveGameManagerProvider, Provider<EventBus> busProvider) {
    this.resultManagerProvider = resultManagerProvider;
    this.saveGameManagerProvider = saveGameManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DailyPuzzleLogic get() {
    // Builds a new DailyPuzzleLogic on every call, pulling each dependency from its provider in
    // constructor order, so the constructor's preference read and week check run each time.
    return new DailyPuzzleLogic(
        resultManagerProvider.get(),
        saveGameManagerProvider.get(),
        busProvider.get());
  }

  public static DailyPuzzleLogic_Factory create(
      Provider<ResultManager> resultManagerProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<EventBus> busProvider) {
    return new DailyPuzzleLogic_Factory(
        resultManagerProvider, saveGameManagerProvider, busProvider);
  }
}
