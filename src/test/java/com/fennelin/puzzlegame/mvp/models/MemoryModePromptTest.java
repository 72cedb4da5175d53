/*
 * Checks MemoryModePrompt's time without a prompt in mode 2, driven by the move counter, the
 * stopwatch and the frame loop. The time grows only after a first move while the stopwatch runs.
 * Once it grows, the prompt becomes available and MemoryPromptStateUpdate is posted. A repeated
 * reset posts nothing more.
 */
package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.models.gameLogic.NewGameLogic;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryModePromptTest {
    /**
     * In hidden mode the time without a prompt runs while the game runs after the first move, and
     * then the prompt becomes available (one notice); taking it resets the time; a restored game
     * has it at once. Other modes never count.
     */
    @Test
    public void thePromptComesWithPlayTimeAfterTheFirstHiddenMove() {
        Phone phone = Phone.start();
        GameState gameState = Phone.component().getGameState();
        MemoryModePrompt prompt = Phone.held(MemoryModePrompt.class);
        MovementCounter counter = Phone.held(MovementCounter.class);
        NewGameLogic newGame = Phone.held(NewGameLogic.class);
        Phone.Heard heard = Phone.heard();
        // The mode is set before startNewGame so the new game starts in mode 2.
        gameState.setGame_mode(2);
        newGame.startNewGame();
        phone.run(0.3f);
        // 0.3 s of frames without a move leaves the time at exactly 0.
        assertEquals("no move yet", 0, prompt.getTimeWithoutPrompt(), 0);
        assertFalse(prompt.isPromptAvailable());
        counter.increment();
        phone.run(0.5f);
        assertTrue(prompt.isPromptAvailable());
        float time = prompt.getTimeWithoutPrompt();
        // The bounds are loose because the time depends on how the frames advance.
        assertTrue(time + " s", time > 0.3f && time < 5f);
        Phone.held(StopWatch.class).stopStopwatch();
        time = prompt.getTimeWithoutPrompt();
        phone.run(0.3f);
        // With the stopwatch stopped, further frames add nothing.
        assertEquals("paused", time, prompt.getTimeWithoutPrompt(), 0);
        assertEquals(1, heard.count(Events.MemoryPromptStateUpdate.class));

        prompt.resetTime();
        // The second reset changes nothing, so the count below rises only from 1 to 2.
        prompt.resetTime();
        assertFalse(prompt.isPromptAvailable());
        assertEquals(0, prompt.getTimeWithoutPrompt(), 0);
        assertEquals(2, heard.count(Events.MemoryPromptStateUpdate.class));
        // Setting the time directly makes the prompt available at once, as a restored game does.
        prompt.setTimeWithoutPrompt(3f);
        assertTrue(prompt.isPromptAvailable());
        assertEquals(3, heard.count(Events.MemoryPromptStateUpdate.class));

        gameState.setGame_mode(0);
        newGame.startNewGame();
        counter.increment();
        phone.run(0.3f);
        // A new mode 0 game with a move neither counts nor resets the 3 s left from before.
        assertEquals("time mode", 3f, prompt.getTimeWithoutPrompt(), 0);
    }
}
