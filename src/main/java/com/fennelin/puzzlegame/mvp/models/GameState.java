/*
 * Holds the current screen state, the play phase within a game and the player's stored choices of
 * level, mode and image mode. The setters store new values and announce them on the EventBus; most
 * first filter out invalid or unchanged input. A screen change posts a removed event for the old
 * state before the set event for the new one. Level, mode and image mode are read from preferences
 * at construction and written back with a flush on each accepted change.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.events.GameStateEvents;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameState {
    /**
     * Screen states, game modes, levels and play phases are separate numbering schemes whose
     * values overlap, e.g. EXIT_DIALOG and MEMORY_MODE are both 2. A code only has meaning
     * together with the setter it is passed to.
     */
    public static final int LOADING = 1;
    public static final int MEMORY_MODE = 2;
    public static final int OPTIMALITY_MODE = 1;
    public static final int TIME_MODE = 0;
    public static final int INFO = 6;
    public static final int EXIT_DIALOG = 2;
    public static final int GAME_INFO = 10;
    public static final int ERROR_MSG = 11;
    public static final int EDIT_IMG = 13;
    public static final int COLOR_SETTING = 14;
    public static final int RESULTS = 3;
    public static final int MAIN_MENU = 4;
    public static final int SETTING = 5;
    public static final int PLAY = 7;
    public static final int SELECT_GAME = 8;
    public static final int MORE_GAME = 9;
    public static final int RATE_US = 12;
    /**
     * Level codes 0 to 4, the only values setLevel accepts.
     */
    private static final int LEV3 = 0;
    private static final int LEV4 = 1;
    private static final int LEV5 = 2;
    private static final int LEV6 = 3;
    private static final int LEV7 = 4;
    public static final int GAME_BEFORE_PLAY = 0;
    public static final int GAME_PLAY = 1;
    public static final int GAME_PAUSE = 2;
    public static final int GAME_WIN = 3;
    /**
     * GAME_START is screen state 0 and is accepted by setGameState.
     */
    public static final int GAME_START = 0;
    /**
     * List of valid screen states, covering every code from 0 to 14, checked by setGameState.
     */
    private Array<Integer> array;
    private EventBus bus;
    private Preferences preferences;
    private int level, game_mode;
    private boolean imageMode;
    private int gamePlayState;
    /**
     * Starts at -1, outside the list. The removed-event switch has no case for -1, so the first
     * accepted state posts only its set event.
     */
    private int gameState = -1;
    private boolean puzzleVisible = true;


    @Inject
    public GameState(EventBus bus) {
        this.bus = bus;
        array = new Array<>();
        array.addAll(GAME_START
                , LOADING, EXIT_DIALOG, RESULTS, MAIN_MENU, SETTING, INFO, PLAY
                , SELECT_GAME, MORE_GAME, GAME_INFO, RATE_US, ERROR_MSG, EDIT_IMG, COLOR_SETTING);
        preferences = Gdx.app.getPreferences("GamPuzz");
        // Missing keys read as the libGDX defaults, 0 for integers and false for booleans, so a
        // first run starts at level code 0, in time mode, with image mode off.
        level = preferences.getInteger("level");
        game_mode = preferences.getInteger("mode");
        imageMode = preferences.getBoolean("yourImgState");
    }

    public void setGameState(int gameState) {
        // The identity comparison on boxed Integers finds a match because every listed code lies
        // inside the range Java caches for autoboxed values, so each lookup yields the same
        // object.
        if (array.contains(gameState, true)) {
            int oldGameState = this.gameState;
            // Setting the current state again posts nothing. Example: from MAIN_MENU (4) to PLAY
            // (7), mainMenuStateRemoved is posted first, then playStateIsSet. The field is updated
            // before either post, so listeners already see PLAY from getGameState.
            if (this.gameState != gameState) {
                this.gameState = gameState;
                sendOldStateEvent(oldGameState);
                sendNewStateEvent(gameState);
            }
        }
    }

    /**
     * Maps each listed code to its removed event; ERROR_MSG posts the event named for the image
     * error dialog.
     */
    private void sendOldStateEvent(int oldState) {
        switch (oldState) {
            case GAME_START:
                bus.post(GameStateEvents.startStateRemoved);
                break;
            case LOADING:
                bus.post(GameStateEvents.loadStateRemoved);
                break;
            case EXIT_DIALOG:
                bus.post(GameStateEvents.exitDialogStateRemoved);
                break;
            case RESULTS:
                bus.post(GameStateEvents.resultStateRemoved);
                break;
            case MAIN_MENU:
                bus.post(GameStateEvents.mainMenuStateRemoved);
                break;
            case SETTING:
                bus.post(GameStateEvents.settingStateRemoved);
                break;
            case INFO:
                bus.post(GameStateEvents.infoStateRemoved);
                break;
            case PLAY:
                bus.post(GameStateEvents.playStateRemoved);
                break;
            case SELECT_GAME:
                bus.post(GameStateEvents.selectGameStateRemoved);
                break;
            case MORE_GAME:
                bus.post(GameStateEvents.moreGameStateRemoved);
                break;
            case GAME_INFO:
                bus.post(GameStateEvents.gameInfoStateRemoved);
                break;
            case ERROR_MSG:
                bus.post(GameStateEvents.imgErrorDialogStateRemoved);
                break;
            case RATE_US:
                bus.post(GameStateEvents.rateUsStateRemoved);
                break;
            case EDIT_IMG:
                bus.post(GameStateEvents.editImgStateRemoved);
                break;
            case COLOR_SETTING:
                bus.post(GameStateEvents.colorSettingStateRemoved);
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of sendOldStateEvent for the incoming state; the two switches cover the same codes.
     */
    private void sendNewStateEvent(int newState) {
        switch (newState) {
            case GAME_START:
                bus.post(GameStateEvents.startStateIsSet);
                break;
            case LOADING:
                bus.post(GameStateEvents.loadStateIsSet);
                break;
            case EXIT_DIALOG:
                bus.post(GameStateEvents.exitDialogStateIsSet);
                break;
            case RESULTS:
                bus.post(GameStateEvents.resultStateIsSet);
                break;
            case MAIN_MENU:
                bus.post(GameStateEvents.mainMenuStateIsSet);
                break;
            case SETTING:
                bus.post(GameStateEvents.settingStateIsSet);
                break;
            case INFO:
                bus.post(GameStateEvents.infoStateIsSet);
                break;
            case PLAY:
                bus.post(GameStateEvents.playStateIsSet);
                break;
            case SELECT_GAME:
                bus.post(GameStateEvents.selectGameStateIsSet);
                break;
            case MORE_GAME:
                bus.post(GameStateEvents.moreGameStateIsSet);
                break;
            case GAME_INFO:
                bus.post(GameStateEvents.gameInfoStateIsSet);
                break;
            case ERROR_MSG:
                bus.post(GameStateEvents.imgErrorDialogStateIsSet);
                break;
            case RATE_US:
                bus.post(GameStateEvents.rateUsStateIsSet);
                break;
            case EDIT_IMG:
                bus.post(GameStateEvents.editImgStateIsSet);
                break;
            case COLOR_SETTING:
                bus.post(GameStateEvents.colorSettingStateIsSet);
                break;
            default:
                break;
        }
    }

    public void setGame_mode(int game_mode) {
        // Only 0, 1 and 2 are accepted, and any other value is ignored without notice. An accepted
        // value is stored and announced even when it equals the current mode.
        if (game_mode == TIME_MODE || game_mode == OPTIMALITY_MODE || game_mode == MEMORY_MODE) {
            this.game_mode = game_mode;
            preferences.putInteger("mode", game_mode);
            preferences.flush();
            bus.post(GameStateEvents.gameModeChanged);
        }
    }

    public void setLevel(int level) {
        // Accepts level codes 0 to 4 only. Like setGame_mode, it stores the value and posts
        // levelChanged on every accepted call, including an unchanged value.
        if (level == LEV3 || level == LEV4 || level == LEV5
                || level == LEV6 || level == LEV7) {
            this.level = level;
            preferences.putInteger("level", level);
            preferences.flush();
            bus.post(GameStateEvents.levelChanged);
        }
    }

    public void setImageMode(boolean yourImg) {
        // Unlike mode and level, image mode is written and announced only when it actually
        // changes.
        if (this.imageMode != yourImg) {
            this.imageMode = yourImg;
            preferences.putBoolean("yourImgState", yourImg);
            preferences.flush();
            bus.post(Events.imageModeChanged);
        }
    }

    /**
     * Any int is stored, but only codes 0 to 3 post an event, and a repeated code posts its event
     * again.
     */
    public void setGamePlayState(int gamePlayState) {
        this.gamePlayState = gamePlayState;
        switch (gamePlayState) {
            case GAME_BEFORE_PLAY:
                bus.post(GameEvents.gameBeforePlay);
                break;
            case GAME_PLAY:
                bus.post(GameEvents.gamePlay);
                break;
            case GAME_PAUSE:
                bus.post(GameEvents.gamePause);
                break;
            case GAME_WIN:
                bus.post(GameEvents.gameWin);
                break;
            default:
                break;
        }
    }

    /**
     * Visibility is not stored in preferences: it starts true on each run and is announced only on
     * a real change.
     */
    public void setPuzzleVisible(boolean puzzleVisible) {
        if (this.puzzleVisible != puzzleVisible) {
            this.puzzleVisible = puzzleVisible;
            bus.post(GameStateEvents.puzzleVisibleChanged);
        }
    }

    public int getGamePlayState() {
        return gamePlayState;
    }

    /**
     * Returns -1 until the first accepted setGameState call.
     */
    public int getGameState() {
        return gameState;
    }

    public int getGame_mode() {
        return game_mode;
    }

    public int getLevel() {
        return level;
    }

    public boolean isImageMode() {
        return imageMode;
    }

    public boolean isPuzzleVisible() {
        return puzzleVisible;
    }
}
