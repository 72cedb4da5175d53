/*
 * Plays the click, move and win effects and looping background music. It follows "sound" and
 * "music" flags kept in the same "GamPuzz" preferences that ResultManager uses. The sound flag is
 * read at each play, so setSound applies from the next effect on.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoundManager {

  private Sound clickSound, winSound, moveSound;
  private Music music;
  private Preferences preferences;

  /**
   * Per-effect volumes from 0 to 1, passed to Sound.play.
   */
  private float clickSoundSize = .45f, moveSoundSize = .15f, winSoundSize = .7f;

  @Inject
  public SoundManager(AssetManager assetManager) {
    // The assets must already be loaded in the AssetManager; get fails for one that is not.
    clickSound = assetManager.get("sound/clickedSound.aac", Sound.class);
    winSound = assetManager.get("sound/win.aac", Sound.class);
    moveSound = assetManager.get("sound/move.aac", Sound.class);
    music = assetManager.get("sound/m.aac", Music.class);
    music.setLooping(true);
    music.setVolume(.7f);
    preferences = Gdx.app.getPreferences("GamPuzz");
    // An unset "music" flag reads as false, so music stays off until playMusic(true) has been
    // stored.
    if (preferences.getBoolean("music")) music.play();
  }

  public void playClickSound() {
    // An unset "sound" flag reads as false, so effects stay silent until setSound(true) is stored.
    if (preferences.getBoolean("sound")) clickSound.play(clickSoundSize);
  }

  public void playMovePuzzle() {
    if (preferences.getBoolean("sound")) moveSound.play(moveSoundSize);
  }

  public void playWin() {
    if (preferences.getBoolean("sound")) winSound.play(winSoundSize);
  }

  public void setSound(boolean isSound) {
    preferences.putBoolean("sound", isSound);
    preferences.flush();
  }

  /**
   * Stores the choice and applies it at once; the constructor plays the stored choice at start.
   */
  public void playMusic(boolean isPlayMusic) {
    preferences.putBoolean("music", isPlayMusic);
    preferences.flush();
    if (isPlayMusic) music.play();
    else music.stop();
  }
}
