// Stand-in for Play Games v2's Player: no registry serves it.
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();
}
