/*
 * Shows a one-button error dialog through the shared DialogV helper, fills it with a fixed message
 * and reports the button click to the presenter. setLayout must run before createElement, because
 * the layout is handed to DialogV there. Each colour setter and getGroup forwards to dialogV, so
 * calling them before createElement throws a NullPointerException.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fennelin.puzzlegame.mvp.common.DialogV;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class ErrorDialogV extends IErrorDialog.VPr implements IErrorDialog.V {

    private Layout layout;

    private DialogV dialogV;

    @Inject
    public ErrorDialogV(IErrorDialog.PrV presenter,
                        AssetManager assetManager) {
        // AssetManager.get throws unless "skin.json" is already loaded as a Skin.
        super(presenter, assetManager.get("skin.json", Skin.class));
        presenter.setVPr(this);
    }

    @Override
    public void setHeaderColor(Color color) {
        // dialogV is null until createElement, so the presenter may only set colours after the
        // dialog is built.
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
    protected void createElement() {
        // The 1 asks DialogV for a single button, and only index 0 is used below.
        dialogV = new DialogV(skin, 1, layout);

        dialogV.setLabelTitleText("Error message");
        // The embedded \n characters split the message over three lines.
        dialogV.setLabelText("Couldn't load picture. \nMaybe the file is damaged\nor not correct file name.");
        dialogV.getTextButton(0).setText("Close");
    }

    @Override
    protected void addListener() {
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The button carries the text "Close" but calls buttonOkClicked, which is the only
                // action this dialog gives the presenter.
                prV.buttonOkClicked();
            }
        });
    }

    @Override
    public Group getGroup() {
        return dialogV.getGroup();
    }
}
