/*
 * A scene2d view for a sliding-tile board with matrixSize×matrixSize−1 tiles. Each tile is three
 * actors kept at the same index in three parallel arrays: a shadow Image, a numbered TextButton
 * and a frame Image. The presenter drives the view with 1-based puzzle numbers to move, size,
 * restyle and tint tiles. A press on a frame stores that tile's number and calls
 * prV.puzzleClicked, and the presenter then reads the number back with getClickedPuzzle. setLevel
 * has to run before createElement so that the size and skin style names are set; later level
 * changes rebuild the arrays and the group. The view also fades a large preview image and the turn
 * buttons in and out, and shows a progress-bar overlay during rotation.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Play;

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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

public class PuzzlesV extends IPuzzles.VPr implements IPuzzles.V {
    private Group group;
    private Image bigImgFrame, bigImg, rotateBackGround;
    private String frameStyle;
    private String puzzleStyle;
    private String shDrawable;
    /**
     * Base duration in seconds for the preview fades; it stays 0 until setAnimTime is called,
     * which makes every fade instant.
     */
    private float animTime;
    private int matrixSize;
    private ImageButton turnLeft, turnRight;
    private ProgressBar progressBar;
    /**
     * Index i in these three arrays is puzzle number i+1; all three are kept the same length.
     */
    private Array<TextButton> puzzArray;
    private Array<Image> shadowPuzz, framePuzz;
    /**
     * The 1-based number of the last pressed frame; it is 0 if the frame was not found in
     * framePuzz.
     */
    private int lastClickedPuzzle;
    private Layout layout;
    private GameSize gameSize;

    @Inject
    public PuzzlesV(IPuzzles.PrV puzzlesPr, AssetManager assetManager, Layout layout, GameSize gameSize) {
        super(puzzlesPr, assetManager.get("skin.json", Skin.class));
        this.layout = layout;
        this.gameSize = gameSize;
        puzzlesPr.setVPr(this);
    }

    @Override
    public void movePuzzle(int puzzleNumber, float newPuzzX, float newPuzzY, float newShX, float newShY, float duration) {
        // Converts the 1-based number to an array index. For example, on a 3x3 board (8 tiles),
        // number 4 moves index 3, while number 9 gives index 8, which is not below the size of 8,
        // so the call is ignored.
        puzzleNumber--;
        if (puzzArray.size >= puzzleNumber + 1) {
            shadowPuzz.get(puzzleNumber).addAction(moveTo(newShX, newShY, duration, Interpolation.linear));
            // The button and its frame get the same target so the frame stays over the button; the
            // shadow has its own target.
            puzzArray.get(puzzleNumber).addAction(moveTo(newPuzzX, newPuzzY, duration, Interpolation.linear));
            framePuzz.get(puzzleNumber).addAction(moveTo(newPuzzX, newPuzzY, duration, Interpolation.linear));
        }
    }

    @Override
    public void setPuzzleBounds(int puzzleNumber, float x, float y, float size) {
        // Sets square bounds on the button and frame only; the shadow is sized separately through
        // setShBounds.
        puzzleNumber--;
        if (puzzArray.size >= puzzleNumber + 1) {
            puzzArray.get(puzzleNumber).setBounds(x, y, size, size);
            framePuzz.get(puzzleNumber).setBounds(x, y, size, size);
        }
    }

    @Override
    public void setShBounds(int puzzleNumber, float x, float y, float size) {
        puzzleNumber--;
        if (shadowPuzz.size >= puzzleNumber + 1) {
            shadowPuzz.get(puzzleNumber).setBounds(x, y, size, size);
        }
    }

    @Override
    public void setLevel(int level) {
        // The grid side is level+3, so level 0 gives 3x3 and level 2 gives 5x5. Calling again with
        // the same level does nothing. Before createElement, puzzArray is null, so only the size
        // and style names are stored.
        if (matrixSize != level + 3) {
            matrixSize = level + 3;
            puzzleStyle = chooseStyle(matrixSize);
            if (puzzArray != null) {
                updateButtonArray();
            }
        }
    }

    @Override
    public void setPuzzleColor(Color color) {
        // Tints the shadows and buttons, then the turn buttons and progress bar; the frames keep
        // their own color.
        for (Image shImg : shadowPuzz) {
            shImg.setColor(color);
        }
        for (TextButton tb : puzzArray) {
            tb.setColor(color);
        }
        setButtonColor(color);
    }

    @Override
    public void setButtonColor(Color color) {
        turnLeft.setColor(color);
        turnRight.setColor(color);
        progressBar.setColor(color);
    }

    @Override
    public void setIconColor(Color color) {
        turnLeft.getImage().setColor(color);
        turnRight.getImage().setColor(color);
    }

    @Override
    public void setFontColor(Color color) {
        for (TextButton tb : puzzArray) {
            tb.getLabel().setColor(color);
        }
        // Turn-button icons share the font color so they match the tile labels.
        setIconColor(color);

    }

    @Override
    public void setBGColor(Color color) {
        bigImgFrame.setColor(color);
    }

    @Override
    public void setPuzzleVisible(boolean isVisible) {

        // Labels are numbered by array position, so the button at index i shows i+1 wherever it
        // currently sits on the board.
        int i = 0;
        if (isVisible) {
            for (TextButton tb : puzzArray) {
                tb.setText(String.valueOf(++i));
            }
        } else {
            for (TextButton tb : puzzArray) {
                tb.setText("");
            }
        }
    }

    @Override
    public int getClickedPuzzle() {
        return lastClickedPuzzle;
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    protected void createElement() {
        group = new Group();
        bigImgFrame = new Image(skin, "bigImgFrame");
        puzzArray = new Array<TextButton>();
        shadowPuzz = new Array<Image>();
        framePuzz = new Array<Image>();
        // Builds one set of three actors per tile; for example, a 4x4 board gets 15. If matrixSize
        // is still 0, the loop bound is −1 and no tiles are made. Only frames get the click
        // listener, because buildGroup adds them last and they lie on top.
        for (int i = 0; i < (matrixSize * matrixSize - 1); i++) {
            shadowPuzz.add(new Image(skin, shDrawable));
            framePuzz.add(new Image(skin, frameStyle));
            puzzArray.add(new TextButton(String.valueOf(i + 1), skin, puzzleStyle));
            framePuzz.get(i).addListener(puzzleClickListener);
        }
        turnLeft = new ImageButton(skin, "turnLeft");
        turnRight = new ImageButton(skin, "turnRight");
        // Each turn button is placed one button height below the layout points buttonBottom3_6 and
        // buttonBottom4_6. Neither is added to the group here; showBigImg adds them.
        turnLeft.setBounds(layout.buttonBottom3_6.x, layout.buttonBottom3_6.y - layout.buttonBottom1.h, layout.buttonBottom1.w, layout.buttonBottom1.h);
        turnRight.setBounds(layout.buttonBottom4_6.x, layout.buttonBottom4_6.y - layout.buttonBottom1.h, layout.buttonBottom1.w, layout.buttonBottom1.h);


        // The bar's range is 0–100 until setSliderMax replaces the maximum. The bar spans the
        // stage width and is 30 units tall.
        progressBar = new ProgressBar(0, 100, 1f, false, skin, "progressBar");
        progressBar.setValue(0);
        progressBar.setBounds(0, 0, gameSize.getStageWidth(), 30);
        rotateBackGround = new Image(skin.getDrawable("backgroundLight"));
        rotateBackGround.setBounds(0, 0, gameSize.getGameWidth(), gameSize.getGameHeight());

        buildGroup();
    }

    private void buildGroup() {
        // Adding order sets the drawing order: shadows at the bottom, then buttons, then frames on
        // top.
        for (Image shImg : shadowPuzz) {
            group.addActor(shImg);
        }
        for (TextButton tb : puzzArray) {
            group.addActor(tb);
        }
        for (Image frImg : framePuzz) {
            group.addActor(frImg);
        }
    }

    private String chooseStyle(int matrixSize) {
        // Besides returning the button style, this sets shDrawable and frameStyle as a side
        // effect. Any size other than 3 to 6 falls to the 7x7 names.
        switch (matrixSize) {
            case 3:
                shDrawable = "puzzle3x3Sh";
                frameStyle = "puzzle3x3Fr";
                return "puzzle3x3";
            case 4:
                shDrawable = "puzzle4x4Sh";
                frameStyle = "puzzle4x4Fr";
                return "puzzle4x4";
            case 5:
                shDrawable = "puzzle5x5Sh";
                frameStyle = "puzzle5x5Fr";
                return "puzzle5x5";
            case 6:
                shDrawable = "puzzle6x6Sh";
                frameStyle = "puzzle6x6Fr";
                return "puzzle6x6";
            default:
                shDrawable = "puzzle7x7Sh";
                frameStyle = "puzzle7x7Fr";
                return "puzzle7x7";
        }
    }

    //Слушатели
    private ClickListener puzzleClickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // All frames share this one listener, so the pressed frame is found by identity
            // (indexOf with false) and turned into a 1-based number. The number is stored before
            // puzzleClicked so the presenter can read it. The listener reacts on touchDown,
            // meaning on press rather than on a full click.
            Image imageClicked = (Image) event.getListenerActor();
            lastClickedPuzzle = framePuzz.indexOf(imageClicked, false) + 1;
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
                // Turn buttons only forward the click to the presenter; the rotation logic is not
                // in this view.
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

    //Слайдер и вспышка канваса при повороте
    @Override
    public void showRotation(boolean isVisible) {
        // Adding the light background and the bar after the tiles draws them above the board;
        // hiding detaches both.
        if (isVisible) {
            group.addActor(rotateBackGround);
            group.addActor(progressBar);
        } else {
            rotateBackGround.remove();
            progressBar.remove();
        }
    }

    private void updateButtonArray() {
        // For a shrink, the shadows and frames are trimmed first, while puzzArray.size still holds
        // the old count that serves as the inclusive end index. For example, going from 5x5 to 3x3
        // calls removeRange(8, 23) and leaves 8 tiles.
        if (puzzArray.size > matrixSize * matrixSize - 1) {
            shadowPuzz.removeRange(matrixSize * matrixSize - 1, puzzArray.size - 1);
            framePuzz.removeRange(matrixSize * matrixSize - 1, puzzArray.size - 1);
            puzzArray.removeRange(matrixSize * matrixSize - 1, puzzArray.size - 1);
            for (TextButton tb : puzzArray) {
                tb.setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
            }
            for (Image shImg : shadowPuzz) {
                shImg.setDrawable(skin, shDrawable);
            }
            for (Image frImg : framePuzz) {
                frImg.setDrawable(skin, frameStyle);
            }
        } else if (puzzArray.size < matrixSize * matrixSize - 1) {
            // For a growth, the new tiles are numbered from the old size+1 and get the shared
            // click listener like those made in createElement.
            for (int i = puzzArray.size; i < matrixSize * matrixSize - 1; i++) {
                shadowPuzz.add(new Image(skin, shDrawable));
                framePuzz.add(new Image(skin, frameStyle));
                puzzArray.add(new TextButton(String.valueOf(i + 1), skin, puzzleStyle));
                framePuzz.get(i).addListener(puzzleClickListener);
            }

            for (TextButton tb : puzzArray) {
                tb.setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
            }
            for (Image shImg : shadowPuzz) {
                shImg.setDrawable(skin, shDrawable);
            }
            for (Image frImg : framePuzz) {
                frImg.setDrawable(skin, frameStyle);
            }
        }
        // clearChildren also drops the preview image, turn buttons and rotation overlay if they
        // were shown, so only the tiles come back.
        group.clearChildren();
        buildGroup();
    }

    //Большая картинка
    @Override
    public void showBigImg(boolean isVisible, float size, float x, float y) {
        // Nothing happens until setBigImg has supplied an image. The frame has an 8-unit margin on
        // each side. For example, with x=100, y=200 and size=300, the image sits at (102,199) at
        // 300×300 and the frame at (94,191) at 316×316.
        if (bigImg != null) {
            if (isVisible) {
                bigImg.setBounds(x + 2, y - 1, size, size);
                bigImgFrame.setBounds(bigImg.getX() - 8, bigImg.getY() - 8, bigImg.getWidth() + 16, bigImg.getHeight() + 16);
                // A hide still fading out would remove the actors, so its actions are dropped.
                // Everything starts transparent and then fades in. The turn buttons wait one
                // animTime first.
                bigImg.clearActions();
                bigImgFrame.clearActions();
                turnLeft.clearActions();
                turnRight.clearActions();
                bigImg.addAction(alpha(0));
                bigImgFrame.addAction(alpha(0));
                turnLeft.addAction(alpha(0));
                turnRight.addAction(alpha(0));
                group.addActor(bigImg);
                group.addActor(bigImgFrame);
                group.addActor(turnLeft);
                group.addActor(turnRight);
                // With animTime 0.4, the frame fades in over 0.2 s and the image over 0.4 s, while
                // the turn buttons fade in from 0.4 s to 0.8 s.
                bigImg.addAction(fadeIn(animTime * 1f));
                bigImgFrame.addAction(fadeIn(animTime / 2));
                turnLeft.addAction(Actions.sequence(delay(animTime), fadeIn(animTime)));
                turnRight.addAction(Actions.sequence(delay(animTime), fadeIn(animTime)));
            } else {
                // Hiding fades the image and frame over twice animTime and the turn buttons over
                // animTime; each actor removes itself from the group when its fade ends.
                bigImgFrame.addAction(Actions.sequence(fadeOut(animTime * 2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        bigImgFrame.remove();
                    }
                })));

                bigImg.addAction(Actions.sequence(fadeOut(animTime * 2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        bigImg.remove();
                    }
                })));
                turnLeft.addAction(Actions.sequence(fadeOut(animTime), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        turnLeft.remove();
                    }
                })));
                turnRight.addAction(Actions.sequence(fadeOut(animTime), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        turnRight.remove();
                    }
                })));
            }
        }
    }

    //Превью
    @Override
    public void setPuzzImg(int puzzleNumber, TextButton.TextButtonStyle buttonStyle) {
        // Picks the "A" shadow and frame variants that match the current size, then gives one tile
        // the supplied button style. The label is cleared and the tint reset to opaque white so
        // the style shows unchanged. Out-of-range numbers are ignored.
        String shStyle, frStyle;
        switch (shDrawable) {
            case "puzzle3x3Sh":
                shStyle = "puzzle3x3ShA";
                frStyle = "puzzle3x3AFr";
                break;
            case "puzzle4x4Sh":
                shStyle = "puzzle4x4ShA";
                frStyle = "puzzle4x4AFr";
                break;
            case "puzzle5x5Sh":
                shStyle = "puzzle5x5ShA";
                frStyle = "puzzle5x5AFr";
                break;
            case "puzzle6x6Sh":
                shStyle = "puzzle6x6ShA";
                frStyle = "puzzle6x6AFr";
                break;
            default:
                shStyle = "puzzle7x7ShA";
                frStyle = "puzzle7x7AFr";
        }
        puzzleNumber--;
        if (puzzArray.size >= puzzleNumber + 1) {
            puzzArray.get(puzzleNumber).setStyle(buttonStyle);
            puzzArray.get(puzzleNumber).setText("");
            puzzArray.get(puzzleNumber).setColor(1f, 1f, 1f, 1);
            shadowPuzz.get(puzzleNumber).setDrawable(skin, shStyle);
            framePuzz.get(puzzleNumber).setDrawable(skin, frStyle);
        }
    }

    /**
     * Must be called before showBigImg, which does nothing while bigImg is null.
     */
    @Override
    public void setBigImg(Image img) {
        bigImg = img;
    }

    @Override
    public void setPuzzNum() {
        // Restores the normal styles and the numbers 1..n in array order, undoing setPuzzImg and
        // setPuzzWithoutNum; tints set earlier stay as they were.
        int i = 0;
        for (TextButton tb : puzzArray) {
            tb.setStyle(skin.get(puzzleStyle, TextButton.TextButtonStyle.class));
            shadowPuzz.get(i).setDrawable(skin, shDrawable);
            framePuzz.get(i).setDrawable(skin, frameStyle);
            tb.setText(String.valueOf(++i));
        }
    }

    @Override
    public void setPuzzWithoutNum() {
        String style, shStyle, frStyle;
        // Switches every tile to the "A" style variants for the current size; labels are left as
        // they are.
        switch (shDrawable) {
            case "puzzle3x3Sh":
                style = "puzzle3x3A";
                shStyle = "puzzle3x3ShA";
                frStyle = "puzzle3x3AFr";
                break;
            case "puzzle4x4Sh":
                style = "puzzle4x4A";
                shStyle = "puzzle4x4ShA";
                frStyle = "puzzle4x4AFr";
                break;
            case "puzzle5x5Sh":
                style = "puzzle5x5A";
                shStyle = "puzzle5x5ShA";
                frStyle = "puzzle5x5AFr";
                break;
            case "puzzle6x6Sh":
                style = "puzzle6x6A";
                shStyle = "puzzle6x6ShA";
                frStyle = "puzzle6x6AFr";
                break;
            default:
                style = "puzzle7x7A";
                shStyle = "puzzle7x7ShA";
                frStyle = "puzzle7x7AFr";
        }
        for (int i = 0; i < puzzArray.size; i++) {
            puzzArray.get(i).setStyle(skin.get(style, TextButton.TextButtonStyle.class));
            shadowPuzz.get(i).setDrawable(skin, shStyle);
            framePuzz.get(i).setDrawable(skin, frStyle);
        }
    }

    @Override
    public void setAnimTime(float animTime) {
        this.animTime = animTime;
    }

    @Override
    public int getLevel() {
        // The inverse of setLevel; it returns −3 if setLevel has never been called.
        return matrixSize - 3;
    }

    @Override
    public void setSliderValue(int degrees) {
        // ProgressBar clamps the value to its current range, so the range must be set first with
        // setSliderMax.
        progressBar.setValue(degrees);
    }

    @Override
    public void setSliderMax(int degrees) {
        // The minimum stays at 0; only the upper bound follows the given number of degrees.
        progressBar.setRange(0, degrees);
    }
}
