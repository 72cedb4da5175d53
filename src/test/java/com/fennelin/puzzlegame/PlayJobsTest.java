package com.fennelin.puzzlegame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.IntArray;
import com.fennelin.puzzlegame.events.Events;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 12 of JOBS.md, each from AndroidLauncher with a person's taps. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {
    private Phone phone;

    /** Job 1: onCreate builds the app and hands Main, with its config, to libGDX. */
    @Test
    public void launchHandsMainToLibgdx() {
        phone = Phone.start();
        assertSame(phone.activity, Gdx.app);
        assertSame(Main.getsMain(), phone.activity.getApplicationListener());
        assertTrue(Gdx.input.isCatchBackKey());
        assertTrue((phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Preferences prefs = Phone.prefs();
        assertEquals(5, prefs.getInteger("clickRateUs2"));
        assertTrue(prefs.getBoolean("sound"));
        assertFalse(prefs.getBoolean("music"));
        assertEquals(0.25f, prefs.getFloat("animTime"), 0);
    }

    /** Job 2 (issue 2 item 7): the loading screen leads to the play screen with its menu. */
    @Test
    public void startReachesPlayScreen() {
        phone = Phone.start();
        assertEquals(7, Phone.state());
        AssetManager assets = Phone.component().getAssetManager();
        for (String asset : new String[]{"skin.json", "sound/clickedSound.aac", "sound/win.aac", "sound/move.aac", "sound/m.aac"}) {
            assertTrue(asset, assets.isLoaded(asset));
        }
        assertNull(phone.find("loading..."));
        assertNull(phone.find("DevStudio"));
        assertShown("results", "newGame", "menu", "gameSelect", "Start");
        assertEquals("0", moves());
        assertEquals(9, board().length);
    }

    /** Job 3: "menu" shows the main menu; back or a tap on the background returns to play. */
    @Test
    public void mainMenuOpensAndCloses() {
        phone = Phone.start();
        phone.input("menu");
        assertEquals(4, Phone.state());
        assertShown("info", "moreGame", "shareGame", "setting");
        assertNull(phone.find("gameSelect"));
        phone.input("back");
        assertEquals(7, Phone.state());
        assertShown("menu", "gameSelect");
        assertNull(phone.find("info"));
        phone.input("menu 360,100");
        assertEquals(7, Phone.state());
        assertShown("menu", "gameSelect");
    }

    /** Job 4: "gameSelect" shows the gallery button and the mode and level boxes. */
    @Test
    public void selectGameShowsModeAndLevel() {
        phone = Phone.start();
        phone.input("gameSelect");
        assertEquals(8, Phone.state());
        assertShown("gallery", "Time", "3x3");
        assertNull(phone.find("menu"));
        assertSame(phone.find("mode"), phone.find("Time"));
        assertSame(phone.find("level"), phone.find("3x3"));
    }

    /** Job 5: a mode change saves the running game, prepares the new mode's game, and restores the saved one. */
    @Test
    public void modeChangeSavesAndRestores() {
        phone = Phone.start();
        phone.input("Start");
        int[] played = moveNextToBlank(0);
        phone.input("gameSelect");
        choose("mode", "Hidden");
        assertEquals(2, Phone.prefs().getInteger("mode"));
        assertEquals(0, Phone.prefs().getInteger("savedTimeGame"));
        assertTrue(new File(phone.activity.getFilesDir(), "savedTimeGame.txt").exists());
        assertShown("Start");
        assertEquals("0", moves());
        choose("mode", "Time");
        assertEquals(0, Phone.prefs().getInteger("mode"));
        assertShown("Continue");
        assertArrayEquals(played, board());
        assertEquals("1", moves());
    }

    /** Job 6: a level change stores the level and rebuilds the tiles for the size, growing and shrinking. */
    @Test
    public void levelChangeRebuildsTiles() {
        phone = Phone.start();
        phone.input("gameSelect");
        choose("level", "4x4");
        assertEquals(1, Phone.prefs().getInteger("level"));
        assertFullBoard(4);
        choose("level", "3x3");
        assertEquals(0, Phone.prefs().getInteger("level"));
        assertFullBoard(3);
    }

    /** Job 7: "Start" and "newGame" give a shuffled solvable board with the timer and counter reset. */
    @Test
    public void startAndNewGameShuffle() {
        phone = Phone.start();
        phone.input("Start");
        assertNull(phone.find("Start"));
        int[] board = board();
        assertTrue(Arrays.toString(board), solvable(board) && !solved(board));
        assertEquals("0", moves());
        moveNextToBlank(0);
        phone.run(1);
        assertEquals("1", moves());
        assertTrue(seconds() >= 1);
        phone.tap("newGame");
        assertEquals("0", moves());
        assertEquals("0", time());
        board = board();
        assertTrue(Arrays.toString(board), solvable(board) && !solved(board));
    }

    /** Job 8: a tap on a tile in line with the blank slides the tiles; others do nothing. */
    @Test
    public void tapSlidesTilesInLine() {
        phone = Phone.start();
        phone.input("Start");
        int[] board = board();
        int blank = index(board, 0), row = blank / 3, col = blank % 3;
        int off = board[(row + 1) % 3 * 3 + (col + 1) % 3];
        int sounds = plays("sound/move.aac");
        tapTile(off);
        assertArrayEquals(board, board());
        assertEquals("0", moves());
        int far = board[row * 3 + (col < 1 ? 2 : 0)];
        tapTile(far);
        assertArrayEquals(slide(board, far), board());
        assertEquals(String.valueOf(Math.abs(index(board, far) - blank)), moves());
        assertEquals(sounds + 1, plays("sound/move.aac"));
        int time = seconds();
        phone.run(1.1f);
        assertTrue(seconds() > time);
    }

    /** Job 9: solving the board as shown stops the timer, stores the best time, clears the save, shows "Win". */
    @Test
    public void solvedBoardWins() {
        phone = Phone.start();
        phone.input("Start");
        moveNextToBlank(0);
        phone.input("gameSelect");
        choose("level", "4x4");
        choose("level", "3x3");
        assertEquals(0, Phone.prefs().getInteger("savedTimeGame"));
        phone.input("Continue");
        win(phone);
        assertTrue(solved(board()));
        assertShown("Win", "circleShare", "rateUs");
        String time = time();
        phone.run(1.1f);
        assertEquals(time, time());
        float best = Phone.prefs().getFloat("bestTime8puzz");
        assertTrue(String.valueOf(best), best > 0 && best < 4995);
        assertEquals(-1, Phone.prefs().getInteger("savedTimeGame"));
    }

    /** Job 10: "back" takes back a move in moves mode, holding it takes back the rest; time mode has none. */
    @Test
    public void backUndoesMoves() {
        phone = Phone.start();
        assertNull(phone.find("back"));
        phone.input("gameSelect");
        choose("mode", "Move");
        phone.input("Start");
        int[] start = board();
        moveNextToBlank(0);
        assertEquals("1", moves());
        phone.tap("back");
        phone.run(.3f);
        assertArrayEquals(start, board());
        assertEquals("0", moves());
        int last = 0;
        for (int i = 0; i < 3; i++) {
            int[] before = board();
            int[] after = moveNextToBlank(last);
            last = after[index(before, 0)];
        }
        assertEquals("3", moves());
        List<Thread> undoneOn = new CopyOnWriteArrayList<>();
        Phone.held(EventBus.class).register(new Object() {
            @Subscribe
            public void undone(Events.ButtonBackClicked event) {
                undoneOn.add(Thread.currentThread());
            }
        });
        phone.hold("back", 2);
        phone.run(.3f);
        assertArrayEquals(start, board());
        assertEquals("0", moves());
        assertEquals("the moves are taken back on the render thread",
                Collections.nCopies(undoneOn.size(), Thread.currentThread()), undoneOn);
    }

    /** Job 11: hidden mode hides the numbers after the first move; "prompt" shows them for 600 s, "startMark" restarts. */
    @Test
    public void hiddenModePromptAndStartMark() {
        phone = Phone.start();
        phone.input("gameSelect");
        choose("mode", "Hidden");
        phone.input("Start");
        int[] start = board();
        int[] moved = moveNextToBlank(0);
        assertArrayEquals(hidden(moved), board());
        phone.input("prompt");
        assertArrayEquals(moved, board());
        assertTrue(time(), time().matches("1\\d:\\d\\d"));
        phone.input("startMark");
        assertArrayEquals(start, board());
        assertEquals("0", moves());
    }

    /** Job 12: leaving saves the running game to prefs and a local file; the next start shows "Continue" with it. */
    @Test
    public void leaveSavesAndNextStartRestores() {
        phone = Phone.start();
        phone.input("Start");
        int[] played = moveNextToBlank(0);
        phone.run(1);
        phone.leave();
        assertEquals(0, Phone.prefs().getInteger("savedTimeGame"));
        assertTrue(new File(phone.activity.getFilesDir(), "savedTimeGame.txt").exists());
        phone = Phone.start();
        assertShown("Continue");
        assertArrayEquals(played, board());
        assertEquals("1", moves());
        int time = seconds();
        assertTrue(time >= 1);
        phone.input("Continue");
        assertTrue(seconds() > time);
    }

    // ---- what the screen shows

    private void assertShown(String... targets) {
        for (String target : targets) assertNotNull("no " + target + " on\n" + phone.screen(), phone.find(target));
    }

    static List<TextButton> tiles() {
        List<TextButton> tiles = new ArrayList<>();
        for (Actor actor : Phone.visible()) {
            String name = Phone.skinName(actor);
            if (actor instanceof TextButton && name != null && name.matches("puzzle\\dx\\d")) tiles.add((TextButton) actor);
        }
        return tiles;
    }

    /** The tile numbers cell by cell, rows from the top: 0 for the blank, -1 for a hidden number. */
    static int[] board() {
        List<TextButton> tiles = tiles();
        int n = (int) Math.round(Math.sqrt(tiles.size() + 1));
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (TextButton tile : tiles) {
            minX = Math.min(minX, tile.getX());
            maxX = Math.max(maxX, tile.getX());
            maxY = Math.max(maxY, tile.getY());
        }
        float step = (maxX - minX) / (n - 1);
        int[] cells = new int[n * n];
        for (TextButton tile : tiles) {
            String text = tile.getText().toString();
            cells[Math.round((maxY - tile.getY()) / step) * n + Math.round((tile.getX() - minX) / step)] =
                    text.isEmpty() ? -1 : Integer.parseInt(text);
        }
        return cells;
    }

    /** The top panel's labels, left to right: the time, then the moves. */
    private static List<String> panel() {
        List<Actor> labels = new ArrayList<>();
        for (Actor actor : Phone.visible()) {
            if (actor instanceof Label && actor.localToStageCoordinates(new Vector2()).y > 900) labels.add(actor);
        }
        labels.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        List<String> texts = new ArrayList<>();
        for (Actor label : labels) texts.add(Phone.text(label));
        return texts;
    }

    private static String time() {
        return panel().get(0);
    }

    private static int seconds() {
        return Integer.parseInt(time());
    }

    private static String moves() {
        return panel().get(1);
    }

    /** How many times SoundPool was asked to play that sound (libGDX keeps the last 8 streams). */
    private static int plays(String file) {
        Sound sound = Phone.component().getAssetManager().get(file, Sound.class);
        try {
            Field streams = sound.getClass().getDeclaredField("streamIds");
            streams.setAccessible(true);
            return ((IntArray) streams.get(sound)).size;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void assertFullBoard(int n) {
        int[] board = board();
        int[] sorted = board.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < n * n; i++) assertEquals(Arrays.toString(board), i, sorted[i]);
        for (TextButton tile : tiles()) assertEquals("puzzle" + n + "x" + n, Phone.skinName(tile));
    }

    // ---- a person's input

    /** Opens a select box by its skin name and taps an item in its list. */
    private void choose(String box, String item) {
        choose(phone, box, item);
    }

    static void choose(Phone phone, String box, String item) {
        phone.input(box + " " + item);
        assertEquals(item, Phone.text(phone.find(box)));
    }

    /** Solves the shown 3x3 board by tapping the tiles, as a person would. */
    static void win(Phone phone) {
        List<Integer> moves = solve(board());
        assertNotNull("unsolvable " + Arrays.toString(board()), moves);
        for (int tile : moves) {
            phone.tap(String.valueOf(tile));
            phone.run(.15f);
        }
        phone.run(.5f);
    }

    private void tapTile(int tile) {
        phone.tap(String.valueOf(tile));
        phone.run(.15f);
    }

    /** Taps a tile next to the blank (other than avoid) and returns the board expected after it. */
    private int[] moveNextToBlank(int avoid) {
        int[] board = board();
        int n = (int) Math.round(Math.sqrt(board.length)), blank = index(board, 0);
        for (int k : new int[]{blank - n, blank + n, blank - 1, blank + 1}) {
            if (k < 0 || k >= board.length || (k / n != blank / n && k % n != blank % n) || board[k] == avoid) continue;
            int[] expected = slide(board, board[k]);
            tapTile(board[k]);
            return expected;
        }
        throw new AssertionError("no tile next to the blank on " + Arrays.toString(board));
    }

    // ---- the puzzle as a person reckons it

    private static int index(int[] board, int tile) {
        for (int i = 0; i < board.length; i++) if (board[i] == tile) return i;
        return -1;
    }

    /** The board after a tap on the tile: the tiles between it and the blank slide one cell. */
    private static int[] slide(int[] board, int tile) {
        int n = (int) Math.round(Math.sqrt(board.length)), from = index(board, 0), to = index(board, tile);
        int step = from / n == to / n ? Integer.signum(to - from) : n * Integer.signum(to - from);
        int[] after = board.clone();
        for (int i = from; i != to; i += step) {
            after[i] = after[i + step];
            after[i + step] = 0;
        }
        return after;
    }

    /** The board with every number hidden. */
    private static int[] hidden(int[] board) {
        int[] hidden = board.clone();
        for (int i = 0; i < hidden.length; i++) if (hidden[i] != 0) hidden[i] = -1;
        return hidden;
    }

    private static boolean solved(int[] board) {
        for (int i = 0; i < board.length - 1; i++) if (board[i] != i + 1) return false;
        return true;
    }

    /** An odd-width board is solvable when its tiles have an even number of inversions. */
    private static boolean solvable(int[] board) {
        int inversions = 0;
        for (int i = 0; i < board.length; i++)
            for (int j = i + 1; j < board.length; j++)
                if (board[i] != 0 && board[j] != 0 && board[i] > board[j]) inversions++;
        return inversions % 2 == 0;
    }

    /** The tiles to tap, in order, to solve a 3x3 board (breadth-first), or null if it cannot be solved. */
    private static List<Integer> solve(int[] board) {
        StringBuilder start = new StringBuilder();
        for (int cell : board) start.append(cell);
        Map<String, String> previous = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>();
        previous.put(start.toString(), "");
        queue.add(start.toString());
        while (!queue.isEmpty()) {
            String state = queue.poll();
            if (state.equals("123456780")) {
                List<Integer> taps = new ArrayList<>();
                for (String s = state; !previous.get(s).isEmpty(); s = previous.get(s)) {
                    taps.add(0, s.charAt(previous.get(s).indexOf('0')) - '0');
                }
                return taps;
            }
            int blank = state.indexOf('0');
            for (int k : new int[]{blank - 3, blank + 3, blank % 3 > 0 ? blank - 1 : -1, blank % 3 < 2 ? blank + 1 : -1}) {
                if (k < 0 || k > 8) continue;
                char[] next = state.toCharArray();
                next[blank] = next[k];
                next[k] = '0';
                String key = new String(next);
                if (previous.putIfAbsent(key, state) == null) queue.add(key);
            }
        }
        return null;
    }
}
