/*
 * Keeps the daily puzzle's weekly period in the fixed GMT-7 zone and a countdown in seconds to the
 * end of its Saturday. The week number lives in libGDX preferences. When checkDateUpdate, which
 * getDate also runs, sees that number change, it resets the daily results and the optimality-mode
 * save and restarts the countdown. updateTime subtracts the elapsed seconds it is given and posts
 * dailyTimeUpdated.
 */
package com.fennelin.puzzlegame.mvp.models.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.saveGame.SaveGameManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the weekly daily-puzzle period in the fixed GMT-7 zone and counts down the seconds left
 * in it. Weeks run from Sunday to Saturday whatever the device's locale, as the countdown does.
 */
@Singleton
public class DailyPuzzleLogic {
    private final ResultManager resultManager;
    private final SaveGameManager saveGameManager;
    private final EventBus bus;
    private final TimeZone timeZone;
    private Calendar calendar;
    private final  Preferences preferences;
    private float time;

    @Inject
    public DailyPuzzleLogic(ResultManager resultManager, SaveGameManager saveGameManager, EventBus bus) {
        this.resultManager = resultManager;
        this.saveGameManager = saveGameManager;
        this.bus = bus;
        this.timeZone = TimeZone.getTimeZone("GMT-7");
        this.calendar = Calendar.getInstance(timeZone);
        preferences =  Gdx.app.getPreferences("GamPuzz");

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this counts the seconds until Saturday
        // 23:59:59 ends: Wednesday 12:30:15 gives 3*86400 + 11*3600 + 29*60 + 45 = 300585, and
        // Sunday 00:00:00 gives 604800, a full week.
        time = (7 - calendar.get(Calendar.DAY_OF_WEEK))*86400 + (23 - calendar.get(Calendar.HOUR_OF_DAY))*3600 +
               (59 - calendar.get(Calendar.MINUTE))*60 + (60 - calendar.get(Calendar.SECOND));

        // Runs before the registration below, so a week change found at startup resets results
        // before resultManager.setDailyPuzzleLogic receives this instance.
        checkDateUpdate();
        resultManager.setDailyPuzzleLogic(this);
    }

    public String getDate() {
        checkDateUpdate();
        return String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
    }

    public boolean checkDateUpdate() {
        calendar = Calendar.getInstance(timeZone, Locale.US);
        String date = String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));

        // Any stored value other than the current week number counts as a new week, including none
        // stored yet; flush writes the new week to storage before the resets run.
        if(!preferences.getString("dateForDaily").equals(date)) {
            preferences.putString("dateForDaily", date);
            preferences.flush();
            time = (7 - calendar.get(Calendar.DAY_OF_WEEK))*86400 +(23 - calendar.get(Calendar.HOUR_OF_DAY))*3600 +
                    (59 - calendar.get(Calendar.MINUTE))*60 + (60 - calendar.get(Calendar.SECOND));
            resultManager.resetDailyPuzzleResults();
            saveGameManager.resetSaveGame(GameState.OPTIMALITY_MODE);
            return true;
        } else return false;
    }

    public void updateTimeDateForResume() {
        calendar = Calendar.getInstance(timeZone, Locale.US);
        String date = String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));

        if(!preferences.getString("dateForDaily").equals(date)) {
            // The week has changed since it was stored, so the countdown shows as expired; the
            // preferences and results are left for the next checkDateUpdate to roll over.
            time = 0;
        } else {
            calendar = Calendar.getInstance(timeZone);
            time = (7 - calendar.get(Calendar.DAY_OF_WEEK))*86400 +(23 - calendar.get(Calendar.HOUR_OF_DAY))*3600 +
                    (59 - calendar.get(Calendar.MINUTE))*60 + (60 - calendar.get(Calendar.SECOND));
        }
    }

    public void updateTime(float delta) {
        // There is no lower bound here: time can go negative, which getTime hides by clamping, and
        // the event is posted on every call.
        time = time - delta;
        bus.post(Events.dailyTimeUpdated);
    }

    public float getTime() {
        return time > 0 ? time : 0;
    }
}
