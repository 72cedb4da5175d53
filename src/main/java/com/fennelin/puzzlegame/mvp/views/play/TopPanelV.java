/*
 * Builds and updates the play screen's top panel: a background image, Results and New Game
 * buttons, and time and move counters with icons, all sized from the injected Layout and styled
 * from skin.json. createElement creates and places the widgets, addListener forwards clicks to the
 * presenter prV, and drawElement adds them to one Group that getGroup hands out. The widgets exist
 * only after createElement, so every setter and drawElement depends on it having run. setTime
 * turns seconds into one of three text styles chosen by the game mode.
 */
package com.fennelin.puzzlegame.mvp.views.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TopPanelV extends ITopPanel.VPr implements ITopPanel.V {
    private Image imagePanel, timeIcon, moveIcon;
    private ImageButton buttonResults, buttonNewGame;
    private Label labelTime, labelMove;
    private Group group;
    private Layout layout;
    /**
     * Format pattern for setTime; arrStrSecTimeForm holds the whole-seconds pattern used in
     * TIME_MODE.
     */
    private Array<String> arrStrSecTimeForm;
    /**
     * Indexed patterns: 0 and 1 for seconds alone (unpadded, two-digit), 2 and 3 for
     * minutes:seconds, 4 and 5 for hours:minutes; setTime picks them by index, so reordering them
     * changes the display.
     */
    private Array<String> arrStrHMSTimeForm;
    /**
     * Same hours:minutes patterns with a dot instead of a colon; setTime alternates them with the
     * colon versions on odd seconds, so the separator blinks.
     */
    private Array<String> arrStrHMSDotTimeForm;

    @Inject
    public TopPanelV(ITopPanel.PrV prV, AssetManager assetManager, Layout layout) {
        // assetManager.get throws unless skin.json has finished loading, so LoadScreen's queued
        // loading must be complete before this view is built.
        super(prV, assetManager.get("skin.json", Skin.class));
        this.layout = layout;
        arrStrSecTimeForm = new Array<String>();
        arrStrHMSTimeForm = new Array<String>();
        arrStrHMSDotTimeForm = new Array<String>();
        arrStrSecTimeForm.addAll("%01d");
        arrStrHMSTimeForm.addAll("%01d",
                "%02d",
                "%01d:%02d",
                "%02d:%02d",
                "%01d:%02d",
                "%02d:%02d");
        arrStrHMSDotTimeForm.addAll("%01d.%02d",
                "%02d.%02d");
        // Registers this view with the presenter last, once the format arrays are filled.
        prV.setVPr(this);
    }

    @Override
    public void setMovement(int movement) {
        labelMove.setText(movement + "");
    }

    /**
     * time is in seconds and is floored to milliseconds; each unit below is the total elapsed time
     * in that unit, not a remainder, so later branches apply % 60 where needed. Any exception
     * during conversion or formatting shows "---".
     */
    @Override
    public void setTime(float time, int format) {
        String timeS;
        try {
            long timeL = ((long) Math.floor(time * 1000));
            long days = TimeUnit.MILLISECONDS.toDays(timeL);
            long hours = TimeUnit.MILLISECONDS.toHours(timeL);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeL);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(timeL);
            if (format == GameState.TIME_MODE) {
                // Total whole seconds, e.g. 83.9 gives "83"; from 4995 upward the label shows a
                // dash instead.
                timeS = String.format(arrStrSecTimeForm.get(0), (seconds));
                if (seconds >= 4995) {
                    timeS = "-";
                }
            } else if (format == GameState.OPTIMALITY_MODE) {
                // Only the largest non-zero unit is shown: 90000 seconds gives days 1 and "1 d",
                // 150 seconds gives "2 m".
                if (days > 0) {
                    timeS = days + " d";
                } else if (hours > 0) {
                    timeS = hours + " h";
                } else if (minutes > 0) {
                    timeS = minutes + " m";
                } else {
                    timeS = seconds + " s";
                }
            } else {
                // Default for ten hours or more: hours and minutes, colon on even seconds and dot
                // on odd; the nested branches below overwrite it for shorter times.
                timeS = String.format(seconds % 2 == 0 ? arrStrHMSTimeForm.get(5) : arrStrHMSDotTimeForm.get(1), hours, minutes % 60);
                if (hours == 0) {
                    if (minutes == 0) {
                        if (seconds < 10) {
                            timeS = String.format(arrStrHMSTimeForm.get(0), seconds % 60);
                        } else {
                            timeS = String.format(arrStrHMSTimeForm.get(1), seconds % 60);
                        }
                    } else {
                        // E.g. 125.7 seconds: hours 0, minutes 2, seconds 125, so the "%01d:%02d"
                        // pattern gives "2:05".
                        if (minutes < 10) {
                            timeS = String.format(arrStrHMSTimeForm.get(2), minutes % 60, seconds % 60);
                        } else {
                            timeS = String.format(arrStrHMSTimeForm.get(3), minutes % 60, seconds % 60);
                        }
                    }
                } else {
                    if (hours < 10) {
                        // Single-digit hours: 3725 seconds gives hours 1, minutes 62 % 60 = 2 and
                        // an odd second count, so "1.02".
                        timeS = String.format(seconds % 2 == 0 ? arrStrHMSTimeForm.get(4) : arrStrHMSDotTimeForm.get(0), hours, minutes % 60);
                    }
                }
                // Checked after all formatting above, so it overrides every pattern in this mode.
                if (seconds >= 99999) {
                    timeS = "-";
                }
            }
        } catch (Exception e) {
            timeS = "---";
        }
        labelTime.setText(timeS);
    }

    @Override
    public void drawElement() {
        // Actors draw in the order added, so the panel goes first as the backdrop and the labels
        // last on top.
        group.addActor(imagePanel);
        group.addActor(buttonResults);
        group.addActor(buttonNewGame);
        group.addActor(timeIcon);
        group.addActor(moveIcon);
        group.addActor(labelTime);
        group.addActor(labelMove);
    }

    @Override
    protected void createElement() {
        group = new Group();
        buttonResults = new ImageButton(skin, "results");
        buttonNewGame = new ImageButton(skin, "newGame");
        imagePanel = new Image(skin, "panel");
        timeIcon = new Image(skin, "timeIcon");
        moveIcon = new Image(skin, "moveIcon");
        // Initial texts are placeholders until setMovement and setTime overwrite them.
        labelTime = new Label("1750", skin, "font42");
        labelMove = new Label("230", skin, "font42");

        imagePanel.setBounds(layout.topPanel.x, layout.topPanel.y, layout.topPanel.w, layout.topPanel.h);
        buttonResults.setBounds(layout.buttonResult.x, layout.buttonResult.y, layout.buttonResult.w, layout.buttonResult.h);
        buttonNewGame.setBounds(layout.buttonNewGame.x, layout.buttonNewGame.y, layout.buttonNewGame.w, layout.buttonNewGame.h);
        timeIcon.setBounds(layout.timeIcon.x, layout.timeIcon.y, layout.timeIcon.w, layout.timeIcon.h);
        moveIcon.setBounds(layout.moveIcon.x, layout.moveIcon.y, layout.moveIcon.w, layout.moveIcon.h);
        // Centre alignment keeps counter text of changing length centred within the fixed bounds.
        labelTime.setAlignment(Align.center);
        labelMove.setAlignment(Align.center);
        labelTime.setBounds(layout.timeLabelP.x, layout.timeLabelP.y, layout.timeLabelP.w, layout.timeLabelP.h);
        labelMove.setBounds(layout.moveLabelP.x, layout.moveLabelP.y, layout.moveLabelP.w, layout.moveLabelP.h);
    }

    @Override
    protected void addListener() {
        buttonResults.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // By the time this runs, the button's own click handling has toggled its checked
                // state, which isResultButtonChecked reports.
                prV.buttonResultsClicked();
            }
        });
        buttonNewGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The listener checks the disabled flag itself, so a dimmed, disabled New Game
                // button never reaches the presenter.
                if (!buttonNewGame.isDisabled()) {
                    prV.buttonNewGameClicked();
                }
            }
        });
    }

    @Override
    public void setButtonColor(Color color) {
        buttonResults.setColor(color);
        buttonNewGame.setColor(color);
        imagePanel.setColor(color);
    }

    @Override
    public void setFontColor(Color color) {
        buttonResults.getImage().setColor(color);
        buttonNewGame.getImage().setColor(color);
        timeIcon.setColor(color);
        moveIcon.setColor(color);
        labelTime.setColor(color);
        labelMove.setColor(color);
    }

    @Override
    public boolean isResultButtonChecked() {
        return buttonResults.isChecked();
    }

    @Override
    public void uncheckResultButton() {
        buttonResults.setChecked(false);
    }

    @Override
    public void setNewGameButtonDisable(boolean isDisable) {
        buttonNewGame.setDisabled(isDisable);
        if (isDisable) {
            // Alpha is set directly on the button's color, so a later setButtonColor replaces it
            // with that color's alpha.
            buttonNewGame.getColor().a = 0.33f;
        } else {
            buttonNewGame.getColor().a = 1;
        }
    }

    @Override
    public boolean isDisableNewGameButton() {
        return buttonNewGame.isDisabled();
    }

    @Override
    public Group getGroup() {
        return group;
    }
}
