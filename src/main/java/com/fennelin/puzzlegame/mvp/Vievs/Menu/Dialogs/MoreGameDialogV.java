/*
 * Shows a one-button dialog about more games through DialogV and tells the presenter when its
 * button is pressed. The layout must be set with setLayout before createElement, because DialogV
 * receives it there. Colour setters and getGroup forward to dialogV and throw a
 * NullPointerException until createElement has built it.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fennelin.puzzlegame.mvp.common.DialogV;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class MoreGameDialogV extends IMoreGameDialog.VPr implements IMoreGameDialog.V {

    private Layout layout;

    private DialogV dialogV;

    @Inject
    public MoreGameDialogV(IMoreGameDialog.PrV presenter,
                           AssetManager assetManager) {
        super(presenter, assetManager.get("skin.json", Skin.class));
        presenter.setVPr(this);
    }

    @Override
    public void setHeaderColor(Color color) {
        // Forwarded to DialogV; only valid after createElement has created dialogV.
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
        // Only one button is requested, so getTextButton(0) is the only valid index here.
        dialogV = new DialogV(skin, 1, layout);

        dialogV.setLabelTitleText("More games");
        dialogV.setLabelText("More games by Sample Studio");
        // The single button is labelled "Go" and is the dialog's only action.
        dialogV.getTextButton(0).setText("Go");
    }

    @Override
    protected void addListener() {
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Clicking it only reports buttonGoToGPlayClicked; what happens next is left to
                // the presenter.
                prV.buttonGoToGPlayClicked();
            }
        });
    }

    @Override
    public Group getGroup() {
        // Returns the group that DialogV built, so no other actors come from this view.
        return dialogV.getGroup();
    }
}
