/*
 * Screen shown while start-up assets load: it clears to a background colour each frame and, only
 * when the game state is GAME_START, queues assets in show and advances the AssetManager in
 * render. loadStartAsset renders one TrueType font at eight sizes, hands them to the skin loader
 * under names such as "font42", and queues the skin, three sound effects and the music. The
 * screen's own stage is acted and drawn every frame whether or not loading runs.
 */
package com.fennelin.puzzlegame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;

import javax.inject.Inject;

public class LoadScreen implements Screen {
    private Stage stage;
    private Color bgColor;
    private AssetManager assetManager;
    private GameState gameState;

    @Inject
    public LoadScreen(Stage stage, GameState gameState, AssetManager assetManager, GameColors gameColors) {
        this.stage = stage;
        this.gameState = gameState;
        this.assetManager = assetManager;
        // Copies the components into a new Color, so later changes to the game's background colour
        // don't reach this screen.
        bgColor = new Color(gameColors.getBGColor().r, gameColors.getBGColor().g,
                gameColors.getBGColor().b, gameColors.getBGColor().a);
    }

    @Override
    public void show() {
        if (gameState.getGameState() == GameState.GAME_START) {
            loadStartAsset();
        }
    }

    private void loadStartAsset() {
        // Fonts go into this map by name; SkinLoader adds these resources to the skin before
        // parsing skin.json, so the skin can refer to them by these keys.
        ObjectMap<String, Object> resources = new ObjectMap<String, Object>();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Fonts/Roboto-Bold.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Linear filtering keeps the large rendered glyphs smooth when scaled.
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.size = 112;
        resources.put("font112", generator.generateFont(parameter));

        parameter.size = 84;
        resources.put("font84", generator.generateFont(parameter));

        parameter.size = 68;
        resources.put("font68", generator.generateFont(parameter));

        parameter.size = 56;
        resources.put("font56", generator.generateFont(parameter));

        parameter.size = 48;
        resources.put("font48", generator.generateFont(parameter));

        parameter.size = 42;
        resources.put("font42", generator.generateFont(parameter));

        parameter.size = 30;
        resources.put("font30", generator.generateFont(parameter));

        parameter.size = 21;
        resources.put("font21", generator.generateFont(parameter));

        assetManager.load("skin.json", Skin.class, new SkinLoader.SkinParameter("atlT.atlas", resources));
        assetManager.load("sound/clickedSound.aac", Sound.class);
        assetManager.load("sound/win.aac", Sound.class);
        assetManager.load("sound/m.aac", Music.class);
        assetManager.load("sound/move.aac", Sound.class);
        // Disposed only after the last generateFont call; the fonts already made are held in the
        // map.
        generator.dispose();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (gameState.getGameState() == GameState.GAME_START) {
            // Each update call loads a slice of the queue, so loading is spread over frames
            // instead of blocking one.
            assetManager.update();
        }
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera on every resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
