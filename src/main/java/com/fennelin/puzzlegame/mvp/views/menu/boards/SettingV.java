/*
 * Builds the menu's settings board. It creates a header, a background, a title, three labels,
 * on/off switches for sounds and music, and a colour-settings image button, places them from a
 * Layout, and collects them into one Group that getGroup hands out. Clicks go to the presenter,
 * which drives the view back through the colour setters and the two preference setters. setLayout
 * must be called before createElement, because positioning reads the layout's rectangles. The
 * colour setters, the preference setters and getGroup need createElement to have run, since it
 * creates every actor they touch.
 */
package com.fennelin.puzzlegame.mvp.views.menu.boards;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class SettingV extends ISetting.VPr implements ISetting.V {
    private Group group;
    private Image imageHeader, imageBG;
    private Label labelTitle, labelSound, labelMusic, labelColor;
    private TextButton buttonSound, buttonMusic;
    private ImageButton buttonColorSetting;
    private Layout layout;

    @Inject
    public SettingV(ISetting.PrV prV, AssetManager assetManager) {
        // Looks up the skin from the asset manager. AssetManager.get throws if skin.json has not
        // finished loading, so that asset must be loaded before this view is built.
        super(prV, assetManager.get("skin.json", Skin.class));
        // Registers this view with its presenter so the presenter can call into it; the click
        // handlers below use the same prV in the other direction.
        prV.setVPr(this);
    }

    /**
     * Both switches start with the text "on" whatever the stored preference is. setSoundPref and
     * setMusicPref set their real checked state, text and alignment later.
     */
    @Override
    protected void createElement() {
        group = new Group();

        imageHeader = new Image(skin, "dialogHeader");
        imageBG = new Image(skin, "settingBoard");

        buttonSound = new TextButton("on", skin, "switcher");
        buttonMusic = new TextButton("on", skin, "switcher");

        labelTitle = new Label("Setting", skin, "font48");
        labelTitle.setAlignment(Align.center);

        labelSound = new Label("Sounds", skin, "font30");
        labelMusic = new Label("Music", skin, "font30");
        labelColor = new Label("Color", skin, "font30");

        buttonColorSetting = new ImageButton(skin, "colorSetting");
        setElementPosition();
        buildGroup();

    }

    /**
     * Copies rectangles from the layout. Images and labels get full bounds, while the three
     * buttons get only a position and keep the size their skin style gives them. The header and
     * board reuse the layout's results-board rectangles.
     */
    private void setElementPosition() {
        imageHeader.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y, layout.resultsBoardHead.w,
                layout.resultsBoardHead.h);
        imageBG.setBounds(layout.resultsBoard.x, layout.resultsBoard.y, layout.resultsBoard.w, layout.resultsBoard.h);
        labelTitle.setBounds(layout.labelTitle.x, layout.labelTitle.y, layout.labelTitle.w, layout.labelTitle.h);
        buttonSound.setPosition(layout.buttonSoundSetting.x, layout.buttonSoundSetting.y);
        buttonMusic.setPosition(layout.buttonMusicSetting.x, layout.buttonMusicSetting.y);
        buttonColorSetting.setPosition(layout.buttonColorSetting.x, layout.buttonColorSetting.y);
        labelSound.setBounds(layout.labelSoundSetting.x, layout.labelSoundSetting.y, layout.labelSoundSetting.w,
                layout.labelSoundSetting.h);
        labelMusic.setBounds(layout.labelMusicSetting.x, layout.labelMusicSetting.y, layout.labelMusicSetting.w,
                layout.labelMusicSetting.h);
        labelColor.setBounds(layout.labelColorSetting.x, layout.labelColorSetting.y, layout.labelColorSetting.w,
                layout.labelColorSetting.h);
    }

    /**
     * The order of addActor is the draw order. The header is added before the board, so the board
     * is drawn over the header where they overlap, and the labels and buttons are drawn over both.
     */
    private void buildGroup() {
        group.addActor(imageHeader);
        group.addActor(imageBG);
        group.addActor(labelTitle);
        group.addActor(buttonSound);
        group.addActor(buttonMusic);
        group.addActor(buttonColorSetting);
        group.addActor(labelSound);
        group.addActor(labelMusic);
        group.addActor(labelColor);
    }

    @Override
    protected void addListener() {
        // A scene2d Button flips its checked state in the listener it registers at construction,
        // which runs before this one. So when the presenter is called, isSound and isMusic already
        // report the new state.
        buttonSound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonSoundClicked();
            }
        });
        buttonMusic.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonMusicClicked();
            }
        });
        buttonColorSetting.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonColorSettingClicked();
            }
        });
    }


    /**
     * Tints the header, the three labels, both switches and their text, and the colour button. It
     * overlaps setTextColor on the labels and the switch text, so whichever of the two runs last
     * decides their colour.
     */
    @Override
    public void setButtonColor(Color color) {
        imageHeader.setColor(color);
        labelSound.setColor(color);
        labelMusic.setColor(color);
        labelColor.setColor(color);
        buttonSound.setColor(color);
        buttonSound.getLabel().setColor(color);

        buttonMusic.setColor(color);
        buttonMusic.getLabel().setColor(color);
        buttonColorSetting.setColor(color);

    }

    @Override
    public void setBGColor(Color color) {
        imageBG.setColor(color);
    }

    /**
     * Tints the title and only the inner image of the colour button; the button's own background
     * keeps the colour given by setButtonColor.
     */
    @Override
    public void setFontColor(Color color) {
        labelTitle.setColor(color);
        buttonColorSetting.getImage().setColor(color);
    }

    @Override
    public void setTextColor(Color color) {
        labelSound.setColor(color);
        labelMusic.setColor(color);
        labelColor.setColor(color);
        buttonMusic.getLabel().setColor(color);
        buttonSound.getLabel().setColor(color);
    }


    /**
     * Sets the switch without going through the click listener. setChecked may fire a ChangeEvent,
     * but this view listens only for clicks, so the presenter is not called back. "on" is
     * left-aligned with 27 units of left padding in the label cell, and "off" is right-aligned
     * with 23 units of right padding.
     */
    @Override
    public void setSoundPref(boolean checked) {
        buttonSound.setChecked(checked);
        if (checked) {
            buttonSound.setText("on");
            buttonSound.getLabel().setAlignment(Align.left);
            buttonSound.getLabelCell().padLeft(27);
        } else {
            buttonSound.setText("off");
            buttonSound.getLabel().setAlignment(Align.right);
            buttonSound.getLabelCell().padRight(23);
        }
    }

    /**
     * Works like setSoundPref but for the music switch, with the same alignment and padding
     * values.
     */
    @Override
    public void setMusicPref(boolean checked) {
        buttonMusic.setChecked(checked);
        if (checked) {
            buttonMusic.setText("on");
            buttonMusic.getLabel().setAlignment(Align.left);
            buttonMusic.getLabelCell().padLeft(27);
        } else {
            buttonMusic.setText("off");
            buttonMusic.getLabel().setAlignment(Align.right);
            buttonMusic.getLabelCell().padRight(23);
        }
    }

    /**
     * Reads the checked state straight from the switch, so it reflects both user clicks and the
     * last setSoundPref call.
     */
    @Override
    public boolean isSound() {
        return buttonSound.isChecked();
    }

    @Override
    public boolean isMusic() {
        return buttonMusic.isChecked();
    }

    @Override
    public Group getGroup() {
        return group;
    }

    /**
     * Only stores the reference. It takes effect the next time createElement runs, because that is
     * where positions are read.
     */
    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }
}
