/*
 * Presenter for the game menu. It turns view callbacks (select boxes, taps, touch down and up,
 * long press) into changes on GameState, ImageWork, StopWatch, saved games and new-game logic. It
 * keeps button colours, checked states and disabled states in step through Guava EventBus
 * subscribers. A mode or level change saves a running game, then either restores a saved one
 * paused or starts a new one. A long press on back runs one worker thread that repeats the back
 * move while the volatile backButtonPressedFlag stays true, posting each move to the libGDX render
 * thread.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IMenu;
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

import javax.inject.Inject;

public class MenuPr extends IMenu.PrV {

    private GameColors gameColors;
    private Layout layout;
    private GameState gameState;
    private ImageWork imageWork;
    private SoundManager soundManager;
    private MovementCounter movementCounter;
    private StopWatch stopWatch;
    private StackMovements stackMovements;
    private MemoryModePrompt memoryModePrompt;
    private SaveGameManager saveGameManager;
    private NewGameLogic newGameLogic;
    private DailyPuzzleLogic dailyPuzzleLogic;

    /**
     * Opened once in the constructor. It is read for the first mode, level and animation time, and
     * it is written by the "number" button.
     */
    private Preferences preferences;

    //=====
    private BackMoveExecutor backMoveExecutor;
    /**
     * Created in the constructor but started only by the first long press. A Thread can be started
     * only once, so later long presses wake the worker through BackMoveExecutor.resumeBackMove
     * instead. The volatile flag below is written by the touch callbacks and by disableBackButton,
     * and the worker reads it to decide whether to keep repeating.
     */
    private Thread backMoveThread;
    //=====

    //=====
    private volatile boolean backButtonPressedFlag = false;
    //=====

    @Inject
    public MenuPr(EventBus bPrEventBus, GameColors gameColors, Layout layout, GameState gameState,
                  ImageWork imageWork, SoundManager soundManager, MovementCounter movementCounter,
                  StopWatch stopWatch, StackMovements stackMovements, MemoryModePrompt memoryModePrompt,
                  SaveGameManager saveGameManager, NewGameLogic newGameLogic, DailyPuzzleLogic dailyPuzzleLogic) {
        super(bPrEventBus);

        this.gameColors = gameColors;
        this.layout = layout;
        this.gameState = gameState;
        this.imageWork = imageWork;
        this.soundManager = soundManager;
        this.movementCounter = movementCounter;
        this.stopWatch = stopWatch;
        this.stackMovements = stackMovements;
        this.memoryModePrompt = memoryModePrompt;
        this.saveGameManager = saveGameManager;
        this.newGameLogic = newGameLogic;
        this.dailyPuzzleLogic = dailyPuzzleLogic;

        preferences = Gdx.app.getPreferences("GamPuzz");

        backMoveExecutor = new BackMoveExecutor();
        backMoveThread = new Thread(new BackMoveRunable(backMoveExecutor));

    }



    /** содержит обработчики событий */

    // Общие настройки
    //=================
    @Override
    protected void initialSettingsVPr() {
        vPr.setLayout(layout);
        // libGDX returns 0 for a missing integer or float key, so with nothing stored, mode, level
        // and animTime all start at 0.
        vPr.setMode(preferences.getInteger("mode"));
        vPr.setLevel(preferences.getInteger("level"));
        vPr.setAnimTime(preferences.getFloat("animTime"));
    }

    @Override
    protected void initialActionsVPr() {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setIconColor(gameColors.getFontColor());
        // This only disables. When moves exist, the buttons keep the view's current state, and the
        // later StackBackMovement events switch them.
        if (stackMovements.empty()){
            vPr.disableButton("back", true);
            vPr.disableButton("markB", true);
        }
        vPr.disableButton("prompt", !memoryModePrompt.isPromptAvailable());
        //поправляет состояние кнопок
        setEditButtonDisable();
    }

    @Override
    protected void unregister() {}
    //=================


    // взаимодействие с элементами интерфейса
    //=================
    // нажатие на ленивые элементы
    @Override
    public void modeSelectBoxChanged() {
        // Order matters here: the running game is saved before setGame_mode switches the mode, so
        // the save happens while GameState still holds the old mode.
        soundManager.playClickSound();
        // прежде чем менять режим сохраним текущую игру
        if (gameState.getGamePlayState() == GameState.GAME_PLAY)
            saveGameManager.saveGame();

        gameState.setGame_mode(vPr.getMode());

        // проверка на режим дня с флагом смены пазла
        if (saveGameManager.checkSavedGame()
                && (vPr.getMode() != GameState.OPTIMALITY_MODE ||
                    !dailyPuzzleLogic.checkDateUpdate())) {
            // Reached only when a save exists and either the new mode is not OPTIMALITY_MODE or
            // checkDateUpdate() returns false. For example, switching to OPTIMALITY_MODE while
            // checkDateUpdate() returns true skips the save and starts a new game. A successful
            // load leaves the game paused with the stopwatch stopped, and a failed load falls back
            // to a new game.
            if (saveGameManager.loadSavedGame()) {
                stopWatch.stopStopwatch();
                gameState.setGamePlayState(GameState.GAME_PAUSE);
            } else {
                newGameLogic.setNewGame();
            }
        } else {
            newGameLogic.setNewGame();
        }

        // In MEMORY_MODE with at least one move already counted, the puzzle is hidden. In every
        // other case it is made visible if it was hidden.
        if (vPr.getMode() == GameState.MEMORY_MODE && movementCounter.getNumber() > 0)
            gameState.setPuzzleVisible(false);
        else if (!gameState.isPuzzleVisible())
            gameState.setPuzzleVisible(true);
    }

    @Override
    public void levelSelectBoxChanged() {
        // Uses the same save, load-or-new and visibility steps as modeSelectBoxChanged. Here the
        // level changes, and the mode is read from GameState rather than from the view.
        soundManager.playClickSound();
        // сохраним текущую игру
        if (gameState.getGamePlayState() == GameState.GAME_PLAY)
            saveGameManager.saveGame();

        gameState.setLevel(vPr.getLevel());

        // проверка на режим дня как выше
        if (saveGameManager.checkSavedGame()
                && (gameState.getGame_mode() != GameState.OPTIMALITY_MODE ||
                    !dailyPuzzleLogic.checkDateUpdate())) {
            if (saveGameManager.loadSavedGame()) {
                stopWatch.stopStopwatch();
                gameState.setGamePlayState(GameState.GAME_PAUSE);
            } else {
                newGameLogic.setNewGame();
            }
        } else {
            newGameLogic.setNewGame();
        }

        if (gameState.getGame_mode() == GameState.MEMORY_MODE && movementCounter.getNumber() > 0)
            gameState.setPuzzleVisible(false);
        else if (!gameState.isPuzzleVisible())
            gameState.setPuzzleVisible(true);
    }

    // простой клик на уловные элементы
    @Override
    public void justElementClicked() {
        soundManager.playClickSound();
    }

    // нажатие на обычные кнопки
    @Override
    public void buttonClicked() {
        // по умолчанию все кнопки издают простой клик, исключение не производит эти звук
        if (!vPr.getLastButtonClicked().equals("gallery") &&
                !vPr.getLastButtonClicked().equals("share"))
            soundManager.playClickSound();

        // Dispatches on the button's name string. Names not listed here do nothing beyond the
        // click sound, and gallery and share skip the click sound above.
        switch (vPr.getLastButtonClicked()) {
            case "number":
                // Leaving image mode resets three stored image settings to -1. flush() then writes
                // them to storage at once.
                gameState.setImageMode(false);
                // сброс настроек
                preferences.putInteger("minImgSize", -1);
                preferences.putInteger("xFirstPuzz", -1);
                preferences.putInteger("yFirstPuzz", -1);
                preferences.flush();
                break;
            case "gallery":
                bPrEventBus.post(Events.buttonGalleryImgClicked);
                break;
            case "img":
                vPr.setMenuType(vPr.EDIT, gameState.isImageMode());
                gameState.setGameState(GameState.EDIT_IMG);
                break;
            case "select":
                vPr.setMenuType(vPr.SELECT, gameState.isImageMode());
                gameState.setGameState(GameState.SELECT_GAME);
                break;
            case "markB":
                newGameLogic.restartMemoryGame();
                gameState.setGamePlayState(GameState.GAME_PLAY);
                break;
            case "prompt":
                // Сбросить время
                memoryModePrompt.resetTime();
                // деактивировать кнопку подсказки
                vPr.disableButton("prompt", true);
                bPrEventBus.post(Events.promptButtonClicked);
                //Поставить пазлы
                gameState.setPuzzleVisible(true);
                // обновить время таймера
                stopWatch.updateTime(600.0F);
                break;
            case "share":
                bPrEventBus.post(Events.shareGameClicked);
                break;
            case "moreGame":
                // moreGame, setting and info act as toggles: checked enters their own state, and
                // unchecked returns to MAIN_MENU.
                if (vPr.isButtonChecked("moreGame")) {
                    gameState.setGameState(GameState.MORE_GAME);
                } else {
                    gameState.setGameState(GameState.MAIN_MENU);
                }
                break;
            case "setting":
                if (vPr.isButtonChecked("setting"))
                    gameState.setGameState(GameState.SETTING);
                else
                    gameState.setGameState(GameState.MAIN_MENU);
                break;
            case "info":
                if (vPr.isButtonChecked("info"))
                    gameState.setGameState(GameState.INFO);
                else
                    gameState.setGameState(GameState.MAIN_MENU);
                break;
            case "menu":
                vPr.setMenuType(vPr.MAIN, gameState.isImageMode());
                gameState.setGameState(GameState.MAIN_MENU);
                break;
        }
    }

    @Override
    public void buttonTouchDown() {
        // Direction and zoom buttons call ImageWork.move with true here and with false in
        // buttonTouchUp for the same direction, so one press-and-hold spans both calls.
        soundManager.playClickSound();

        switch (vPr.getLastButtonClicked()) {
            case "plus":
                imageWork.move(ImageWork.PLUS, true);
                break;
            case "minus":
                imageWork.move(ImageWork.MINUS, true);
                break;
            case "left":
                imageWork.move(ImageWork.LEFT, true);
                break;
            case "right":
                imageWork.move(ImageWork.RIGHT, true);
                break;
            case "top":
                imageWork.move(ImageWork.TOP, true);
                break;
            case "bottom":
                imageWork.move(ImageWork.BOTTOM, true);
                break;
            // A single back tap runs the same three steps as BackMoveExecutor.performBackMove, but
            // directly on the calling thread.
            case "back":
                //стартовать таймер
                if (gameState.getGamePlayState() != 7)
                    gameState.setGamePlayState(GameState.GAME_PLAY);
                if (!stopWatch.isTimeRuns()){
                    stopWatch.startStopwatch();
                }
                bPrEventBus.post(Events.buttonBackClicked);
                break;
        }
    }

    /**
     * There is no case for back here, because its release goes to backButtonTouchUp.
     */
    @Override
    public void buttonTouchUp() {
        switch (vPr.getLastButtonClicked()) {
            case "plus":
                imageWork.move(ImageWork.PLUS, false);
                break;
            case "minus":
                imageWork.move(ImageWork.MINUS, false);
                break;
            case "left":
                imageWork.move(ImageWork.LEFT, false);
                break;
            case "right":
                imageWork.move(ImageWork.RIGHT, false);
                break;
            case "top":
                imageWork.move(ImageWork.TOP, false);
                break;
            case "bottom":
                imageWork.move(ImageWork.BOTTOM, false);
                break;
        }
    }

    @Override
    public void longTouchBackButton() {
        // The flag is set before the worker is woken, because the worker's wait loop checks it
        // again and would go back to waiting if it were still false.
        backButtonPressedFlag = true;

        try {
            if (!backMoveThread.isAlive()) {
                backMoveThread.start();
            } else {
                backMoveExecutor.resumeBackMove();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void backButtonTouchUp() {
        // Clearing the flag lets the worker finish its current move and its 100 ms pause, then
        // block in wait().
        backButtonPressedFlag = false;
    }
    //=================

    // перехват эвентов
    //=================
    //смена цветов
    @Subscribe
    public void changeButtonColor(Events.PuzzleColorChanged n){
        vPr.setButtonColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changeIconColor(Events.FontColorChanged n){
        vPr.setIconColor(gameColors.getFontColor());
    }

    /**
     * Play-state and result-state events both pick the menu variant that matches the current game
     * mode.
     */
    @Subscribe
    public void setMenu(GameStateEvents.PlayStateIsSet n){
        /// установка соотвествующего меню
        switchAndSetDefMenuType();
    }



    @Subscribe
    public void setMenu(GameStateEvents.ResultStateIsSet n){
        switchAndSetDefMenuType();
    }


    private void switchAndSetDefMenuType() {
        // Modes other than TIME, OPTIMALITY and MEMORY leave the menu type unchanged.
        switch (gameState.getGame_mode()) {
            case GameState.TIME_MODE:
                vPr.setMenuType(vPr.TIME, gameState.isImageMode());
                break;
            case GameState.OPTIMALITY_MODE:
                vPr.setMenuType(vPr.OPTIMALITY, gameState.isImageMode());
                break;
            case GameState.MEMORY_MODE:
                vPr.setMenuType(vPr.MEMORY, gameState.isImageMode());
                break;
        }
    }

    //установка всех кнопок в первоначальное состояние
    @Subscribe
    public void setInfoButtonUncheck(GameStateEvents.InfoStateRemoved n) {
        // The info button stays checked when the state has moved to the other info state. For
        // example, InfoStateRemoved arriving while the state is GAME_INFO keeps it checked.
        if (vPr.isButtonChecked("info") &&
                gameState.getGameState() != GameState.GAME_INFO)
            vPr.setButtonChecked("info", false);
    }

    @Subscribe
    public void setInfoButtonUncheck(GameStateEvents.GameInfoStateRemoved n) {
        if (vPr.isButtonChecked("info") &&
                gameState.getGameState() != GameState.INFO)
            vPr.setButtonChecked("info", false);
    }

    @Subscribe
    public void setMoreGameButtonUncheck(GameStateEvents.MoreGameStateRemoved n) {
        if (vPr.isButtonChecked("moreGame"))
            vPr.setButtonChecked("moreGame", false);
    }

    @Subscribe
    public void setSettingButtonCheck(GameStateEvents.SettingStateIsSet n) {
        // Checks the setting button whenever the SETTING state is set, so the button matches even
        // if the state was entered without a tap. The isButtonChecked test skips setting a value
        // that is already set.
        if (!vPr.isButtonChecked("setting"))
            vPr.setButtonChecked("setting", true);
    }

    @Subscribe
    public void setSettingButtonUncheck(GameStateEvents.SettingStateRemoved n) {
        if (vPr.isButtonChecked("setting"))
            vPr.setButtonChecked("setting", false);
    }

    //=====
    // редактирование image
    // установка/снятие дисейбложа на кнопки

    @Subscribe
    public void setDisable(Events.EditMenuButtonDisable n){
        setEditButtonDisable();
    }

    /**
     * Each edit button is disabled exactly when ImageWork reports that direction or zoom step as
     * blocked. This runs at start and on every EditMenuButtonDisable event.
     */
    private void setEditButtonDisable() {
        vPr.disableButton("left", imageWork.isLeftDis());
        vPr.disableButton("right", imageWork.isRightDis());
        vPr.disableButton("top", imageWork.isTopDis());
        vPr.disableButton("bottom", imageWork.isBottomDis());
        vPr.disableButton("plus", imageWork.isPlusDis());
        vPr.disableButton("minus", imageWork.isMinusDis());
    }

    //=====

    // переключение кнопок галереи и номеров
    @Subscribe
    public void switchGalleryNumber(Events.ImageModeChanged n) {
        // Image mode shows the number button and number mode shows the gallery button, so only the
        // switch to the other mode is offered.
        if (gameState.isImageMode())
            vPr.showNumbelButton();
        else
            vPr.showGalleryButton();
    }
    //=========
    //управление кнопкой назад
    //disabled Back, markB
    @Subscribe
    public void disableBackButton(Events.StackBackMovementEmpty n) {
        // An empty move stack disables back, markB and prompt and also clears the long-press flag,
        // so a held back button stops repeating once there is nothing left to undo.
        vPr.disableButton("back", true);
        vPr.disableButton("markB", true);
        vPr.disableButton("prompt", true);
        backButtonPressedFlag = false;
    }
    // enabled
    @Subscribe
    public void enableBackButton(Events.StackBackMovementNotEmpty n) {
        // Prompt is enabled together with the back buttons here. disPrompt sets prompt from
        // MemoryModePrompt availability on its own event.
        vPr.disableButton("back", false);
        vPr.disableButton("markB", false);
        vPr.disableButton("prompt", false);
    }

    // управление кнопкой prompt
    @Subscribe
    public void disPrompt(Events.MemoryPromptStateUpdate n) {
        vPr.disableButton("prompt", !memoryModePrompt.isPromptAvailable());
    }
    //=========
    //=========

    //=====
    class BackMoveExecutor {

        /**
         * One back move, using the same steps as a single tap, posted to the render thread. While
         * the long-press flag stays set, the run loop repeats it about every 100 ms. Once the flag
         * is cleared, it blocks until resumeBackMove is called.
         */
        public synchronized void performBackMove() {
            // The whole call must hold the executor's monitor, because wait() needs it held and
            // releases it while blocked, and resumeBackMove's notify() uses the same monitor.
            try {
                // Game state, stopwatch and event bus are touched only inside the posted runnable,
                // which libGDX runs on the render thread, not on this worker thread.
                Gdx.app.postRunnable(() -> {
                    if (gameState.getGamePlayState() != 7)
                        gameState.setGamePlayState(GameState.GAME_PLAY);
                    if (!stopWatch.isTimeRuns()){
                        stopWatch.startStopwatch();
                    }
                    bPrEventBus.post(Events.buttonBackClicked);
                });

                // пауза
                Thread.sleep(100);

                // ожидание повторного долгого нажатия
                while (!backButtonPressedFlag)
                    wait();
            }  catch (Exception e) {
            }
        }

        /**
         * notify() wakes the worker if it is blocked in wait(). If it is not waiting, the call has
         * no effect and the worker goes on by itself.
         */
        synchronized void resumeBackMove () {
            notify();
        }
    }

    /**
     * Body of backMoveThread. It calls performBackMove over and over, so each pass is one back
     * move followed by either the 100 ms pause or a wait for the next long press.
     */
    class BackMoveRunable implements Runnable {

        private BackMoveExecutor backMoveExecutor;

        BackMoveRunable(BackMoveExecutor backMoveExecutor) {
            this.backMoveExecutor = backMoveExecutor;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    backMoveExecutor.performBackMove();
                } catch (Exception e) {
                    break;
                }
            }
        }
    }
}
