/*
 * Shows a three-button rating prompt through DialogV, moves its buttons to layout positions meant
 * for three buttons, and passes the chosen answer to the presenter. setLayout must come before
 * createElement, because the layout goes to DialogV and also supplies the three button positions.
 * addListener relies on the buttons made there. Colour setters and getGroup forward to dialogV and
 * fail until createElement has run.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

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

    private Layout layout;
    private DialogV dialogV;

    @Inject
    public RateUsV(IRateUs.PrV presenter,
                   AssetManager assetManager) {
        super(presenter, assetManager.get("skin.json", Skin.class));
        presenter.setVPr(this);
    }

    @Override
    protected void createElement() {
        // Three buttons are requested, so indexes 0 to 2 are valid below.
        dialogV = new DialogV(skin, 3, layout);

        dialogV.setLabelTitleText("Rate 15 Puzzle");
        // The \n characters break the message into three lines.
        dialogV.setLabelText("Please rate or review\n15 Puzzle on Google Play to give\nus valuable feedback!");

        dialogV.getTextButton(0).setText("Never");
        dialogV.getTextButton(1).setText("Later");
        dialogV.getTextButton(2).setText("Review");

        // Calling setPosition after DialogV has built the buttons replaces any position it gave
        // them with the dialogButton1_3 to dialogButton3_3 points; this needs layout to be set, or
        // it throws a NullPointerException.
        dialogV.getTextButton(0).setPosition(layout.dialogButton1_3.x, layout.dialogButton1_3.y);
        dialogV.getTextButton(1).setPosition(layout.dialogButton2_3.x, layout.dialogButton2_3.y);
        dialogV.getTextButton(2).setPosition(layout.dialogButton3_3.x, layout.dialogButton3_3.y);
    }

    @Override
    protected void addListener() {
        // The index order maps the labels to presenter calls: 0 "Never" goes to
        // buttonDontAskClicked, 1 "Later" to buttonNotNowClicked, and 2 "Review" to
        // buttonRateNowClicked.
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
        // Forwarded to DialogV; only valid after createElement.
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
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    @Override
    public Group getGroup() {
        // Returns the group that DialogV built, which also holds the three moved buttons.
        return dialogV.getGroup();
    }
}
