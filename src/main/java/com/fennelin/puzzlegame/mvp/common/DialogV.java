/*
 * Builds a fixed-layout dialog as a single Group: a header image, a board image, a title label, a
 * body label and one or more text buttons. Everything is created and positioned once in the
 * constructor from the Layout passed in, so a caller only sets texts and colours afterwards and
 * adds getGroup() to a stage. Buttons are reached by index through getTextButton, which is where
 * callers attach their listeners.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.models.Layout;

public class DialogV {

    private Skin skin;

    private int numButton;

    private Label labelTitle;

    private Label label;

    private Image imageBoard;

    private Image imageBoardHeader;

    private Array<TextButton> buttonArray;

    private Group group;

    private Layout layout;

    /**
     * The constructor already reads layout, so it must be non-null here; a later setLayout does
     * not reposition anything.
     */
    public DialogV(Skin skin, int numButton, Layout layout) {
        this.skin = skin;
        this.numButton = numButton;
        this.layout = layout;
        createElement();
    }

    protected void createElement() {
        group = new Group();
        // Labels start empty and are filled later through setLabelTitleText and setLabelText;
        // style names are looked up in the skin.
        labelTitle = new Label("", skin, "font48");
        labelTitle.setAlignment(Align.center);
        label = new Label("", skin, "font30");
        label.setAlignment(Align.center);
        imageBoard = new Image(skin, "dialogBoard");
        imageBoardHeader = new Image(skin, "dialogHeader");
        buttonArray = new Array<>();
        for (int i = 0; i < numButton; i++) {
            buttonArray.add(new TextButton("",skin, "dialogButton"));
        }
        setElementPosition();
        buildGroup();
    }

    /**
     * Actors draw in the order they are added: board over header, then body text, title, and
     * buttons on top.
     */
    private void buildGroup(){
        group.addActor(imageBoardHeader);
        group.addActor(imageBoard);
        group.addActor(label);
        group.addActor(labelTitle);
        for (TextButton btn : buttonArray) {
            group.addActor(btn);
        }
    }

    private void setElementPosition(){
        // The header image starts 2 px left of the layout point and grows by 4 px, so with x 100
        // and width 500 it spans 98 to 602.
        imageBoardHeader.setPosition(layout.dialogHeader.x - 2, layout.dialogHeader.y);
        imageBoardHeader.setWidth(imageBoardHeader.getWidth() + 4);

        imageBoard.setPosition(layout.dialogBoard.x - 2, layout.dialogBoard.y);
        imageBoard.setWidth(imageBoard.getWidth() + 4);

        // The title takes the header's widened size but starts at the unshifted layout x.
        labelTitle.setBounds(layout.dialogHeader.x,
                layout.dialogHeader.y,
                imageBoardHeader.getWidth(),
                imageBoardHeader.getHeight());

        // Horizontal extent follows the board, while vertical placement and height come from the
        // dialogLabel entry.
        label.setBounds(layout.dialogBoard.x,
                layout.dialogLabel.y,
                imageBoard.getWidth(),
                layout.dialogLabel.h);

        // Only one or two buttons get positions from the layout; any other count leaves them where
        // they were created.
        if (buttonArray.size == 1) {
            buttonArray.get(0).setPosition(layout.dialogButton1_1.x,
                    layout.dialogButton1_1.y);
        }
        if (buttonArray.size == 2){
            buttonArray.get(0).setPosition(layout.dialogButton1_2.x,
                    layout.dialogButton1_2.y);
            buttonArray.get(1).setPosition(layout.dialogButton2_2.x,
                    layout.dialogButton2_2.y);
        }

    }

    /**
     * Buttons share the header tint so they match it.
     */
    public void setHeaderColor(Color color) {
        imageBoardHeader.setColor(color);
        for (TextButton btn : buttonArray) {
            btn.setColor(color);
        }
    }

    public void setBoardColor(Color color) {
        imageBoard.setColor(color);
    }

    /**
     * Tints the title and each button's label, not the button background.
     */
    public void setFontIconColor(Color color) {
        this.labelTitle.setColor(color);
        for (TextButton btn : buttonArray) {
            btn.getLabel().setColor(color);
        }
    }

    public void setTextColor(Color color) {
        this.label.setColor(color);
    }

    public void setLabelTitleText(String text) {
        labelTitle.setText(text);
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    /**
     * Index must be below numButton; libGDX Array.get throws IndexOutOfBoundsException otherwise.
     */
    public TextButton getTextButton(int index) {
        return buttonArray.get(index);
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Only stores the layout; actors already placed in the constructor keep their positions.
     */
    public void setLayout(Layout layout) {
        this.layout = layout;
    }
}
