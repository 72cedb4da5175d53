// Stand-in for Play Games v2's LeaderboardVariant: no registry serves it. The stand-in
// leaderboards do not tell time spans or collections apart.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;

    private LeaderboardVariant() {
    }
}
