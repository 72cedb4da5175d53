// Stand-in for Play Games v2's LeaderboardScore: no registry serves it.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRawScore();
}
