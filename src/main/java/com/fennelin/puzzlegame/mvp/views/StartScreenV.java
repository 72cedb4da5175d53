/*
 * Builds the start screen as a libGDX table holding a logo label above a loading label, each with
 * its own bitmap font, and runs fade animations on them. Every show or hide method queues a fade
 * on one label followed by a callback to prV, so prV learns when each animation ends.
 * createElement must run before buildTable and before any animation method, since those use the
 * labels it creates. disposeFont releases both font textures.
 */
package com.fennelin.puzzlegame.mvp.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;

import javax.inject.Inject;

public class StartScreenV extends IStartScreen.VPr implements IStartScreen.V {
    private Texture texture50;
    private Texture texture113;
    private Label labelLogo;
    private Label labelLoading;

    /**
     * The callbacks are built once as fields, so every animation sequence reuses the same
     * Runnable.
     */
    private Runnable runnableLogoShown = new Runnable() {
        @Override
        public void run() {
            prV.logoShown();
        }
    };
    private Runnable runnableLogoHidden = new Runnable() {
        @Override
        public void run() {
            prV.logoHidden();
        }
    };
    private Runnable runnableLoadingShown = new Runnable() {
        @Override
        public void run() {
            prV.loadingShown();
        }
    };
    private Runnable runnableLoadingHidden = new Runnable() {
        @Override
        public void run() {
            prV.loadingHidden();
        }
    };

    @Inject
    public StartScreenV(IStartScreen.PrV prV) {
        super(prV);
        prV.setVPr(this);
    }

    @Override
    public void createElement() {
        // The textures are loaded on their own so they can be given linear filtering before the
        // fonts use them, and released later by disposeFont.
        texture50 = new Texture("Fonts/newf50.png");
        texture113 = new Texture("Fonts/newf113.png");

        texture50.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture113.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        BitmapFont font50 = new BitmapFont(
                Gdx.files.internal("Fonts/newf50.fnt"),
                new TextureRegion(texture50), false);//LOADING font
        BitmapFont font113 = new BitmapFont(
                Gdx.files.internal("Fonts/newf113.fnt"),
                new TextureRegion(texture113), false);//LOGO font

        labelLogo = new Label("DevStudio", new Label.LabelStyle(font113, new Color(1,1,1,1)));

        labelLoading = new Label("loading...", new Label.LabelStyle(font50, new Color(1,1,1,1)));
        // The loading label starts fully transparent, so only the logo is visible until
        // showLoading fades it in.
        labelLoading.addAction(Actions.alpha(0f));

        // table comes from the superclass; fill-parent makes it take the size of whatever it is
        // added to.
        table.setFillParent(true);
    }

    @Override
    public void buildTable() {
        table.add(labelLogo);
        table.row();
        table.add(labelLoading);
    }

    @Override
    public void showLogo() {
        // Alpha is reset to 0, then a 1 second fade-in and a 0.75 second hold run, so logoShown
        // fires about 1.75 seconds after the call.
        labelLogo.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(1f),
                Actions.delay(0.75f),
                Actions.run(runnableLogoShown)
        ));
    }

    @Override
    public void hideLogo() {
        // Fades from the current alpha over 0.75 seconds, then calls logoHidden.
        labelLogo.addAction(Actions.sequence(
                Actions.fadeOut(0.75f),
                Actions.run(runnableLogoHidden)
        ));
    }

    @Override
    public void showLoading() {
        labelLoading.addAction(Actions.sequence(
                Actions.fadeIn(0.75f),
                Actions.run(runnableLoadingShown)
        ));
    }

    @Override
    public void hideLoading() {
        labelLoading.addAction(Actions.sequence(
                Actions.fadeOut(0.75f),
                Actions.run(runnableLoadingHidden)
        ));
    }

    @Override
    public void disposeFont() {
        // The BitmapFonts built in createElement still refer to these textures, so the labels
        // should not be drawn after this call.
        texture113.dispose();
        texture50.dispose();
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public void setTextColor(Color color) {
        // Both labels get the same color; Label.setColor also sets the alpha that the fade actions
        // animate.
        labelLogo.setColor(color);
        labelLoading.setColor(color);
    }

    @Override
    protected void addListener() {

    }
}
