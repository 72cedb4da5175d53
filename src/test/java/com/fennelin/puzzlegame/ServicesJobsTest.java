/*
 * Drives the running app through Phone to check the services around the puzzle: game-services sign
 * in and out, the leaderboard and achievements screens, outside links for more games, rating and
 * sharing, a full-screen ad after a play-time budget, a menu promo and error toasts. Each test
 * starts a fresh Phone, taps targets by skin name or text, and checks the Intents the app started
 * through onlyStarted. Tests that leave and start again check what survives in preferences.
 * PlayJobsTest.win is reused to reach a solved board.
 */
package com.fennelin.puzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.Preferences;
import com.fennelin.puzzlegame.events.Events;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15, 16, 20, 23, 24, 27, 28 and 29 of JOBS.md, through the running app. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.fennelin.puzzlegame";

    /**
     * Fails unless exactly one Intent was started since the last check, printing the list
     * otherwise. It removes that Intent, so a later call sees only Intents started after it.
     */
    private static Intent onlyStarted(Phone phone) {
        assertEquals(phone.started.toString(), 1, phone.started.size());
        return phone.started.remove(0);
    }

    @Test
    public void signedInBoardOpensLeaderboardAndAchievementsAndAWinIsSubmittedAndLoadedBack() {
        Phone phone = Phone.start();
        // Opens the results board and signs in; the "Sign out" label shows the sign-in took
        // effect.
        phone.input("results resultSignInButtons");
        assertNotNull(phone.find("Sign out"));
        phone.input("resultLeaderButtons");
        Intent leaderboard = onlyStarted(phone);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", leaderboard.getAction());
        assertEquals("CgkIu4O6jfwBEAIQBQ", leaderboard.getStringExtra("leaderboardId"));
        // The leaderboard must open on its all-time span; -1 as the default makes a missing extra
        // fail.
        assertEquals(LeaderboardVariant.TIME_SPAN_ALL_TIME, leaderboard.getIntExtra("timeSpan", -1));
        phone.input("resultAchiveButtons");
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", onlyStarted(phone).getAction());

        phone.input("results Start");
        PlayJobsTest.win(phone);
        // The best time the win stored locally, compared below with what comes back after the data
        // is cleared.
        float won = Phone.prefs().getFloat("bestTime8puzz");
        assertTrue(won < 4995);
        // The person clears the app's data and starts again: the score comes back from Play Games.
        Preferences prefs = Phone.prefs();
        prefs.clear();
        // Flushed before leaving, so the restarted app finds no local best time and must load it
        // from the service.
        prefs.flush();
        phone.leave();
        phone = Phone.start();
        phone.input("results");
        // Finds the first label placed at x 360 whose text is a number with three decimals, which
        // is the score shown on the board.
        Matcher result = Pattern.compile("Label \"(\\d+\\.\\d{3})\" at 360").matcher(phone.screen());
        assertTrue(phone.screen(), result.find());
        // The tolerance covers the rounding to three decimals in the shown text.
        assertEquals(won, Float.parseFloat(result.group(1)), 0.002f);
        // The loaded score is also written back into the preferences.
        assertEquals(won, Phone.prefs().getFloat("bestTime8puzz"), 0.001f);
    }

    @Test
    public void signOutReturnsTheBoardToItsSignedOutState() {
        Phone phone = Phone.start();
        phone.input("results resultSignInButtons");
        assertNotNull(phone.find("resultAchiveButtons"));
        phone.input("resultSignOutButtons");
        assertNotNull(phone.find("resultSignInButtons"));
        assertNotNull(phone.find("Sign in"));
        assertNull(phone.find("resultSignOutButtons"));
        assertNull(phone.find("Sign out"));
        assertNull(phone.find("resultAchiveButtons"));
        // Signed out, the leaderboard button must start nothing.
        phone.input("resultLeaderButtons");
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void moreGamesGoOpensTheDeveloperPage() {
        Phone phone = Phone.start();
        phone.input("menu moreGame");
        assertEquals(9, Phone.state());
        assertNotNull(phone.find("More games"));
        phone.input("Go");
        Intent intent = onlyStarted(phone);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://apps.example/developer", intent.getDataString());
    }

    @Test
    public void winScreenRateButtonOpensTheStorePage() {
        Phone phone = Phone.start();
        phone.input("Start");
        PlayJobsTest.win(phone);
        assertNotNull(phone.find("Win"));
        phone.input("rateUs");
        Intent intent = onlyStarted(phone);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }

    @Test
    public void menuAndWinScreenShareSendTheStoreLinkThroughAChooser() {
        Phone phone = Phone.start();
        phone.input("menu shareGame");
        assertShare(onlyStarted(phone));
        // Closes the menu with back, then starts a game so it can be won.
        phone.input("back Start");
        PlayJobsTest.win(phone);
        phone.input("circleShare");
        assertShare(onlyStarted(phone));
    }

    /**
     * The share must be a chooser wrapping a plain-text send whose text ends with the store link.
     */
    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void anAdShowsOnAWinOnceThePlayTimeIsUpAndTheTimeStartsAgain() {
        // An earlier play left half a second of the 900 s before the next ad.
        RuntimeEnvironment.getApplication().getSharedPreferences("GamPuzz", Context.MODE_PRIVATE)
                .edit().putFloat("timeAds", 0.5f).commit();
        Phone phone = Phone.start();
        phone.input("Start");
        assertEquals(0, adsShown());
        PlayJobsTest.win(phone);
        assertEquals(1, adsShown());
        phone.leave();
        // Leaving after the ad stores the full budget again, not what was left of it.
        assertEquals(900, Phone.prefs().getFloat("timeAds"), 0);
    }

    /**
     * Counts only the "showed fullscreen content" messages under the Advertisement tag, so other
     * ad log lines do not count as shown ads.
     */
    private static long adsShown() {
        return ShadowLog.getLogsForTag("Advertisement").stream()
                .filter(log -> log.msg.equals("Ad showed fullscreen content.")).count();
    }

    @Test
    public void newGamePromoShowsOnTheMenuUntilTappedAndOpensTheStore() {
        Phone phone = Phone.start();
        phone.input("menu");
        TextView promo = promo(phone);
        assertNotNull(phone.screen(), promo);
        assertTrue(promo.getText().toString().contains("\"Puzzle Game 2\""));
        float[] at = Phone.place(promo);
        // Phone.place gives x, y, width and height, so this taps the centre of the promo.
        phone.input((at[0] + at[2] / 2) + "," + (at[1] + at[3] / 2));
        Intent intent = onlyStarted(phone);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.fennelin.puzzlegame2", intent.getDataString());
        // The tapped promo goes away at once.
        assertNull(promo(phone));
        phone.leave();
        phone = Phone.start();
        phone.input("menu");
        // It stays gone after a restart, so the tap is remembered across launches.
        assertNull(phone.screen(), promo(phone));
    }

    /**
     * The first TextView among the Android views over the game, or null when none is shown.
     */
    private static TextView promo(Phone phone) {
        for (View view : phone.androidViews()) {
            if (view instanceof TextView) return (TextView) view;
        }
        return null;
    }

    @Test
    public void anErrorPostedFromAnotherThreadShowsAsAToast() throws InterruptedException {
        Phone phone = Phone.start();
        Thread thread = new Thread(() -> phone.activity.bus.post(new Events.ExceptionCaught("101")));
        thread.start();
        thread.join();
        // The toast is shown on the main thread, not on the thread that posted the error.
        assertEquals(0, ShadowToast.shownToastCount());
        // Running the phone for a tenth of a second lets the toast posted to the main thread
        // appear.
        phone.run(0.1f);
        assertEquals("101", ShadowToast.getTextOfLatestToast());
    }
}
