/*
 * Switches the game's current screen by an int code, fetching the start or play screen from the
 * main component on each call.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Game;
import com.fennelin.puzzlegame.Main;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenManager {

  public static final int START_SCREEN = 1;
  public static final int PLAY_SCREEN = 3;

  private Game game;

  @Inject
  public ScreenManager(Game game) {
    this.game = game;
  }

  /**
   * Any code other than START_SCREEN or PLAY_SCREEN leaves the current screen unchanged.
   */
  public void setGameScreen(int screen) {
    switch (screen) {
      case ScreenManager.START_SCREEN:
        game.setScreen(
            Main.getsMain().getComponentStorage().getMainComponent().getStartScreen());
        break;
      case ScreenManager.PLAY_SCREEN:
        game.setScreen(
            Main.getsMain().getComponentStorage().getMainComponent().getPlayScreen());
        break;
    }
  }
}
