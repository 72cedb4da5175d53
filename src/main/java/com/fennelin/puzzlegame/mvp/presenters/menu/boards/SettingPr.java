/*
 * Presents the settings board. It paints its view in the shared colours, restores the sound and
 * music switches from stored preferences, and applies each switch change to SoundManager. A third
 * button moves GameState to COLOR_SETTING. Colour events from the bus repaint buttons, background,
 * font and text from the shared GameColors.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import javax.inject.Inject;

public class SettingPr extends ISetting.PrV {
    private Layout layout; private GameColors gameColors; private SoundManager soundManager;
    private GameState gameState; private Preferences preferences;

    @Inject
    public SettingPr(EventBus bPrEventBus, Layout layout, GameColors gameColors, SoundManager soundManager,
                     GameState gameState) {
        super(bPrEventBus);
        this.layout = layout; this.gameColors = gameColors; this.soundManager = soundManager;
        this.gameState = gameState;
        // Opens the libGDX preferences named GamPuzz, once per presenter; Gdx.app must already
        // exist when this constructor runs.
        preferences = Gdx.app.getPreferences("GamPuzz");
    }

    @Override
    protected void initialSettingsVPr() {vPr.setLayout(layout);}

    @Override
    protected void initialActionsVPr() {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        vPr.setBGColor(gameColors.getBGColor());
        vPr.setFontColor(gameColors.getFontColor());
        setTextColor();
        // getBoolean yields false for a key never stored, so on a first run sound and music show
        // as off.
        vPr.setSoundPref(preferences.getBoolean("sound"));
        vPr.setMusicPref(preferences.getBoolean("music"));
    }

    @Override
    public void buttonSoundClicked() {
        // The view's switch is the source of the value. SoundManager is updated from it before the
        // click sound plays, and the view's sound preference is then set to the same value.
        soundManager.setSound(vPr.isSound()); soundManager.playClickSound();
        if (vPr.isSound()) {
            vPr.setSoundPref(true);
        } else vPr.setSoundPref(false);
    }

    @Override
    public void buttonMusicClicked() {
        // Here the click sound plays before music is turned on or off from the view's switch, and
        // the music preference then follows that switch.
        soundManager.playClickSound(); soundManager.playMusic(vPr.isMusic());
        if (vPr.isMusic()) {
            vPr.setMusicPref(true);
        } else vPr.setMusicPref(false);
    }

    @Override
    public void buttonColorSettingClicked() {
        soundManager.playClickSound();
        // color setting state
        gameState.setGameState(GameState.COLOR_SETTING);
    }

    @Override
    protected void unregister() { }

    /**
     * Text uses the puzzle colour, or the font colour when the background and puzzle colours are
     * equal.
     */
    private void setTextColor() {
        if (gameColors.getBGColor().equals(gameColors.getPuzzleColor()))
            vPr.setTextColor(gameColors.getFontColor());
        else vPr.setTextColor(gameColors.getPuzzleColor());
    }

    @Subscribe
    public void changeButtonColor(Events.PuzzleColorChanged event) {
        vPr.setButtonColor(gameColors.getPuzzleColor());
        setTextColor();
    }

    @Subscribe
    public void changeBGColor(Events.BGColorChanged event) {
        vPr.setBGColor(gameColors.getBGColor());
        setTextColor();
    }

    @Subscribe
    public void changeFontColor(Events.FontColorChanged event) {
        vPr.setFontColor(gameColors.getFontColor());
        setTextColor();
    }

}
