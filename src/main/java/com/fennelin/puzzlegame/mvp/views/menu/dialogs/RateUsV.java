/*
 * Rating prompt. It wraps a three-button DialogV with a title, a three-line message and Never,
 * Later and Review buttons, moves those buttons to their own layout slots, and forwards each click
 * to a separate presenter method. The colour setters and getGroup delegate to the wrapped dialog.
 * setLayout must come before createElement, because the layout is read both when the dialog is
 * built and when its buttons are repositioned.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fennelin.puzzlegame.mvp.common.DialogV;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class RateUsV extends IRateUs.VPr implements IRateUs.V {
    private DialogV dialogV;
    private Layout layout;

    @Inject
    public RateUsV(IRateUs.PrV prV, AssetManager assetManager) {
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {

        dialogV = new DialogV(skin, 3, layout);

        dialogV.setLabelTitleText("Rate 15 Puzzle");
        // The pieces are joined into one string, and its two line breaks give three lines of text.
        dialogV.setLabelText("Please rate or review\n" +
                "15 Puzzle on Google Play to give\n" +
                "us valuable feedback!");
        dialogV.getTextButton(0).setText("Never");
        dialogV.getTextButton(1).setText("Later");
        dialogV.getTextButton(2).setText("Review");

        // The buttons are placed at the dialogButton1_3, dialogButton2_3 and dialogButton3_3 slots
        // after the dialog is built, so these positions replace whatever the wrapped dialog set
        // for them.
        dialogV.getTextButton(0).setPosition(layout.dialogButton1_3.x, layout.dialogButton1_3.y);
        dialogV.getTextButton(1).setPosition(layout.dialogButton2_3.x, layout.dialogButton2_3.y);
        dialogV.getTextButton(2).setPosition(layout.dialogButton3_3.x, layout.dialogButton3_3.y);


    }

    @Override
    protected void addListener() {
        // Index 0 is Never and maps to buttonDontAskClicked, index 1 is Later and maps to
        // buttonNotNowClicked, and index 2 is Review and maps to buttonRateNowClicked. Reordering
        // the texts in createElement without reordering these listeners would swap the actions.
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonDontAskClicked();
            }
        });
        dialogV.getTextButton(1).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonNotNowClicked();
            }
        });
        dialogV.getTextButton(2).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonRateNowClicked();
            }
        });
    }

    @Override
    public void setHeaderColor(Color color) {
        dialogV.setHeaderColor(color);
    }

    @Override
    public void setBoardColor(Color color) {
        dialogV.setBoardColor(color);
    }

    @Override
    public void setFontIconColor(Color color) {
        dialogV.setFontIconColor(color);
    }

    @Override
    public void setTextColor(Color color) {
        dialogV.setTextColor(color);
    }

    @Override
    public Group getGroup() {
        return dialogV.getGroup();
    }

    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }
}
