/*
 * Shows three buttons for the puzzle, background and font colours inside one Group, which getGroup
 * hands out. The layout has to be passed through setElementBounds before createElement runs,
 * because the buttons take their bounds from it. Each click is forwarded to its own presenter
 * method. The presenter pushes back the colour that tints each button and the text shown on it.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu;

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

    private Group group;
    private TextButton
            buttonPuzzleColor,
            buttonBGColor,
            buttonFontColor;
    private Layout layout;

    @Inject
    public ColorSettingV(IColorSetting.PrV prV, AssetManager assetManager) {
        // The skin must already be loaded in the AssetManager under "skin.json", because
        // AssetManager.get throws when the asset is not loaded.
        super(prV, assetManager.get("skin.json", Skin.class));
        // Links this view back to the presenter, which calls the setters below to update the
        // buttons.
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {
        group = new Group();

        buttonPuzzleColor = new TextButton("C", skin, "buttonColorSelect");
        buttonBGColor = new TextButton("C", skin, "buttonColorSelect");
        buttonFontColor = new TextButton("C", skin, "buttonColorSelect");

        // One opaque Color instance is shared by all three labels. The "C" text stays until
        // setPuzzleString, setBGString or setFontString replaces it.
        Color text = new Color(0.0625f, 0.0625f, 0.0625f, 1f);

        buttonPuzzleColor.getLabel().setColor(text);
        buttonBGColor.getLabel().setColor(text);
        buttonFontColor.getLabel().setColor(text);
        buttonPuzzleColor.getLabel().setAlignment(Align.center);
        buttonBGColor.getLabel().setAlignment(Align.center);
        buttonFontColor.getLabel().setAlignment(Align.center);

        // Bounds only need layout to be set. The order in buildGroup fixes draw order, so later
        // buttons draw on top of earlier ones.
        setPosition();
        buildGroup();
    }

    private void setPosition() {
        buttonPuzzleColor.setBounds(layout.buttonPuzzleColor.x, layout.buttonPuzzleColor.y, layout.buttonPuzzleColor.w, layout.buttonPuzzleColor.h);
        buttonBGColor.setBounds(layout.buttonBGColor.x, layout.buttonBGColor.y, layout.buttonBGColor.w, layout.buttonBGColor.h);
        buttonFontColor.setBounds(layout.buttonFontColor.x, layout.buttonFontColor.y, layout.buttonFontColor.w, layout.buttonFontColor.h);
    }

    private void buildGroup() {
        group.addActor(buttonPuzzleColor);
        group.addActor(buttonBGColor);
        group.addActor(buttonFontColor);
    }

    /**
     * Each listener calls super first so ClickListener keeps its own pressed and over state, then
     * notifies the presenter. No disabled check is made here.
     */
    @Override
    protected void addListener() {

        buttonPuzzleColor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonPuzzleColorClicked();
            }
        });
        buttonBGColor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonBGColorClicked();
            }
        });
        buttonFontColor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonFontColorClicked();
            }
        });
    }

    /**
     * The colour goes on the button actor, so it tints the button itself. The label keeps the text
     * colour set in createElement.
     */
    @Override
    public void setPuzzleColor(Color color) {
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


    /**
     * The layout is only stored here. It takes effect when createElement calls setPosition, so a
     * later call does not move buttons that already exist.
     */
    @Override
    public void setElementBounds(Layout layout) {
        this.layout = layout;
    }

    @Override
    public Group getGroup() {
        return group;
    }
}
