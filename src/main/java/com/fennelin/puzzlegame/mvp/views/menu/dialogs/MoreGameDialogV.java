/*
 * Dialog that points the player to more games. It is a one-button DialogV with a title, a one-line
 * message and a Go button whose click goes to the presenter's buttonGoToGPlayClicked. The view
 * does nothing else on click; what follows is left to the presenter. The colour setters and
 * getGroup delegate to the wrapped dialog, which createElement builds from the layout passed to
 * setLayout, so that call must come first.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    private DialogV dialogV;
    private Layout layout;

    @Inject
    public MoreGameDialogV(IMoreGameDialog.PrV prV, AssetManager assetManager) {
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);

    }

    /**
     * Delegates to the wrapped dialog, which exists only after createElement has run; the same
     * holds for the other colour setters.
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

        dialogV.setLabelTitleText("More games");
        dialogV.setLabelText("More games by Example Studio");
        dialogV.getTextButton(0).setText("Go");
    }

    @Override
    protected void addListener() {
        dialogV.getTextButton(0).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonGoToGPlayClicked();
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
