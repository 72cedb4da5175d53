/*
 * Error dialog shown when a picture cannot be loaded. It wraps a one-button DialogV, fills in the
 * title, a three-line message and a Close button, and forwards that button's click to the
 * presenter's buttonOkClicked. The colour setters and getGroup delegate to the wrapped dialog, so
 * they need createElement to have run. createElement in turn needs setLayout to have been called
 * first, because the layout is passed into the dialog.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    private DialogV dialogV;
    private Layout layout;

    @Inject
    public ErrorDialogV(IErrorDialog.PrV prV, AssetManager assetManager) {
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    /**
     * Forwards to the wrapped dialog. dialogV is null until createElement has run, which holds for
     * all four colour setters.
     */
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
    protected void createElement() {
        // The dialog is built with 1, and index 0 is the only button used, both here and in
        // addListener.
        dialogV = new DialogV(skin, 1, layout);

        dialogV.setLabelTitleText("Error message");
        dialogV.setLabelText("Couldn't load picture. \nMaybe the file is damaged\nor not correct file name.");
        dialogV.getTextButton(0).setText("Close");
    }

    @Override
    protected void addListener() {
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonOkClicked();
            }
        });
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
