/*
 * Drives the sliding-puzzle board by turning clicks, undo requests and bus events into moves in
 * the shared PuzzleSequence model, then pushing the resulting positions, colours and images into
 * the view held in vPr. On construction it decides whether to resume a saved game, set up the
 * daily sequence or start a new game. After that, puzzleClicked runs play: it records moves on
 * StackMovements for backMove and updates the move counter, and on a solved sequence it stops the
 * stopwatch, stores a result and switches to GAME_WIN. Image mode keeps its source string and
 * flags in the "GamPuzz" preferences, and a failure to load or slice the image resets those keys
 * and the game state. Rotation loads the image on a worker thread but applies view changes through
 * Gdx.app.postRunnable on the render thread.
 */
package com.fennelin.puzzlegame.mvp.presenters.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPuzzles;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ImageRotation2;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.SoundManager;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleOptions;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import javax.inject.Inject;

public class PuzzlesPr extends IPuzzles.PrV {

    private GameColors gameColors;
    private PuzzleOptions puzzleOptions;
    private PuzzleSequence puzzleSequence;
    private GameState gameState;
    private MovementCounter movementCounter;
    private ImageWork imageWork;
    private ICommunicationPoint communicationPoint;
    private ResultManager resultManager;
    private StopWatch stopWatch;
    private SoundManager soundManager;
    private StackMovements stackMovements;
    private SaveGameManager saveGameManager;
    private DailyPuzzleLogic dailyPuzzleLogic;
    private ImageRotation2 imageRotation;

    /**
     * Opened once in the constructor; each group of writes to it (image string and flag, level,
     * mode, image bound keys) is followed by flush so the values persist.
     */
    private Preferences preferences;

    /**
     * Counts wins since this presenter was built and lives only in memory; the rate prompt reads
     * it before the increment, so it can fire only on the second win, when the counter reads 1.
     */
    private int winCounter = 0;

    /**
     * newGameLogic is used only inside this constructor and is not kept in a field.
     */
    @Inject
    public PuzzlesPr(EventBus eventBus,
                     GameColors gameColors,
                     PuzzleOptions puzzleOptions,
                     PuzzleSequence puzzleSequence,
                     GameState gameState,
                     MovementCounter movementCounter,
                     ImageWork imageWork,
                     ICommunicationPoint communicationPoint,
                     ResultManager resultManager,
                     StopWatch stopWatch,
                     SoundManager soundManager,
                     StackMovements stackMovements,
                     SaveGameManager saveGameManager,
                     NewGameLogic newGameLogic,
                     DailyPuzzleLogic dailyPuzzleLogic,
                     ImageRotation2 imageRotation) {
        super(eventBus);

        this.gameColors = gameColors;
        this.puzzleOptions = puzzleOptions;
        this.puzzleSequence = puzzleSequence;
        this.gameState = gameState;
        this.movementCounter = movementCounter;
        this.imageWork = imageWork;
        this.communicationPoint = communicationPoint;
        this.resultManager = resultManager;
        this.stopWatch = stopWatch;
        this.soundManager = soundManager;
        this.stackMovements = stackMovements;
        this.saveGameManager = saveGameManager;
        this.dailyPuzzleLogic = dailyPuzzleLogic;
        this.imageRotation = imageRotation;

        preferences = Gdx.app.getPreferences("GamPuzz");

        // A fresh start happens when no save exists, or in OPTIMALITY_MODE when the daily date has
        // moved on; only OPTIMALITY_MODE then gets a daily sequence, and other modes keep whatever
        // PuzzleSequence already holds.
        if(!saveGameManager.checkSavedGame() ||
            (gameState.getGame_mode() == GameState.OPTIMALITY_MODE && dailyPuzzleLogic.checkDateUpdate())) {
            if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE){
                puzzleSequence.setDailyPuzzleSequence(gameState.getLevel(), dailyPuzzleLogic.getDate());
            }
        } else {
            // A save that loads resumes in GAME_PAUSE; if loading fails, a new game is set up
            // instead.
            if(saveGameManager.loadSavedGame()) {
                gameState.setGamePlayState(GameState.GAME_PAUSE);
            }else {
                newGameLogic.setNewGame();
            }
        }
    }

    @Override
    protected void unregister() {

    }

    @Override
    protected void initialSettingsVPr() {
        vPr.setLevel(gameState.getLevel());
        // libGDX returns 0 from getFloat when the key has never been written.
        vPr.setAnimTime(preferences.getFloat("animTime"));
    }

    @Override
    protected void initialActionsVPr() {
        setPuzzleBoundsToView();

        vPr.setPuzzleColor(gameColors.getPuzzleColor());
        vPr.setFontColor(gameColors.getFontColor());
        vPr.setBGColor(gameColors.getBGColor());

        // check if your image was set and show it if yes
        if(preferences.contains("yourImgState") && preferences.getBoolean("yourImgState")){
            // Restores a saved image: showImg either cuts it into tiles or, if it cannot be
            // loaded, clears the image keys and sets the error state.
            showImg(preferences.getString("yourImgStr"));
        }

        // A resumed memory game that already has moves starts with hidden tiles, the same state
        // puzzleClicked leaves after the first move.
        if(gameState.getGame_mode() == GameState.MEMORY_MODE && movementCounter.getNumber() > 0) {
            gameState.setPuzzleVisible(false);
        }
    }

    @Override
    public void puzzleClicked() {
        // actions after click on puzzle
        if(gameState.getGamePlayState() != GameState.GAME_PLAY) return;   // if game is not played do nothing

        // When movePuzzle reports false the clicked tile could not move and nothing below runs.
        if(puzzleSequence.movePuzzle(vPr.getClickedPuzzle())) {
            // The first successful move switches the game state to PLAY.
            if (gameState.getGameState() != GameState.PLAY) {
                gameState.setGameState(GameState.PLAY);
            }

            // in hidden mode the puzzles are hidden after the first move
            if(gameState.isPuzzleVisible() && gameState.getGame_mode() == GameState.MEMORY_MODE) {
                gameState.setPuzzleVisible(false);
            }

            // movement to the view
            for (Integer pp: puzzleSequence.getLastMovedPuzzles()) {
                float newXP = puzzleOptions.getX(gameState.getLevel(),
                        puzzleSequence.getPuzzlePosition(pp));
                float newYP = puzzleOptions.getY(gameState.getLevel(),
                        puzzleSequence.getPuzzlePosition(pp));
                float newXSh = puzzleOptions.getShX(gameState.getLevel(),
                        puzzleSequence.getPuzzlePosition(pp));
                float newYSh = puzzleOptions.getShY(gameState.getLevel(),
                        puzzleSequence.getPuzzlePosition(pp));
                vPr.movePuzzle(pp, newXP, newYP, newXSh, newYSh, puzzleOptions.getSpeed());

                // save movements to stack
                if (gameState.getGame_mode() != GameState.TIME_MODE) {
                    stackMovements.push(pp);
                    // Caps the history at 999 entries by dropping the oldest one at index 0
                    // whenever a push makes it 1000.
                    if (stackMovements.size() > 999) {
                        stackMovements.remove(0);
                    }
                }

                movementCounter.increment();
            }

            soundManager.playMovePuzzle();
            if (puzzleSequence.isCorrectSequence()) {
                soundManager.playWin();
                stopWatch.stopStopwatch();
                // OPTIMALITY_MODE scores by move count and stores a result only while the daily
                // date has not changed; every other mode scores by stopwatch time.
                if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE) {
                    if(!dailyPuzzleLogic.checkDateUpdate()) {
                        resultManager.newResult(gameState.getGame_mode(), gameState.getLevel(),
                                movementCounter.getNumber());
                    }
                } else {
                    resultManager.newResult(gameState.getGame_mode(), gameState.getLevel(),
                            stopWatch.getTime());
                }
                // The finished game's save is cleared and the undo stack emptied, so a won board
                // cannot be stepped back.
                saveGameManager.resetSaveGame(gameState.getGame_mode());

                stackMovements.clear();

                // RATE_US is set only on the second win and only when clickRateUs2 is neither 5
                // nor 3; libGDX reads a missing integer key as 0, which allows the prompt.
                if(winCounter == 1 && (preferences.getInteger("clickRateUs2") != 5)) {
                    if(preferences.getInteger("clickRateUs2") != 3){
                        gameState.setGameState(GameState.RATE_US);
                    }
                }
                winCounter++;

                // Tiles hidden in memory mode are revealed on the win.
                if(!gameState.isPuzzleVisible()){
                    gameState.setPuzzleVisible(true);
                }
                gameState.setGamePlayState(GameState.GAME_WIN); // game is ended, waiting for new game after this state
            }
        }
    }

    // set new bounds to puzzles in view after event like level changed or image visible changed, etc
    @Subscribe
    public void updatePuzzleSequenceView(Events.PuzzleSequenceUpdate event) {
        // The level is synced first because every bound computed next depends on it.
        if (vPr.getLevel() != gameState.getLevel()) {
            vPr.setLevel(gameState.getLevel());
        }
        setPuzzleBoundsToView();

        // In image mode the tiles are restyled from the image at the current level instead of
        // taking plain colours.
        if (!gameState.isImageMode()) {
            vPr.setPuzzleColor(gameColors.getPuzzleColor());
            vPr.setFontColor(gameColors.getFontColor());
        } else {
            setPuzzleImg();
        }
    }

    private void setPuzzleBoundsToView() { // set new bounds to puzzles in view
        // Any exception while computing or applying bounds ends the app: level, mode and image
        // keys are reset, the save is cleared, play pauses and an ExceptionCaught event is posted
        // before exit, so the next launch starts at level 0 in TIME_MODE with no image.
        try {
            for (Integer p : puzzleSequence.getPuzzleSequence()) {
                // Entry 0 gets no bounds; every other id in the sequence gets both its tile
                // rectangle and its Sh rectangle at its current position.
                if (p != 0) {
                    vPr.setPuzzleBounds(p, puzzleOptions.getX(gameState.getLevel(),
                            puzzleSequence.getPuzzlePosition(p)),
                            puzzleOptions.getY(gameState.getLevel(), puzzleSequence.getPuzzlePosition(p)),
                            puzzleOptions.getSize(gameState.getLevel()));
                    vPr.setShBounds(p, puzzleOptions.getShX(gameState.getLevel(),
                            puzzleSequence.getPuzzlePosition(p)),
                            puzzleOptions.getShY(gameState.getLevel(), puzzleSequence.getPuzzlePosition(p)),
                            puzzleOptions.getShSize(gameState.getLevel()));
                }
            }
        } catch (Exception ex) {
            resetLevModImgMode();
            saveGameManager.resetSaveGame();
            gameState.setGamePlayState(GameState.GAME_PAUSE);
            bPrEventBus.post(new Events.ExceptionCaught("Something went wrong."));
            Gdx.app.exit();
        }
    }

    @Subscribe
    public void changePuzzleColor(Events.PuzzleColorChanged event) {
        // Tiles in image mode keep their image, but buttons take the puzzle colour in either mode.
        if (!gameState.isImageMode()) {
            vPr.setPuzzleColor(gameColors.getPuzzleColor());
        }
        vPr.setButtonColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changeFontColor(Events.FontColorChanged event) {
        // Tile text keeps its look in image mode, while icons follow the font colour in either
        // mode.
        if (!gameState.isImageMode()) {
            vPr.setFontColor(gameColors.getFontColor());
        }
        vPr.setIconColor(gameColors.getFontColor());
    }

    @Subscribe
    public void showImgSub(Events.GalleryImgLoadedEvent event) {
        // The worker thread only posts to the render thread, so saving the URL, enabling image
        // mode and slicing all run there in that order; the URL is stored before showImg so a
        // failed load can clear it again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        preferences.putString("yourImgStr", communicationPoint.getUrl());
                        preferences.flush();
                        gameState.setImageMode(true);
                        showImg(communicationPoint.getUrl());
                    }
                });
            } 
        }).start();
    }

    private void showImg(String bigImg){
        // A null result means the source could not be turned into an image.
        Image image = imageWork.getImg(bigImg);
        if (image != null) {
            vPr.setBigImg(image);
            setPuzzleImg();
        } else {
            // Clearing the image keys before setting ERROR_MSG keeps a bad source from being
            // reloaded by initialActionsVPr on the next start.
            resetViaToImgError();
            gameState.setGameState(GameState.ERROR_MSG);
        }
    }

    @Subscribe
    public void setPuzzleImgSub(GameStateEvents.EditImgStateRemoved event) {
        // Re-slices only when ImageWork reports a change; the same event also hides the big image
        // in hideImg.
        if (imageWork.isChanged()) {
            setPuzzleImg();
        }
    }

    private void setPuzzleImg() {
        try {
            // The level is offset by 3 before styles are requested, so level 0 asks ImageWork for
            // 3; view tile ids start at 1, so style i - 1 goes to tile i.
            Array<TextButton.TextButtonStyle> imgs =
                    imageWork.getArrayButtonStyle(gameState.getLevel() + 3);
            for (int i = 1; i < imgs.size + 1; i++) {
                vPr.setPuzzImg(i, imgs.get(i - 1));
            }
        } catch (Exception ex) {
            // Same recovery as in setPuzzleBoundsToView: reset keys and save, pause, post
            // ExceptionCaught and exit.
            resetLevModImgMode();
            saveGameManager.resetSaveGame();
            gameState.setGamePlayState(GameState.GAME_PAUSE);
            bPrEventBus.post(new Events.ExceptionCaught("Something went wrong. "));
            Gdx.app.exit();
        }
    }

    @Subscribe
    public void showImg(GameStateEvents.EditImgStateIsSet event) {
        int level = gameState.getLevel();
        // Places the big image at the Sh rectangle of position (level + 3) * (level + 2), which is
        // 6 at level 0 and 12 at level 1, shifted on both axes by half the gap between the full Sh
        // size and that size divided by getScaleSh; with size 100 and scale 2 the shift is (100 -
        // 50) / 2 = 25.
        vPr.showBigImg(true, puzzleOptions.getFieldSize(level), 
                puzzleOptions.getShX(level, (level + 3) * (level + 2)) + 
                        (puzzleOptions.getShSize(level) - puzzleOptions.getShSize(level) / 
                                puzzleOptions.getScaleSh(level)) / 2,
                puzzleOptions.getShY(level, (level + 3) * (level + 2)) + 
                        (puzzleOptions.getShSize(level) - puzzleOptions.getShSize(level) / 
                                puzzleOptions.getScaleSh(level)) / 2);
    }

    @Subscribe
    public void hideImg(GameStateEvents.EditImgStateRemoved event) {
        // With the hide flag, the size 1 and the origin 0, 0 are passed only to fill the call.
        vPr.showBigImg(false, 1, 0, 0);
    }

    @Subscribe
    public void showNum(Events.ImageModeChanged event) {
        // Leaving image mode puts the numbers back, reapplies both colours and resets the rotation
        // model.
        if(!gameState.isImageMode()) {
            vPr.setPuzzNum();
            vPr.setPuzzleColor(gameColors.getPuzzleColor());
            vPr.setFontColor(gameColors.getFontColor());
            imageRotation.reset();
        }
    }
    
    /**
     * Called only on fatal errors: it writes level 0 and TIME_MODE, clears the image keys, then
     * flushes once more.
     */
    private void resetLevModImgMode() {
        preferences.putInteger("level", 0);
        preferences.putInteger("mode", GameState.TIME_MODE);
        resetViaToImgError();
        preferences.flush();
    }
    
    /**
     * Clears the stored image string and flag, turns image mode off and sets the three image bound
     * keys to -1.
     */
    private void resetViaToImgError() {
        preferences.putString("yourImgStr", "");
        preferences.putBoolean("yourImgState", false);
        preferences.flush();
        gameState.setImageMode(false);
        resetImgParam();
    }

    @Subscribe
    public void backMove(Events.ButtonBackClicked event){
        try {
            // Undo works only while playing and with history left; the popped tile id goes back
            // through movePuzzle, and each tile it reports moved is animated and subtracted from
            // the counter, mirroring puzzleClicked.
            if (!stackMovements.empty() &&
                    gameState.getGamePlayState() == GameState.GAME_PLAY) {
                if (puzzleSequence.movePuzzle(stackMovements.pop())) {
                    for (Integer pp : puzzleSequence.getLastMovedPuzzles()) {
                        float newXP = puzzleOptions.getX(gameState.getLevel(),
                                puzzleSequence.getPuzzlePosition(pp));
                        float newYP = puzzleOptions.getY(gameState.getLevel(),
                                puzzleSequence.getPuzzlePosition(pp));
                        float newXSh = puzzleOptions.getShX(gameState.getLevel(),
                                puzzleSequence.getPuzzlePosition(pp));
                        float newYSh = puzzleOptions.getShY(gameState.getLevel(),
                                puzzleSequence.getPuzzlePosition(pp));
                        vPr.movePuzzle(pp, newXP, newYP, newXSh, newYSh, puzzleOptions.getSpeed());
                        movementCounter.decrement();
                    }

                    soundManager.playMovePuzzle();

                    // In memory mode, undoing every recorded move shows the tiles again.
                    if (stackMovements.empty() && gameState.getGame_mode() == GameState.MEMORY_MODE &&
                            !gameState.isPuzzleVisible()) {
                        gameState.setPuzzleVisible(true);
                    }
                }
            }
        } catch (Exception ex) {};
    }

    private void resetImgParam(){
        // All three image bound keys share -1 as their reset value.
        preferences.putInteger("minImgSize", -1);
        preferences.putInteger("xFirstPuzz", -1);
        preferences.putInteger("yFirstPuzz", -1);
        preferences.flush();
    }

    @Subscribe
    public void setPuzzleVisible(GameStateEvents.PuzzleVisibleChanged event) {
        // With an image, visible tiles get the current image styles with ids from 1, and hidden
        // tiles go through setPuzzWithoutNum and are recoloured; without an image the view only
        // toggles visibility.
        if(gameState.isImageMode()){
            if(gameState.isPuzzleVisible()){
                Array<TextButton.TextButtonStyle> imgs = imageWork.getCurrentArrayButtonStyle();
                for (int i = 1; i < imgs.size + 1; i++) {
                    vPr.setPuzzImg(i, imgs.get(i - 1));
                }
            } else {
                vPr.setPuzzWithoutNum();
                vPr.setPuzzleColor(gameColors.getPuzzleColor());
                vPr.setFontColor(gameColors.getFontColor());
            }
        } else {
            vPr.setPuzzleVisible(gameState.isPuzzleVisible());
        }
    }

    @Subscribe
    public void setBGColor(Events.BGColorChanged event){
        vPr.setBGColor(gameColors.getBGColor());
    }

    @Override
    public void turnLeftButtonClicked() {
        // The slider goes to 0 and the rotation view is shown before the model turns, then
        // turnRunnable reloads the image off the render thread.
        vPr.setSliderValue(0);
        vPr.showRotation(true);
        imageRotation.turnLeft();
        new Thread(turnRunnable).start(); 
    }
    
    /**
     * Shared by both turn buttons. Loading the image runs on the background thread, while
     * setBigImg, rebuilding the puzzle styles and hiding the rotation view are posted to the render
     * thread.
     */
    private Runnable turnRunnable = new Runnable() { 
        public void run() {
            // Reads the image string from the preferences at run time, so the reload uses the
            // source saved when the image was chosen.
            Image img = imageWork.getImg(preferences.getString("yourImgStr"));
            if(img != null){
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        vPr.setBigImg(img);
                        setPuzzleImg();
                        vPr.showRotation(false);
                    }
                });
            } else {
                // On a failed load, the image settings and game state are reset on the render
                // thread too.
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        resetViaToImgError();
                        gameState.setGameState(GameState.ERROR_MSG);
                        vPr.showRotation(false);
                    }
                });
            }
        }
    };

    @Override 
    public void turnRightButtonClicked() {
        // Same flow as turnLeftButtonClicked, with the model turned the other way.
        vPr.setSliderValue(0);
        vPr.showRotation(true);
        imageRotation.turnRight();
        new Thread(turnRunnable).start();
    }

    @Subscribe
    public void updateTurn(Events.TurnProcessUpdated event) {
        // When the process reads 1, the slider maximum is taken from getTurnProcessLimit; every
        // update then moves the slider to the current process value.
        if(imageWork.getTurnProcess() == 1){
            vPr.setSliderMax(imageWork.getTurnProcessLimit());
        }
        vPr.setSliderValue(imageWork.getTurnProcess());
    }
}
