/*
 * Dagger Factory for MenuPr. It stores thirteen Providers and, on every get() call, resolves each
 * one and passes the results to the MenuPr constructor. Each call therefore yields a new
 * presenter, and each presenter builds its own back-move worker thread.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuPr_Factory implements Factory<MenuPr> {
  /**
   * One Provider per MenuPr constructor parameter, declared in the same order as that
   * constructor's parameters.
   */
  private final Provider<EventBus> bPrEventBusProvider;

  private final Provider<GameColors> gameColorsProvider;

  private final Provider<Layout> layoutProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<ImageWork> imageWorkProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<MovementCounter> movementCounterProvider;

  private final Provider<StopWatch> stopWatchProvider;

  private final Provider<StackMovements> stackMovementsProvider;

  private final Provider<MemoryModePrompt> memoryModePromptProvider;

  private final Provider<SaveGameManager> saveGameManagerProvider;

  private final Provider<NewGameLogic> newGameLogicProvider;

  private final Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  /**
   * Only stores the Providers. None is resolved until get() is called, so building the factory
   * creates no presenter.
   */
  public MenuPr_Factory(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<GameState> gameStateProvider,
      Provider<ImageWork> imageWorkProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider) {
    // The fields are final, so a factory always builds from the Providers it was created with.
    this.bPrEventBusProvider = bPrEventBusProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.layoutProvider = layoutProvider;
    this.gameStateProvider = gameStateProvider;
    this.imageWorkProvider = imageWorkProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.movementCounterProvider = movementCounterProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.stackMovementsProvider = stackMovementsProvider;
    this.memoryModePromptProvider = memoryModePromptProvider;
    this.saveGameManagerProvider = saveGameManagerProvider;
    this.newGameLogicProvider = newGameLogicProvider;
    this.dailyPuzzleLogicProvider = dailyPuzzleLogicProvider;
  }

  @Override
  public MenuPr get() {
    // The argument order must match MenuPr's constructor exactly: event bus, colours, layout, game
    // state, image work, sound, movement counter, stopwatch, movement stack, memory prompt, save
    // manager, new-game logic, daily puzzle logic. Each Provider is resolved again on every call.
    // Whether two presenters share a model depends on how that Provider was bound.
    return new MenuPr(
        bPrEventBusProvider.get(),
        gameColorsProvider.get(),
        layoutProvider.get(),
        gameStateProvider.get(),
        imageWorkProvider.get(),
        soundManagerProvider.get(),
        movementCounterProvider.get(),
        stopWatchProvider.get(),
        stackMovementsProvider.get(),
        memoryModePromptProvider.get(),
        saveGameManagerProvider.get(),
        newGameLogicProvider.get(),
        dailyPuzzleLogicProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor, taking the thirteen Providers in the
   * same order.
   */
  public static MenuPr_Factory create(
      Provider<EventBus> bPrEventBusProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<Layout> layoutProvider,
      Provider<GameState> gameStateProvider,
      Provider<ImageWork> imageWorkProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<MovementCounter> movementCounterProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<StackMovements> stackMovementsProvider,
      Provider<MemoryModePrompt> memoryModePromptProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<NewGameLogic> newGameLogicProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider) {
    return new MenuPr_Factory(bPrEventBusProvider, gameColorsProvider, layoutProvider, gameStateProvider, imageWorkProvider, soundManagerProvider, movementCounterProvider, stopWatchProvider, stackMovementsProvider, memoryModePromptProvider, saveGameManagerProvider, newGameLogicProvider, dailyPuzzleLogicProvider);
  }
}
