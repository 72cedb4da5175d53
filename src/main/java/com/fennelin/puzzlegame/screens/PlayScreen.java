/*
 * Screen that runs the game: each frame clears to the current background colour, advances the
 * advertiser's timer only while the stopwatch runs, advances the daily-puzzle timer only in
 * OPTIMALITY_MODE, then the stopwatch and the stage. It talks to the rest of the game through the
 * shared EventBus: on construction it posts needShowNewGame and subscribes itself and the
 * advertiser, then reacts to background-colour changes and game-play events. pause saves during
 * play and announces exit; resume lets the daily puzzle logic update its time.
 */
package com.fennelin.puzzlegame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameEvents;
import com.fennelin.puzzlegame.mvp.models.Advertiser;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ImageWork;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayScreen implements Screen {
    private Stage stage;
    private Advertiser advertiser;
    private StopWatch stopWatch;
    private Color bgColor;
    private EventBus bus;
    private GameState gameState;
    private GameColors gameColors;
    private DailyPuzzleLogic dailyPuzzleLogic;
    private ImageWork imageWork;
    private SaveGameManager saveGameManager;

    @Inject
    public PlayScreen(Stage stage, Advertiser advertiser, EventBus bus, StopWatch stopWatch, GameColors gameColors,
                      GameState gameState, GameColors gameColors2, SaveGameManager saveGameManager,
                      DailyPuzzleLogic dailyPuzzleLogic, ImageWork imageWork) {
        this.stage = stage;
        this.advertiser = advertiser;
        this.stopWatch = stopWatch;
        // The first GameColors only seeds the initial colour; gameColors2 is kept and re-read in
        // changeBGColor.
        bgColor = gameColors.getBGColor();
        this.gameState = gameState;
        this.bus = bus;
        this.gameColors = gameColors2;
        this.saveGameManager = saveGameManager;
        this.dailyPuzzleLogic = dailyPuzzleLogic;
        this.imageWork = imageWork;
        // Posted before this screen and the advertiser register, so only subscribers already on
        // the bus receive it.
        bus.post(Events.needShowNewGame);
        bus.register(this.advertiser);
        bus.register(this);
    }

    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (stopWatch.isTimeRuns()) {
            // The advertiser accumulates time only while the stopwatch reports running.
            advertiser.updateTime(delta);
        }
        if (gameState.getGame_mode() == GameState.OPTIMALITY_MODE) {
            dailyPuzzleLogic.updateTime(delta);
        }
        stopWatch.updateTime(delta);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
        // Saves only mid-game, but gameExit is posted on every pause.
        if (gameState.getGamePlayState() == GameState.GAME_PLAY) {
            saveGameManager.saveGame();
        }
        bus.post(GameEvents.gameExit);
    }

    @Override
    public void resume() {
        dailyPuzzleLogic.updateTimeDateForResume();
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        imageWork.dispose();
    }

    @Subscribe
    public void changeBGColor(Events.BGColorChanged event) {
        // Re-reads the colour whenever the bus reports a change, so render uses it from the next
        // frame on.
        bgColor = gameColors.getBGColor();
    }

    @Subscribe
    public void hideAdNewGame(GameEvents.GamePlay event) {
        // Each GamePlay event is answered by posting needHideNewGame.
        bus.post(Events.needHideNewGame);
    }
}
