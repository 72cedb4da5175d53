/*
 * Declares the Dagger singleton component built from the main, event-bus and MVP modules, and the
 * objects the game pulls from it directly: the scene2d stage, asset manager, game state, screen
 * manager, load and play screens and the main view. Everything else is reached through these
 * objects' own injected dependencies.
 */
package com.fennelin.puzzlegame.components;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.modules.CoreEventBussesModule;
import com.fennelin.puzzlegame.modules.MVPModule;
import com.fennelin.puzzlegame.modules.MainModule;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;
import com.fennelin.puzzlegame.mvp.views.MainV;
import com.fennelin.puzzlegame.screens.LoadScreen;
import com.fennelin.puzzlegame.screens.PlayScreen;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {MainModule.class, CoreEventBussesModule.class, MVPModule.class})
@Singleton
public interface MainComponent {

    Stage getStage();

    AssetManager getAssetManager();

    GameState getGameState();

    ScreenManager getScreenManager();

    LoadScreen getStartScreen();

    PlayScreen getPlayScreen();

    MainV getMainV();


}
