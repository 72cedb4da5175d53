/*
 * These tests save a game in each of the three modes through SaveGameManager, then check that
 * loading it brings back the board, the timer, the move count and, by mode, the undo stack and the
 * prompt timer. Phone.start() sets up the app, and Phone.held returns the shared model objects, so
 * changes made through them are what the manager saves and restores. Each slot is a local file
 * named after the slot plus ".txt", and a preference under the same name that holds the saved
 * level, or -1 when the slot is empty.
 */
package com.fennelin.puzzlegame.mvp.models.saveGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.MemoryModePrompt;
import com.fennelin.puzzlegame.mvp.models.StackMovements;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.PuzzleSequence;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveGameManagerTest {
    /**
     * The index is the game mode: 0 uses savedTimeGame, 1 savedOptGame and 2 savedMemGame, as the
     * loops use SLOTS[mode].
     */
    private static final String[] SLOTS = {"savedTimeGame", "savedOptGame", "savedMemGame"};

    /** Each mode saves its game in its own slot and gets it back after another game was played. */
    @Test
    public void eachModeGetsItsOwnSavedGameBack() {
        Phone.start();
        GameState gameState = Phone.component().getGameState();
        SaveGameManager saves = Phone.held(SaveGameManager.class);
        PuzzleSequence sequence = Phone.held(PuzzleSequence.class);
        StopWatch stopWatch = Phone.held(StopWatch.class);
        MovementCounter counter = Phone.held(MovementCounter.class);
        StackMovements stack = Phone.held(StackMovements.class);
        MemoryModePrompt prompt = Phone.held(MemoryModePrompt.class);
        Preferences prefs = Phone.prefs();
        for (int mode = 0; mode < 3; mode++) {
            gameState.setGame_mode(mode);
            sequence.recreateSequence(0);
            Array<Integer> start = new Array<>(sequence.getPuzzleSequence());
            int blank = sequence.getPuzzlePosition(0);
            // This slides the tile beside the blank in the same row, so the move always succeeds
            // on a 3x3 board: a blank at index 3 (column 0) moves the tile at index 4, and a blank
            // at 4 moves the tile at 3.
            assertTrue(sequence.movePuzzle(sequence.getPuzzleSequence().get(blank % 3 == 0 ? blank + 1 : blank - 1)));
            Array<Integer> board = new Array<>(sequence.getPuzzleSequence());
            // Each value is offset by the mode, so a save that lands in the wrong slot shows up as
            // a wrong number, as checked after the loop.
            stopWatch.setTime(12.5f + mode);
            counter.setNumber(7 + mode);
            stack.clear();
            stack.push(3);
            stack.push(5 + mode);
            prompt.setTimeWithoutPrompt(4f + mode);
            saves.saveGame();
            assertTrue(Gdx.files.local(SLOTS[mode] + ".txt").exists());
            // The slot's preference now holds level 0, the level of the saved 3x3 game.
            assertEquals(0, prefs.getInteger(SLOTS[mode]));

            // These lines overwrite every saved value, so the checks below pass only if
            // loadSavedGame restores them.
            sequence.recreateSequence(0);
            stopWatch.setTime(0);
            counter.resetCounter();
            stack.clear();
            stack.push(1);
            prompt.resetTime();
            assertTrue(saves.checkSavedGame());
            assertTrue(saves.loadSavedGame());
            assertEquals("mode " + mode, board, sequence.getPuzzleSequence());
            assertEquals(12.5f + mode, stopWatch.getTime(), 0);
            assertEquals(7 + mode, counter.getNumber());
            // Mode 0 does not restore the undo stack, so it keeps the single 1 pushed above; modes
            // 1 and 2 get back 3 and 5+mode.
            assertEquals("undo moves are kept in modes 1 and 2", mode == 0 ? List.of(1) : List.of(3, 5 + mode), stack);
            if (mode == 2) {
                assertEquals(start, sequence.getStartPuzzleSequence());
                // 4f + mode with mode 2 gives the expected 6f.
                assertEquals(6f, prompt.getTimeWithoutPrompt(), 0);
            }
        }
        gameState.setGame_mode(0);
        assertTrue(saves.loadSavedGame());
        // The time game's own value, 12.5f, survives the later saves of modes 1 and 2.
        assertEquals("the other modes' saves left the time game alone", 12.5f, stopWatch.getTime(), 0);
    }

    /** A slot holds one level; an unreadable or missing file or a failed write empties it. */
    @Test
    public void aSlotIsEmptiedWhenItsGameCannotBeRead() {
        Phone.start();
        GameState gameState = Phone.component().getGameState();
        SaveGameManager saves = Phone.held(SaveGameManager.class);
        StopWatch stopWatch = Phone.held(StopWatch.class);
        Preferences prefs = Phone.prefs();
        for (int mode = 0; mode < 3; mode++) {
            // Each slot starts empty, with -1 in its preference.
            assertEquals("no save at first", -1, prefs.getInteger(SLOTS[mode]));
            gameState.setGame_mode(mode);
            saves.saveGame();
        }
        gameState.setGame_mode(0);
        gameState.setLevel(1);
        // The slot holds level 0 (3x3), so at level 1 (4x4) no saved game is offered.
        assertFalse("a save of 3x3 is not one of 4x4", saves.checkSavedGame());
        gameState.setLevel(0);
        assertTrue(saves.checkSavedGame());

        Gdx.files.local("savedTimeGame.txt").delete();
        // A directory now sits at the file's path, so the next save cannot write the file.
        Gdx.files.local("savedTimeGame.txt").mkdirs();
        stopWatch.setTime(3f);
        saves.saveGame();
        assertEquals("a game that could not be written is not marked saved", -1, prefs.getInteger("savedTimeGame"));
        assertFalse(saves.checkSavedGame());

        gameState.setGame_mode(2);
        // The file is cut off in the middle, so reading it fails, the load returns false and the
        // slot is reset to -1.
        Gdx.files.local("savedMemGame.txt").writeString("{level:", false);
        assertFalse(saves.loadSavedGame());
        assertEquals(-1, prefs.getInteger("savedMemGame"));
        gameState.setGame_mode(1);
        // With the file gone, the load fails in the same way even though the preference still
        // named a level.
        Gdx.files.local("savedOptGame.txt").delete();
        assertFalse(saves.loadSavedGame());
        assertEquals(-1, prefs.getInteger("savedOptGame"));
    }
}
