// Stand-in for Play Games v2: no registry serves it. This class is not part of the real API; it
// holds the stand-in's sign-in and scores, in memory, once per application.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sign-in and leaderboard scores of one application. A new application process (or a new
 * Application object) starts signed out, with no scores.
 */
final class PlayGamesState {
    private static final Map<Context, PlayGamesState> STATES = new WeakHashMap<>();

    boolean signedIn;
    /** The last score submitted to each leaderboard, by leaderboard id. */
    final Map<String, Long> scores = new HashMap<>();

    private PlayGamesState() {
    }

    static synchronized PlayGamesState of(Context context) {
        Context application = context.getApplicationContext();
        PlayGamesState state = STATES.get(application);
        if (state == null) {
            state = new PlayGamesState();
            STATES.put(application, state);
        }
        return state;
    }

    /** A failed task, for calls that need a signed-in player. */
    static <T> Task<T> notSignedIn() {
        return new Task<T>(new IllegalStateException("No player is signed in"));
    }
}
