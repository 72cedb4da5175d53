/*
 * Exit confirmation dialog. It wraps a two-button DialogV, sets the question and the Yes/No
 * labels, sends Yes to the presenter's buttonExitClicked and sends No to buttonCancelClicked. The
 * colour setters and getGroup delegate to the wrapped dialog. The required call order is
 * setLayout, then createElement, then everything else.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    private DialogV dialogV;
    private Layout layout;

    @Inject
    public ExitDialogV(IExitDialog.PrV prV, AssetManager assetManager) {
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {

        // The dialog is built with 2, and button indices 0 and 1 are used. addListener relies on
        // the same indices, so each text stays paired with its handler: index 0 is Yes and index 1
        // is No.
        dialogV = new DialogV(skin, 2, layout);

        dialogV.setLabelTitleText("Exit game?");
        dialogV.setLabelText("Are you sure you want to exit Game?");
        dialogV.getTextButton(0).setText("Yes");
        dialogV.getTextButton(1).setText("No");

    }

    @Override
    protected void addListener() {
        // Button 0 is labelled Yes in createElement, so this listener leads to the exit path, and
        // button 1 (No) leads to cancel.
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonExitClicked();
            }
        });
        dialogV.getTextButton(1).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonCancelClicked();
            }
        });
    }

    /**
     * Returns the wrapped dialog's group. This needs createElement to have run, since dialogV is
     * created there.
     */
    @Override
    public Group getGroup() {
        return dialogV.getGroup();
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
    public void setLayout(Layout layout) {
        this.layout = layout;
    }
}
