/*
 * Builds the settings board as a scene2d Group of a header, a background board, labels and three
 * buttons taken from the shared skin, and passes each button click on to the presenter. The
 * constructor registers the view with the presenter. setLayout must run before createElement,
 * because setElementPosition reads the layout rectangles. addListener uses the buttons that
 * createElement makes, so it must run after it. The presenter then drives the view through the
 * colour setters and the sound and music setters, and reads the switch states back through isSound
 * and isMusic.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Boards;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class SettingV extends ISetting.VPr implements ISetting.V {

    /**
     * Set by setLayout and read only in setElementPosition; if it is still null when createElement
     * runs, the first setBounds call throws a NullPointerException.
     */
    private Layout layout;
    /**
     * Holds every widget of the board; it stays null until createElement runs, so getGroup returns
     * null before that.
     */
    private Group group;

    private Image imageHeader;
    private Image imageBG;
    private TextButton buttonSound;
    private TextButton buttonMusic;
    private ImageButton buttonColorSetting;
    private Label labelTitle;
    private Label labelSound;
    private Label labelMusic;
    private Label labelColor;

    @Inject
    public SettingV(ISetting.PrV presenter,
             AssetManager assetManager) {
        // AssetManager.get throws if "skin.json" has not been loaded as a Skin yet, so the skin
        // must be loaded before this view is built.
        super(presenter, assetManager.get("skin.json", Skin.class));
        // Gives the presenter its back reference while the widget fields are still null, so any
        // presenter call to a setter before createElement would fail.
        presenter.setVPr(this);
    }

    @Override
    protected void createElement() {
        group = new Group();

        imageHeader = new Image(skin, "dialogHeader");
        imageBG = new Image(skin, "settingBoard");

        buttonSound = new TextButton("on", skin, "switcher");
        buttonMusic = new TextButton("on", skin, "switcher");

        labelTitle = new Label("Setting", skin, "font48");
        labelTitle.setAlignment(Align.center);

        labelSound = new Label("Sounds", skin, "font30");
        labelMusic = new Label("Music", skin, "font30");
        labelColor = new Label("Color", skin, "font30");

        buttonColorSetting = new ImageButton(skin, "colorSetting");

        // Positions are set before the widgets join the group, but both steps only need the
        // widgets to exist, so the order between them is free.
        setElementPosition();
        buildGroup();
    }

    private void setElementPosition() {
        // The header and the background reuse the results board rectangles from Layout rather than
        // rectangles of their own.
        imageHeader.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y, layout.resultsBoardHead.w, layout.resultsBoardHead.h);
        imageBG.setBounds(layout.resultsBoard.x, layout.resultsBoard.y, layout.resultsBoard.w, layout.resultsBoard.h);
        labelTitle.setBounds(layout.labelTitle.x, layout.labelTitle.y, layout.labelTitle.w, layout.labelTitle.h);

        // Buttons are only moved and keep the preferred size the skin style gave them when they
        // were built; labels get a full rectangle so their alignment has room to act.
        buttonSound.setPosition(layout.buttonSoundSetting.x, layout.buttonSoundSetting.y);
        buttonMusic.setPosition(layout.buttonMusicSetting.x, layout.buttonMusicSetting.y);
        buttonColorSetting.setPosition(layout.buttonColorSetting.x, layout.buttonColorSetting.y);

        labelSound.setBounds(layout.labelSoundSetting.x, layout.labelSoundSetting.y, layout.labelSoundSetting.w, layout.labelSoundSetting.h);
        labelMusic.setBounds(layout.labelMusicSetting.x, layout.labelMusicSetting.y, layout.labelMusicSetting.w, layout.labelMusicSetting.h);
        labelColor.setBounds(layout.labelColorSetting.x, layout.labelColorSetting.y, layout.labelColorSetting.w, layout.labelColorSetting.h);
    }

    private void buildGroup(){
        // In scene2d, actors added later draw over earlier ones, so the background board covers
        // the header where they overlap, and the labels and buttons draw over both.
        group.addActor(imageHeader);
        group.addActor(imageBG);
        group.addActor(labelTitle);
        group.addActor(buttonSound);
        group.addActor(buttonMusic);
        group.addActor(buttonColorSetting);
        group.addActor(labelSound);
        group.addActor(labelMusic);
        group.addActor(labelColor);
    }
    @Override
    protected void addListener() {
        buttonSound.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The Button's own toggle listener was added in its constructor, so it runs before
                // this one; by the time the presenter is called, isSound() already returns the new
                // state.
                prV.buttonSoundClicked();
            }

        });

        buttonMusic.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonMusicClicked();
            }
        });

        buttonColorSetting.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonColorSettingClicked();
            }
        });
    }

    @Override
    public void setButtonColor(Color color) {
        // This overlaps with setTextColor on the three labels and on the switch labels, so
        // whichever of the two is called last sets their colour.
        imageHeader.setColor(color);

        labelSound.setColor(color);
        labelMusic.setColor(color);
        labelColor.setColor(color);

        buttonSound.setColor(color);
        buttonSound.getLabel().setColor(color);

        buttonMusic.setColor(color);
        buttonMusic.getLabel().setColor(color);

        buttonColorSetting.setColor(color);
    }

    @Override
    public void setBGColor(Color color) {
        imageBG.setColor(color);
    }

    @Override
    public void setFontColor(Color color) {
        labelTitle.setColor(color);
        // Tints only the icon inside the colour button, while setButtonColor tints the button as a
        // whole.
        buttonColorSetting.getImage().setColor(color);
    }

    @Override
    public void setTextColor(Color color) {
        labelSound.setColor(color);
        labelMusic.setColor(color);
        labelColor.setColor(color);

        buttonMusic.getLabel().setColor(color);
        buttonSound.getLabel().setColor(color);
    }

    @Override
    public void setSoundPref(boolean isSound) {
        // setChecked fires a ChangeEvent but not a click, so restoring a stored preference does
        // not call buttonSoundClicked again.
        buttonSound.setChecked(isSound);
        // For example, true shows "on" left-aligned with 27 px of left padding in the label cell,
        // and false shows "off" right-aligned with 23 px of right padding.
        if (isSound) {
            buttonSound.setText("on");
            buttonSound.getLabel().setAlignment(Align.left);
            buttonSound.getLabelCell().padLeft(27f);
        } else {
            buttonSound.setText("off");
            buttonSound.getLabel().setAlignment(Align.right);
            buttonSound.getLabelCell().padRight(23f);
        }
    }

    @Override
    public void setMusicPref(boolean isMusic) {
        buttonMusic.setChecked(isMusic);
        if (isMusic) {
            buttonMusic.setText("on");
            buttonMusic.getLabel().setAlignment(Align.left);
            buttonMusic.getLabelCell().padLeft(27f);
        } else {
            buttonMusic.setText("off");
            buttonMusic.getLabel().setAlignment(Align.right);
            buttonMusic.getLabelCell().padRight(23f);
        }
    }

    @Override
    public boolean isSound() {
        // Reads the switch's checked state, which setSoundPref sets and each click toggles.
        return buttonSound.isChecked();
    }

    @Override
    public boolean isMusic() {
        return buttonMusic.isChecked();
    }

    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    @Override
    public Group getGroup() {
        return group;
    }
}
