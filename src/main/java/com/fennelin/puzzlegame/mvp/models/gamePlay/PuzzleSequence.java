/*
 * Keeps the tile layout of a sliding puzzle as a flat, row-major array of size*size values, where
 * each value is a tile number and 0 marks the blank cell. A board is built as 0..n-1 and shuffled,
 * either randomly or from a SHA-512 digest of a seed and level. It is then passed through
 * checkDoCorrect, which swaps one pair of tiles when its inversion count is odd. movePuzzle slides
 * the tiles between a chosen tile and the blank and records them in lastMovedPuzzles.
 * startPuzzleSequence keeps a copy for restartMemoryGame, and the rebuilding methods post
 * puzzleSequenceUpdate on the shared EventBus.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PuzzleSequence {
    /**
     * Side length of the board; level 0 gives 3.
     */
    private int size;
    /**
     * Current layout: the index is the cell, the value is the tile number, and 0 is the blank.
     */
    private Array<Integer> puzzleSequence;
    /**
     * Tile values moved by the most recent accepted move, in the order they slid.
     */
    private Array<Integer> lastMovedPuzzles;
    /**
     * Snapshot of the layout right after a board was generated, which restartMemoryGame copies
     * back.
     */
    private Array<Integer> startPuzzleSequence;

    private EventBus bus;

    @Inject
    public PuzzleSequence(EventBus eventBus) {
        this.bus = eventBus;
        Preferences preferences = Gdx.app.getPreferences("GamPuzz");
        puzzleSequence = new Array<Integer>();
        lastMovedPuzzles = new Array<Integer>();
        startPuzzleSequence = new Array<Integer>();
        // libGDX returns 0 for a missing key, so with no saved level the board is 3 by 3; the
        // constructor posts no update event.
        size = preferences.getInteger("level") + 3;
        createSequence();
        mixSequence();
        checkDoCorrect();
        // Copies the elements, so later moves do not alter the start snapshot.
        startPuzzleSequence.addAll(puzzleSequence);
    }

    private void createSequence() {
        for (int i = 0; i < size * size; i++) {
            puzzleSequence.add(i);
        }
    }

    private void mixSequence() {
        for (int i = 0; i < size * size - 1; i++) {
            // swap takes cell indices, and the first argument here is a tile value. That value is
            // a valid index because the array holds exactly 0..n-1, so the cells swapped are
            // chosen by tile value rather than by i.
            puzzleSequence.swap(puzzleSequence.get(i), puzzleSequence.random());
        }
    }

    /**
     * Computes a parity count N and, when it is odd, swaps two non-blank tiles, which changes the
     * inversion count by one. For odd sizes N is the plain inversion count ignoring the blank: the
     * 3 by 3 layout [2,1,3,4,5,6,7,8,0] gives N=1, so cells 0 and 1 are swapped to start
     * [1,2,...]. For even sizes the loops stop at the blank, and the blank's row plus one is
     * added.
     */
    private void checkDoCorrect() {
        int N = 0;
        if (size % 2 == 0) {
            for (int i = 0, n; puzzleSequence.get(i) != 0; i++) {
                for (n = i + 1; puzzleSequence.get(n) != 0; n++) {
                    if (puzzleSequence.get(i) > puzzleSequence.get(n)) {
                        N++;
                    }
                }
            }
            for (int i = size * size - 1; puzzleSequence.get(i) != 0; i--) {
                int q1 = 0;
                for (int j = i - 1; puzzleSequence.get(j) != 0; j--) {
                    if (puzzleSequence.get(i) > puzzleSequence.get(j)) {
                        q1 = q1 + 1;
                    }
                }
                N += puzzleSequence.get(i) - 1 - q1;
            }
            for (int i = 0; i < size * size; i++) {
                if (puzzleSequence.get(i) == 0) {
                    if (size % 2 == 0) {
                        // i/size is already integer division; with size 4 and the blank at cell 9,
                        // N grows by 2+1 = 3.
                        N = N + Math.round(i / size) + 1;
                    }
                }
            }
        } else {
            for (int i = 0; i < size * size; i++) {
                if (puzzleSequence.get(i) != 0) {
                    for (int j = i + 1; j < size * size; j++) {
                        if (puzzleSequence.get(j) != 0) {
                            if (puzzleSequence.get(i) > puzzleSequence.get(j)) {
                                N++;
                            }
                        }
                    }
                }
            }
        }
        if (N % 2 == 1) {
            if (puzzleSequence.get(0) != 0 && puzzleSequence.get(1) != 0) {
                puzzleSequence.swap(0, 1);
            } else {
                // Reached when the blank is in cell 0 or 1; there is only one blank and at least 9
                // cells, so cells 2 and 3 hold tiles.
                puzzleSequence.swap(2, 3);
            }
        }
    }


    /**
     * Walks from the second-to-last cell downward and fails at the first cell i that does not hold
     * i+1. Reaching cell 0 holding 1 means cells 0..n-2 hold 1..n-1 with the blank last, e.g.
     * [1,2,3,4,5,6,7,8,0] on 3 by 3.
     */
    public boolean isCorrectSequence() {
        for (int i = size * size - 2; i > -1; i--) {
            if (puzzleSequence.get(i) == i + 1) {
                if (puzzleSequence.get(i) == 1) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Unlike the constructor, takes the level directly and notifies listeners when done.
     */
    public void recreateSequence(int level) {
        size = level + 3;
        puzzleSequence.clear();
        lastMovedPuzzles.clear();
        createSequence();
        mixSequence();
        checkDoCorrect();
        startPuzzleSequence.clear();
        startPuzzleSequence.addAll(puzzleSequence);
        bus.post(Events.puzzleSequenceUpdate);
    }

    /**
     * puzzleIndex is a tile value, not a cell. A move is allowed only when the tile shares a row
     * or column with the blank. The blank is then swapped one step at a time toward the tile, so
     * every tile in between shifts one cell. Example: size 4, blank at cell 5, tile at cell 7
     * gives swaps (5,6) then (6,7), and both moved tiles are recorded. A value not on the board
     * gives P=-1, with row and column -1, so the method returns false.
     */
    public boolean movePuzzle(int puzzleIndex) {
        int P = puzzleSequence.indexOf(puzzleIndex, false);
        int B = puzzleSequence.indexOf(0, false);
        int rowP = (int) Math.floor((float) P / size);
        int rowB = (int) Math.floor((float) B / size);
        int columP = P % size;
        int columB = B % size;
        if (rowB == rowP || columB == columP) {
            // A refused move keeps the previous list; it is replaced only here.
            if (lastMovedPuzzles.size != 0) {
                lastMovedPuzzles.clear();
            }
            if (rowB == rowP) {
                if (P > B) {
                    for (int i = B; i < P; i++) {
                        puzzleSequence.swap(i, i + 1);
                        // After the swap, cell i holds the tile that just moved into the blank's
                        // old place.
                        lastMovedPuzzles.add(puzzleSequence.get(i));
                    }
                } else {
                    for (int i = B; i > P; i--) {
                        puzzleSequence.swap(i, i - 1);
                        lastMovedPuzzles.add(puzzleSequence.get(i));
                    }
                }
            } else {
                if (P > B) {
                    for (int i = B; i < P; i = i + size) {
                        puzzleSequence.swap(i, i + size);
                        lastMovedPuzzles.add(puzzleSequence.get(i));
                    }
                } else {
                    for (int i = B; i > P; i = i - size) {
                        puzzleSequence.swap(i, i - size);
                        lastMovedPuzzles.add(puzzleSequence.get(i));
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when the tile value is absent.
     */
    public int getPuzzlePosition(int puzzleIndex) {
        return puzzleSequence.indexOf(puzzleIndex, false);
    }

    public void setPuzzleSequence(Array<Integer> puzzleSequence) {
        // The side is the truncated square root, so a 10-element array gives 3.
        this.size = (int) Math.sqrt(puzzleSequence.size);
        // Empties the old array object before dropping it, so anyone holding the earlier reference
        // from getPuzzleSequence sees it empty. The passed array becomes the live state, and
        // startPuzzleSequence is left unchanged.
        this.puzzleSequence.clear();
        this.lastMovedPuzzles.clear();
        this.puzzleSequence = puzzleSequence;
        bus.post(Events.puzzleSequenceUpdate);
    }

    // Генерация ежедневной головоломки
    public void setDailyPuzzleSequence(int level, String seed) {
        size = level + 3;
        puzzleSequence.clear();
        lastMovedPuzzles.clear();
        createSequence();
        // The 64 slots match the 64 digest bytes; only the first size*size-1 are read, which
        // covers boards up to 8 by 8.
        int[] dailyPuzzleArray = new int[64];
        try {
            String key = sha512(seed + level);

            for (int i = 0; i < 64; i++) {
                // Each pair of hex digits is read as 0..255 and reduced to a cell index, e.g. "ff"
                // on a 4 by 4 board gives 255 % 16 = 15.
                dailyPuzzleArray[i] = Integer.parseInt(key.substring(i * 2, (i * 2) + 2), 16) % (size * size);
            }
        } catch (Exception e) {
            String key = "50594306AA3C3ACA51029F3086EA9A967DBD9144B4F02A23A7620A8E2692E025B7B4D4F25EBE74C08BC3CFF8C01E553524B1A8A383FF57EAD93A82E2E553D592";
            for (int i = 0; i < 64; i++) {
                dailyPuzzleArray[i] = Integer.parseInt(key.substring(i * 2, (i * 2) + 2), 16) % (size * size);
            }
        }

        for (int i = 0; i < size * size - 1; i++) {
            // As in mixSequence, the first argument is a tile value used as a cell index.
            puzzleSequence.swap(puzzleSequence.get(i), dailyPuzzleArray[i]);
        }

        checkDoCorrect();
        bus.post(Events.puzzleSequenceUpdate);
    }

    private String sha512(String value) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] messageDigest = md.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : messageDigest) {
                // Adding 0x100 makes every byte three hex digits, and dropping the first digit
                // leaves a zero-padded pair: byte 0x0a gives 266, then "10a", then "0a". The 64
                // bytes give 128 characters.
                hex.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void restartMemoryGame() {
        // Restores only when the saved start has the same cell count, so a start from another
        // board size is never applied.
        if (puzzleSequence.size == startPuzzleSequence.size) {
            puzzleSequence.clear();
            lastMovedPuzzles.clear();
            puzzleSequence.addAll(startPuzzleSequence);
            bus.post(Events.puzzleSequenceUpdate);
        }
    }

    public void setStartPuzzleSequence(Array<Integer> puzzleSequence) {
        if (this.puzzleSequence.size == puzzleSequence.size) {
            // Stores the caller's array itself, not a copy.
            this.startPuzzleSequence = puzzleSequence;
        }
    }

    /**
     * The getters return the live arrays, so a caller's changes alter this object's state.
     */
    public Array<Integer> getLastMovedPuzzles() {
        return lastMovedPuzzles;
    }

    public Array<Integer> getPuzzleSequence() {
        return puzzleSequence;
    }

    public Array<Integer> getStartPuzzleSequence() {
        return startPuzzleSequence;
    }

}
