/*
 * Drives the three next-colour methods of GameColors and checks the shown short names, the saved
 * preference values and the change events posted. The step helper presses the puzzle, background
 * and font buttons in that fixed order. The shown helper joins the three names as puzzle,
 * background, font.
 */
package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Preferences;
import com.fennelin.puzzlegame.Phone;
import com.fennelin.puzzlegame.events.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameColorsTest {
    /**
     * Each colour button steps through the nine colours and wraps; puzzle and font never share dark
     * (D) or light (L), which are skipped, while other colours and the background may be shared.
     */
    @Test
    public void coloursCycleAndPuzzleAndFontNeverShareDarkOrLight() {
        Phone.start();
        GameColors colors = Phone.held(GameColors.class);
        Preferences prefs = Phone.prefs();
        Phone.Heard heard = Phone.heard();
        assertEquals("DB DB DB", shown(colors));
        colors.nextBackgroundColor();
        colors.nextBackgroundColor();
        assertEquals("DB D DB", shown(colors));
        // The font may land on D while the background holds it; three presses take it from DB to
        // L.
        step(colors, 0, 0, 3);
        assertEquals("DB D L", shown(colors));
        step(colors, 1, 0, 0);
        assertEquals("P D L", shown(colors));
        step(colors, 1, 0, 0);
        assertEquals("D D L", shown(colors));
        step(colors, 1, 0, 0);
        // The colour after D is L, but the font holds L, so one puzzle press from D skips it and
        // lands on R.
        assertEquals("past the font's light", "R D L", shown(colors));
        // With nine colours, seven presses from R wrap round through DB and P to D.
        step(colors, 7, 0, 0);
        assertEquals("D D L", shown(colors));
        step(colors, 0, 0, 7);
        assertEquals("D D P", shown(colors));
        step(colors, 0, 0, 1);
        // From P the next colour is D, which the puzzle holds, so one font press goes on to L.
        assertEquals("past the puzzle's dark", "D D L", shown(colors));
        // Traced in step order: the puzzle moves D, then skips L (the font's), then lands on R.
        // The background moves D to L, since the background may share. The font moves L to R,
        // which may be shared with the puzzle.
        step(colors, 1, 1, 1);
        assertEquals("R L R", shown(colors));
        // Preferences store indexes, so the shared R gives the puzzle and the font the same stored
        // number.
        assertEquals(2, prefs.getInteger("puzzleColor"));
        assertEquals(1, prefs.getInteger("bgColor"));
        assertEquals(2, prefs.getInteger("fontColor"));
        // One event per press, skips included: puzzle 1+1+1+7+1 = 11, background 2+1 = 3, font
        // 3+7+1+1 = 12.
        assertEquals(11, heard.count(Events.PuzzleColorChanged.class));
        assertEquals(3, heard.count(Events.BGColorChanged.class));
        assertEquals(12, heard.count(Events.FontColorChanged.class));
    }

    /**
     * Buttons are pressed puzzle first, then background, then font, so a later button skips
     * against the colours the earlier ones just took.
     */
    private static void step(GameColors colors, int puzzle, int background, int font) {
        for (int i = 0; i < puzzle; i++) colors.nextPuzzleColor();
        for (int i = 0; i < background; i++) colors.nextBackgroundColor();
        for (int i = 0; i < font; i++) colors.nextFontColor();
    }

    private static String shown(GameColors colors) {
        return colors.getPuzzleString() + " " + colors.getBGString() + " " + colors.getFontString();
    }
}
