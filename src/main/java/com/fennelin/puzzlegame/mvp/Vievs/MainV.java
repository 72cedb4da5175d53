/*
 * Switches what the shared scene2d Stage displays by clearing it before each screen change. The
 * start screen's table is taken from its provider on every call, while the play view is requested
 * only once and then cached in playV. showPlayScreen clears the stage but adds no play actor here.
 */
package com.fennelin.puzzlegame.MVP.Vievs;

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
    private Stage stage;

    @Inject
    public Provider<IStartScreen.V> providerStartScreenV;
    @Inject
    public Provider<IPlay.V> providerPlayV;
    private IPlay.V playV;

    @Inject
    public MainV(IMain.PrV prV, Stage stage){
        super(prV);

        this.stage = stage;
        // Hands this object to prV after the superclass has stored it, so prV can call back into
        // the view.
        prV.setVPr(this);
    }

    @Override
    public void build() {

    }

    @Override
    public void showStartScreen() {
        changeStageActor(providerStartScreenV.get().getTable());
    }

    @Override
    public void showPlayScreen() {
        stage.clear();

        // The play view is obtained lazily on the first call and then reused on later calls.
        if (playV == null) playV = providerPlayV.get();
    }

    private void changeStageActor(final Actor actor){
        // Clearing first leaves the new actor as the stage's only actor.
        stage.clear();
        stage.addActor(actor);
    }
}
