/*
 * Shows three color-swatch buttons, for the puzzle, background and font colors, inside one Group
 * that the caller fetches through getGroup. The constructor links the presenter back to this view.
 * The presenter then pushes each swatch's tint and label text through the setters, and each swatch
 * reports a tap through its own presenter callback. setElementBounds must supply the Layout before
 * createElement runs, because placing the buttons reads its rectangles. addListener needs the
 * buttons that createElement made.
 */
package com.fennelin.puzzlegame.mvp.views.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class ColorSettingV extends IColorSetting.VPr implements IColorSetting.V {

    private TextButton buttonPuzzleColor, buttonBGColor, buttonFontColor;

    private Group group;
    private Layout layout;

    @Inject
    public ColorSettingV(IColorSetting.PrV prV, AssetManager manager) {
        // The skin is looked up in the AssetManager under "skin.json", so that asset must already
        // be loaded when this view is built.
        super(prV, manager.get("skin.json", Skin.class));
        // Registering this view with the presenter lets the presenter call the setters below.
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {
        group = new Group();
        // All three buttons share the "buttonColorSelect" style and show the label "C" until a
        // set...String call replaces it.
        buttonPuzzleColor = new TextButton("C", skin, "buttonColorSelect");
        buttonBGColor = new TextButton("C", skin, "buttonColorSelect");
        buttonFontColor = new TextButton("C", skin, "buttonColorSelect");

        // One near-black gray, each channel 1/16 = 0.0625, is shared by the three labels.
        Color color = new Color(1/16f, 1/16f, 1/16f, 1);

        buttonPuzzleColor.getLabel().setColor(color);
        buttonBGColor.getLabel().setColor(color);
        buttonFontColor.getLabel().setColor(color);

        buttonPuzzleColor.getLabel().setAlignment(Align.center);
        buttonBGColor.getLabel().setAlignment(Align.center);
        buttonFontColor.getLabel().setAlignment(Align.center);

        setPosition();

        buildGroup();
    }

    /**
     * Copies each button's x, y, width and height from its matching Layout rectangle, so layout
     * must already be set here.
     */
    private void setPosition() {
        buttonPuzzleColor.setBounds(layout.buttonPuzzleColor.x, layout.buttonPuzzleColor.y,
                layout.buttonPuzzleColor.w, layout.buttonPuzzleColor.h);
        buttonBGColor.setBounds(layout.buttonBGColor.x, layout.buttonBGColor.y,
                layout.buttonBGColor.w, layout.buttonBGColor.h);
        buttonFontColor.setBounds(layout.buttonFontColor.x, layout.buttonFontColor.y,
                layout.buttonFontColor.w, layout.buttonFontColor.h);
    }

    private void buildGroup() {
        group.addActor(buttonPuzzleColor);
        group.addActor(buttonBGColor);
        group.addActor(buttonFontColor);
    }

    /**
     * Each click first runs ClickListener's own handling through super and then calls the
     * presenter method for that one button. No color value is passed, so the presenter decides
     * what changes.
     */
    @Override
    protected void addListener() {
        buttonPuzzleColor.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonPuzzleColorClicked();
            }
        });
        buttonBGColor.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonBGColorClicked();
            }
        });
        buttonFontColor.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonFontColorClicked();
            }
        });

    }

    @Override
    public void setPuzzleColor(Color color) {
        // Tints the whole button actor rather than its label, whose color was set in
        // createElement.
        buttonPuzzleColor.setColor(color);
    }

    @Override
    public void setBGColor(Color color) {
        buttonBGColor.setColor(color);
    }

    @Override
    public void setFontColor(Color color) {
        buttonFontColor.setColor(color);
    }

    @Override
    public void setPuzzleString(String string) {
        // Replaces the label text only; the label's color and centering from createElement stay.
        buttonPuzzleColor.getLabel().setText(string);
    }

    @Override
    public void setBGString(String string) {
        buttonBGColor.getLabel().setText(string);
    }

    @Override
    public void setFontString(String string) {
        buttonFontColor.getLabel().setText(string);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public void setElementBounds(Layout layout) {
        // Only stores the layout; nothing moves until createElement reads it, so calling this
        // after createElement leaves the buttons where they are.
        this.layout = layout;
    }
}
