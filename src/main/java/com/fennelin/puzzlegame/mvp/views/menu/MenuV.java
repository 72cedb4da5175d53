/*
 * Builds the game's bottom menu bar: one panel image plus an inner Group whose buttons depend on a
 * menu type and an image-mode flag. createElement makes every button once, stores it in a map
 * keyed by its name and gives it a slot position. setMenuType later repositions the mode-dependent
 * buttons and refills the inner Group with a fade. Listeners record the touched button's name in
 * lastButtonClicked before calling the presenter, which reads it back through
 * getLastButtonClicked. setLayout, setLevel and setMode must run before createElement, which reads
 * all three.
 */
package com.fennelin.puzzlegame.mvp.views.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MenuV extends IMenu.VPr implements IMenu.V {

    /**
     * inGroup holds only the buttons of the current menu type and is emptied and refilled on each
     * type change. group is the outer Group handed out by getGroup, holding the panel beneath
     * inGroup.
     */
    private Group inGroup, group;
    private Image imagePanel;
    /**
     * Seconds for each fade-out and fade-in when inGroup's contents change. It is read when the
     * actions are built, so setAnimTime affects only later changes.
     */
    private float animTime = .3f;
    /**
     * Name of the last touched button, e.g. "select", or "number" for numButton. It is set even
     * when the button is disabled and is read by the presenter after each callback.
     */
    private String lastButtonClicked;
    /**
     * menuType and imgMode start at 0 and false, and setMenuType compares against them. gameLevel
     * and gameMode only give the starting indexes of the two select boxes.
     */
    private int menuType, gameLevel, gameMode;
    private boolean imgMode;

    private SelectBox<String> selectBoxLevel, selectBoxMode;
    private TextButton numButton;
    /**
     * Map keys double as actor names, so a listener can report a button through getName.
     */
    private Map<String, ImageButton> mapImgButton;
    private Layout layout;

    @Inject
    public MenuV(IMenu.PrV prV, AssetManager manager) {
        super(prV, manager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {

        inGroup = new Group();
        group = new Group();

        // bottom panel
        imagePanel = new Image(skin, "panel");

        // level select box
        selectBoxLevel = new SelectBox<>(skin, "level");
        // gameLevel must be an index into these five items, from 0 (3x3) to 4 (7x7); getLevel
        // later returns the same kind of index.
        selectBoxLevel.setItems("3x3", "4x4", "5x5", "6x6", "7x7");
        selectBoxLevel.setSelectedIndex(gameLevel);
        selectBoxLevel.setAlignment(Align.center);
        selectBoxLevel.getList().setAlignment(Align.center);

        // mode select box
        selectBoxMode = new SelectBox<>(skin, "mode");
        // gameMode indexes these three items, from 0 (Time) to 2 (Hidden).
        selectBoxMode.setItems("Time", "Move", "Hidden");
        selectBoxMode.setSelectedIndex(gameMode);
        selectBoxMode.setAlignment(Align.center);
        selectBoxMode.getList().setAlignment(Align.center);

        // init image button hash map
        mapImgButton = new HashMap<>();

        // bottom panel
        mapImgButton.put("menu", new ImageButton(skin, "menu"));
        mapImgButton.put("select", new ImageButton(skin, "gameSelect"));
        mapImgButton.put("img", new ImageButton(skin, "img"));

        // menu
        mapImgButton.put("info", new ImageButton(skin, "info"));
        mapImgButton.put("moreGame", new ImageButton(skin, "moreGame"));
        mapImgButton.put("share", new ImageButton(skin, "shareGame"));
        mapImgButton.put("setting", new ImageButton(skin, "setting"));

        // prompt panel
        mapImgButton.put("gallery", new ImageButton(skin, "gallery"));
        mapImgButton.put("back", new ImageButton(skin, "back"));
        mapImgButton.put("prompt", new ImageButton(skin, "prompt"));
        mapImgButton.put("markB", new ImageButton(skin, "startMark"));

        // more menu panel
        mapImgButton.put("plus", new ImageButton(skin, "plus"));
        mapImgButton.put("minus", new ImageButton(skin, "minus"));
        mapImgButton.put("left", new ImageButton(skin, "left"));
        mapImgButton.put("right", new ImageButton(skin, "right"));
        mapImgButton.put("top", new ImageButton(skin, "top"));
        mapImgButton.put("bottom", new ImageButton(skin, "bottom"));

        // numButton is a TextButton kept outside the ImageButton map, so the sizing loop below
        // does not cover it.
        numButton = new TextButton("123", skin, "numButton");

        // The name is the map key, not the skin style: the "select" button uses style "gameSelect"
        // but reports "select". Every image button gets the same size from layout.buttonSize.
        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            entry.getValue().setName(entry.getKey());
            entry.getValue().setSize(layout.buttonSize.w, layout.buttonSize.h);
        }

        // The panel is added before inGroup so the buttons draw on top of it.
        group.addActor(imagePanel);
        group.addActor(inGroup);

        // inGroup stays empty here and is filled by the first setMenuType call that changes the
        // type or the flag.
        setInitialElementPosition();
    }

    /**
     * Places the buttons whose slot never changes. Several share a spot, e.g. "menu", "plus",
     * "gallery" and numButton all use slot 1 of 6. This works because buildInGroup never puts two
     * of them into inGroup together.
     */
    private void setInitialElementPosition() {

        // initial panel position
        imagePanel.setBounds(layout.bottomPanel.x, layout.bottomPanel.y,
                layout.bottomPanel.w, layout.bottomPanel.h);

        // bottom panel
        setPosition(mapImgButton.get("menu"),1, 6);
        // Slot 6 of 6 is the last slot, so "select" and "bottom" both land on buttonBottomLast.
        setPosition(mapImgButton.get("select"),6, 6);

        // menu
        setPosition(mapImgButton.get("info"),1, 4);
        setPosition(mapImgButton.get("moreGame"),2, 4);
        setPosition(mapImgButton.get("share"),3, 4);
        setPosition(mapImgButton.get("setting"),4, 4);

        // more menu panel
        setPosition(mapImgButton.get("plus"),1, 6);
        setPosition(mapImgButton.get("minus"),2, 6);
        setPosition(mapImgButton.get("left"),3, 6);
        setPosition(mapImgButton.get("right"),4, 6);
        setPosition(mapImgButton.get("top"),5, 6);
        setPosition(mapImgButton.get("bottom"),6, 6);

        setPosition(mapImgButton.get("gallery"), 1, 6);
        setPosition(numButton, 1, 6);

        // select box
        selectBoxMode.setBounds(layout.selectBoxMode.x, layout.selectBoxMode.y,
                layout.selectBoxMode.w, layout.selectBoxMode.h);
        selectBoxLevel.setBounds(layout.selectBoxLevel.x, layout.selectBoxLevel.y,
                layout.selectBoxLevel.w, layout.selectBoxLevel.h);

        // The mode-dependent buttons are then placed for the current menuType and imgMode.
        setElementSizePosition();
    }

    /**
     * Places only the buttons whose slot depends on menuType and imgMode; any other menu type
     * leaves every position as it was.
     */
    private void setElementSizePosition () {
        switch (menuType) {
            case MEMORY:
                // In MEMORY with the image button the bar has six slots: menu 1, img 2, prompt 3,
                // markB 4, back 5, select 6. Without it, start stays 0, so prompt, markB and back
                // take slots 2 to 4 of 5, while select still sits in the shared last slot.
                setPosition(mapImgButton.get("img"),2, 6);
                int start = 0;
                if (imgMode) start = 1;
                // the "img" button takes one extra slot when shown
                setPosition(mapImgButton.get("prompt"),2 + start, 5 + start);
                setPosition(mapImgButton.get("markB"),3 + start, 5 + start);
                setPosition(mapImgButton.get("back"),4 + start, 5 + start);
                break;
            case OPTIMALITY:
                // With the image button, OPTIMALITY has four slots: menu, img, back, select.
                // Without it, back moves to the middle of three. img is placed in every branch,
                // but buildInGroup adds it only when imgMode is true.
                setPosition(mapImgButton.get("img"),2, 4);
                if (imgMode) {
                    setPosition(mapImgButton.get("back"),3, 4);
                } else {
                    setPosition(mapImgButton.get("back"),2, 3);
                }
                break;
            case TIME:
                // TIME has only menu and select, so the image button, when shown, takes the middle
                // of three slots.
                setPosition(mapImgButton.get("img"),2, 3);
                break;
        }
    }

    /**
     * Moves an actor to the given slot (1-based) of max evenly spread slots. Slot 1 and slot max share
     * fixed points for any max. Example: slot=3, max=4 uses buttonBottom3_4. A middle slot with max
     * outside 3..6 leaves the actor where it is. Only the position changes, never the size.
     */
    private void setPosition(Actor actor, int slot, int max) {
        if (slot == 1) {
            actor.setPosition(layout.buttonBottom1.x, layout.buttonBottom1.y);
            return;
        }
        if (slot == max) {
            actor.setPosition(layout.buttonBottomLast.x, layout.buttonBottomLast.y);
            return;
        }
        switch (max) {
            // With three slots the only middle slot is 2, so slot is not checked.
            case 3:
                actor.setPosition(layout.buttonBottom2_3.x, layout.buttonBottom2_3.y);
                break;
            case 4:
                if (slot == 2)
                    actor.setPosition(layout.buttonBottom2_4.x, layout.buttonBottom2_4.y);
                else
                    actor.setPosition(layout.buttonBottom3_4.x, layout.buttonBottom3_4.y);
                break;
            case 5:
                if (slot == 2) {
                    actor.setPosition(layout.buttonBottom2_5.x, layout.buttonBottom2_5.y);
                } else if (slot == 3) {
                    actor.setPosition(layout.buttonBottom3_5.x, layout.buttonBottom3_5.y);
                } else if (slot == 4) {
                    actor.setPosition(layout.buttonBottom4_5.x, layout.buttonBottom4_5.y);
                }
                break;
            case 6:
                if (slot == 2) {
                    actor.setPosition(layout.buttonBottom2_6.x, layout.buttonBottom2_6.y);
                } else if (slot == 3) {
                    actor.setPosition(layout.buttonBottom3_6.x, layout.buttonBottom3_6.y);
                } else if (slot == 4) {
                    actor.setPosition(layout.buttonBottom4_6.x, layout.buttonBottom4_6.y);
                } else if (slot == 5) {
                    actor.setPosition(layout.buttonBottom5_6.x, layout.buttonBottom5_6.y);
                }
                break;
        }
    }

    /**
     * Fills inGroup directly when it is empty. Otherwise it fades the old buttons out over
     * animTime and only then clears and refills, so the new set appears after the fade-out
     * finishes.
     */
    private void buildGroup() {
        if (inGroup.getChildren().size == 0) {
            buildInGroup();
        } else {
            inGroup.addAction(sequence(fadeOut(animTime), run(new Runnable() {
                @Override
                public void run() {
                    inGroup.clear();
                    buildInGroup();
                }
            })));
        }
    }

    /**
     * Adds the buttons of the current menuType and ends with a fade-in over animTime; a menuType
     * matching no case leaves inGroup empty.
     */
    private void buildInGroup() {
        switch (menuType) {
            case MAIN:
                inGroup.addActor(mapImgButton.get("info"));
                inGroup.addActor(mapImgButton.get("moreGame"));
                inGroup.addActor(mapImgButton.get("share"));
                inGroup.addActor(mapImgButton.get("setting"));
                break;
            case TIME:
                inGroup.addActor(mapImgButton.get("menu"));
                inGroup.addActor(mapImgButton.get("select"));
                break;
            case OPTIMALITY:
                inGroup.addActor(mapImgButton.get("menu"));
                inGroup.addActor(mapImgButton.get("select"));
                inGroup.addActor(mapImgButton.get("back"));
                break;
            case MEMORY:
                inGroup.addActor(mapImgButton.get("menu"));
                inGroup.addActor(mapImgButton.get("select"));
                inGroup.addActor(mapImgButton.get("prompt"));
                inGroup.addActor(mapImgButton.get("back"));
                inGroup.addActor(mapImgButton.get("markB"));
                break;
            case EDIT:
                inGroup.addActor(mapImgButton.get("plus"));
                inGroup.addActor(mapImgButton.get("minus"));
                inGroup.addActor(mapImgButton.get("left"));
                inGroup.addActor(mapImgButton.get("right"));
                inGroup.addActor(mapImgButton.get("top"));
                inGroup.addActor(mapImgButton.get("bottom"));
                break;
            case SELECT:
                // SELECT shows numButton in image mode and the gallery button otherwise;
                // showGalleryButton and showNumbelButton later swap the two in place.
                if (imgMode) {
                    inGroup.addActor(numButton);
                } else {
                    inGroup.addActor(mapImgButton.get("gallery"));
                }
                inGroup.addActor(selectBoxMode);
                inGroup.addActor(selectBoxLevel);
                break;
        }
        // The image button is added last, and only for the three game types whose slots
        // setElementSizePosition reserved for it.
        if (imgMode) {
            switch (menuType) {
                case TIME:
                case OPTIMALITY:
                case MEMORY:
                    inGroup.addActor(mapImgButton.get("img"));
                    break;
            }
        }
        inGroup.addAction(fadeIn(animTime));
    }

    @Override
    protected void addListener() {

        // numButton is not in the map, so its name is recorded as the literal "number".
        numButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                lastButtonClicked = "number";
                prV.buttonClicked();
            }});

        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            switch (entry.getKey()) {
                // These six buttons report press and release as separate presenter calls instead
                // of one click.
                case "plus":
                case "minus":
                case "left":
                case "right":
                case "top":
                case "bottom":
                    entry.getValue().addListener(new ClickListener(){
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            ImageButton touchedButton = (ImageButton)event.getListenerActor();
                            lastButtonClicked = touchedButton.getName();
                            // A disabled button still updates lastButtonClicked but does not call
                            // buttonTouchDown.
                            if (!touchedButton.isDisabled()) {
                                prV.buttonTouchDown();
                            }
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            // Release calls buttonTouchUp with no disabled check.
                            super.touchUp(event, x, y, pointer, button);
                            ImageButton touchedButton = (ImageButton)event.getListenerActor();
                            lastButtonClicked = touchedButton.getName();
                            prV.buttonTouchUp();
                        }
                    });
                    break;
                // The back button reports only its press here; its long press and release go
                // through the gesture listener added below.
                case "back":
                    entry.getValue().addListener(new ClickListener(){
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            ImageButton touchedButton = (ImageButton)event.getListenerActor();
                            lastButtonClicked = touchedButton.getName();
                            if (!touchedButton.isDisabled()) {
                                prV.buttonTouchDown();
                            }
                            return super.touchDown(event, x, y, pointer, button);
                        }
                    });
                    break;
                // All other map buttons, e.g. "menu", "select", "img", "gallery", "prompt",
                // "markB" and the four main-menu buttons, report a completed click, and only while
                // enabled.
                default:
                    entry.getValue().addListener(new ClickListener(){
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            ImageButton button = (ImageButton)event.getListenerActor();
                            lastButtonClicked = button.getName();
                            if (!button.isDisabled()) {
                                prV.buttonClicked();
                            }
                        }
                    });
            }
        }

        // A changed selection tells the presenter, which reads the new index through getMode or
        // getLevel.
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

        // One listener instance serves both boxes and reports any click on them, apart from a
        // change of selection.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.justElementClicked();
            }
        };

        selectBoxMode.addListener(clickListener);
        selectBoxLevel.addListener(clickListener);

        // Long press and release of the back button are passed to the presenter only while it is
        // enabled. This listener runs alongside the touch-down listener added in the loop.
        mapImgButton.get("back").addListener(new ActorGestureListener() {
            @Override
            public boolean longPress(Actor actor, float x, float y) {
                if (!((ImageButton)actor).isDisabled()) {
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
            }});
    }

    @Override
    public void setMenuType(int menuType, boolean imgMode) {
        // Repeating the current type and flag does nothing, so no fade replays. Because the fields
        // start at 0 and false, a first call with those same values builds nothing.
        if (this.menuType == menuType && this.imgMode == imgMode) {
            return;
        }
        this.menuType = menuType;
        this.imgMode = imgMode;
        // Positions are updated before the rebuild, so the buttons are already in place when they
        // are added back.
        setElementSizePosition();
        buildGroup();
    }

    @Override
    public void setButtonColor(Color color) {
        // The same tint goes to the panel, every image button, both select boxes with their scroll
        // panes, and numButton.
        imagePanel.setColor(color);
        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            entry.getValue().setColor(color);
        }
        selectBoxLevel.setColor(color);
        selectBoxLevel.getScrollPane().setColor(color);
        // The drop-down list is drawn 0.1 darker per channel with the same alpha, e.g. (0.5, 0.6,
        // 0.7, 1) becomes (0.4, 0.5, 0.6, 1).
        selectBoxLevel.getList().setColor(color.r - 0.1f, color.g - 0.1f , color.b - 0.1f,color.a);

        selectBoxMode.setColor(color);
        selectBoxMode.getScrollPane().setColor(color);
        selectBoxMode.getList().setColor(color.r - 0.1f, color.g - 0.1f , color.b - 0.1f,color.a);

        numButton.setColor(color);
    }

    @Override
    public void setIconColor(Color fontColor) {
        for (Map.Entry<String, ImageButton> entry : mapImgButton.entrySet()) {
            // Only the icon image takes the font color, not the button background. A disabled
            // button then has its alpha put back to .33, so it keeps the faded look set by
            // disableButton.
            entry.getValue().getImage().setColor(fontColor);
            if (entry.getValue().isDisabled()) {
                entry.getValue().getImage().getColor().a = .33f;
            }
        }

        // The select boxes' text colors are written into their style objects rather than into an
        // actor color.
        selectBoxMode.getStyle().fontColor = fontColor;
        selectBoxMode.getList().getStyle().fontColorSelected = fontColor;
        selectBoxMode.getList().getStyle().fontColorUnselected = fontColor;

        selectBoxLevel.getStyle().fontColor = fontColor;
        selectBoxLevel.getList().getStyle().fontColorSelected = fontColor;
        selectBoxLevel.getList().getStyle().fontColorUnselected = fontColor;

        numButton.getLabel().setColor(fontColor);
    }

    @Override
    public int getMode() {
        // Returns the selected index, e.g. 1 when "Move" is chosen.
        return selectBoxMode.getSelectedIndex();
    }

    @Override
    public int getLevel() {
        // Returns the selected index, e.g. 2 for "5x5".
        return selectBoxLevel.getSelectedIndex();
    }

    @Override
    public void disableButton(String name, boolean disable) {
        // A name not in the map is ignored. Otherwise the icon alpha follows the state: .33 when
        // disabled and 1 when enabled, matching setIconColor.
        if (mapImgButton.containsKey(name)) {
            mapImgButton.get(name).setDisabled(disable);
            if (disable) {
                mapImgButton.get(name).getImage().getColor().a = .33f;
            } else {
                mapImgButton.get(name).getImage().getColor().a = 1f;
            }
        }
    }

    @Override
    public boolean isButtonChecked(String name) {
        // Unlike disableButton, this needs a name that is a map key; an unknown name gets null
        // from the map.
        return mapImgButton.get(name).isChecked();
    }

    @Override
    public void setButtonChecked(String name, boolean checked) {
        // The name must be a map key here as well.
        mapImgButton.get(name).setChecked(checked);
    }

    @Override
    public void showGalleryButton() {
        // Swaps only while numButton is in inGroup, which happens only in the SELECT menu; in any
        // other state nothing changes.
        if (inGroup.getChildren().contains(numButton, false)) {
            numButton.remove();
            inGroup.addActor(mapImgButton.get("gallery"));
        }
    }

    @Override
    public void showNumbelButton() {
        // Mirror of showGalleryButton: acts only while the gallery button is in inGroup.
        if (inGroup.getChildren().contains(mapImgButton.get("gallery"), false)) {
            mapImgButton.get("gallery").remove();
            inGroup.addActor(numButton);
        }
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public String getLastButtonClicked() {
        return lastButtonClicked;
    }

    @Override
    public void setAnimTime(float animTime) { this.animTime = animTime; }

    @Override
    public void setLayout(Layout layout) {
        // Only stored; createElement reads it, so it must be set before that call.
        this.layout = layout;
    }

    @Override
    public void setLevel(int level) {
        // gameLevel and gameMode are read only in createElement, so setting them afterwards does
        // not change the select boxes.
        this.gameLevel = level;
    }

    @Override
    public void setMode(int gameMode) {
        this.gameMode = gameMode;
    }
}
