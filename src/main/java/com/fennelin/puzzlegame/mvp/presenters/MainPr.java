/*
 * Presenter that switches the main view between screens in response to game-state events on the
 * shared EventBus: a start-state event shows the start screen, and removal of that state shows the
 * play screen.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.IMain;

import javax.inject.Inject;

public class MainPr extends IMain.PrV {

    @Inject
    public MainPr(EventBus mPrEventBus) {
        super(mPrEventBus);
    }

    @Override
    protected void unregister() {

    }

    @Subscribe
    public void showStartScreen(GameStateEvents.StartStateIsSet event) {
        vPr.showStartScreen();
    }

    @Subscribe
    public void showPlayScreen(GameStateEvents.StartStateRemoved event) {
        vPr.showPlayScreen();
    }
}
