/*
 * Walks one running app through the menu, info, game-info, more-games, settings, colour, results
 * and level boards and the exit dialog. It taps through Phone and, after each step, checks the
 * state number and that the named actors or texts are shown. The game-info pictures are checked by
 * their textures, and the 5x5 to 7x7 boards by tile count and skin. Errors the bus logs at SEVERE
 * are collected during the walk and rethrown after the log handler is removed, so they fail the
 * test even when every check passed.
 */
package com.fennelin.puzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 3: every view of the play screen and every board and dialog, opened through its button,
 * is built from the assets without a missing style, drawable or file. An error thrown on the
 * render thread fails the test; one thrown inside a bus subscriber is logged by the EventBus and
 * fails it too, and the board's buttons would be missing.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    /**
     * Set once the app has started and read by assertShown, which needs it for the screen dump and
     * the lookups.
     */
    private Phone phone;

    @Test
    public void everyBoardAndDialogBuilds() {
        List<LogRecord> errors = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Levels are compared by their int values, so SEVERE and anything above it are
                // kept and milder records are dropped.
                if (record.getLevel().intValue() >= Level.SEVERE.intValue()) errors.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Guava's EventBus logs under names below this one, and records travel up the logger tree,
        // so a handler here sees them.
        Logger bus = Logger.getLogger("com.google.common.eventbus");
        bus.addHandler(handler);
        try {
            phone = Phone.start();
            assertShown(7, "results", "newGame", "menu", "gameSelect", "Start", "8");

            phone.input("menu");
            assertShown(4, "info", "moreGame", "shareGame", "setting");
            phone.input("info");
            assertShown(6, "Information", "Game", "Resources", "Privacy");
            phone.input("Game");
            assertEquals(10, Phone.state());
            Set<String> pictures = new HashSet<>();
            for (Actor actor : Phone.visible()) {
                // Only images with a region drawable and a width above zero count, which leaves
                // out zero-width images. Each picture is keyed by its texture's string form, and
                // the assertion below expects that form to be the file name.
                if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable && actor.getWidth() > 0) {
                    pictures.add(String.valueOf(((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture()));
                }
            }
            // On failure, the message lists the textures that were found.
            assertTrue(pictures.toString(), pictures.containsAll(List.of("info1.png", "info2.png", "info3.png")));
            // input splits on spaces and taps each target in turn, running one second after each
            // tap.
            phone.input("back back moreGame");
            assertShown(9, "More games", "Go");
            phone.input("back setting");
            assertShown(5, "Setting", "Sounds", "Music", "Color", "switcher", "colorSetting");
            phone.input("colorSetting");
            assertShown(14, "buttonColorSelect");
            phone.input("back back back results");
            assertShown(3, "Results", "Time mode", "3x3", "7x7", "resultLeaderButtons", "Sign in", "resultSignInButtons");

            phone.input("results gameSelect");
            assertShown(8, "gallery", "mode", "level");
            PlayJobsTest.choose(phone, "mode", "Time");
            for (String level : new String[]{"5x5", "6x6", "7x7"}) {
                PlayJobsTest.choose(phone, "level", level);
                // The size comes from the level's first character. For "6x6", '6' - '0' = 6, so 6
                // * 6 - 1 = 35 tiles are expected, and the first must use the style named
                // "puzzle6x6".
                int n = level.charAt(0) - '0';
                List<TextButton> tiles = PlayJobsTest.tiles();
                assertEquals(n * n - 1, tiles.size());
                assertEquals("puzzle" + level, Phone.skinName(tiles.get(0)));
            }

            phone.input("back back");
            assertShown(2, "Exit game?", "Yes", "No");
            phone.input("No");
            assertEquals(7, Phone.state());
        } finally {
            bus.removeHandler(handler);
        }
        // This runs only after the finally block, so an assertion that already failed inside the
        // try wins. Otherwise the first logged error fails the test with its message and its
        // cause.
        for (LogRecord error : errors) throw new AssertionError(error.getMessage(), error.getThrown());
    }

    private void assertShown(int state, String... targets) {
        // The screen dump is the failure message, so a wrong state shows what was on screen.
        assertEquals(phone.screen(), state, Phone.state());
        // find matches an actor's skin name or its text. A null means neither is visible.
        for (String target : targets) assertNotNull("no " + target + " on\n" + phone.screen(), phone.find(target));
    }
}
