// Stand-in for Play Games v2's PlayGames: no registry serves it; the clients share one in-memory
// state per application.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient(PlayGamesState.of(activity));
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(PlayGamesState.of(activity));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient(PlayGamesState.of(activity));
    }

    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient(PlayGamesState.of(activity));
    }
}
