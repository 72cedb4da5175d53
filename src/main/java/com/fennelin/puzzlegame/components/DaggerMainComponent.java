/*
 * Builds the game's object graph for MainComponent in the shape Dagger generates. The Builder
 * collects the two modules, and the private constructor runs initialize once, which creates one
 * provider per type and hands each the providers of its dependencies. Providers wrapped in
 * DoubleCheck create their object on the first get and return that same object afterwards, so
 * models such as GameState, StopWatch and SaveGameManager are shared by every presenter, view and
 * screen built from this component. Presenter and view factories stay unwrapped, so each get on
 * them builds a fresh object. The public getters call get on the matching provider, except
 * getStartScreen, which constructs a new LoadScreen on each call.
 */
package com.fennelin.puzzlegame.components;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.modules.CoreEventBussesModule;
import com.fennelin.puzzlegame.modules.CoreEventBussesModule_GetBEventBusFactory;
import com.fennelin.puzzlegame.modules.CoreEventBussesModule_GetCommunicationPointFactory;
import com.fennelin.puzzlegame.modules.MainModule;
import com.fennelin.puzzlegame.modules.MainModule_GetAssetManagerFactory;
import com.fennelin.puzzlegame.modules.MainModule_GetGameFactory;
import com.fennelin.puzzlegame.modules.MainModule_GetStageFactory;
import com.fennelin.puzzlegame.mvp.models.Advertiser;
import com.fennelin.puzzlegame.mvp.models.Advertiser_Factory;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameColors_Factory;
import com.fennelin.puzzlegame.mvp.models.GameSize;
import com.fennelin.puzzlegame.mvp.models.GameSize_Factory;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.GameState_Factory;
import com.fennelin.puzzlegame.mvp.models.ImageRotation2;
import com.fennelin.puzzlegame.mvp.models.ImageRotation2_Factory;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.ImageWork_Factory;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.Layout_Factory;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt_Factory;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.ResultManager_Factory;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;
import com.fennelin.puzzlegame.mvp.models.ScreenManager_Factory;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.SoundManager_Factory;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.StackMovements_Factory;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic_Factory;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic_Factory;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter_Factory;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions_Factory;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence_Factory;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch_Factory;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGame;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager_Factory;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGame_Factory;
import com.fennelin.puzzlegame.mvp.presenters.MainPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.StartScreenPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.ColorSettingPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.MenuPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.InfoPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.ResultsPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.SettingPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.ErrorDialogPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.ExitDialogPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.MoreGameDialogPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.RateUsPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.play.PlayPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.play.PuzzlesPr_Factory;
import com.fennelin.puzzlegame.mvp.presenters.play.TopPanelPr_Factory;
import com.fennelin.puzzlegame.mvp.views.MainV;
import com.fennelin.puzzlegame.mvp.views.MainV_Factory;
import com.fennelin.puzzlegame.mvp.views.StartScreenV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.ColorSettingV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.MenuV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.boards.InfoV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.boards.ResultsV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.boards.SettingV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.ErrorDialogV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.ExitDialogV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.MoreGameDialogV_Factory;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.RateUsV_Factory;
import com.fennelin.puzzlegame.mvp.views.play.PlayV_Factory;
import com.fennelin.puzzlegame.mvp.views.play.PuzzlesV_Factory;
import com.fennelin.puzzlegame.mvp.views.play.TopPanelV_Factory;
import com.fennelin.puzzlegame.screens.LoadScreen;
import com.fennelin.puzzlegame.screens.PlayScreen;
import com.fennelin.puzzlegame.screens.PlayScreen_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field holds the provider for one type in the graph; a field typed as Provider is wrapped in
 * DoubleCheck, while one typed as a concrete factory class is never wrapped.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Cached, so the single AssetManager from MainModule is shared by SoundManager, ImageWork, every
   * view factory, LoadScreen and getAssetManager.
   */
  private Provider<AssetManager> getAssetManagerProvider;

  /**
   * Unscoped: each get calls back into MainModule. Only the ScreenManager factory receives it.
   */
  private MainModule_GetGameFactory getGameProvider;

  /**
   * GameSize has no dependencies of its own and feeds the stage, PuzzleOptions, Layout and the
   * puzzles view.
   */
  private Provider<GameSize> gameSizeProvider;

  /**
   * GameState is the most widely shared model: the stage, screens, logic classes and nearly every
   * presenter receive this one cached instance.
   */
  private Provider<GameState> gameStateProvider;

  private Provider<ScreenManager> screenManagerProvider;

  private Provider<Stage> getStageProvider;

  private Provider<GameColors> gameColorsProvider;

  private Provider<Advertiser> advertiserProvider;

  private Provider<StopWatch> stopWatchProvider;

  private Provider<MovementCounter> movementCounterProvider;

  private Provider<StackMovements> stackMovementsProvider;

  private Provider<MemoryModePrompt> memoryModePromptProvider;

  private Provider<PuzzleSequence> puzzleSequenceProvider;

  /**
   * SaveGame is built with no dependencies and is consumed only by SaveGameManager.
   */
  private Provider<SaveGame> saveGameProvider;

  private Provider<SaveGameManager> saveGameManagerProvider;

  private Provider<DailyPuzzleLogic> dailyPuzzleLogicProvider;

  private Provider<PuzzleOptions> puzzleOptionsProvider;

  private Provider<ImageRotation2> imageRotation2Provider;

  private Provider<ImageWork> imageWorkProvider;

  private Provider<PlayScreen> playScreenProvider;

  private Provider<MainV> mainVProvider;

  private Provider<NewGameLogic> newGameLogicProvider;

  private Provider<Layout> layoutProvider;

  /**
   * From here on the presenter and view factories are stored unwrapped, so every get yields a new
   * presenter or view rather than a shared one.
   */
  private PuzzlesPr_Factory puzzlesPrProvider;

  private PuzzlesV_Factory puzzlesVProvider;

  private PlayPr_Factory playPrProvider;

  private ResultsPr_Factory resultsPrProvider;

  private ResultsV_Factory resultsVProvider;

  private MenuPr_Factory menuPrProvider;

  private MenuV_Factory menuVProvider;

  private TopPanelPr_Factory topPanelPrProvider;

  private TopPanelV_Factory topPanelVProvider;

  private InfoPr_Factory infoPrProvider;

  private InfoV_Factory infoVProvider;

  private SettingPr_Factory settingPrProvider;

  private SettingV_Factory settingVProvider;

  private ColorSettingPr_Factory colorSettingPrProvider;

  private ColorSettingV_Factory colorSettingVProvider;

  private RateUsPr_Factory rateUsPrProvider;

  private RateUsV_Factory rateUsVProvider;

  private ExitDialogPr_Factory exitDialogPrProvider;

  private ExitDialogV_Factory exitDialogVProvider;

  private MoreGameDialogPr_Factory moreGameDialogPrProvider;

  private MoreGameDialogV_Factory moreGameDialogVProvider;

  private ErrorDialogPr_Factory errorDialogPrProvider;

  private ErrorDialogV_Factory errorDialogVProvider;

  private PlayV_Factory playVProvider;

  /**
   * Declared late but assigned before DailyPuzzleLogic in initialize, because that logic depends
   * on it.
   */
  private Provider<ResultManager> resultManagerProvider;

  private Provider<SoundManager> soundManagerProvider;

  private StartScreenPr_Factory startScreenPrProvider;

  private StartScreenV_Factory startScreenVProvider;

  private MainPr_Factory mainPrProvider;

  /**
   * Unscoped: every get delegates to the CoreEventBussesModule held by the builder.
   */
  private CoreEventBussesModule_GetCommunicationPointFactory getCommunicationPointProvider;

  /**
   * Unscoped like the communication point factory; almost every model and presenter factory
   * receives this provider.
   */
  private CoreEventBussesModule_GetBEventBusFactory getBEventBusProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are set.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw (Provider) casts used below when concrete presenter and view
   * factories are passed where a Provider is expected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each create call stores the provider objects it is given, so every
    // dependency field must be assigned before the line that passes it. GameSize needs nothing, so
    // it can come first.
    this.gameSizeProvider = DoubleCheck.provider(GameSize_Factory.create());
    // The event bus provider must exist before GameState and every other model that takes it.
    this.getBEventBusProvider =
        CoreEventBussesModule_GetBEventBusFactory.create(builder.coreEventBussesModule);
    this.gameStateProvider = DoubleCheck.provider(GameState_Factory.create(getBEventBusProvider));
    // The game factory must exist before ScreenManager, and GameSize, GameState and ScreenManager
    // must all exist before the stage.
    this.getGameProvider = MainModule_GetGameFactory.create(builder.mainModule);
    this.screenManagerProvider =
        DoubleCheck.provider(ScreenManager_Factory.create(getGameProvider));
    // Cached, so PlayScreen, the play view, MainV, LoadScreen and getStage all receive the same
    // Stage.
    this.getStageProvider =
        DoubleCheck.provider(
            MainModule_GetStageFactory.create(
                builder.mainModule, gameSizeProvider, gameStateProvider, screenManagerProvider));
    this.getAssetManagerProvider =
        DoubleCheck.provider(MainModule_GetAssetManagerFactory.create(builder.mainModule));
    // GameColors is cached, so colour changes made through one presenter are seen by every other
    // holder of this instance.
    this.gameColorsProvider =
        DoubleCheck.provider(GameColors_Factory.create(getBEventBusProvider));
    // The communication point is created here because Advertiser and, below, ResultManager and
    // several presenters need it.
    this.getCommunicationPointProvider =
        CoreEventBussesModule_GetCommunicationPointFactory.create(builder.coreEventBussesModule);
    this.advertiserProvider =
        DoubleCheck.provider(
            Advertiser_Factory.create(
                getBEventBusProvider, getCommunicationPointProvider, gameStateProvider));
    this.stopWatchProvider =
        DoubleCheck.provider(StopWatch_Factory.create(getBEventBusProvider));
    this.movementCounterProvider =
        DoubleCheck.provider(MovementCounter_Factory.create(getBEventBusProvider));
    this.stackMovementsProvider =
        DoubleCheck.provider(StackMovements_Factory.create(getBEventBusProvider));
    // MemoryModePrompt reads StopWatch, GameState and MovementCounter, so it is assigned after all
    // three.
    this.memoryModePromptProvider =
        DoubleCheck.provider(
            MemoryModePrompt_Factory.create(
                stopWatchProvider,
                getBEventBusProvider,
                gameStateProvider,
                movementCounterProvider));
    this.puzzleSequenceProvider =
        DoubleCheck.provider(PuzzleSequence_Factory.create(getBEventBusProvider));
    this.saveGameProvider = DoubleCheck.provider(SaveGame_Factory.create());
    // SaveGameManager takes six cached models plus SaveGame, so it works on the very instances
    // that the presenters and logic classes change during play.
    this.saveGameManagerProvider =
        DoubleCheck.provider(
            SaveGameManager_Factory.create(
                gameStateProvider,
                stopWatchProvider,
                movementCounterProvider,
                stackMovementsProvider,
                memoryModePromptProvider,
                puzzleSequenceProvider,
                saveGameProvider));
    this.resultManagerProvider =
        DoubleCheck.provider(
            ResultManager_Factory.create(getBEventBusProvider, getCommunicationPointProvider));
    // DailyPuzzleLogic comes after ResultManager and SaveGameManager, which it depends on.
    this.dailyPuzzleLogicProvider =
        DoubleCheck.provider(
            DailyPuzzleLogic_Factory.create(
                resultManagerProvider, saveGameManagerProvider, getBEventBusProvider));
    this.puzzleOptionsProvider = DoubleCheck.provider(PuzzleOptions_Factory.create(gameSizeProvider));
    this.imageRotation2Provider = DoubleCheck.provider(ImageRotation2_Factory.create());
    // ImageWork needs the asset manager, PuzzleOptions, GameState and ImageRotation2, so the two
    // providers just above must be assigned first.
    this.imageWorkProvider =
        DoubleCheck.provider(
            ImageWork_Factory.create(
                getBEventBusProvider,
                getAssetManagerProvider,
                puzzleOptionsProvider,
                gameStateProvider,
                imageRotation2Provider));
    // PlayScreen is cached, so getPlayScreen returns the same screen each time; all nine of its
    // dependencies are assigned above.
    this.playScreenProvider =
        DoubleCheck.provider(
            PlayScreen_Factory.create(
                getStageProvider,
                advertiserProvider,
                getBEventBusProvider,
                stopWatchProvider,
                gameColorsProvider,
                gameStateProvider,
                saveGameManagerProvider,
                dailyPuzzleLogicProvider,
                imageWorkProvider));
    // The main presenter factory is unscoped; it is stored early and only consumed at the end, by
    // the MainV factory.
    this.mainPrProvider = MainPr_Factory.create(getBEventBusProvider);
    // SoundManager loads through the shared AssetManager and is cached, so every presenter that
    // plays sounds shares one manager.
    this.soundManagerProvider =
        DoubleCheck.provider(SoundManager_Factory.create(getAssetManagerProvider));
    // NewGameLogic needs DailyPuzzleLogic, which is why it follows that provider rather than
    // sitting with the other logic types.
    this.newGameLogicProvider =
        DoubleCheck.provider(
            NewGameLogic_Factory.create(
                gameStateProvider,
                memoryModePromptProvider,
                puzzleSequenceProvider,
                stopWatchProvider,
                movementCounterProvider,
                stackMovementsProvider,
                dailyPuzzleLogicProvider,
                getBEventBusProvider));
    // The puzzles presenter takes sixteen providers, all assigned above. Being unscoped, each
    // puzzles view built from this factory receives its own presenter.
    this.puzzlesPrProvider =
        PuzzlesPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            puzzleOptionsProvider,
            puzzleSequenceProvider,
            gameStateProvider,
            movementCounterProvider,
            imageWorkProvider,
            getCommunicationPointProvider,
            resultManagerProvider,
            stopWatchProvider,
            soundManagerProvider,
            stackMovementsProvider,
            saveGameManagerProvider,
            newGameLogicProvider,
            dailyPuzzleLogicProvider,
            imageRotation2Provider);
    // Layout depends only on GameSize but must precede the puzzles view and every menu, board and
    // dialog presenter that takes it.
    this.layoutProvider = DoubleCheck.provider(Layout_Factory.create(gameSizeProvider));
    // The view factory receives the presenter factory itself, not a presenter instance, through
    // the raw Provider cast.
    this.puzzlesVProvider =
        PuzzlesV_Factory.create((Provider) puzzlesPrProvider, getAssetManagerProvider, layoutProvider, gameSizeProvider);
    // The play presenter's seven dependencies, including NewGameLogic and SoundManager, are all
    // assigned above.
    this.playPrProvider =
        PlayPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            gameStateProvider,
            stopWatchProvider,
            soundManagerProvider,
            newGameLogicProvider,
            movementCounterProvider);
    this.resultsPrProvider =
        ResultsPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            getCommunicationPointProvider,
            gameStateProvider,
            resultManagerProvider,
            soundManagerProvider);
    // Each view factory below is assigned right after the presenter factory it wraps, since it
    // takes that presenter factory as its first argument.
    this.resultsVProvider = ResultsV_Factory.create((Provider) resultsPrProvider, getAssetManagerProvider, layoutProvider);
    // The menu presenter draws on thirteen providers, including the save manager and both game
    // logic types, which is why it comes this late.
    this.menuPrProvider =
        MenuPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            layoutProvider,
            gameStateProvider,
            imageWorkProvider,
            soundManagerProvider,
            movementCounterProvider,
            stopWatchProvider,
            stackMovementsProvider,
            memoryModePromptProvider,
            saveGameManagerProvider,
            newGameLogicProvider,
            dailyPuzzleLogicProvider);
    this.menuVProvider = MenuV_Factory.create((Provider) menuPrProvider, getAssetManagerProvider);
    this.topPanelPrProvider =
        TopPanelPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            movementCounterProvider,
            stopWatchProvider,
            gameStateProvider,
            soundManagerProvider,
            newGameLogicProvider,
            dailyPuzzleLogicProvider);
    // The top panel view pairs its presenter factory with the shared asset manager and Layout.
    this.topPanelVProvider = TopPanelV_Factory.create((Provider) topPanelPrProvider, getAssetManagerProvider, layoutProvider);
    this.infoPrProvider =
        InfoPr_Factory.create(
            getBEventBusProvider,
            layoutProvider,
            gameColorsProvider,
            gameStateProvider,
            soundManagerProvider);
    // The info, setting, colour setting, rate-us, exit, more-games and error pairs below follow
    // the same presenter-then-view pattern.
    this.infoVProvider = InfoV_Factory.create((Provider) infoPrProvider, getAssetManagerProvider);
    this.settingPrProvider =
        SettingPr_Factory.create(
            getBEventBusProvider,
            layoutProvider,
            gameColorsProvider,
            soundManagerProvider,
            gameStateProvider);
    this.settingVProvider = SettingV_Factory.create((Provider) settingPrProvider, getAssetManagerProvider);
    this.colorSettingPrProvider =
        ColorSettingPr_Factory.create(
            getBEventBusProvider, layoutProvider, gameColorsProvider, soundManagerProvider);
    this.colorSettingVProvider = ColorSettingV_Factory.create((Provider) colorSettingPrProvider, getAssetManagerProvider);
    this.rateUsPrProvider =
        RateUsPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            layoutProvider,
            soundManagerProvider,
            gameStateProvider);
    this.rateUsVProvider = RateUsV_Factory.create((Provider) rateUsPrProvider, getAssetManagerProvider);
    this.exitDialogPrProvider =
        ExitDialogPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            layoutProvider,
            soundManagerProvider,
            gameStateProvider);
    this.exitDialogVProvider = ExitDialogV_Factory.create((Provider) exitDialogPrProvider, getAssetManagerProvider);
    this.moreGameDialogPrProvider =
        MoreGameDialogPr_Factory.create(
            getBEventBusProvider, layoutProvider, gameColorsProvider, soundManagerProvider);
    this.moreGameDialogVProvider =
        MoreGameDialogV_Factory.create((Provider) moreGameDialogPrProvider, getAssetManagerProvider);
    this.errorDialogPrProvider =
        ErrorDialogPr_Factory.create(
            getBEventBusProvider,
            gameColorsProvider,
            layoutProvider,
            soundManagerProvider,
            gameStateProvider);
    this.errorDialogVProvider = ErrorDialogV_Factory.create((Provider) errorDialogPrProvider, getAssetManagerProvider);
    // The play view factory takes the stage, Layout, asset manager, play presenter and every other
    // view factory, so it can only be assigned after the error dialog view, the last of them.
    this.playVProvider =
        PlayV_Factory.create(
            (Provider) puzzlesVProvider,
            (Provider) playPrProvider,
            (Provider) resultsVProvider,
            getAssetManagerProvider,
            (Provider) menuVProvider,
            (Provider) topPanelVProvider,
            getStageProvider,
            layoutProvider,
            (Provider) infoVProvider,
            (Provider) settingVProvider,
            (Provider) colorSettingVProvider,
            (Provider) rateUsVProvider,
            (Provider) exitDialogVProvider,
            (Provider) moreGameDialogVProvider,
            (Provider) errorDialogVProvider);
    // The start screen presenter uses the shared ScreenManager and asset manager with GameState
    // and GameColors.
    this.startScreenPrProvider =
        StartScreenPr_Factory.create(
            getBEventBusProvider,
            gameStateProvider,
            getAssetManagerProvider,
            screenManagerProvider,
            gameColorsProvider);
    this.startScreenVProvider = StartScreenV_Factory.create((Provider) startScreenPrProvider);
    // MainV sits at the top of the graph and is assigned last, because it needs the play view and
    // start screen view factories. It is cached, so getMainV returns the same view on every call.
    this.mainVProvider =
        DoubleCheck.provider(
            MainV_Factory.create(
                (Provider) mainPrProvider,
                getStageProvider,
                (Provider) playVProvider,
                (Provider) startScreenVProvider));
  }

  @Override
  public Stage getStage() {
    // Returns the cached Stage, creating it through MainModule on the first call.
    return getStageProvider.get();
  }

  @Override
  public AssetManager getAssetManager() {
    return getAssetManagerProvider.get();
  }

  @Override
  public GameState getGameState() {
    return gameStateProvider.get();
  }

  @Override
  public ScreenManager getScreenManager() {
    return screenManagerProvider.get();
  }

  @Override
  public LoadScreen getStartScreen() {
    // A new LoadScreen is built on each call, but the stage, state, asset manager and colours it
    // receives are the shared cached instances.
    return new LoadScreen(
        getStageProvider.get(),
        gameStateProvider.get(),
        getAssetManagerProvider.get(),
        gameColorsProvider.get());
  }

  @Override
  public PlayScreen getPlayScreen() {
    // Returns the cached PlayScreen; its first call also builds every cached dependency PlayScreen
    // needs.
    return playScreenProvider.get();
  }

  @Override
  public MainV getMainV() {
    return mainVProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;

    private CoreEventBussesModule coreEventBussesModule;

    private Builder() {
    }

    /**
     * The event-bus module is checked first, so when both modules are missing, the exception names
     * CoreEventBussesModule.
     */
    public MainComponent build() {
      if (coreEventBussesModule == null) {
        throw new IllegalStateException(
            CoreEventBussesModule.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Dagger's checkNotNull throws NullPointerException, so a null module fails at this call
      // rather than later in build.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder coreEventBussesModule(CoreEventBussesModule coreEventBussesModule) {
      // Same null check as mainModule; a second call replaces the stored module.
      this.coreEventBussesModule = Preconditions.checkNotNull(coreEventBussesModule);
      return this;
    }
  }
}
