package com.fennelin.puzzlegame.mvp.models.gamePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.mvp.models.GameState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSequenceTest {
    /** Issue 5 item 2: shuffled boards of every size and the boards of every week can be solved. */
    @Test
    public void shuffledAndWeeklyBoardsOfEverySizeCanBeSolved() {
        Phone.start();
        GameState gameState = Phone.component().getGameState();
        PuzzleSequence sequence = Phone.held(PuzzleSequence.class);
        for (int level = 0; level <= 4; level++) {
            gameState.setLevel(level);
            Set<String> boards = new HashSet<>();
            for (int i = 0; i < 300; i++) {
                sequence.recreateSequence(level);
                assertSolvable(level + 3, sequence.getPuzzleSequence());
                assertEquals("a new game restarts from its shuffled board", sequence.getPuzzleSequence(), sequence.getStartPuzzleSequence());
                boards.add(sequence.getPuzzleSequence().toString());
            }
            assertTrue(boards.size() > 250);
            Set<String> weeks = new HashSet<>();
            for (int week = 1; week <= 53; week++) {
                sequence.setDailyPuzzleSequence(level, String.valueOf(week));
                assertSolvable(level + 3, sequence.getPuzzleSequence());
                String board = sequence.getPuzzleSequence().toString();
                sequence.setDailyPuzzleSequence(level, String.valueOf(week));
                assertEquals("everyone gets the same board in week " + week, board, sequence.getPuzzleSequence().toString());
                weeks.add(board);
            }
            assertEquals("each week has its own board", 53, weeks.size());
        }
    }

    /**
     * A board can be solved when its inversions (pairs of tiles in the wrong order, the blank left
     * out) are even on odd widths; on even widths a slide up or down jumps a tile over width-1
     * others and moves the blank a row, so inversions plus the blank's rows above the last one must
     * be even, as on the solved board.
     */
    private static void assertSolvable(int size, Array<Integer> board) {
        assertEquals(size * size, board.size);
        int inversions = 0;
        for (int i = 0; i < board.size; i++) {
            assertTrue(board + " holds each tile once", board.contains(i, false));
            for (int j = i + 1; j < board.size; j++) {
                if (board.get(i) != 0 && board.get(j) != 0 && board.get(i) > board.get(j)) inversions++;
            }
        }
        int rowsAboveLast = size - 1 - board.indexOf(0, false) / size;
        assertEquals(board + " cannot be solved", 0, (inversions + (size % 2 == 0 ? rowsAboveLast : 0)) % 2);
    }

    /** A tile in the blank's row or column slides with the tiles between; others stay. */
    @Test
    public void tilesInLineWithTheBlankSlideTowardIt() {
        Phone.start();
        PuzzleSequence sequence = Phone.held(PuzzleSequence.class);
        sequence.recreateSequence(0);
        Array<Integer> start = new Array<>(sequence.getPuzzleSequence());

        sequence.setPuzzleSequence(Array.with(1, 2, 3, 4, 5, 6, 7, 8, 0));
        assertTrue(sequence.isCorrectSequence());
        assertMove(sequence, 7, true, "1 2 3 4 5 6 0 7 8", "8 7");
        assertFalse(sequence.isCorrectSequence());
        assertMove(sequence, 1, true, "0 2 3 1 5 6 4 7 8", "4 1");
        assertMove(sequence, 5, false, "0 2 3 1 5 6 4 7 8", "4 1");
        assertMove(sequence, 4, true, "1 2 3 4 5 6 0 7 8", "1 4");
        assertMove(sequence, 8, true, "1 2 3 4 5 6 7 8 0", "7 8");
        assertTrue(sequence.isCorrectSequence());
        sequence.setPuzzleSequence(Array.with(1, 2, 3, 0, 4, 5, 6, 7, 8));
        assertMove(sequence, 3, false, "1 2 3 0 4 5 6 7 8", "");
        assertMove(sequence, 5, true, "1 2 3 4 5 0 6 7 8", "4 5");

        sequence.restartMemoryGame();
        assertEquals("startMark returns to the start board", start, sequence.getPuzzleSequence());
        sequence.setStartPuzzleSequence(Array.with(1, 2, 3, 4, 0));
        sequence.restartMemoryGame();
        assertEquals(start, sequence.getPuzzleSequence());
    }

    private static void assertMove(PuzzleSequence sequence, int tile, boolean moves, String board, String moved) {
        assertEquals("tile " + tile, moves, sequence.movePuzzle(tile));
        assertEquals(board, sequence.getPuzzleSequence().toString(" "));
        assertEquals(moved, sequence.getLastMovedPuzzles().toString(" "));
    }
}
