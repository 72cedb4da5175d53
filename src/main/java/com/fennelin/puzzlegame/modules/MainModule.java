/*
 * Provides the scene2d Stage, a shared AssetManager and the Game given at construction. The Stage
 * is built once per component with an ExtendViewport sized from GameSize. It intercepts the
 * Android back key to move GameState to a preceding state before normal key dispatch. The stage's
 * size is then written back into GameSize.
 */
package com.fennelin.puzzlegame.modules;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.fennelin.puzzlegame.mvp.models.GameSize;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MainModule {
    private Game game;

    public MainModule(Game game) {
        this.game = game;
    }
    @Provides
    @Singleton
    public Stage getStage(final GameSize size, final GameState gameState, final ScreenManager screenManager) {
        Stage stage = new Stage(new ExtendViewport(size.getGameWidth(), size.getGameHeight())) {
            @Override
            public boolean keyDown(int keyCode) {
                // Back key moves to the state that precedes the current one
                if (keyCode == Input.Keys.BACK) {
                    // Example: from PLAY, back opens EXIT_DIALOG, and pressing it again returns to
                    // PLAY; from GAME_INFO it goes to INFO, then MAIN_MENU, then PLAY. Any state
                    // without a case keeps its value.
                    switch (gameState.getGameState()) {
                        case GameState.EXIT_DIALOG:
                        case GameState.RESULTS:
                        case GameState.MAIN_MENU:
                        case GameState.SELECT_GAME:
                        case GameState.RATE_US:
                            gameState.setGameState(GameState.PLAY);
                            break;
                        case GameState.SETTING:
                        case GameState.INFO:
                        case GameState.MORE_GAME:
                            gameState.setGameState(GameState.MAIN_MENU);
                            break;
                        case GameState.PLAY:
                            gameState.setGameState(GameState.EXIT_DIALOG);
                            break;
                        case GameState.GAME_INFO:
                            gameState.setGameState(GameState.INFO);
                            break;
                        case GameState.COLOR_SETTING:
                            gameState.setGameState(GameState.SETTING);
                            break;
                        default:
                            break;
                    }
                }
                // Runs for every key, back included, so focused actors still get the event; it
                // returns the stage's result, not whether the state changed.
                return super.keyDown(keyCode);
            }
        };
        // Recorded once here; stage.getWidth gives the viewport's world size, which can differ
        // from the game size.
        size.setStageWidth(stage.getWidth());
        size.setStageHeight(stage.getHeight());
        return stage;
    }
    @Provides
    @Singleton
    public AssetManager getAssetManager() {
        return new AssetManager();
    }
    @Provides
    public Game getGame() {
        return game;
    }
}
