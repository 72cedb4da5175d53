// Stand-in for Play Games v2's LeaderboardsClient: no registry serves it; scores are kept in
// memory and the leaderboard UI is a plain Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;

/**
 * Each leaderboard keeps the last score submitted to it: the stand-in does not know whether a
 * board ranks higher or lower scores first. Time spans and collections are not told apart.
 */
public final class LeaderboardsClient {
    private final PlayGamesState state;

    LeaderboardsClient(PlayGamesState state) {
        this.state = state;
    }

    /** Fails while no player is signed in; the data is null when no score was submitted. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int timeSpan, int collection) {
        if (!state.signedIn) {
            return PlayGamesState.notSignedIn();
        }
        Long rawScore = state.scores.get(leaderboardId);
        LeaderboardScore score = rawScore == null ? null : () -> rawScore;
        return new Task<>(new AnnotatedData<>(score));
    }

    /** Fails while no player is signed in. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan) {
        if (!state.signedIn) {
            return PlayGamesState.notSignedIn();
        }
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
        intent.putExtra("leaderboardId", leaderboardId);
        intent.putExtra("timeSpan", timeSpan);
        return new Task<>(intent);
    }

    /** Ignored while no player is signed in. */
    public void submitScore(String leaderboardId, long score) {
        if (state.signedIn) {
            state.scores.put(leaderboardId, score);
        }
    }
}
