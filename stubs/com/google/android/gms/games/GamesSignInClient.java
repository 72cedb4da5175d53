// Stand-in for Play Games v2's GamesSignInClient: no registry serves it; the player starts signed
// out, and signIn() signs in one local player.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public final class GamesSignInClient {
    private final PlayGamesState state;

    GamesSignInClient(PlayGamesState state) {
        this.state = state;
    }

    public Task<AuthenticationResult> isAuthenticated() {
        return new Task<>(new AuthenticationResult(state.signedIn));
    }

    public Task<AuthenticationResult> signIn() {
        state.signedIn = true;
        return new Task<>(new AuthenticationResult(true));
    }
}
