/*
 * Keeps the chosen colour for puzzle pieces, background and font as indexes into two nine-entry
 * palettes, with a letter code for each index. Each index is loaded from preferences at
 * construction; when it is absent, it defaults to 7 and is written back. The next methods advance
 * an index from 0 up to 8 and then wrap to 0, store it at once and post a matching bus event. The
 * getters read the index back from preferences rather than from the field, and the two agree
 * because every change is stored there before the event is posted.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameColors {
    private EventBus bus;
    private Preferences preferences;
    /**
     * Palette for puzzle pieces. Entries 0 and 1 are the same Color objects as in the background
     * and font palette, so changing one of them changes both.
     */
    private Array<Color> puzzleColorSequence;
    /**
     * Letter codes by index, used for all three selections, so both palettes share one labelling.
     */
    private Array<String> puzzleColorString;
    /**
     * Palette for background and font, holding lighter tints at indexes 2 to 8 than the puzzle
     * palette.
     */
    private Array<Color> bgFontColorSequence;
    private int puzzleColor;
    private int bgColor;
    private int fontColor;

    @Inject
    public GameColors(EventBus bus) {
        this.bus = bus;
        preferences = Gdx.app.getPreferences("GamPuzz");
        if (preferences.contains("puzzleColor"))
            puzzleColor = preferences.getInteger("puzzleColor");
        else {
            puzzleColor = 7;
            preferences.putInteger("puzzleColor", 7);
            preferences.flush();
        }
        if (preferences.contains("bgColor"))
            bgColor = preferences.getInteger("bgColor");
        else {
            bgColor = 7;
            preferences.putInteger("bgColor", 7);
            preferences.flush();
        }
        if (preferences.contains("fontColor"))
            fontColor = preferences.getInteger("fontColor");
        else {
            fontColor = 7;
            preferences.putInteger("fontColor", 7);
            preferences.flush();
        }

        puzzleColorSequence = new Array<>();
        puzzleColorSequence.add(new Color(0.094f, 0.133f, 0.172f, 1));//Dark
        puzzleColorSequence.add(new Color(0.875f, 0.906f, 0.938f, 1));//Light
        puzzleColorSequence.add(new Color(0.688f, 0.313f, 0.25f, 1));//Red
        puzzleColorSequence.add(new Color(0.688f, 0.5f, 0.188f, 1));//orange
        puzzleColorSequence.add(new Color(0.688f, 0.688f, 0, 1));//yellow
        puzzleColorSequence.add(new Color(0.25f, 0.563f, 0.25f, 1));//green
        puzzleColorSequence.add(new Color(0.125f, 0.563f, 0.75f, 1));//Blue
        puzzleColorSequence.add(new Color(0.063f, 0.375f, 0.563f, 1));//DarkBlue
        puzzleColorSequence.add(new Color(0.375f, 0.313f, 0.563f, 1));//pink

        bgFontColorSequence = new Array<>();
        bgFontColorSequence.add(puzzleColorSequence.get(0));// Dark
        bgFontColorSequence.add(puzzleColorSequence.get(1));//White
        bgFontColorSequence.add(new Color(0.844f, 0.656f, 0.625f, 1));//Red
        bgFontColorSequence.add(new Color(0.844f, 0.75f, 0.594f, 1));//orange
        bgFontColorSequence.add(new Color(0.844f, 0.844f, 0.504f, 1));//yellow
        bgFontColorSequence.add(new Color(0.625f, 0.781f, 0.625f, 1));//green
        bgFontColorSequence.add(new Color(0.563f, 0.781f, 0.875f, 1));//Blue
        bgFontColorSequence.add(new Color(0.531f, 0.688f, 0.781f, 1));//DarkBlue
        bgFontColorSequence.add(new Color(0.688f, 0.656f, 0.781f, 1));//pink

        puzzleColorString = new Array<>();
        puzzleColorString.addAll("D", "L", "R", "O", "Y", "G", "B", "DB", "P");
    }

    public void nextPuzzleColor() {
        if (puzzleColor < 8)
            puzzleColor++;
        else
            puzzleColor = 0;
        // Puzzle and font may not both be index 0 or both be index 1, so that clash is skipped by
        // one more step. Example: with font 1, puzzle moving from 0 to 1 ends at 2. Other equal
        // indexes are allowed.
        if (puzzleColor == fontColor && (puzzleColor == 0 || puzzleColor == 1))
            puzzleColor++;
        preferences.putInteger("puzzleColor", puzzleColor);
        preferences.flush();
        bus.post(Events.puzzleColorEvent);
    }

    public void nextBackgroundColor() {
        if (bgColor < 8)
            bgColor++;
        else
            bgColor = 0;
        preferences.putInteger("bgColor", bgColor);
        preferences.flush();
        bus.post(Events.backgroundColorEvent);
    }

    public void nextFontColor() {
        if (fontColor < 8)
            fontColor++;
        else
            fontColor = 0;
        // Same rule seen from the font side: with puzzle 0, a font wrapping from 8 to 0 moves on
        // to 1.
        if (puzzleColor == fontColor && (fontColor == 0 || fontColor == 1))
            fontColor++;
        preferences.putInteger("fontColor", fontColor);
        preferences.flush();
        bus.post(Events.fontColorEvent);
    }

    public Color getPuzzleColor() {
        // Reads the stored index, which matches the field because the constructor and each next
        // call store it.
        return puzzleColorSequence.get(preferences.getInteger("puzzleColor"));
    }

    public Color getBGColor() {
        return bgFontColorSequence.get(preferences.getInteger("bgColor"));
    }

    public Color getFontColor() {
        return bgFontColorSequence.get(preferences.getInteger("fontColor"));
    }

    public String getPuzzleString() {
        return puzzleColorString.get(preferences.getInteger("puzzleColor"));
    }

    public String getBGString() {
        // The background and font labels come from the puzzle letter array, since both palettes
        // share one index labelling.
        return puzzleColorString.get(preferences.getInteger("bgColor"));
    }

    public String getFontString() {
        return puzzleColorString.get(preferences.getInteger("fontColor"));
    }
}
