/*
 * Switches what the shared libGDX Stage shows between the start screen and the play screen,
 * pulling each screen from an injected Provider when it is needed.
 */
package com.fennelin.puzzlegame.mvp.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.mvp.interfaces.IMain;
import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MainV extends IMain.VPr {
    private IPlay.V playV;
    private Stage stage;

    @Inject public Provider<IPlay.V> providerPlayV;
    @Inject public Provider<IStartScreen.V> providerStartScreenV;

    @Inject
    public MainV(IMain.PrV prV, Stage stage) {
        super(prV);
        this.stage = stage;
        prV.setVPr(this);
    }

    @Override
    public void build() {

    }

    @Override
    public void showStartScreen() {
        // A start screen is requested from the provider on every call, and the stage is cleared
        // before its table is added.
        changeStageActor(providerStartScreenV.get().getTable());
    }

    @Override
    public void showPlayScreen() {
        // Clears the stage but adds nothing to it; the play view is fetched only on the first call
        // and kept in playV after that.
        stage.clear();
        if (playV == null)
            playV = providerPlayV.get();
    }

    private void changeStageActor(Actor actor){
        stage.clear();
        stage.addActor(actor);
    }

}
