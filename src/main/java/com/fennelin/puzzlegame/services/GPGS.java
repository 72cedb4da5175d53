/*
 * Wraps Play Games sign-in, leaderboards and achievements, driven by events from a Guava EventBus.
 * The constructor starts an asynchronous authentication check whose result is cached in
 * isAuthenticatedFlag and playerId. The score, leaderboard and achievement handlers do nothing
 * unless that flag is set. Results go back out on the same bus: ResultLoaded answers score
 * queries, and signInIsDone and signOutDone report sign-in changes. The leaderboard display, score
 * submission and achievement handlers post ExceptionCaught with an error code when a Play Games
 * call throws.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GPGSEvents;
import com.fennelin.puzzlegame.mvp.models.ErrorCodes;
import com.fennelin.puzzlegame.mvp.models.GameState;

import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GPGS {
    private final String TAG = "GPGS";
    private final Activity activity;
    private final EventBus bus;

    /**
     * Request codes for startActivityForResult; the leaderboard and achievement screens are
     * started with the last two.
     */
    public static final int RC_SIGN_IN = 9001;
    public static final int RC_ACHIEVEMENT_UI = 9003;
    public static final int RC_LEADERBOARD_UI = 9004;

    private final GamesSignInClient gamesSignInClient;
    /**
     * Cached sign-in state, written from task listeners and read through isSignedIn and
     * getPlayerId.
     */
    private boolean isAuthenticatedFlag;
    private String playerId = "";

    /**
     * Scales time-mode seconds to an integer raw score and back: 12.5 seconds is stored as 125000
     * and read back as 125000 / 10000 = 12.5.
     */
    private final float coef = 10000f;

    /**
     * Six achievement ids, chosen by the index carried in AchievUnlocked.
     */
    private final String[] achievId = new String[] {
            "CgkIu4O6jfwBEAIQBw", "CgkIu4O6jfwBEAIQBg", "CgkIu4O6jfwBEAIQCA",
            "CgkIu4O6jfwBEAIQCQ", "CgkIu4O6jfwBEAIQCg", "CgkIu4O6jfwBEAIQDA"
    };

    /**
     * Ten leaderboard ids. getGPGSScore reads entries 0 to 4 in time mode and entries 5 to 9 in
     * optimality mode, by level.
     */
    private final String[] lBoardId = new String[] {
            "CgkIu4O6jfwBEAIQAQ",
            "CgkIu4O6jfwBEAIQAg",
            "CgkIu4O6jfwBEAIQAw",
            "CgkIu4O6jfwBEAIQBA",
            "CgkIu4O6jfwBEAIQBQ",
            "CgkIu4O6jfwBEAIQGw",
            "CgkIu4O6jfwBEAIQHA",
            "CgkIu4O6jfwBEAIQHQ",
            "CgkIu4O6jfwBEAIQHg",
            "CgkIu4O6jfwBEAIQHw",
    };

    @Inject
    GPGS(Activity activity, EventBus bus){
        this.activity = activity;
        this.bus = bus;

        PlayGamesSdk.initialize(activity);
        gamesSignInClient = PlayGames.getGamesSignInClient(activity);

        // This startup check posts no signInIsDone; only a sign-in the user starts passes true.
        authenticateSignInClient(false);
    }

    /** Authentication. **/
    public void authenticateSignInClient(boolean sendEvent) {
        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            try {
                // The && means getResult is read only from a successful task, and a failed check
                // leaves the flag false.
                isAuthenticatedFlag = task.isSuccessful() && task.getResult().isAuthenticated();

                Log.d(TAG, "authenticateSignInClient() isAuthenticatedFlag: " + isAuthenticatedFlag);

                if (isAuthenticatedFlag) {
                    // The player id is fetched only after authentication succeeds. signInIsDone is
                    // posted only once the id is set, so subscribers can read getPlayerId when
                    // they receive that event.
                    PlayGames.getPlayersClient(activity).getCurrentPlayer().addOnCompleteListener(playerTask -> {
                        try{
                            // If loading the player fails, getResult throws and the exception is
                            // swallowed, so no event is posted and playerId keeps its earlier
                            // value.
                            playerId = playerTask.getResult().getPlayerId();

                            if(sendEvent){
                                bus.post(GPGSEvents.signInIsDone);
                            }
                        } catch (Exception ignored){

                        }
                    });
                }
            } catch (Exception ignored) {

            }
        });
    }

    @Subscribe
    public void signIn(GPGSEvents.SignInClicked e) {
        gamesSignInClient.signIn()
            .addOnSuccessListener(result -> {
                Log.d(TAG, "signIn() addOnSuccessListener");
                // After an interactive sign-in succeeds, the same check runs again with sendEvent
                // true so that subscribers are told; a failed sign-in is only logged.
                authenticateSignInClient(true);
            })
            .addOnFailureListener(er -> Log.d(TAG, "signIn() OnFailureListener"));
    }

    /** Play Games v2 has no sign-out call, so the game forgets its signed-in player. */
    @Subscribe
    public void signOut(GPGSEvents.SignOutClicked e) {
        isAuthenticatedFlag = false;
        playerId = "";
        // Posted even if no player was signed in.
        bus.post(GPGSEvents.signOutDone);
    }

    // Loads the player's leaderboard score for the requested mode and level
    @Subscribe
    public void getGPGSScore(GPGSEvents.RequestToGPGSResult e) {
        int mode = e.getMode();
        int timeSpan = 0;
        int lev = e.getLevel();
        int lbIndex = 0;

        // The mode picks both the time span and the offset into lBoardId; any other mode returns
        // without posting a result.
        switch (mode) {
            case GameState.TIME_MODE:
                timeSpan = LeaderboardVariant.TIME_SPAN_ALL_TIME;
                lbIndex = 0;
                break;
            case GameState.OPTIMALITY_MODE:
                timeSpan = LeaderboardVariant.TIME_SPAN_WEEKLY;
                lbIndex = 5;
                break;
            default:
                return;
        }

        try {
            if (isSignedIn()) {
                // A reply comes only for a signed-in player and a level from 0 to 4. For example,
                // optimality mode at level 2 reads lBoardId[7] with the weekly time span.
                if (lev < 0 || lev > 4) return;
                Log.d(TAG, "getGPGSScore() lev: " + lev);
                PlayGames.getLeaderboardsClient(activity)
                        .loadCurrentPlayerLeaderboardScore(lBoardId[lbIndex + lev], timeSpan, LeaderboardVariant.COLLECTION_PUBLIC)
                        .addOnSuccessListener(result -> {
                            try {
                                Log.d(TAG, "getGPGSScore() addOnSuccessListener lev: " + lev);
                                Optional<LeaderboardScore> optScore = Optional.ofNullable(result.get());
                                if(optScore.isPresent()){
                                    long score = optScore.get().getRawScore();
                                    // A missing score and a raw score of 0 both count as no result
                                    // and are posted as -1. In time mode the raw score is divided
                                    // by coef, so 125000 becomes 12.5; optimality scores pass
                                    // through unchanged.
                                    if(score != 0) {
                                        float res = score;
                                        if(mode == GameState.TIME_MODE) {
                                            res = (score / coef);
                                        }
                                        bus.post(new GPGSEvents.ResultLoaded(res, lev, mode));
                                        return;
                                    }
                                }

                                Log.d(TAG, "getGPGSScore() res: none, level: " + lev);
                                bus.post(new GPGSEvents.ResultLoaded(-1, lev, mode));
                            }catch (Exception er){
                                Log.d(TAG, "getGPGSScore() addOnSuccessListener err: " + er);
                                bus.post(new GPGSEvents.ResultLoaded(-1, lev, mode));
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception er) {
                                Log.d(TAG, "getGPGSScore() onFailure e: " + er);
                                bus.post(new GPGSEvents.ResultLoaded(-1, lev, mode));
                            }
                        });
            }
        } catch (Exception er) {
            // Reached if starting the load throws; the caller still gets -1 for this level and
            // mode.
            bus.post(new GPGSEvents.ResultLoaded(-1, lev, mode));
        }
    }

    // Leaderboards
    @Subscribe
    public void showLeaderboard(GPGSEvents.LeaderboardClicked e) {
        try {
            if (isSignedIn()) {
                int mode = e.getMode();
                int timeSpan = 0;
                switch (mode) {
                    case GameState.TIME_MODE:
                        timeSpan = LeaderboardVariant.TIME_SPAN_ALL_TIME;
                        break;
                    case GameState.OPTIMALITY_MODE:
                        timeSpan = LeaderboardVariant.TIME_SPAN_WEEKLY;
                        break;
                    default:
                        return;
                }
                // Here the level alone indexes lBoardId, with no mode offset. A level of 10 or
                // more returns quietly, while a negative level throws and is reported through the
                // catch below.
                if(lBoardId.length <= e.getLevel()) return;

                PlayGames.getLeaderboardsClient(activity).getLeaderboardIntent(lBoardId[e.getLevel()], timeSpan)
                        .addOnSuccessListener(intent -> activity.startActivityForResult(intent, RC_LEADERBOARD_UI));
            }
        } catch (Exception er) {
            bus.post(new Events.ExceptionCaught(ErrorCodes.SHOW_LEADERBOARD_ERROR));
        }
    }

    @Subscribe
    public void submitLBScore(GPGSEvents.NewResult e) {
        try {
            if(isSignedIn()) {
                int mode = e.getMode();
                int lev = e.getLevel();
                // For mode*5+lev, the range check below drops any index outside 0 to 9.
                int lbIndex = mode * 5 + lev;
                long score;
                switch (mode) {
                    case GameState.TIME_MODE:
                        // Time scores are rounded to thousandths and then scaled by coef: 12.5
                        // seconds gives 12500 / 1000 = 12.5 and then raw score 125000. Optimality
                        // scores are rounded to a whole number, so 37.4 becomes 37.
                        float newRes = Math.round(e.getScore() * 1000) / 1000f;
                        score = (long)(newRes * coef);
                        break;
                    case GameState.OPTIMALITY_MODE:
                        score = Math.round(e.getScore());
                        break;
                    default:
                        return;
                }
                // Scores of 0 or below are never submitted, in line with getGPGSScore treating 0
                // as no result.
                if(score <= 0 || lbIndex < 0 || lbIndex >= lBoardId.length) return;

                Log.d(TAG, String.format("submitLBScore() mode: %s, level: %s, result: %s", mode, lbIndex, score));
                // The outcome of the submission is not checked here.
                PlayGames.getLeaderboardsClient(activity).submitScore(lBoardId[lbIndex], score);
            }
        } catch (Exception err) {
            bus.post(new Events.ExceptionCaught(ErrorCodes.SUBMIT_LEADERBOARD_ERROR));
        }
    }

    // Achievements
    @Subscribe
    public void showAchievements(GPGSEvents.AchievClicked e) {
        try {
            if (isSignedIn()) {
                PlayGames.getAchievementsClient(activity).getAchievementsIntent()
                        .addOnSuccessListener(intent -> activity.startActivityForResult(intent, RC_ACHIEVEMENT_UI));
            }
        } catch (Exception er) {
            bus.post(new Events.ExceptionCaught(ErrorCodes.SHOW_ACHIEV_ERROR));
        }
    }

    // act 0 - unlock, otherwise increment by act
    @Subscribe
    public void unlockAchievement(GPGSEvents.AchievUnlocked e) {
        try {
            if (isSignedIn()) {
                int index = e.getIndex();
                int act = e.getAct();
                // A negative act or an index outside 0 to 5 returns without any call or event.
                if (index < 0 || act < 0 || achievId.length <= index) return;

                if (act == 0) PlayGames.getAchievementsClient(activity).unlock(achievId[index]);
                else PlayGames.getAchievementsClient(activity).increment(achievId[index], act);
            }
        }catch (Exception er){
            bus.post(new Events.ExceptionCaught(ErrorCodes.UNLOCK_ACHIEV_ERROR));
        }
    }

    /**
     * Reads only the cached flag; it does not ask Play Games again. CommunicationPoint reaches it
     * through this package-private method.
     */
    boolean isSignedIn() {
        return isAuthenticatedFlag;
    }

    public String getPlayerId() {
        return playerId;
    }
}
