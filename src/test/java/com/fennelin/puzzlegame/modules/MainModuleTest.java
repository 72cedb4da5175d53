/*
 * Checks, with the app started through Phone, where the back key leads from each game state. Each
 * pair in the table is set directly on the shared GameState, and then back is pressed.
 */
package com.fennelin.puzzlegame.modules;

import static org.junit.Assert.assertEquals;

import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.mvp.models.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainModuleTest {
    /** The back key moves each listed state to the one before it; other states stay. */
    @Test
    public void backKeyMovesEachStateToTheOneBeforeIt() {
        Phone phone = Phone.start();
        GameState gameState = Phone.component().getGameState();
        phone.input("menu info Game");
        // Each pair is {state before, state after back}. For example, {10, 6} means back from
        // state 10 lands on 6, while {11, 11} and {1, 1} leave the state unchanged.
        int[][] presses = {{10, 6}, {6, 4}, {4, 7}, {7, 2}, {2, 7}, {14, 5}, {5, 4}, {9, 4}, {3, 7}, {8, 7}, {12, 7},
                {11, 11}, {1, 1}};
        for (int[] press : presses) {
            gameState.setGameState(press[0]);
            phone.back();
            assertEquals("back from " + press[0], press[1], Phone.state());
        }
    }
}
