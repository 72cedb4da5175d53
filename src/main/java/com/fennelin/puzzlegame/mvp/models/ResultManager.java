/*
 * Keeps the player's best result for each mode and level in the "GamPuzz" preferences and keeps
 * them in step with the remote results service through the event bus. The constructor first fills
 * in missing keys through setPref. It then either pushes every local result (for a newly detected
 * player) or asks for remote results. Those arrive in processObtainedResults, which keeps the
 * lower value. newResult records a finished game, posts Events.resultUpdated and unlocks
 * achievements through checkAndSubmitAchieves. Lower is better in every mode, and maxT and maxO
 * serve as "no result yet" values.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GPGSEvents;
import com.fennelin.puzzlegame.mvp.models.gameLogic.DailyPuzzleLogic;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ResultManager {

  private EventBus bus;
  private Preferences pref;
  private ICommunicationPoint communicationPoint;
  /**
   * Preference keys indexed by level 0..4. The same index picks the matching key in keysO and
   * keysM, so the three arrays must keep the same length and order.
   */
  private Array<String> keysBestTime;
  private Array<String> keysO;
  private Array<String> keysM;
  /**
   * Stored for an unplayed time level. newResult, the achievement checks and isResultCorrect treat
   * any value at or above it as no result.
   */
  private float maxT = 4995f;
  /**
   * Stored for an unplayed optimality level. isResultCorrect rejects values at or above it, so it
   * is never sent as a score.
   */
  private float maxO = 99999f;
  private String TAG = ResultManager.class.getSimpleName();

  /**
   * Set only through setDailyPuzzleLogic. newResult reads it for optimality results, so it must be
   * set before such a result comes in.
   */
  private DailyPuzzleLogic dailyPuzzleLogic;

  @Inject
  public ResultManager(EventBus bus, ICommunicationPoint communicationPoint) {
    this.bus = bus;
    this.communicationPoint = communicationPoint;
    // Registering here lets signInAction and processObtainedResults receive bus events from
    // construction on.
    this.bus.register(this);

    keysBestTime = new Array<>();
    keysO = new Array<>();
    keysM = new Array<>();
    keysBestTime.addAll("bestTime8puzz", "bestTime15puzz", "bestTime24puzz",
        "bestTime35puzz", "bestTime48puzz");
    keysO.addAll("lev0ResO", "lev1ResO", "lev2ResO", "lev3ResO", "lev4ResO");
    keysM.addAll("lev0ResM", "lev1ResM", "lev2ResM", "lev3ResM", "lev4ResM");

    pref = Gdx.app.getPreferences("GamPuzz");

    boolean isNewPlayer = isNewPlayer();
    // setPref must run before this branch, because it makes sure numGPGSrequest exists and lies in
    // 0..4.
    setPref(isNewPlayer);
    if (isNewPlayer) submitAllResults();
    else {
      // The counter goes with both requests and is then raised by one. A stored 4 sends requests
      // with 4 and stores 5; the next start's setPref sees 5 and resets it to 0.
      int i = pref.getInteger("numGPGSrequest");
      bus.post(new GPGSEvents.RequestToGPGSResult(i, GameState.TIME_MODE));
      bus.post(new GPGSEvents.RequestToGPGSResult(i, GameState.OPTIMALITY_MODE));
      pref.putInteger("numGPGSrequest", i + 1);
      pref.flush();
    }
  }

  /**
   * A player counts as new only when an id was saved earlier, both ids are non-empty and they
   * differ. A first run or an empty id counts as the same player.
   */
  private boolean isNewPlayer() {
    boolean newPlayer = false;
    if (pref.contains("playerId")) {
      String prefId = pref.getString("playerId");
      String currentId = communicationPoint.getPlayerId();
      if (!prefId.isEmpty() && !currentId.isEmpty()) {
        if (!prefId.equals(currentId)) newPlayer = true;
      }
    }
    return newPlayer;
  }

  /**
   * Each block writes defaults only for a missing key or a new player, so a returning player keeps
   * results and flags. A new player gets every result set back to its placeholder and every
   * achievement flag cleared.
   */
  private void setPref(boolean isNewPlayer) {
    if (!pref.contains("playerId") || isNewPlayer) {
      pref.putString("playerId", communicationPoint.getPlayerId());
      pref.flush();
    }

    if (!pref.contains("bestTime8puzz") || isNewPlayer) {
      for (String key : keysBestTime) pref.putFloat(key, maxT);
      pref.flush();
    }

    // The last memory key stands in for the whole optimality and memory set, so both arrays are
    // refilled together.
    if (!pref.contains("lev4ResM") || isNewPlayer) {
      for (String key : keysO) pref.putFloat(key, maxO);
      for (String key : keysM) pref.putFloat(key, 99999);
      pref.flush();
    }

    if (pref.getInteger("new2705") == 0 || !pref.contains("new2705") || isNewPlayer) {
      pref.putBoolean("beginner", false);
      pref.putBoolean("amateur", false);
      pref.putBoolean("expert", false);
      pref.putBoolean("goodresult", false);
      pref.putBoolean("bestresult", false);
      pref.putInteger("new2705", 1);
      pref.flush();
    }

    if (!pref.contains("gamer50Achiv") || isNewPlayer) {
      pref.putInteger("gamer50Achiv", 0);
      pref.flush();
    }

    // Also resets the counter when it lies outside 0..4.
    if (!pref.contains("numGPGSrequest")
        || (pref.getInteger("numGPGSrequest") < 0
        || pref.getInteger("numGPGSrequest") > 4) || isNewPlayer) {
      pref.putInteger("numGPGSrequest", 0);
      pref.flush();
    }
  }

  /**
   * Returns 99999 for a level outside 0..4 or an unknown mode. For example, getRes(TIME_MODE, 7)
   * gives 99999 without reading preferences.
   */
  public float getRes(int mode, int lev) {
    float res = 99999f;
    if (lev >= 0 && lev <= 4) {
      switch (mode) {
        case GameState.TIME_MODE:
          res = pref.getFloat(keysBestTime.get(lev));
          break;
        case GameState.OPTIMALITY_MODE:
          res = pref.getFloat(keysO.get(lev));
          break;
        case GameState.MEMORY_MODE:
          res = pref.getFloat(keysM.get(lev));
          break;
      }
    }
    return res;
  }

  /**
   * A result is stored only when it is lower than the stored one. Out-of-range levels return
   * before any counter or achievement work.
   */
  public void newResult(int mode, int lev, float res) {
    if (lev < 0 || lev > 4) return;
    switch (mode) {
      case GameState.TIME_MODE:
        // Example: with 4995 stored, res 12.3 is stored and sent; a later 15.0 is not lower and is
        // dropped.
        if (res < pref.getFloat(keysBestTime.get(lev)) && res < maxT) {
          pref.putFloat(keysBestTime.get(lev), res);
          pref.flush();
          if (communicationPoint.isSignIn()) bus.post(new GPGSEvents.NewResult(mode, lev, res));
          bus.post(Events.resultUpdated);
        }
        break;
      case GameState.OPTIMALITY_MODE:
        // Kept only while the daily puzzle logic reports a positive time, and sent rounded to a
        // whole number.
        if (dailyPuzzleLogic.getTime() > 0 && res < pref.getFloat(keysO.get(lev))) {
          pref.putFloat(keysO.get(lev), res);
          pref.flush();
          if (communicationPoint.isSignIn()) bus.post(new GPGSEvents.NewResult(mode, lev, Math.round(res)));
          bus.post(Events.resultUpdated);
        }
        break;
      // Memory results are stored locally but never sent to the results service.
      case GameState.MEMORY_MODE:
        if (res < pref.getFloat(keysM.get(lev))) {
          pref.putFloat(keysM.get(lev), res);
          pref.flush();
          bus.post(Events.resultUpdated);
        }
        break;
    }

    // Runs for every valid-level call, record or not, so while signed in each finished game adds
    // one, up to 50.
    if (communicationPoint.isSignIn()) {
      if (pref.getInteger("gamer50Achiv") < 50) {
        bus.post(new GPGSEvents.AchievUnlocked(5, 1));
        pref.putInteger("gamer50Achiv", pref.getInteger("gamer50Achiv") + 1);
        pref.flush();
      }
    }
    checkAndSubmitAchieves(mode);
  }

  /**
   * Each flag is tested before its condition, so each unlock event is posted here once per flag.
   * Only time-mode results unlock anything.
   */
  private void checkAndSubmitAchieves(int mode) {
    if (mode == GameState.TIME_MODE) {
      if (!pref.getBoolean("beginner")) {
        pref.putBoolean("beginner", true);
        pref.flush();
        bus.post(new GPGSEvents.AchievUnlocked(0, 0));
      }

      // Needs a real time on the three smallest levels; a placeholder equals maxT and fails the
      // test.
      if (!pref.getBoolean("amateur") &&
          pref.getFloat("bestTime8puzz") < maxT
          && pref.getFloat("bestTime15puzz") < maxT
          && pref.getFloat("bestTime24puzz") < maxT) {
        pref.putBoolean("amateur", true);
        pref.flush();
        bus.post(new GPGSEvents.AchievUnlocked(1, 0));
      }

      if (!pref.getBoolean("expert") &&
          pref.getFloat("bestTime8puzz") < maxT
          && pref.getFloat("bestTime15puzz") < maxT
          && pref.getFloat("bestTime24puzz") < maxT
          && pref.getFloat("bestTime35puzz") < maxT
          && pref.getFloat("bestTime48puzz") < maxT) {
        pref.putBoolean("expert", true);
        pref.flush();
        bus.post(new GPGSEvents.AchievUnlocked(2, 0));
      }

      if (!pref.getBoolean("goodresult") &&
          pref.getFloat("bestTime8puzz") < 15.99f
          && pref.getFloat("bestTime15puzz") < 35.99f
          && pref.getFloat("bestTime24puzz") < 75.99
          && pref.getFloat("bestTime35puzz") < 140.99
          && pref.getFloat("bestTime48puzz") < 250.99) {
        pref.putBoolean("goodresult", true);
        pref.flush();
        bus.post(new GPGSEvents.AchievUnlocked(3, 0));
      }

      if (!pref.getBoolean("bestresult") &&
          pref.getFloat("bestTime8puzz") < 4.99f
          && pref.getFloat("bestTime15puzz") < 15.99f
          && pref.getFloat("bestTime24puzz") < 46.99
          && pref.getFloat("bestTime35puzz") < 100.99
          && pref.getFloat("bestTime48puzz") < 200.99) {
        pref.putBoolean("bestresult", true);
        pref.flush();
        bus.post(new GPGSEvents.AchievUnlocked(4, 0));
      }
    }
  }

  /**
   * Puts every optimality level back to maxO, so getRes reports 99999 until a new result is
   * stored.
   */
  public void resetDailyPuzzleResults() {
    for (String key : keysO) {
      pref.putFloat(key, maxO);
    }
    pref.flush();
    bus.post(Events.resultUpdated);
  }

  /**
   * The signed-in player may have changed, so preferences are checked again (and reset for a
   * different player) before all local results and set flags are pushed.
   */
  @Subscribe
  public void signInAction(GPGSEvents.SignInIsDone isSignIn) {
    Gdx.app.debug(TAG, "signInAction");
    setPref(isNewPlayer());
    bus.post(Events.resultUpdated);
    submitAllResults();
  }

  /**
   * Sends time and optimality results for all five levels, with placeholders dropped by
   * isResultCorrect. It then posts an unlock event for each achievement flag already set.
   */
  public void submitAllResults() {
    Gdx.app.debug(TAG, "submitAllResults");
    for (int i = 0; i < keysBestTime.size; i++) {
      submitSpecificResults(i, GameState.TIME_MODE);
    }

    for (int i = 0; i < keysO.size; i++) {
      submitSpecificResults(i, GameState.OPTIMALITY_MODE);
    }

    if (pref.getBoolean("beginner")) bus.post(new GPGSEvents.AchievUnlocked(0, 0));
    if (pref.getBoolean("amateur")) bus.post(new GPGSEvents.AchievUnlocked(1, 0));
    if (pref.getBoolean("expert")) bus.post(new GPGSEvents.AchievUnlocked(2, 0));
    if (pref.getBoolean("goodresult")) bus.post(new GPGSEvents.AchievUnlocked(3, 0));
    if (pref.getBoolean("bestresult")) bus.post(new GPGSEvents.AchievUnlocked(4, 0));
  }

  public void submitSpecificResults(int lev, int mode, float res) {
    Gdx.app.debug(TAG, "submitSpecificResults3");
    if (!isResultCorrect(mode, res)) return;
    bus.post(new GPGSEvents.NewResult(mode, lev, res));
  }

  /**
   * An unknown mode or level gives an empty key, so nothing is sent.
   */
  public void submitSpecificResults(int lev, int mode) {
    Gdx.app.debug(TAG, "submitSpecificResults2");
    String stringRes = getPrefKeyByLevelAndMode(lev, mode);
    if (stringRes.equals("") || !pref.contains(stringRes)) return;
    submitSpecificResults(lev, mode, pref.getFloat(stringRes));
  }

  /**
   * Array.get throws for an index outside the array, and the catch turns that into an empty key.
   * Memory mode has no case, so it also gets an empty key.
   */
  private String getPrefKeyByLevelAndMode(int lev, int mode) {
    String stringRes = "";
    try {
      switch (mode) {
        case GameState.TIME_MODE:
          stringRes = keysBestTime.get(lev);
          break;
        case GameState.OPTIMALITY_MODE:
          stringRes = keysO.get(lev);
          break;
      }
    } catch (Exception ignored) {
      // unknown level: no key
    }
    return stringRes;
  }

  /**
   * A lower, positive remote value replaces the local one. A higher, zero or negative remote value
   * makes the local value be sent instead. Equal values change nothing.
   */
  @Subscribe
  public void processObtainedResults(GPGSEvents.ResultLoaded resultLoaded) {
    Gdx.app.debug(TAG, String.format("lev: %s, mode: %s",
        resultLoaded.getLevel(), resultLoaded.getMode()));
    float obResult = resultLoaded.getResult();
    Gdx.app.debug(TAG, "processObtainedResults() obResult: " + obResult);
    int lev = resultLoaded.getLevel();
    if (lev < 0 || lev > 4) return;
    int mode = resultLoaded.getMode();
    String stringRes = getPrefKeyByLevelAndMode(lev, mode);
    if (!stringRes.equals("") && pref.contains(stringRes)) {
      // Example: local 30, remote 25 stores 25; local 20, remote 25 sends 20; local 20, remote 0
      // also sends 20.
      if (pref.getFloat(stringRes) > obResult && obResult > 0) {
        pref.putFloat(stringRes, obResult);
        pref.flush();
        Gdx.app.debug(TAG, "processObtainedResults() post: ");
        bus.post(Events.resultUpdated);
      } else if (pref.getFloat(stringRes) < obResult || obResult <= 0) {
        Gdx.app.debug(TAG, "processObtainedResults() submitSpecificResults: ");
        submitSpecificResults(lev, mode, pref.getFloat(stringRes));
      }
    }
  }

  /**
   * && binds tighter than ||, so this is true only for time or optimality mode with a positive
   * result below that mode's placeholder. Memory mode always gives false.
   */
  public boolean isResultCorrect(int mode, float res) {
    return mode == GameState.TIME_MODE && res > 0 && res < maxT
        || mode == GameState.OPTIMALITY_MODE && res > 0 && res < maxO;
  }

  public void setDailyPuzzleLogic(DailyPuzzleLogic dailyPuzzleLogic) {
    this.dailyPuzzleLogic = dailyPuzzleLogic;
  }

}
