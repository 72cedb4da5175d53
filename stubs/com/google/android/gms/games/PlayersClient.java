// Stand-in for Play Games v2's PlayersClient: no registry serves it; the signed-in player is one
// local player with a fixed id.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public final class PlayersClient {
    private static final String LOCAL_PLAYER_ID = "local_player";

    private final PlayGamesState state;

    PlayersClient(PlayGamesState state) {
        this.state = state;
    }

    /** Fails while no player is signed in. */
    public Task<Player> getCurrentPlayer() {
        if (!state.signedIn) {
            return PlayGamesState.notSignedIn();
        }
        Player player = () -> LOCAL_PLAYER_ID;
        return new Task<>(player);
    }
}
