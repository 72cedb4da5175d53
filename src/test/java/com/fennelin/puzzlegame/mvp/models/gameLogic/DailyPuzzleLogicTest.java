/*
 * Checks DailyPuzzleLogic's weekly cycle together with ResultManager and SaveGameManager. It
 * covers the stored week key, the countdown to the week's end, and the clearing of mode 1 results
 * and the mode 1 save once the stored key no longer matches the current week. Mode 0 results are
 * left alone.
 */
package com.fennelin.puzzlegame.mvp.models.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyPuzzleLogicTest {
    /**
     * The weekly puzzle's week is the week of the year in GMT-7. While it lasts its results and
     * save stay; once it has ended no result counts, and the next check of a new week clears them.
     */
    @Test
    public void aNewWeekClearsTheWeeklyResultsAndSave() {
        Phone.start();
        DailyPuzzleLogic daily = Phone.held(DailyPuzzleLogic.class);
        ResultManager results = Phone.held(ResultManager.class);
        SaveGameManager saves = Phone.held(SaveGameManager.class);
        GameState gameState = Phone.component().getGameState();
        Preferences prefs = Phone.prefs();
        // The week number is computed the same way here, as a string in GMT-7, so it matches the
        // key stored at start.
        String week = String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT-7")).get(Calendar.WEEK_OF_YEAR));
        assertEquals(week, prefs.getString("dateForDaily"));
        assertEquals(week, daily.getDate());
        float left = daily.getTime();
        // The countdown is in seconds and never more than 7 * 86400.
        assertTrue("seconds to the end of Saturday: " + left, left > 0 && left <= 7 * 86400);

        results.newResult(1, 0, 30f);
        results.newResult(0, 0, 12f);
        gameState.setGame_mode(1);
        // Mode 1 is set before saving, so the save belongs to the weekly game that a new week
        // clears.
        saves.saveGame();
        assertFalse(daily.checkDateUpdate());
        assertEquals(30f, results.getRes(1, 0), 0);
        assertTrue(saves.checkSavedGame());
        daily.updateTime(10);
        // The tolerance is 1 s.
        assertEquals(left - 10, daily.getTime(), 1);

        // The key "0" cannot match a real week, so on resume the week counts as ended and the time
        // drops to 0.
        prefs.putString("dateForDaily", "0").flush();
        daily.updateTimeDateForResume();
        assertEquals("the week ended while the app was away", 0, daily.getTime(), 0);
        daily.updateTime(5);
        // The countdown does not go below 0.
        assertEquals(0, daily.getTime(), 0);
        results.newResult(1, 0, 20f);
        assertEquals("no result counts once the week is over", 30f, results.getRes(1, 0), 0);
        // The key stays "0" until checkDateUpdate runs.
        assertEquals("0", prefs.getString("dateForDaily"));

        // checkDateUpdate stores the current week again, resets mode 1 to 99999, removes the save
        // and restarts the countdown, after which mode 1 results are kept again.
        assertTrue(daily.checkDateUpdate());
        assertEquals(week, prefs.getString("dateForDaily"));
        assertEquals(99999f, results.getRes(1, 0), 0);
        assertFalse("the last week's save is gone", saves.checkSavedGame());
        assertEquals("time results stay", 12f, results.getRes(0, 0), 0);
        assertTrue(daily.getTime() > 0);
        results.newResult(1, 0, 40f);
        assertEquals(40f, results.getRes(1, 0), 0);
    }
}
