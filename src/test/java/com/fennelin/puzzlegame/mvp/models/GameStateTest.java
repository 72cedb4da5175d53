/*
 * Checks that a change of GameState posts the Removed event of the state it leaves, then the IsSet
 * event of the state it enters, and that a repeat or an out-of-range number posts neither. The
 * recorded events are cleared before each change and filtered to these two kinds by stateEvents.
 */
package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;

import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.events.GameStateEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    /** The event name of each state, by state number. */
    private static final String[] NAMES = {"Start", "Load", "ExitDialog", "Result", "MainMenu", "Setting", "Info",
            "Play", "SelectGame", "MoreGame", "GameInfo", "ImgErrorDialog", "RateUs", "EditImg", "ColorSetting"};

    /** A change posts the old state's Removed event, then the new one's IsSet; the rest posts nothing. */
    @Test
    public void aChangeOfStatePostsRemovedThenIsSetAndOnlyForListedStates() {
        Phone.start();
        GameState gameState = Phone.component().getGameState();
        List<Object> events = Phone.heard().events;
        // The starting state is whatever the app is in after start, and from is carried forward so
        // each expected pair names the state actually left.
        int from = gameState.getGameState();
        for (int to : new int[]{4, 5, 14, 5, 6, 9, 3, 8, 12, 2, 11, 1, 7}) {
            events.clear();
            gameState.setGameState(to);
            assertEquals(to, gameState.getGameState());
            assertEquals(from + " to " + to, Arrays.asList(NAMES[from] + "StateRemoved", NAMES[to] + "StateIsSet"), stateEvents(events));
            from = to;
        }
        events.clear();
        // 7 is already the current state, so it is a repeat; -1, 15, 99 and 200 lie outside 0 to
        // 14.
        for (int other : new int[]{7, -1, 15, 99, 200}) gameState.setGameState(other);
        assertEquals(7, gameState.getGameState());
        assertEquals("the same state again and states outside the list post nothing", List.of(), stateEvents(events));
    }

    private static List<String> stateEvents(List<Object> events) {
        List<String> names = new ArrayList<>();
        for (Object event : events) {
            String name = event.getClass().getSimpleName();
            // Only nested classes of GameStateEvents with these name endings count, so other
            // events a change may post do not disturb the exact-list comparison.
            if (event.getClass().getEnclosingClass() == GameStateEvents.class && name.matches(".*State(IsSet|Removed)")) names.add(name);
        }
        return names;
    }
}
