/*
 * Loads generated PNG pictures through ImageWork and checks the sprite it shows, the crop saved in
 * the preferences, and which of the six move and resize buttons are disabled. It also checks
 * quarter turns done through ImageRotation2. The picture helper writes a grey image with coloured
 * corners into a temporary folder. The load helper calls getImg and advances one frame before the
 * sprite is read. The assertCrop helper compares the sprite region with the saved xFirstPuzz,
 * yFirstPuzz and minImgSize.
 */
package com.fennelin.puzzlegame.mvp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.fennelin.puzzlegame.Phone;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageWorkTest {
    /**
     * Each test gets a fresh folder, deleted afterwards, so picture files named by size never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A picture over 2000 px is reduced by a whole factor; the crop is the largest centred square,
     * kept in the preferences, moved in 10 px steps up to the picture's edge, grown no further than
     * the picture and cut into tiles. A smaller next picture cuts the crop down to it, and a picture
     * that cannot be read leaves the next one to load.
     */
    @Test
    public void theCropIsTheCentredSquareAndStopsAtTheEdges() {
        Phone phone = Phone.start();
        ImageWork work = Phone.held(ImageWork.class);
        Preferences prefs = Phone.prefs();
        // The unreadable path returns null and saves no crop at all.
        assertNull("an unreadable file", work.getImg(folder.getRoot() + "/none.png"));
        assertFalse(prefs.contains("minImgSize"));

        Sprite sprite = load(phone, work, picture(2400, 1200));
        // 2400 exceeds 2000, so the picture is halved to 1200x600. The largest square is 600,
        // centred at x = (1200 - 600) / 2 = 300.
        assertEquals("1200x600", sprite.getTexture().getWidth() + "x" + sprite.getTexture().getHeight());
        assertCrop(prefs, sprite, 300, 0, 600);
        // The square fills the height, so it cannot move up or down and cannot grow (minus). It
        // can move sideways and shrink (plus).
        assertEquals("left right top bottom plus minus", "true true false false true false", enabled(work));

        work.move(ImageWork.RIGHT, true);
        // Holding RIGHT moves the crop frame by frame until right becomes disabled; the loop is
        // capped at 300 frames.
        for (int i = 0; i < 300 && !work.isRightDis(); i++) phone.frame();
        work.move(ImageWork.RIGHT, false);
        phone.run(0.1f);
        // The right edge is reached at x = 1200 - 600 = 600, and the crop stays there after
        // release.
        assertCrop(prefs, sprite, 600, 0, 600);
        assertEquals("true false false false true false", enabled(work));

        work.move(ImageWork.PLUS, true);
        phone.run(0.2f);
        work.move(ImageWork.PLUS, false);
        phone.run(0.1f);
        // The amount shrunk depends on how long PLUS was held, so only its being a positive
        // multiple of 10 is asserted. It comes off both sides evenly: for example, a 20 px shrink
        // gives the crop 610,10 with size 580.
        int shrunk = 600 - sprite.getRegionWidth();
        assertTrue("shrunk by " + shrunk, shrunk > 0 && shrunk % 10 == 0);
        assertCrop(prefs, sprite, 600 + shrunk / 2, shrunk / 2, 600 - shrunk);
        assertEquals("true true true true true true", enabled(work));
        assertEquals(8, work.getArrayButtonStyle(3).size);
        assertEquals(48, work.getArrayButtonStyle(7).size);

        work.move(ImageWork.MINUS, true);
        // Minus is held until disabled, which grows the crop back to 600, with x back at 600 and y
        // at 0.
        for (int i = 0; i < 300 && !work.isMinusDis(); i++) phone.frame();
        work.move(ImageWork.MINUS, false);
        phone.run(0.1f);
        assertCrop(prefs, sprite, 600, 0, 600);

        String smaller = picture(300, 200);
        // The saved 600 crop does not fit a 300x200 picture. The crop becomes 200 at 0,0, not the
        // centred 50,0.
        assertCrop(prefs, load(phone, work, smaller), 0, 0, 200);
        // A failed load in between leaves the saved crop alone, so loading the same picture again
        // gives the same crop.
        assertNull(work.getImg(folder.getRoot() + "/none.png"));
        assertCrop(prefs, load(phone, work, smaller), 0, 0, 200);
    }

    /** Each turn rotates the picture a quarter, its corners going round with it. */
    @Test
    public void turnsRotateThePictureByQuarters() {
        Phone phone = Phone.start();
        ImageWork work = Phone.held(ImageWork.class);
        ImageRotation2 rotation = Phone.held(ImageRotation2.class);
        String path = picture(40, 20);
        String[] corners = {"red", "green", "white", "blue"};
        assertCorners(load(phone, work, path), corners, 0);
        for (int turn = 1; turn <= 4; turn++) {
            rotation.turnRight();
            assertCorners(load(phone, work, path), corners, turn);
        }
        // A left turn after four right turns (a full circle) leaves three quarters, saved as 270.
        rotation.turnLeft();
        assertCorners(load(phone, work, path), corners, 3);
        assertEquals(270, Phone.prefs().getInteger("rotationAngle"));
    }

    /** A grey picture whose corner pixels are red, green, white and blue clockwise from the top left. */
    private String picture(int width, int height) {
        // RGBA8888 makes getPixel return the same packed values that name compares against.
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.GRAY);
        pixmap.fill();
        pixmap.drawPixel(0, 0, Color.rgba8888(Color.RED));
        pixmap.drawPixel(width - 1, 0, Color.rgba8888(Color.GREEN));
        pixmap.drawPixel(width - 1, height - 1, Color.rgba8888(Color.WHITE));
        pixmap.drawPixel(0, height - 1, Color.rgba8888(Color.BLUE));
        // Files are named by size, so loading the same size again reads the same file.
        File file = new File(folder.getRoot(), width + "x" + height + ".png");
        PixmapIO.writePNG(new FileHandle(file), pixmap);
        pixmap.dispose();
        return file.getPath();
    }

    /** Loads the picture as PuzzlesPr does and returns what the big image shows after a frame. */
    private static Sprite load(Phone phone, ImageWork work, String path) {
        Image image = work.getImg(path);
        phone.frame();
        return ((SpriteDrawable) image.getDrawable()).getSprite();
    }

    private static void assertCrop(Preferences prefs, Sprite sprite, int x, int y, int size) {
        String crop = x + "," + y + " " + size;
        assertEquals(crop, sprite.getRegionX() + "," + sprite.getRegionY() + " " + sprite.getRegionWidth());
        // The height is checked apart from the width, so the crop is asserted to be square.
        assertEquals(size, sprite.getRegionHeight());
        assertEquals(crop, prefs.getInteger("xFirstPuzz") + "," + prefs.getInteger("yFirstPuzz") + " " + prefs.getInteger("minImgSize"));
    }

    private static String enabled(ImageWork work) {
        return !work.isLeftDis() + " " + !work.isRightDis() + " " + !work.isTopDis() + " " + !work.isBottomDis() + " "
                + !work.isPlusDis() + " " + !work.isMinusDis();
    }

    private static void assertCorners(Sprite sprite, String[] corners, int quarters) {
        // Reads the pixels back from the texture's pixmap data, which is how the rotation result
        // is seen.
        Pixmap shown = ((PixmapTextureData) sprite.getTexture().getTextureData()).consumePixmap();
        int w = shown.getWidth() - 1, h = shown.getHeight() - 1;
        // An odd number of quarter turns swaps 40x20 to 20x40.
        assertEquals(quarters % 2 == 0 ? "40x20" : "20x40", (w + 1) + "x" + (h + 1));
        int[][] at = {{0, 0}, {w, 0}, {w, h}, {0, h}};
        String seen = "", expected = "";
        for (int corner = 0; corner < 4; corner++) {
            seen += " " + name(shown.getPixel(at[corner][0], at[corner][1]));
            // After one right turn, the top-left corner (0) should show corners[(0 - 1 + 4) % 4] =
            // corners[3] = blue; the bottom-left corner has moved up to the top-left.
            expected += " " + corners[(corner - quarters % 4 + 4) % 4];
        }
        assertEquals(quarters + " quarter turns", expected, seen);
    }

    private static String name(int rgba) {
        if (rgba == Color.rgba8888(Color.RED)) return "red";
        if (rgba == Color.rgba8888(Color.GREEN)) return "green";
        if (rgba == Color.rgba8888(Color.WHITE)) return "white";
        if (rgba == Color.rgba8888(Color.BLUE)) return "blue";
        // Any other colour is printed as hex, so a failing assertion shows the actual pixel.
        return Integer.toHexString(rgba);
    }
}
