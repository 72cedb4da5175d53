/*
 * Binds INewGame.PrV to NewGamePr, so anything injecting that presenter type receives a NewGamePr.
 */
package com.fennelin.puzzlegame.mvp.modules;

import com.fennelin.puzzlegame.mvp.interfaces.INewGame;
import com.fennelin.puzzlegame.mvp.presenters.NewGamePr;

import dagger.Binds;

@dagger.Module
public abstract class MVP {
    @Binds
    public abstract INewGame.PrV getNewGameV(NewGamePr newGamePr);
}
