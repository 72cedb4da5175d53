/*
 * Dialog-style stage presenter base that adds colour and layout setters on top of the stage build
 * sequence, leaving every visual change to subclasses.
 */
package com.fennelin.puzzlegame.mvp.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.fennelin.puzzlegame.mvp.models.Layout;

public abstract class CommonDialogStageVPr<T extends CommonPr> extends CommonStageVPr<T> {

    public CommonDialogStageVPr(T pr, Skin skin) {
        super(pr, skin);
    }

    public abstract void setHeaderColor(Color color);

    public abstract void setBoardColor(Color color);

    public abstract void setFontIconColor(Color color);

    public abstract void setTextColor(Color color);

    public abstract void setLayout(Layout layout);

}
