/*
 * Draws the tiles of a square puzzle board with libGDX scene2d and forwards touches on them to
 * prV. Each tile is three actors kept at the same index in three parallel arrays: a shadow image,
 * a numbered text button and a frame image. These are added to one Group in that order, so frames
 * sit on top and catch touches. setLevel picks the board size and skin names, createElement builds
 * size²−1 tiles from them, and later size changes grow or trim the arrays and rebuild the group.
 * The same group also hosts a big preview image with two rotate buttons, and a rotation overlay
 * with a progress bar, which are added and removed on demand.
 */
package com.fennelin.puzzlegame.mvp.views.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPuzzles;
import com.fennelin.puzzlegame.mvp.models.GameSize;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class PuzzlesV extends IPuzzles.VPr implements IPuzzles.V {
    /**
     * puzzArray, shadowPuzz and framePuzz are parallel: index i in each belongs to tile i+1, and
     * every resize keeps their sizes equal.
     */
    private Array<TextButton> puzzArray;
    private Array<Image> shadowPuzz;
    private GameSize gameSize;
    private Image bigImg, bigImgFrame, rotateBackGround;
    private ImageButton turnRight, turnLeft;
    private Layout layout;
    private Group group;
    private ProgressBar progressBar;
    /**
     * matrixSize is the board side length (level + 3). lastClickedPuzzle is the 1-based number of
     * the last touched tile, or 0 if the touched frame was not found in framePuzz.
     */
    private int matrixSize, lastClickedPuzzle;
    /**
     * Base duration for the fades in showBigImg. It starts at 0, so until setAnimTime is called
     * those fades finish at once.
     */
    private float animTime;
    /**
     * Skin names chosen by chooseStyle for the current matrixSize; they stay null until setLevel
     * runs.
     */
    private String puzzleStyle, shDrawable, frameStyle;
    private Array<Image> framePuzz;

    @Inject
    public PuzzlesV(IPuzzles.PrV prV, AssetManager assetManager, Layout layout,
                    GameSize gameSize) {
        // The skin is fetched from the asset manager, so "skin.json" must already be loaded when
        // this view is constructed.
        super(prV, assetManager.get("skin.json", Skin.class));
        this.layout = layout;
        this.gameSize = gameSize;
        // Registers this view with prV so that prV can call back into it.
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {
        group = new Group();
        bigImgFrame = new Image(skin, "bigImgFrame");

        puzzArray = new Array<TextButton>();
        shadowPuzz = new Array<Image>();
        framePuzz = new Array<Image>();
        // Builds one tile fewer than there are cells: for 4×4 the loop runs i = 0..14 and labels
        // the buttons "1" to "15".
        for (int i = 0; i < matrixSize * matrixSize - 1; i++) {
            shadowPuzz.add(new Image(skin, shDrawable));
            framePuzz.add(new Image(skin, frameStyle));

            puzzArray.add(new TextButton(Integer.toString(i + 1), skin, puzzleStyle));
            // Only the frame gets the touch listener, because buildGroup adds frames last and
            // scene2d hit-tests the topmost child first.
            framePuzz.get(i).addListener(puzzleClickListener);
        }
        turnLeft = new ImageButton(skin, "turnLeft");
        turnRight = new ImageButton(skin, "turnRight");

        // Both rotate buttons hang one button height below layout slots buttonBottom3_6 and
        // buttonBottom4_6, sized like buttonBottom1. They are not put into the group here;
        // showBigImg adds them.
        turnLeft.setBounds(layout.buttonBottom3_6.x, layout.buttonBottom3_6.y - layout.buttonBottom1.h,
                layout.buttonBottom1.w, layout.buttonBottom1.h);
        turnRight.setBounds(layout.buttonBottom4_6.x, layout.buttonBottom4_6.y - layout.buttonBottom1.h,
                layout.buttonBottom1.w, layout.buttonBottom1.h);

        // The range is 0–100 in steps of 1 until setSliderMax replaces it. The bar spans the stage
        // width along the bottom edge and is 30 units high.
        progressBar = new ProgressBar(0f, 100f, 1f, false, skin, "progressBar");
        progressBar.setValue(0);
        progressBar.setBounds(0, 0, gameSize.getStageWidth(), 30);

        // Covers the whole game area; showRotation lays it over the tiles together with the
        // progress bar.
        rotateBackGround = new Image(skin.getDrawable("backgroundLight"));
        rotateBackGround.setBounds(0, 0, gameSize.getGameWidth(), gameSize.getGameHeight());

        buildGroup();
    }

    /**
     * One listener is shared by every frame, including frames appended later by updateButtonArray.
     * As a field initializer it is assigned before the constructor body runs, so it already exists
     * when createElement attaches it.
     */
    private ClickListener puzzleClickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The listener actor is a frame image, so its position in framePuzz identifies the
            // tile. If the frame is no longer in the array, indexOf gives −1 and the stored number
            // becomes 0.
            Image buttonImg = (Image) event.getListenerActor();
            // Puzzle numbers are 1-based
            lastClickedPuzzle = (framePuzz.indexOf(buttonImg, false)) + 1;
            // prV is told only after lastClickedPuzzle is updated, so it can read the number
            // through getClickedPuzzle.
            prV.puzzleClicked();
            return super.touchDown(event, x, y, pointer, button);
        }
    };

    @Override
    protected void addListener() {
        turnLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.turnLeftButtonClicked();
            }
        });
        turnRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.turnRightButtonClicked();
            }
        });
    }

    @Override
    public void movePuzzle(int numPuzzle, float posX, float posY, float shX, float shY,
                           float time) {
        // numPuzzle is 1-based, and callers must pass 1 up to the tile count; numbers above the
        // count are ignored.
        if (puzzArray.size >= numPuzzle) {
            // The shadow gets its own target so it can stay offset from its tile. The button and
            // frame move together to the same point over the same time.
            shadowPuzz.get(numPuzzle - 1).addAction(Actions.moveTo(shX, shY, time, Interpolation.linear));
            puzzArray.get(numPuzzle - 1).addAction(Actions.moveTo(posX, posY, time, Interpolation.linear));
            framePuzz.get(numPuzzle - 1).addAction(Actions.moveTo(posX, posY, time, Interpolation.linear));
        }
    }

    @Override
    public void setPuzzleBounds(int numPuzzle, float x, float y, float width) {
        if (puzzArray.size >= numPuzzle) {
            puzzArray.get(numPuzzle - 1).setBounds(x, y, width, width);
            framePuzz.get(numPuzzle - 1).setBounds(x, y, width, width);
        }
    }

    @Override
    public void setPuzzImg(int numPuzzle, TextButton.TextButtonStyle buttonStyle) {
        // Maps the current shadow name to the matching "A" shadow and frame names. Any name
        // outside 3×3–6×6 keeps the 7×7 defaults.
        String shadowPuzzle = "puzzle7x7ShA", frameAPuzz = "puzzle7x7AFr";
        switch (shDrawable) {
            case "puzzle3x3Sh":
                shadowPuzzle = "puzzle3x3ShA";
                frameAPuzz = "puzzle3x3AFr";
                break;
            case "puzzle4x4Sh":
                shadowPuzzle = "puzzle4x4ShA";
                frameAPuzz = "puzzle4x4AFr";
                break;
            case "puzzle5x5Sh":
                shadowPuzzle = "puzzle5x5ShA";
                frameAPuzz = "puzzle5x5AFr";
                break;
            case "puzzle6x6Sh":
                shadowPuzzle = "puzzle6x6ShA";
                frameAPuzz = "puzzle6x6AFr";
                break;
        }

        // Applies the given style to one tile, clears its number and resets its tint to opaque
        // white. Example: numPuzzle 5 changes index 4 in all three arrays.
        if (puzzArray.size >= numPuzzle) {
            puzzArray.get(numPuzzle - 1).setStyle(buttonStyle);
            puzzArray.get(numPuzzle - 1).setText("");
            puzzArray.get(numPuzzle - 1).setColor(1, 1, 1, 1);
            shadowPuzz.get(numPuzzle - 1).setDrawable(skin, shadowPuzzle);
            framePuzz.get(numPuzzle - 1).setDrawable(skin, frameAPuzz);
        }
    }

    @Override
    public void setPuzzNum() {
        for (int i = 0; i < puzzArray.size; i++) {
            puzzArray.get(i).setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
            shadowPuzz.get(i).setDrawable(skin, shDrawable);
            framePuzz.get(i).setDrawable(skin, frameStyle);
            puzzArray.get(i).setText(Integer.toString(i + 1));
        }
    }

    @Override
    public void setPuzzWithoutNum() {
        String style = "puzzle7x7A", shadowPuzzle = "puzzle7x7ShA", frameAPuzz = "puzzle7x7AFr";
        switch (shDrawable) {
            case "puzzle3x3Sh":
                style = "puzzle3x3A";
                shadowPuzzle = "puzzle3x3ShA";
                frameAPuzz = "puzzle3x3AFr";
                break;
            case "puzzle4x4Sh":
                style = "puzzle4x4A";
                shadowPuzzle = "puzzle4x4ShA";
                frameAPuzz = "puzzle4x4AFr";
                break;
            case "puzzle5x5Sh":
                style = "puzzle5x5A";
                shadowPuzzle = "puzzle5x5ShA";
                frameAPuzz = "puzzle5x5AFr";
                break;
            case "puzzle6x6Sh":
                style = "puzzle6x6A";
                shadowPuzzle = "puzzle6x6ShA";
                frameAPuzz = "puzzle6x6AFr";
                break;
        }
        for (int i = 0; i < puzzArray.size; i++) {
            puzzArray.get(i).setStyle(skin.get(style, TextButton.TextButtonStyle.class));
            shadowPuzz.get(i).setDrawable(skin, shadowPuzzle);
            framePuzz.get(i).setDrawable(skin, frameAPuzz);
        }
    }

    @Override
    public void setShBounds(int numPuzzle, float x, float y, float w) {
        if (shadowPuzz.size >= numPuzzle) {
            shadowPuzz.get(numPuzzle - 1).setBounds(x, y, w, w);
        }
    }

    @Override
    public void setSliderValue(int value) {
        progressBar.setValue(value);
    }

    @Override
    public void setSliderMax(int max) {
        progressBar.setRange(0, max);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public int getLevel() {
        return matrixSize - 3;
    }

    @Override
    public void setButtonColor(Color color) {
        turnLeft.setColor(color);
        turnRight.setColor(color);
        progressBar.setColor(color);
    }

    @Override
    public void setPuzzleVisible(boolean isVizibl) {
        if (isVizibl) {
            for (int i = 0; i < puzzArray.size; i++) {
                puzzArray.get(i).setText(Integer.toString(i + 1));
            }
        } else {
            for (TextButton textButton : puzzArray) {
                textButton.setText("");
            }
        }
    }

    @Override
    public void setFontColor(Color color) {
        for (TextButton textButton : puzzArray) {
            textButton.getLabel().setColor(color);
        }
        setIconColor(color);
    }

    @Override
    public void setPuzzleColor(Color color) {
        for (Image image : shadowPuzz) {
            image.setColor(color);
        }
        for (TextButton textButton : puzzArray) {
            textButton.setColor(color);
        }
        setButtonColor(color);
    }

    @Override
    public void setIconColor(Color color) {
        turnLeft.getImage().setColor(color);
        turnRight.getImage().setColor(color);
    }

    @Override
    public void setBGColor(Color color) {
        bigImgFrame.setColor(color);
    }

    @Override
    public void setLevel(int level) {
        if (matrixSize != (level + 3)) {
            matrixSize = level + 3;
            puzzleStyle = chooseStyle(matrixSize);
            if (puzzArray != null) {
                updateButtonArray();
            }
        }
    }

    @Override
    public int getClickedPuzzle() {
        return lastClickedPuzzle;
    }

    @Override
    public void setAnimTime(float animTime) {
        this.animTime = animTime;
    }

    private void updateButtonArray() {
        // When growing, existing tiles get the new size's styles first. The missing tiles are then
        // appended, with labels continuing from the current count: going from 3×3 to 4×4 keeps 8
        // tiles and adds 9 to 15.
        if ((puzzArray.size < ((matrixSize * matrixSize) - 1))) {
            for (TextButton textButton : puzzArray) {
                textButton.setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
            }
            for (Image image : shadowPuzz) {
                image.setDrawable(skin, shDrawable);
            }
            for (Image image : framePuzz) {
                image.setDrawable(skin, frameStyle);
            }

            for (int i = puzzArray.size; i < ((matrixSize * matrixSize) - 1); i++) {
                shadowPuzz.add(new Image(skin, shDrawable));
                framePuzz.add(new Image(skin, frameStyle));
                puzzArray.add(new TextButton(Integer.toString(i + 1), skin, puzzleStyle));
                framePuzz.get(i).addListener(puzzleClickListener);
            }
        } else {
            if (puzzArray.size > ((matrixSize * matrixSize) - 1)) {
                // removeRange is inclusive at both ends, so going from 5×5 to 4×4 removes indices
                // 15..23 and leaves 15 tiles. puzzArray is trimmed last because its size is the
                // upper bound used in all three calls.
                shadowPuzz.removeRange((matrixSize * matrixSize) - 1, puzzArray.size - 1);
                framePuzz.removeRange((matrixSize * matrixSize) - 1, puzzArray.size - 1);
                puzzArray.removeRange((matrixSize * matrixSize) - 1, puzzArray.size - 1);

                for (TextButton textButton : puzzArray) {
                    textButton.setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
                }
                for (Image image : shadowPuzz) {
                    image.setDrawable(skin, shDrawable);
                }
                for (Image image : framePuzz) {
                    image.setDrawable(skin, frameStyle);
                }
            }
        }
        // clearChildren drops everything in the group, including a shown big image, the rotate
        // buttons and the rotation overlay; only the tiles are added back.
        group.clearChildren();
        buildGroup();
    }

    // Also sets the shadow and frame drawable names for the given matrix size
    private String chooseStyle(int size) {
        String stylePuzz;
        switch (size) {
            case 3:
                stylePuzz = "puzzle3x3";
                shDrawable = "puzzle3x3Sh";
                frameStyle = "puzzle3x3Fr";
                break;
            case 4:
                stylePuzz = "puzzle4x4";
                frameStyle = "puzzle4x4Fr";
                shDrawable = "puzzle4x4Sh";
                break;
            case 5:
                stylePuzz = "puzzle5x5";
                frameStyle = "puzzle5x5Fr";
                shDrawable = "puzzle5x5Sh";
                break;
            case 6:
                stylePuzz = "puzzle6x6";
                frameStyle = "puzzle6x6Fr";
                shDrawable = "puzzle6x6Sh";
                break;
            // Any size other than 3–6, including 7, uses the 7×7 names.
            default:
                stylePuzz = "puzzle7x7";
                shDrawable = "puzzle7x7Sh";
                frameStyle = "puzzle7x7Fr";
                break;
        }
        return stylePuzz;
    }

    private void buildGroup() {
        // The add order sets the drawing order: shadows at the bottom, then buttons, then frames
        // on top.
        for (Image shadow : shadowPuzz) {
            group.addActor(shadow);
        }
        for (TextButton textButton : puzzArray) {
            group.addActor(textButton);
        }
        for (Image frame : framePuzz) {
            group.addActor(frame);
        }
    }

    @Override
    public void showRotation(boolean isRotate) {
        if (isRotate) {
            group.addActor(rotateBackGround);
            group.addActor(progressBar);
        } else {
            rotateBackGround.remove();
            progressBar.remove();
        }
    }

    @Override
    public void setBigImg(Image bigImg) {
        this.bigImg = bigImg;
    }

    @Override
    public void showBigImg(boolean isVisible, float sizeImg, float posX, float posY) {
        // Does nothing until setBigImg has supplied an image.
        if (bigImg != null) {
            if (isVisible) {
                // Worked example: size 300 at (100, 200) puts the image at (102, 199) and the
                // frame at (94, 191) with side 316, an 8-unit border on every side. The frame is
                // added after the image, so it is drawn over it.
                bigImg.setBounds(posX + 2, posY - 1, sizeImg, sizeImg);
                bigImgFrame.setBounds(bigImg.getX() - 8, bigImg.getY() - 8,
                        bigImg.getWidth() + 16, bigImg.getHeight() + 16);
                // A hide still fading out would remove the actors, so its actions are dropped.
                // Alpha is set to 0 before the actors are added, so they do not appear at full
                // opacity before the fade starts.
                bigImg.clearActions();
                bigImgFrame.clearActions();
                turnLeft.clearActions();
                turnRight.clearActions();
                bigImg.addAction(Actions.alpha(0));
                bigImgFrame.addAction(Actions.alpha(0));
                turnLeft.addAction(Actions.alpha(0));
                turnRight.addAction(Actions.alpha(0));

                group.addActor(bigImg);
                group.addActor(bigImgFrame);
                group.addActor(turnLeft);
                group.addActor(turnRight);

                // The image fades in over animTime and the frame over half that. The rotate
                // buttons wait animTime and then fade for animTime, so everything is fully visible
                // after 2 × animTime.
                bigImg.addAction(Actions.fadeIn(animTime * 1));
                bigImgFrame.addAction(Actions.fadeIn(animTime / 2));
                turnLeft.addAction(Actions.sequence(Actions.delay(animTime), Actions.fadeIn(animTime)));
                turnRight.addAction(Actions.sequence(Actions.delay(animTime), Actions.fadeIn(animTime)));
            } else {
                // Hiding fades the image and frame over 2 × animTime and the buttons over
                // animTime. Each actor removes itself from the group only when its own fade ends.
                bigImgFrame.addAction(Actions.sequence(Actions.fadeOut(animTime * 2),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                bigImgFrame.remove();
                            }
                        })));
                bigImg.addAction(Actions.sequence(Actions.fadeOut(animTime * 2),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                bigImg.remove();
                            }
                        })));
                turnLeft.addAction(Actions.sequence(Actions.fadeOut(animTime),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                turnLeft.remove();
                            }
                        })));
                turnRight.addAction(Actions.sequence(Actions.fadeOut(animTime),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                turnRight.remove();
                            }
                        })));
            }
        }
    }
}
