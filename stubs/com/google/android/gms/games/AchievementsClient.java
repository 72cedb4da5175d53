// Stand-in for Play Games v2's AchievementsClient: no registry serves it; the achievements UI is a
// plain Intent, and unlock/increment have no effect, since nothing reads achievements back.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AchievementsClient {
    private final PlayGamesState state;

    AchievementsClient(PlayGamesState state) {
        this.state = state;
    }

    /** Fails while no player is signed in. */
    public Task<Intent> getAchievementsIntent() {
        if (!state.signedIn) {
            return PlayGamesState.notSignedIn();
        }
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }

    public void unlock(String achievementId) {
    }

    public void increment(String achievementId, int steps) {
    }
}
