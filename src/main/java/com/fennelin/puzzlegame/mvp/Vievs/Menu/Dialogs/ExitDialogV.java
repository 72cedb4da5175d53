/*
 * Shows a two-button exit confirmation through DialogV and sends the chosen answer to the
 * presenter. The constructor loads the skin and registers with the presenter. setLayout must run
 * before createElement, which passes the layout to DialogV. addListener needs the buttons created
 * there. Colour setters and getGroup forward to dialogV and fail with a NullPointerException until
 * createElement has run.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fennelin.puzzlegame.mvp.common.DialogV;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class ExitDialogV extends IExitDialog.VPr implements IExitDialog.V {

    private Layout layout;
    private DialogV dialogV;

    @Inject
    public ExitDialogV(IExitDialog.PrV presenter, AssetManager assetManager) {
        super(presenter, assetManager.get("skin.json", Skin.class));
        presenter.setVPr(this);
    }

    @Override
    protected void createElement() {
        // Asks DialogV for two buttons: index 0 confirms and index 1 cancels.
        dialogV = new DialogV(skin, 2, layout);

        dialogV.setLabelTitleText("Exit game?");
        dialogV.setLabelText("Are you sure you want to exit Game?");
        dialogV.getTextButton(0).setText("Yes");
        dialogV.getTextButton(1).setText("No");
    }

    @Override
    protected void addListener() {
        // Index 0, labelled "Yes", asks the presenter to exit.
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonExitClicked();
            }
        });
        // Index 1, labelled "No", reports a cancel so the presenter can close the dialog.
        dialogV.getTextButton(1).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonCancelClicked();
            }
        });
    }

    @Override
    public Group getGroup() {
        // Returns the group that DialogV built, so this view adds no actors of its own.
        return dialogV.getGroup();
    }

    @Override
    public void setHeaderColor(Color color) {
        // Each colour setter forwards to the matching DialogV setter and needs createElement to
        // have run.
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
}
