/*
 * Drives the running app through Phone, with one test per behaviour of the menus, boards,
 * settings, colours, links, exit dialog and picture tiles. Each test checks state numbers,
 * preference values and actors found by name or text. Every test starts its own app with
 * Phone.start, and PlayJobsTest supplies the winning moves. Two helpers read the screen: board
 * records where the numbered tiles stand, and tileParts which textures the picture tiles show.
 * Picture files go to a per-test temporary folder and reach the gallery through Phone.picture.
 */
package com.fennelin.puzzlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 13, 14, 17, 18, 19, 21, 22, 25, 26 and 30 of JOBS.md, through the running app. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards. newFile throws if the
     * name already exists, so each file name is used once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Where each numbered tile stands, as "x,y" of tiles 1 to 8. */
    private static String board(Phone phone) {
        // Two boards give equal strings only if all eight tiles stand in the same places. If a
        // number is not shown, find returns null and this throws.
        StringBuilder board = new StringBuilder();
        for (int n = 1; n <= 8; n++) {
            Actor tile = phone.find(String.valueOf(n));
            board.append(tile.getX()).append(',').append(tile.getY()).append(' ');
        }
        return board.toString();
    }

    /** The textures of the tiles that show a part of a picture instead of a number. */
    private static Set<Texture> tileParts() {
        Set<Texture> parts = new HashSet<>();
        for (Actor actor : Phone.visible()) {
            // Picture tiles are text buttons with empty text, so labelled tiles and every other
            // actor are skipped.
            if (!(actor instanceof TextButton) || ((TextButton) actor).getText().length() > 0) continue;
            Drawable up = ((TextButton) actor).getStyle().up;
            // The set holds each texture once, so a size of 8 means eight different textures.
            if (up instanceof SpriteDrawable) parts.add(((SpriteDrawable) up).getSprite().getTexture());
        }
        return parts;
    }

    @Test
    public void weeklyPuzzleIsTheSameBoardCountsDownTheWeekAndStartsAfreshInANewWeek() {
        // An earlier week's weekly puzzle left its mode and a result behind.
        RuntimeEnvironment.getApplication().getSharedPreferences("GamPuzz", Context.MODE_PRIVATE).edit()
                .putInt("mode", 1).putString("dateForDaily", "0").putFloat("lev0ResO", 30)
                .putFloat("lev4ResM", 99999).commit();
        // The old week's preferences are committed above, before the launch.
        Phone phone = Phone.start();
        // After launch, lev0ResO holds 99999, the value seeded under lev4ResM, and no longer the
        // earlier 30.
        assertEquals(99999, Phone.prefs().getFloat("lev0ResO"), 0);
        String weekly = board(phone);
        phone.input("Start");
        // Tapping Start leaves every tile where it stood.
        assertEquals(weekly, board(phone));
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHours(-7));
        // Time from now, at UTC-7, to the start of the next Sunday. On a Sunday, next() gives the
        // following Sunday, seven days on.
        Duration left = Duration.between(now, now.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.next(DayOfWeek.SUNDAY)));
        // Whole days are shown if any, else whole hours, else minutes. For example, 1 day 14 h
        // left gives "1 d", 5 h 30 m gives "5 h" and 40 m gives "40 m".
        String countdown = left.toDays() > 0 ? left.toDays() + " d" : left.toHours() > 0 ? left.toHours() + " h" : left.toMinutes() + " m";
        assertNotNull(phone.screen(), phone.find(countdown));
        phone.input("results");
        assertNotNull(phone.find("Move mode"));
        assertNotNull(phone.find("movement"));
        // The results board no longer shows the old week's 30.
        assertNull(phone.screen(), phone.find("30"));
    }

    @Test
    public void resultsButtonTogglesTheBoardOfTheModesBestResults() {
        Phone phone = Phone.start();
        phone.input("Start");
        PlayJobsTest.win(phone);
        // The best time is read after the win, so it holds the time just made.
        float best = Phone.prefs().getFloat("bestTime8puzz");
        phone.input("results");
        assertEquals(3, Phone.state());
        assertNotNull(phone.find("Time mode"));
        for (String size : new String[]{"3x3", "4x4", "5x5", "6x6", "7x7"}) assertNotNull(phone.find(size));
        // floor on the milliseconds truncates and never rounds up, and %03d pads them. For
        // example, 7.5 s becomes 7500 ms and then "7.500".
        long millis = (long) Math.floor(best * 1000);
        assertNotNull(phone.screen(), phone.find(String.format("%d.%03d", millis / 1000, millis % 1000)));
        // Splitting the dump on `Label "-"` yields one piece more than the number of matches,
        // because text follows each match. So 4 means four labels read "-".
        assertEquals(4, phone.screen().split("Label \"-\"").length - 1);
        phone.input("results");
        assertEquals(7, Phone.state());
        assertNull(phone.find("Results"));
        // Closed again while the tiles and the centre button still fade out, they come back.
        phone.tap("results");
        phone.tap("results");
        phone.run(1);
        assertNotNull(phone.find("Win"));
    }

    @Test
    public void settingsSwitchSoundAndMusicAndMusicPlaysAfterARestart() {
        Phone phone = Phone.start();
        phone.input("menu setting");
        assertEquals(5, Phone.state());
        // Music stays off until it is switched on below.
        assertFalse(music().isPlaying());
        // Tapping the button that reads "on" turns sound off, and the one reading "off" turns
        // music on.
        phone.input("on");
        assertFalse(Phone.prefs().getBoolean("sound"));
        phone.input("off");
        assertTrue(Phone.prefs().getBoolean("music"));
        assertTrue(music().isPlaying());
        // leave pauses and stops the activity. The second start builds a new one, which must read
        // the saved switches again.
        phone.leave();
        phone = Phone.start();
        assertTrue(music().isPlaying());
        phone.input("menu setting");
        assertFalse(Phone.prefs().getBoolean("sound"));
        assertNotNull(phone.find("on"));
    }

    private static Music music() {
        // AssetManager.get throws if the music is not loaded, so this also checks that the asset
        // exists.
        return Phone.component().getAssetManager().get("sound/m.aac", Music.class);
    }

    @Test
    public void colourButtonsCycleTheColoursAndEveryViewRecolours() {
        Phone phone = Phone.start();
        phone.input("menu setting colorSetting");
        assertEquals(14, Phone.state());
        // After three taps, each of the three colour indices reads 8 and no actor named DB is
        // left.
        phone.input("DB DB DB");
        assertEquals(8, Phone.prefs().getInteger("puzzleColor"));
        assertEquals(8, Phone.prefs().getInteger("bgColor"));
        assertEquals(8, Phone.prefs().getInteger("fontColor"));
        assertNull(phone.find("DB"));
        // The exact colours that the tile, its number and the info button must carry after
        // recolouring.
        Color pink = new Color(0.375f, 0.313f, 0.563f, 1), lightPink = new Color(0.688f, 0.656f, 0.781f, 1);
        TextButton tile = (TextButton) phone.find("1");
        assertEquals(pink, tile.getColor());
        assertEquals(lightPink, tile.getLabel().getColor());
        assertEquals(pink, phone.find("info").getColor());
    }

    @Test
    public void infoOpensLinksAndTheGameInfoBoardWhoseNewGameShowsTheTiles() {
        Phone phone = Phone.start();
        phone.input("menu info Resources Privacy");
        assertEquals(6, Phone.state());
        // Phone records every started activity except the gallery pick and the permission request,
        // so exactly the two link intents are here, in tap order.
        assertEquals(2, phone.started.size());
        assertEquals("https://site.example/15-puzzle/resources", phone.started.get(0).getDataString());
        assertEquals("https://site.example/15-puzzle/privacy", phone.started.get(1).getDataString());
        phone.input("Game");
        assertEquals(10, Phone.state());
        for (String picture : new String[]{"info1.png", "info2.png", "info3.png"}) assertNotNull(phone.screen(), phone.find(picture));
        phone.input("newGame");
        assertEquals(7, Phone.state());
        assertNotNull(phone.screen(), phone.find("8"));
        // newGame returns to state 7 with the numbered tiles and sets the play state to 1.
        assertEquals(1, Phone.component().getGameState().getGamePlayState());
    }

    @Test
    public void exitDialogNoReturnsAndYesExitsSavingTheGame() {
        Phone phone = Phone.start();
        // In state 2 the exit dialog shows.
        phone.input("Start back");
        assertEquals(2, Phone.state());
        assertNotNull(phone.find("Exit game?"));
        phone.input("No");
        assertEquals(7, Phone.state());
        assertNull(phone.find("Exit game?"));
        assertFalse(phone.activity.isFinishing());
        // When the app finishes itself, input ends it as Android would, so the activity is
        // destroyed before the saved time is checked.
        phone.input("back Yes");
        assertTrue(phone.activity.isDestroyed());
        assertEquals(0, Phone.prefs().getInteger("savedTimeGame"));
    }

    private String picture(int width, int height) throws IOException {
        // Writes a solid red PNG of the given size and returns its path for Phone.picture.
        File file = folder.newFile("picture.png");
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.RED);
        pixmap.fill();
        PixmapIO.writePNG(Gdx.files.absolute(file.getPath()), pixmap);
        pixmap.dispose();
        return file.getPath();
    }

    @Test
    public void aPictureThatCannotBeReadShowsTheErrorDialogAndCloseClosesIt() throws IOException {
        Phone phone = Phone.start();
        File notAPicture = folder.newFile("notes.png");
        Files.writeString(notAPicture.toPath(), "not a picture");
        phone.picture = notAPicture.getPath();
        // The first gallery tap asks for permission, which Phone grants. The second opens the
        // pick, which Phone answers with the text file.
        phone.input("gameSelect gallery gallery");
        assertEquals(11, Phone.state());
        assertNotNull(phone.find("Error message"));
        phone.input("Close");
        assertEquals(7, Phone.state());
        assertNull(phone.find("Error message"));
        // The failed pick leaves the picture mode off and the numbered tiles in place.
        assertFalse(Phone.prefs().getBoolean("yourImgState"));
        assertNotNull(phone.find("1"));
        // Shown again while it still fades out, the dialog stays.
        phone.input("gameSelect gallery");
        // tap runs only two frames, so the second tap reopens the dialog while it still fades out.
        phone.tap("Close");
        phone.tap("gallery");
        phone.run(1);
        assertEquals(11, Phone.state());
        assertNotNull(phone.find("Error message"));
    }

    @Test
    public void galleryAsksPermissionThenTilesShowPartsOfThePictureAndNumberGoesBack() throws IOException {
        Phone phone = Phone.start();
        phone.picture = picture(400, 300);
        phone.input("gameSelect gallery");
        // The first tap only asks for the media-images permission, and nothing is picked yet.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(phone.activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Phone.prefs().getBoolean("yourImgState"));
        phone.input("gallery");
        assertTrue(Phone.prefs().getBoolean("yourImgState"));
        assertEquals(phone.picture, Phone.prefs().getString("yourImgStr"));
        // The largest centred square of 400x300 is cut into the tiles.
        assertEquals(300, Phone.prefs().getInteger("minImgSize"));
        // The square is moved in by half the spare width: (400 - 300) / 2 = 50.
        assertEquals(50, Phone.prefs().getInteger("xFirstPuzz"));
        // The tiles show picture parts, so no tile reads "1".
        assertNull(phone.find("1"));
        assertEquals(8, tileParts().size());
        // numButton brings back the numbered tiles and the gallery button.
        phone.input("numButton");
        assertFalse(Phone.prefs().getBoolean("yourImgState"));
        assertNotNull(phone.find("1"));
        assertNotNull(phone.find("gallery"));
    }

    @Test
    public void editImageZoomsTheCropAndABackgroundTapAppliesItToTheTiles() throws IOException {
        Phone phone = Phone.start();
        phone.picture = picture(400, 300);
        // The gallery is tapped twice, as in the tests above; back then leaves the board, and img
        // opens the editor.
        phone.input("gameSelect gallery gallery back img");
        assertEquals(13, Phone.state());
        assertNotNull(phone.find("turnLeft"));
        Set<Texture> before = tileParts();
        // Holding plus for 0.2 s shrinks the crop but keeps it above half of 300.
        phone.hold("plus", 0.2f);
        int size = Phone.prefs().getInteger("minImgSize");
        assertTrue(size < 300 && size > 150);
        // The crop stays centred, using integer division. For example, size 260 gives 50 + 40 / 2
        // = 70, and 261 gives 50 + 39 / 2 = 69.
        assertEquals(50 + (300 - size) / 2, Phone.prefs().getInteger("xFirstPuzz"));
        // This point is in stage coordinates and closes the editor, applying the crop.
        phone.input("360,1200");
        assertEquals(7, Phone.state());
        Set<Texture> after = tileParts();
        assertEquals(8, after.size());
        // After the intersection, an empty set means every tile now shows a new texture.
        after.retainAll(before);
        assertTrue(after.isEmpty());
        // Opened again while the picture still fades out, it stays with its turn buttons.
        phone.input("img");
        phone.tapAt(360, 1200);
        // Waits up to 60 frames, about one second, for the img button to come back before
        // reopening mid-fade.
        for (int i = 0; i < 60 && phone.find("img") == null; i++) phone.frame();
        phone.tap("img");
        phone.run(1);
        assertEquals(13, Phone.state());
        assertNotNull(phone.find("picture"));
        assertNotNull(phone.find("turnLeft"));
    }

    @Test
    public void backKeyStepsBackThroughTheBoards() {
        Phone phone = Phone.start();
        // The steps are paired by index with the state expected after each. For example, step 3
        // backs out of 14 to 5, and the last two go from 7 to the exit dialog's 2 and back to 7.
        int[] expected = {4, 5, 14, 5, 4, 6, 10, 6, 4, 7, 2, 7};
        String[] steps = {"menu", "setting", "colorSetting", "back", "back", "info", "Game", "back", "back", "back", "back", "back"};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].equals("back")) phone.back();
            else phone.tap(steps[i]);
            // Each step waits 0.4 s rather than the full second that input uses, and the failure
            // message names the step and its index.
            phone.run(0.4f);
            assertEquals(steps[i] + " " + i, expected[i], Phone.state());
        }
    }
}
