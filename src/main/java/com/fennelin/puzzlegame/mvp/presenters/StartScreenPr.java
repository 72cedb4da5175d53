/*
 * Presenter for the start screen that shows a logo and a loading indicator until the libGDX
 * AssetManager reports full progress, then moves the game to play. The view reports when the logo
 * or loading indicator has finished showing or hiding, and each callback checks progress to either
 * hide the logo or keep the loading indicator going; logoHidden then sets the play state and play
 * screen. A play-state event disposes the view's font and removes the presenter from the bus.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import com.badlogic.gdx.assets.AssetManager;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ScreenManager;

import javax.inject.Inject;

public class StartScreenPr extends IStartScreen.PrV {

  private AssetManager assetManager;
  private GameState gameState;
  private ScreenManager screenState;
  private GameColors gameColors;
  
  @Inject
  public StartScreenPr(EventBus mPrEventBus,
                       GameState gameState,
                       AssetManager assetManager,
                       ScreenManager screenState,
                       GameColors gameColors) {
    super(mPrEventBus);
    this.assetManager = assetManager;
    this.gameState = gameState;
    this.screenState = screenState;
    this.gameColors = gameColors;
  }

  @Override
  public void unregister() {
    bPrEventBus.unregister(this);
  }

  @Override
  protected void initialActionsVPr() {
    vPr.showLogo();
    // If background and puzzle colors are equal, text in the puzzle color would match the
    // background, so the font color is used instead.
    if (gameColors.getBGColor().equals(gameColors.getPuzzleColor())) {
      vPr.setTextColor(gameColors.getFontColor());
    } else {
      vPr.setTextColor(gameColors.getPuzzleColor());
    }
  }

  @Override
  public void logoShown() {
    // getProgress is 1 only once every queued asset is loaded; before that the loading indicator
    // is shown instead of hiding the logo.
    if (assetManager.getProgress() == 1) {
      vPr.hideLogo();
    } else {
      vPr.showLoading();
    }
  }

  @Override
  public void logoHidden() {
    gameState.setGameState(GameState.PLAY);
    screenState.setGameScreen(ScreenManager.PLAY_SCREEN);
  }

  @Override
  public void loadingShown() {
    // With loading done both logo and indicator are hidden; otherwise only the indicator is
    // hidden.
    if (assetManager.getProgress() == 1) {
      vPr.hideLogo();
      vPr.hideLoading();
    } else {
      vPr.hideLoading();
    }
  }

  @Override
  public void loadingHidden() {
    if (assetManager.getProgress() == 1) {
      vPr.hideLogo();
    } else {
      vPr.showLoading();
    }
  }

  @Subscribe
  public void unregister(GameStateEvents.PlayStateIsSet event) {
    // Any failure from disposing the font or unregistering is swallowed, and the handler simply
    // returns.
    try {
      vPr.disposeFont();
      unregister();
    } catch (Exception e) {
      return;
    }
  }
}
