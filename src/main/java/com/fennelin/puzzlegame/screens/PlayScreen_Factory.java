/*
 * Builds PlayScreen instances for dependency injection from nine providers feeding the screen's
 * ten constructor parameters. The counts differ because one gameColorsProvider feeds both the
 * fifth and the seventh parameter. Constructing a screen has side effects, since its constructor
 * posts on the EventBus and registers subscribers.
 */
package com.fennelin.puzzlegame.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.Advertiser;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayScreen_Factory implements Factory<PlayScreen> {
  private final Provider<Stage> stageProvider;

  private final Provider<Advertiser> advertiserProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<StopWatch> stopWatchProvider;

  /**
   * Single provider for both GameColors parameters of PlayScreen.
   */
  private final Provider<GameColors> gameColorsProvider;

  private final Provider<GameState> gameStateProvider;

  private final Provider<SaveGameManager> saveGameManagerProvider;

  private final Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  private final Provider<ImageWork> imageWorkProvider;

  public PlayScreen_Factory(
      Provider<Stage> stageProvider,
      Provider<Advertiser> advertiserProvider,
      Provider<EventBus> busProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<GameState> gameStateProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<ImageWork> imageWorkProvider) {
    this.stageProvider = stageProvider;
    this.advertiserProvider = advertiserProvider;
    this.busProvider = busProvider;
    this.stopWatchProvider = stopWatchProvider;
    this.gameColorsProvider = gameColorsProvider;
    this.gameStateProvider = gameStateProvider;
    this.saveGameManagerProvider = saveGameManagerProvider;
    this.dailyPuzzleLogicProvider = dailyPuzzleLogicProvider;
    this.imageWorkProvider = imageWorkProvider;
  }

  @Override
  public PlayScreen get() {
    return new PlayScreen(
        stageProvider.get(),
        advertiserProvider.get(),
        busProvider.get(),
        stopWatchProvider.get(),
        gameColorsProvider.get(),
        gameStateProvider.get(),
        gameColorsProvider.get(),
        saveGameManagerProvider.get(),
        dailyPuzzleLogicProvider.get(),
        imageWorkProvider.get());
  }

  /**
   * Static helper that wraps the providers in a new factory without calling any, so nothing is
   * built and no events are posted until get runs.
   */
  public static PlayScreen_Factory create(
      Provider<Stage> stageProvider,
      Provider<Advertiser> advertiserProvider,
      Provider<EventBus> busProvider,
      Provider<StopWatch> stopWatchProvider,
      Provider<GameColors> gameColorsProvider,
      Provider<GameState> gameStateProvider,
      Provider<SaveGameManager> saveGameManagerProvider,
      Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider,
      Provider<ImageWork> imageWorkProvider) {
    return new PlayScreen_Factory(
        stageProvider,
        advertiserProvider,
        busProvider,
        stopWatchProvider,
        gameColorsProvider,
        gameStateProvider,
        saveGameManagerProvider,
        dailyPuzzleLogicProvider,
        imageWorkProvider);
  }
}
