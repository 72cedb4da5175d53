/*
 * Builds and drives the bottom menu bar: a background panel plus an inner group whose buttons
 * change with the menu type and image mode. Once the layout is supplied through setLayout,
 * createElement makes every widget, sizes it and places it with the slot scheme in setPosition.
 * buildGroup then fills the inner group. setMenuType swaps the visible set with a fade. Listeners
 * store the pressed button's name before notifying the presenter, which reads it back through
 * getLastButtonClicked. Colour, enabled and checked state are applied through the name-keyed
 * button map.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IMenu;
import com.fennelin.puzzlegame.mvp.models.Layout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MenuV extends IMenu.VPr implements IMenu.V {

    /**
     * Initial selected indices for the level and mode boxes, read only in createElement. setLevel
     * and setMode therefore change the boxes only if they are called before it, and the values
     * must be valid indices, 0 to 4 for level and 0 to 2 for mode.
     */
    private int gameLevel, gameMode;
    /**
     * Compared against the MAIN, TIME, OPTIMALITY, MEMORY, EDIT and SELECT constants. It decides
     * which buttons buildInGroup shows and where setElementSizePosition puts them; it starts at 0.
     */
    private int menuType;

    private Layout layout;

    private SelectBox<String> selectBoxLevel, selectBoxMode;
    private ImageButton imgButtonInfo, imgButtonMoreGame, imgButtonShare, imgButtonSetting,
            imgButtonMenu, imgButtonSelect, imgButtonImg, imgButtonBack,
            imgButtonPromptPuzzle, imgButtonMarkB, imgButtonPlusPuzzle, imgButtonMinusPuzzle,
            imgButtonLeftPuzzle, imgButtonRightPuzzle, imgButtonTopPuzzle, imgButtonBottomPuzzle, imgButtonShowImg;
    /**
     * Keyed by the same strings passed to setName, so a listener can turn the event's actor back
     * into its key and the presenter can address buttons by name.
     */
    private Map<String, ImageButton> mapImgButton;
    private TextButton numButton;

    /**
     * group is what getGroup hands out. It holds the panel first, so the panel is drawn beneath,
     * then inGroup, which holds only the current menu's widgets and is the part that fades.
     */
    private Group inGroup;
    private Group group;
    private Image imagePanel;
    /**
     * Name of the most recently pressed button, or "number" for numButton. It is null until the
     * first press.
     */
    private String lastButtonClicked;
    private boolean imgMode;

    /**
     * Duration in seconds of each half of a menu swap, the fade out and then the fade in.
     */
    private float animTime = 0.3f;

    @Inject
    public MenuV(IMenu.PrV prV, AssetManager assetManager) {
        // The skin must already be loaded under "skin.json", because AssetManager.get throws
        // otherwise.
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    /**
     * layout must be set before this runs, because every size and position below is read from it.
     */
    @Override
    protected void createElement() {
        inGroup = new Group();
        group = new Group();

        imagePanel = new Image(skin, "panel");

        selectBoxLevel = new SelectBox<>(skin, "level");
        selectBoxLevel.setItems("3x3", "4x4", "5x5", "6x6", "7x7");
        // gameLevel picks the entry, so 0 shows "3x3". An index outside 0 to 4 makes SelectBox
        // throw.
        selectBoxLevel.setSelectedIndex(gameLevel);
        selectBoxLevel.setAlignment(Align.center);
        selectBoxLevel.getList().setAlignment(Align.center);

        selectBoxMode = new SelectBox<>(skin, "mode");
        selectBoxMode.setItems("Time", "Move", "Hidden");
        selectBoxMode.setSelectedIndex(gameMode);
        selectBoxMode.setAlignment(Align.center);
        selectBoxMode.getList().setAlignment(Align.center);

        imgButtonMenu = new ImageButton(skin, "menu");
        imgButtonSelect = new ImageButton(skin, "gameSelect");
        imgButtonImg = new ImageButton(skin, "img");
        imgButtonInfo = new ImageButton(skin, "info");
        imgButtonMoreGame = new ImageButton(skin, "moreGame");
        imgButtonShare = new ImageButton(skin, "shareGame");
        imgButtonSetting = new ImageButton(skin, "setting");
        imgButtonShowImg = new ImageButton(skin, "gallery");
        imgButtonBack = new ImageButton(skin, "back");
        imgButtonPromptPuzzle = new ImageButton(skin, "prompt");
        imgButtonMarkB = new ImageButton(skin, "startMark");
        imgButtonPlusPuzzle = new ImageButton(skin, "plus");
        imgButtonMinusPuzzle = new ImageButton(skin, "minus");
        imgButtonLeftPuzzle = new ImageButton(skin, "left");
        imgButtonRightPuzzle = new ImageButton(skin, "right");
        imgButtonTopPuzzle = new ImageButton(skin, "top");
        imgButtonBottomPuzzle = new ImageButton(skin, "bottom");

        // Buttons are looked up by their name in listeners and by the presenter
        mapImgButton = new HashMap<>();
        mapImgButton.put("menu", imgButtonMenu);
        mapImgButton.put("select", imgButtonSelect);
        mapImgButton.put("img", imgButtonImg);
        mapImgButton.put("info", imgButtonInfo);
        mapImgButton.put("moreGame", imgButtonMoreGame);
        mapImgButton.put("share", imgButtonShare);
        mapImgButton.put("setting", imgButtonSetting);
        mapImgButton.put("gallery", imgButtonShowImg);
        mapImgButton.put("back", imgButtonBack);
        mapImgButton.put("prompt", imgButtonPromptPuzzle);
        mapImgButton.put("markB", imgButtonMarkB);
        mapImgButton.put("plus", imgButtonPlusPuzzle);
        mapImgButton.put("minus", imgButtonMinusPuzzle);
        mapImgButton.put("left", imgButtonLeftPuzzle);
        mapImgButton.put("right", imgButtonRightPuzzle);
        mapImgButton.put("top", imgButtonTopPuzzle);
        mapImgButton.put("bottom", imgButtonBottomPuzzle);

        // numButton has no map entry, so disableButton, the checked helpers and the colour loops
        // skip it. setButtonColor and setIconColor style it separately.
        numButton = new TextButton("123", skin, "numButton");

        // These names must match the map keys above, because listeners store getName() as
        // lastButtonClicked and the presenter looks buttons up with that name.
        imgButtonMenu.setName("menu");
        imgButtonSelect.setName("select");
        imgButtonImg.setName("img");
        imgButtonInfo.setName("info");
        imgButtonMoreGame.setName("moreGame");
        imgButtonShare.setName("share");
        imgButtonSetting.setName("setting");
        imgButtonShowImg.setName("gallery");
        imgButtonBack.setName("back");
        imgButtonPromptPuzzle.setName("prompt");
        imgButtonMarkB.setName("markB");
        imgButtonPlusPuzzle.setName("plus");
        imgButtonMinusPuzzle.setName("minus");
        imgButtonLeftPuzzle.setName("left");
        imgButtonRightPuzzle.setName("right");
        imgButtonTopPuzzle.setName("top");
        imgButtonBottomPuzzle.setName("bottom");

        // All image buttons share one size. The select boxes get bounds in
        // setInitialElementPosition, and numButton keeps the size its TextButton constructor gave
        // it.
        imgButtonMenu.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonSelect.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonImg.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonInfo.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonMoreGame.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonShare.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonSetting.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonShowImg.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonBack.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonPromptPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonMarkB.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonPlusPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonMinusPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonLeftPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonRightPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonTopPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);
        imgButtonBottomPuzzle.setSize(layout.buttonSize.w, layout.buttonSize.h);

        group.addActor(imagePanel);

        group.addActor(inGroup);
        // Every widget is placed once here, even those not shown yet. Later menu swaps only move
        // the few whose slot depends on the menu type.
        setInitialElementPosition();
    }

    /**
     * Places the widgets whose slot never changes. The third argument is how many slots the bar
     * has in that arrangement. Slot 1 and the last slot map to buttonBottom1 and buttonBottomLast
     * whatever the count, so menu at 1 of 6 and select at 6 of 6 sit at the two ends.
     */
    private void setInitialElementPosition() {
        imagePanel.setBounds(layout.bottomPanel.x, layout.bottomPanel.y, layout.bottomPanel.w, layout.bottomPanel.h);
        setPosition(imgButtonMenu, 1, 6);
        setPosition(imgButtonSelect, 6, 6);
        setPosition(imgButtonInfo, 1, 4);
        setPosition(imgButtonMoreGame, 2, 4);
        setPosition(imgButtonShare, 3, 4);
        setPosition(imgButtonSetting, 4, 4);
        setPosition(imgButtonPlusPuzzle, 1, 6);
        setPosition(imgButtonMinusPuzzle, 2, 6);
        setPosition(imgButtonLeftPuzzle, 3, 6);
        setPosition(imgButtonRightPuzzle, 4, 6);
        setPosition(imgButtonTopPuzzle, 5, 6);
        setPosition(imgButtonBottomPuzzle, 6, 6);
        // imgButtonShowImg and numButton share the first slot with the menu and plus buttons;
        // buildInGroup never adds more than one of them at a time.
        setPosition(imgButtonShowImg, 1, 6);
        setPosition(numButton, 1, 6);

        selectBoxMode.setBounds(layout.selectBoxMode.x, layout.selectBoxMode.y, layout.selectBoxMode.w, layout.selectBoxMode.h);
        selectBoxLevel.setBounds(layout.selectBoxLevel.x, layout.selectBoxLevel.y, layout.selectBoxLevel.w, layout.selectBoxLevel.h);

        setElementSizePosition();
    }


    /**
     * Moves the buttons whose slot depends on menuType and imgMode. Types other than these three
     * leave them where they are. The buttons must already exist, so createElement has to have run.
     */
    private void setElementSizePosition() {

        switch (menuType) {
            case TIME:
                setPosition(imgButtonImg, 2, 3);
                break;
            case OPTIMALITY:
                setPosition(imgButtonImg, 2, 4);

                // In image mode the bar gains imgButtonImg at slot 2 of 4, so back moves from the
                // middle of three slots to slot 3 of 4.
                if (imgMode) {
                    setPosition(imgButtonBack, 3, 4);
                } else {
                    setPosition(imgButtonBack, 2, 3);
                }
                break;
            case MEMORY:
                // Image mode adds imgButtonImg at slot 2 and pushes prompt, mark and back one
                // place right. Without it they sit at slots 2, 3 and 4 of 5; with it they sit at
                // 3, 4 and 5 of 6.
                int shift = imgMode ? 1 : 0;
                setPosition(imgButtonImg, 2, 6);
                setPosition(imgButtonPromptPuzzle, 2 + shift, 5 + shift);
                setPosition(imgButtonMarkB, 3 + shift, 5 + shift);
                setPosition(imgButtonBack, 4 + shift, 5 + shift);
                break;
        }
    }

    /**
     * Maps slot number out of size to a layout point, changing only position. Middle slots use a
     * point named for both numbers, so (3, 6) gives buttonBottom3_6. Size 3 sends every middle
     * number to buttonBottom2_3, and size 4 sends any number other than 2 to buttonBottom3_4. For
     * sizes 5 and 6 an unmatched number, and for any other size, the actor stays where it was.
     */
    private void setPosition(Actor actor, int number, int size) {
        if (number == 1) {
            actor.setPosition(layout.buttonBottom1.x, layout.buttonBottom1.y);

        } else if (number == size) {
            actor.setPosition(layout.buttonBottomLast.x, layout.buttonBottomLast.y);

        } else
            switch (size) {
                case 3:
                    actor.setPosition(layout.buttonBottom2_3.x, layout.buttonBottom2_3.y);
                    break;
                case 4:
                    if (number == 2) {
                        actor.setPosition(layout.buttonBottom2_4.x, layout.buttonBottom2_4.y);
                    } else {
                        actor.setPosition(layout.buttonBottom3_4.x, layout.buttonBottom3_4.y);
                    }
                    break;
                case 5:
                    switch (number) {
                        case 2:
                            actor.setPosition(layout.buttonBottom2_5.x, layout.buttonBottom2_5.y);
                            break;
                        case 3:
                            actor.setPosition(layout.buttonBottom3_5.x, layout.buttonBottom3_5.y);
                            break;
                        case 4:
                            actor.setPosition(layout.buttonBottom4_5.x, layout.buttonBottom4_5.y);
                            break;
                    }
                    break;
                case 6:
                    switch (number) {
                        case 2:
                            actor.setPosition(layout.buttonBottom2_6.x, layout.buttonBottom2_6.y);
                            break;
                        case 3:
                            actor.setPosition(layout.buttonBottom3_6.x, layout.buttonBottom3_6.y);
                            break;
                        case 4:
                            actor.setPosition(layout.buttonBottom4_6.x, layout.buttonBottom4_6.y);
                            break;
                        case 5:
                            actor.setPosition(layout.buttonBottom5_6.x, layout.buttonBottom5_6.y);
                            break;
                    }
            }
    }

    /**
     * When inGroup is empty, the menu is built at once. Otherwise the current buttons fade out,
     * and then the group is cleared and rebuilt. buildInGroup reads menuType when it runs, so
     * overlapping calls within animTime end with the latest type.
     */
    private void buildGroup() {
        if (inGroup.getChildren().size == 0) {
            buildInGroup();
        } else {
            inGroup.addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            inGroup.clear();
                            buildInGroup();
                        }
                    })
            ));
        }
    }

    /**
     * Adds the current type's actors to inGroup, which buildGroup has left empty. The closing
     * fadeIn brings alpha back to 1 after a fadeOut. On the first build alpha is already 1, so
     * nothing visibly fades.
     */
    private void buildInGroup() {
        switch (menuType) {
            case MAIN:
                inGroup.addActor(imgButtonInfo);
                inGroup.addActor(imgButtonMoreGame);
                inGroup.addActor(imgButtonShare);
                inGroup.addActor(imgButtonSetting);
                break;
            case TIME:
                inGroup.addActor(imgButtonMenu);
                inGroup.addActor(imgButtonSelect);
                break;
            case OPTIMALITY:
                inGroup.addActor(imgButtonMenu);
                inGroup.addActor(imgButtonSelect);
                inGroup.addActor(imgButtonBack);
                break;
            case MEMORY:
                inGroup.addActor(imgButtonMenu);
                inGroup.addActor(imgButtonSelect);
                inGroup.addActor(imgButtonPromptPuzzle);
                inGroup.addActor(imgButtonBack);
                inGroup.addActor(imgButtonMarkB);
                break;
            case EDIT:
                inGroup.addActor(imgButtonPlusPuzzle);
                inGroup.addActor(imgButtonMinusPuzzle);
                inGroup.addActor(imgButtonLeftPuzzle);
                inGroup.addActor(imgButtonRightPuzzle);
                inGroup.addActor(imgButtonTopPuzzle);
                inGroup.addActor(imgButtonBottomPuzzle);
                break;
            case SELECT:
                // With image mode on, numButton takes the slot that imgButtonShowImg otherwise
                // fills. showGalleryButton and showNumbelButton can swap them later.
                if (imgMode) {
                    inGroup.addActor(numButton);
                } else {
                    inGroup.addActor(imgButtonShowImg);
                }
                inGroup.addActor(selectBoxMode);
                inGroup.addActor(selectBoxLevel);
                break;
        }
        // imgButtonImg is added only in image mode and only for these three type values. It is
        // added after the switch, so it is drawn above that type's other buttons.
        if (imgMode && (menuType == 2 || menuType == 3 || menuType == 4)) {
            inGroup.addActor(imgButtonImg);
        }
        inGroup.addAction(Actions.fadeIn(animTime));
    }

    /**
     * Listeners store a name before notifying the presenter, because the presenter methods take no
     * arguments and read the name back through getLastButtonClicked.
     */
    @Override
    protected void addListener() {

        numButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // numButton reports the fixed name "number" and has no disabled check.
                lastButtonClicked = "number";
                prV.buttonClicked();
            }
        });
        // Handling depends on the key. The six edit buttons report both press and release. Back
        // reports its press here, plus a long press and release below. Every other button reports
        // a completed click.
        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            switch (entry.getKey()) {
                case "plus":
                case "minus":
                case "left":
                case "right":
                case "top":
                case "bottom":
                    entry.getValue().addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                            // getListenerActor is the button this listener is attached to, not the
                            // child that was hit, so the cast always yields the map entry's
                            // button.
                            ImageButton imgButton = (ImageButton) event.getListenerActor();
                            lastButtonClicked = imgButton.getName();
                            // A disabled button still records its name but does not notify the
                            // presenter.
                            if (!imgButton.isDisabled()) {
                                prV.buttonTouchDown();
                            }

                            // touchUp only reaches this listener if touchDown returns true, which
                            // ClickListener's own touchDown decides.
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            // The release is passed on without a disabled check, unlike the press.
                            super.touchUp(event, x, y, pointer, button);
                            ImageButton imgButton = (ImageButton) event.getListenerActor();
                            lastButtonClicked = imgButton.getName();
                            prV.buttonTouchUp();
                        }
                    });
                    break;
                case "back":
                    entry.getValue().addListener(new ClickListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            ImageButton imgButton = (ImageButton) event.getListenerActor();
                            lastButtonClicked = imgButton.getName();
                            if (!imgButton.isDisabled()) {
                                prV.buttonTouchDown();
                            }
                            return super.touchDown(event, x, y, pointer, button);
                        }
                    });
                    break;
                default:
                    entry.getValue().addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // clicked fires only when the release lands over the button, so a
                            // press dragged off the button reports nothing.
                            super.clicked(event, x, y);

                            ImageButton imgButton = (ImageButton) event.getListenerActor();
                            lastButtonClicked = imgButton.getName();
                            if (!imgButton.isDisabled()) {
                                prV.buttonClicked();
                            }
                        }
                    });
                    break;
            }
        }

        // getMode and getLevel read the box's live index, so they already return the new choice
        // when this fires.
        selectBoxMode.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                prV.modeSelectBoxChanged();
            }
        });

        selectBoxLevel.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                prV.levelSelectBoxChanged();
            }
        });

        // One listener instance serves both boxes. It reports a click on either box without saying
        // which one.
        ClickListener justElementListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.justElementClicked();
            }
        };
        selectBoxMode.addListener(justElementListener);
        selectBoxLevel.addListener(justElementListener);

        // A long press on back first fires the ClickListener press above and then
        // longTouchBackButton. Every release of an enabled back button also calls backButtonTouchUp.
        imgButtonBack.addListener(new ActorGestureListener() {

            @Override
            public boolean longPress(Actor actor, float x, float y) {
                if (!((ImageButton) actor).isDisabled()) {
                    prV.longTouchBackButton();
                }
                return super.longPress(actor, x, y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (!((ImageButton)event.getListenerActor()).isDisabled()) {
                    prV.backButtonTouchUp();
                }
            }
        });
    }

    /**
     * Returns whatever the most recent listener stored.
     */
    @Override
    public String getLastButtonClicked() {
        return lastButtonClicked;
    }

    /**
     * Nothing happens when both type and image mode are unchanged, so repeated calls neither
     * restart the fade nor move buttons. Buttons are repositioned before the rebuild, so a widget
     * still fading out, such as back, jumps to its new slot at once.
     */
    @Override
    public void setMenuType(int type, boolean imgMode) {
        if (menuType != type || this.imgMode != imgMode) {

            menuType = type;
            this.imgMode = imgMode;
            setElementSizePosition();
            buildGroup();
        }
    }

    @Override
    public void setButtonColor(Color color) {
        imagePanel.setColor(color);

        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            entry.getValue().setColor(color);
        }

        selectBoxLevel.setColor(color);
        selectBoxLevel.getScrollPane().setColor(color);
        selectBoxLevel.getList().setColor(color.r - 0.1f, color.g - 0.1f, color.b - 0.1f, color.a);

        selectBoxMode.setColor(color);
        selectBoxMode.getScrollPane().setColor(color);
        selectBoxMode.getList().setColor(color.r - 0.1f, color.g - 0.1f, color.b - 0.1f, color.a);

        numButton.setColor(color);
    }

    /**
     * Colours icons and text, where setButtonColor colours backgrounds. Setting the image colour
     * replaces its alpha, so disabled buttons get 0.33 back afterwards to match disableButton.
     */
    @Override
    public void setIconColor(Color fontColor) {
        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            entry.getValue().getImage().setColor(fontColor);
            if (entry.getValue().isDisabled()) {
                entry.getValue().getImage().getColor().a = 0.33f;
            }
        }

        // Font colours are written into the style objects, so they cover both the box text and the
        // selected and unselected list rows.
        selectBoxMode.getStyle().fontColor = fontColor;
        selectBoxMode.getList().getStyle().fontColorSelected = fontColor;
        selectBoxMode.getList().getStyle().fontColorUnselected = fontColor;

        selectBoxLevel.getStyle().fontColor = fontColor;
        selectBoxLevel.getList().getStyle().fontColorSelected = fontColor;
        selectBoxLevel.getList().getStyle().fontColorUnselected = fontColor;

        numButton.getLabel().setColor(fontColor);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    /**
     * Must be called before createElement, which reads it throughout. A later call only stores the
     * layout and does not move existing widgets.
     */
    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    @Override
    public void setMode(int gameMode) {
        // Only stored here. createElement reads it once, so a later call does not change the box.
        this.gameMode = gameMode;
    }

    @Override
    public void setLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }

    @Override
    public int getMode() {
        // Reads the box rather than gameMode, so it returns the user's current choice.
        return selectBoxMode.getSelectedIndex();
    }

    @Override
    public int getLevel() {
        return selectBoxLevel.getSelectedIndex();
    }

    /**
     * Names not in the map are ignored. Disabled icons are drawn at alpha 0.33 and restored to 1
     * when enabled again, and the listeners check isDisabled before notifying the presenter.
     */
    @Override
    public void disableButton(String button, boolean disabled) {
        if (mapImgButton.containsKey(button)) {
            mapImgButton.get(button).setDisabled(disabled);
            if (disabled) {
                mapImgButton.get(button).getImage().getColor().a = 0.33f;
            } else {
                mapImgButton.get(button).getImage().getColor().a = 1f;
            }
        }
    }

    /**
     * button must be a key of mapImgButton. Any other name makes get return null and the call
     * throw; setButtonChecked has the same rule.
     */
    @Override
    public boolean isButtonChecked(String button) {
        return mapImgButton.get(button).isChecked();
    }

    @Override
    public void setButtonChecked(String button, boolean checked) {
        mapImgButton.get(button).setChecked(checked);
    }

    @Override
    public void showGalleryButton() {
        // Swaps only while numButton is shown, so outside that select state nothing happens.
        // Passing false makes contains compare by identity. The re-added button goes to the end of
        // the children and so draws above the select boxes.
        if (inGroup.getChildren().contains(numButton, false)) {
            numButton.remove();
            inGroup.addActor(imgButtonShowImg);
        }
    }

    @Override
    public void showNumbelButton() {
        // Mirror of showGalleryButton: it acts only while the gallery button is in inGroup.
        if (inGroup.getChildren().contains(imgButtonShowImg, false)) {
            imgButtonShowImg.remove();
            inGroup.addActor(numButton);
        }
    }

    /**
     * Applies to fades started after this call. A fade already running keeps the duration it was
     * created with.
     */
    @Override
    public void setAnimTime(float animTime) {
        this.animTime = animTime;
    }
}
