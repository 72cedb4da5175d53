/*
 * Builds the start screen from two bitmap fonts, each loaded from a texture and an .fnt file. It
 * places a logo label above a loading label in the shared table. Each fade method ends with a
 * Runnable that notifies prV, which lets prV chain the next step once an animation finishes.
 * createElement must run before buildTable or any show/hide call, because those use the labels it
 * creates.
 */
package com.fennelin.puzzlegame.MVP.Vievs;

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

public class StartScreenV extends IStartScreen.VPr implements IStartScreen.V{
    private Texture texture113, texture50;
    private Label labelLogo, labelLoading;

    @Inject
    public StartScreenV(IStartScreen.PrV prV){
        super(prV);

        prV.setVPr(this);
    }

    @Override
    public void createElement() {
        // The textures are loaded separately so linear filtering can be set before the fonts wrap
        // them.
        texture50 = new Texture("Fonts/newf50.png");
        texture113 = new Texture("Fonts/newf113.png");

        texture50.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        texture113.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The false argument keeps the glyphs unflipped, which matches the stage's y-up
        // coordinates.
        BitmapFont newf50 = new BitmapFont(Gdx.files.internal("Fonts/newf50.fnt"), new TextureRegion(texture50), false);
        BitmapFont newf113 = new BitmapFont(Gdx.files.internal("Fonts/newf113.fnt"), new TextureRegion(texture113), false);

        labelLogo = new Label("ExpMob", new Label.LabelStyle(newf113, new Color(1,1,1,1)));
        labelLoading = new Label("loading...", new Label.LabelStyle(newf50, new Color(1,1,1,1)));

        // The loading label starts fully transparent, so it stays invisible until showLoading
        // fades it in.
        labelLoading.addAction(Actions.alpha(0));

        // Filling the parent makes the table span the stage, which centres the two rows.
        table.setFillParent(true);
    }

    @Override
    public void buildTable() {
        table.add(labelLogo);
        table.row();
        table.add(labelLoading);
    }

    @Override
    protected void addListener() {

    }

    //--------------------------------АНИМАЦИЯ---------------------------------------
    private Runnable runnableLogoShown = new Runnable() {
        @Override
        public void run() {
            prV.logoShown();
        }
    };

    /**
     * Each Runnable is created once and reused by its animation; Actions.run invokes it only after
     * the earlier actions in the sequence have finished.
     */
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

    @Override
    public void showLogo() {
        // Resetting alpha to 0 first makes a repeat call fade in from transparent again. That
        // gives 1 s of fade plus 0.75 s of hold, so logoShown fires after about 1.75 s.
        labelLogo.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(1), Actions.delay(.75f), Actions.run(runnableLogoShown)));
    }

    @Override
    public void hideLogo() {
        // Fades from the current alpha over 0.75 s, then reports logoHidden.
        labelLogo.addAction(Actions.sequence(Actions.fadeOut(.75f), Actions.run(runnableLogoHidden)));
    }

    @Override
    public void showLoading() {
        labelLoading.addAction(Actions.sequence(Actions.fadeIn(.75f), Actions.run(runnableLoadingShown)));
    }

    @Override
    public void hideLoading() {
        labelLoading.addAction(Actions.sequence(Actions.fadeOut(.75f), Actions.run(runnableLoadingHidden)));
    }

    @Override
    public void disposeFont() {
        // Frees the GPU textures both fonts draw from, so the labels must not be rendered after
        // this call.
        texture113.dispose();
        texture50.dispose();
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public void setTextColor(Color color) {
        // This replaces the whole actor colour, including the alpha that the fades animate. For
        // example, passing alpha 1 makes a still-hidden loading label visible at once.
        labelLogo.setColor(color);
        labelLoading.setColor(color);
    }
}
