/*
 * Exercises ResultManager's best result per mode and level, its achievement unlocks and its
 * exchange of GPGS events on the shared EventBus. Results go in through newResult(mode, level,
 * value) and come back through getRes. The unlocked and sent helpers turn the events recorded by
 * Phone.heard into achievement indexes and mode/level/score strings.
 */
package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.events.GPGSEvents;
import com.google.common.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultManagerTest {
    /** Each mode and level keeps its best (lowest) result; worse, equal or placeholder ones are dropped. */
    @Test
    public void onlyAStrictlyBetterResultIsKept() {
        Phone.start();
        ResultManager results = Phone.held(ResultManager.class);
        // Empty slots hold a placeholder: 4995 in mode 0 and 99999 elsewhere. Out-of-range modes
        // and levels also read as 99999 rather than failing.
        assertEquals("no time yet", 4995f, results.getRes(0, 0), 0);
        assertEquals("no moves yet", 99999f, results.getRes(1, 4), 0);
        assertEquals(99999f, results.getRes(2, 2), 0);
        assertEquals("no such level", 99999f, results.getRes(0, 5), 0);
        assertEquals("no such mode", 99999f, results.getRes(3, 0), 0);

        results.newResult(0, 1, 40.5f);
        // Neither a worse 50 nor an equal 40.5 replaces 40.5; only the lower 30 does.
        results.newResult(0, 1, 50f);
        results.newResult(0, 1, 40.5f);
        assertEquals(40.5f, results.getRes(0, 1), 0);
        results.newResult(0, 1, 30f);
        assertEquals(30f, results.getRes(0, 1), 0);
        // 5000 is at or above the 4995 placeholder, so it is dropped.
        results.newResult(0, 2, 5000f);
        assertEquals("times from the placeholder up are not results", 4995f, results.getRes(0, 2), 0);
        // Levels 5 and -1 are ignored without an exception.
        results.newResult(0, 5, 1f);
        results.newResult(0, -1, 1f);
        results.newResult(1, 0, 25f);
        results.newResult(1, 0, 30f);
        assertEquals(25f, results.getRes(1, 0), 0);
        results.newResult(2, 3, 100f);
        assertEquals(100f, results.getRes(2, 3), 0);
        assertEquals("each mode and level apart", 4995f, results.getRes(0, 0), 0);
        assertEquals(99999f, results.getRes(2, 1), 0);
    }

    /** Time-mode bests unlock beginner, amateur (3x3-5x5), expert (all), good and best result once each. */
    @Test
    public void achievementsUnlockOnceFromTheTimeModeBests() {
        Phone.start();
        ResultManager results = Phone.held(ResultManager.class);
        Preferences prefs = Phone.prefs();
        Phone.Heard heard = Phone.heard();
        results.newResult(2, 0, 3f);
        // Results in modes 1 and 2 are given before any in mode 0, and they unlock nothing.
        results.newResult(1, 0, 3f);
        assertEquals("other modes unlock nothing", List.of(), unlocked(heard));
        assertFalse(prefs.getBoolean("beginner"));
        // Each round gives levels 0 to 4 in turn. Index 0 unlocks on the first result, 1 after
        // level 2 and 2 after level 4 of the first round. Index 3 first appears after the second
        // round's last level and 4 after the third's, so those two depend on the values, not just
        // on coverage.
        float[][] rounds = {{20, 40, 80, 150, 260}, {10, 30, 70, 140, 250}, {4, 15, 46, 100, 200}};
        String[] after = {"[0]", "[0]", "[0, 1]", "[0, 1]", "[0, 1, 2]", "[0, 1, 2]", "[0, 1, 2]", "[0, 1, 2]",
                "[0, 1, 2]", "[0, 1, 2, 3]", "[0, 1, 2, 3]", "[0, 1, 2, 3]", "[0, 1, 2, 3]", "[0, 1, 2, 3]", "[0, 1, 2, 3, 4]"};
        int step = 0;
        for (float[] round : rounds) {
            for (int level = 0; level < 5; level++) {
                results.newResult(0, level, round[level]);
                assertEquals("round " + step / 5 + " level " + level, after[step++], unlocked(heard).toString());
            }
        }
        for (String flag : new String[]{"beginner", "amateur", "expert", "goodresult", "bestresult"}) assertTrue(flag, prefs.getBoolean(flag));
        // A further better result unlocks nothing again.
        results.newResult(0, 0, 3f);
        assertEquals("[0, 1, 2, 3, 4]", unlocked(heard).toString());
    }

    /**
     * Signed in, results go to the leaderboards (time as is, moves rounded, hidden mode never),
     * each finished game counts toward gamer50, and loaded results merge with the local ones.
     */
    @Test
    public void aSignedInPlayerSendsResultsAndMergesLoadedOnes() {
        Phone.start();
        ResultManager results = Phone.held(ResultManager.class);
        EventBus bus = Phone.held(EventBus.class);
        Preferences prefs = Phone.prefs();
        // These results are given before heard is taken, so only what sign-in posts is recorded.
        results.newResult(0, 0, 12.5f);
        results.newResult(1, 2, 30f);
        results.newResult(2, 0, 9f);
        Phone.Heard heard = Phone.heard();
        bus.post(GPGSEvents.signInClicked);
        // The mode 2 best of 9 is not sent.
        assertEquals("local bests are sent at sign-in", "[0/0/12.5, 1/2/30.0]", sent(heard));
        assertEquals(12.5f, results.getRes(0, 0), 0);

        heard.events.clear();
        results.newResult(1, 1, 22.6f);
        results.newResult(2, 0, 5f);
        results.newResult(0, 0, 20f);
        // 22.6 moves are sent rounded to 23.0. The mode 2 result is not sent, and 20 is worse than
        // 12.5, so it is not sent either.
        assertEquals("[1/1/23.0]", sent(heard));
        assertEquals("every finished game counts", 3, heard.events.stream().filter(e -> e instanceof GPGSEvents.AchievUnlocked
                && ((GPGSEvents.AchievUnlocked) e).getIndex() == 5 && ((GPGSEvents.AchievUnlocked) e).getAct() == 1).count());
        prefs.putInteger("gamer50Achiv", 49).flush();
        // From 49, two more games bring the stored count to 50. Across the five games only four
        // index-5 events are heard.
        results.newResult(0, 0, 20f);
        results.newResult(0, 0, 20f);
        assertEquals(50, prefs.getInteger("gamer50Achiv"));
        assertEquals(4, heard.events.stream().filter(e -> e instanceof GPGSEvents.AchievUnlocked && ((GPGSEvents.AchievUnlocked) e).getIndex() == 5).count());

        heard.events.clear();
        // Traced against the asserts, the arguments act as score, level, mode: (-1, 2, 1) is
        // answered with the local 1/2/30.0, and (-1, 3, 0) finds no local result and sends
        // nothing.
        bus.post(new GPGSEvents.ResultLoaded(10f, 0, 0));
        assertEquals("a better loaded result is kept", 10f, results.getRes(0, 0), 0);
        bus.post(new GPGSEvents.ResultLoaded(15f, 0, 0));
        // An equal result sends nothing. The mode 2 result of 4 is not taken (the local 5 stays),
        // and level 7 is ignored.
        bus.post(new GPGSEvents.ResultLoaded(10f, 0, 0));
        bus.post(new GPGSEvents.ResultLoaded(-1f, 2, 1));
        bus.post(new GPGSEvents.ResultLoaded(-1f, 3, 0));
        bus.post(new GPGSEvents.ResultLoaded(4f, 0, 2));
        bus.post(new GPGSEvents.ResultLoaded(4f, 7, 0));
        assertEquals("a worse or missing loaded result sends the local one, if there is one", "[0/0/10.0, 1/2/30.0]", sent(heard));
        assertEquals(5f, results.getRes(2, 0), 0);

        // A different stored player at sign-in wipes the results and the stored id becomes
        // local_player.
        prefs.putString("playerId", "another_player").flush();
        bus.post(GPGSEvents.signInClicked);
        assertEquals("another player's results are wiped", 4995f, results.getRes(0, 0), 0);
        assertEquals(99999f, results.getRes(1, 2), 0);
        assertEquals("local_player", prefs.getString("playerId"));
    }

    private static List<Integer> unlocked(Phone.Heard heard) {
        List<Integer> indexes = new ArrayList<>();
        for (Object event : heard.events) {
            // Only act 0 events count as unlocks, leaving out the act 1 events counted for
            // gamer50.
            if (event instanceof GPGSEvents.AchievUnlocked && ((GPGSEvents.AchievUnlocked) event).getAct() == 0) {
                indexes.add(((GPGSEvents.AchievUnlocked) event).getIndex());
            }
        }
        return indexes;
    }

    private static String sent(Phone.Heard heard) {
        List<String> sent = new ArrayList<>();
        for (Object event : heard.events) {
            if (event instanceof GPGSEvents.NewResult) {
                GPGSEvents.NewResult result = (GPGSEvents.NewResult) event;
                sent.add(result.getMode() + "/" + result.getLevel() + "/" + result.getScore());
            }
        }
        return sent.toString();
    }
}
