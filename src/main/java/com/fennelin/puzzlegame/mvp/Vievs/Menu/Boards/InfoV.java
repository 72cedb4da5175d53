/*
 * Builds the information board of the menu as a scene2d group: a header, a backing board, a title,
 * and three clickable labels (Game, Resources, Privacy), each with an underline. Clicks go to the
 * presenter `prV`, which this view registers with in its constructor. `setLayout` must supply
 * positions before `createElement` runs, because every bound is read from that `Layout`. The
 * presenter swaps between the label list (`showMainInfo`) and a scrollable panel of three info
 * images (`showGameInfo`). The panel's textures are loaded on first show and disposed on hide.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;

public class InfoV extends IInfo.VPr implements IInfo.V {

    /**
     * Source of all bounds used in `createElement` and `setElementPosition`; it is null until
     * `setLayout` is called.
     */
    private Layout layout;

    private Group group;
    /**
     * Scrollable content holding the three info images; its fixed size sets how far the pane can
     * scroll.
     */
    private Group groupForScroll;
    private Table tableLabel;
    private Table tableLine;

    private Image imageHeader;
    private Image imageBoard;
    private Image line1;
    private Image line2;
    private Image line3;
    /**
     * These three images exist only while game info is shown, so the color setters check them for
     * null.
     */
    private Image imageGameInfoPuzL;
    private Image imageGameInfoFontL;
    private Image imageGameInfoIconL;

    private Label labelGame;
    private Label labelResource;
    private Label labelPrivacy;
    private Label labelTitle;

    private ScrollPane scrollPaneGameInfo;
    private Texture texturePuz;
    private Texture textureFont;
    private Texture textureIcon;

    @Inject
    public InfoV(IInfo.PrV prV, AssetManager assetManager) {
        // `AssetManager.get` throws unless "skin.json" was already loaded, so the skin must be
        // loaded before this view is built.
        super(prV, assetManager.get("skin.json", Skin.class));
        // Links the presenter back to this view so it can call the color and show methods.
        prV.setVPr(this);
    }

    @Override
    public void setButtonColor(Color color) {
        // `setTextColor` writes the same labels and lines, so whichever setter runs last decides
        // their color.
        imageHeader.setColor(color);
        labelGame.setColor(color);
        labelResource.setColor(color);
        labelPrivacy.setColor(color);
        line1.setColor(color);
        line2.setColor(color);
        line3.setColor(color);
        if (imageGameInfoPuzL != null) imageGameInfoPuzL.setColor(color);
    }

    @Override
    public void setBGColor(Color color) {
        imageBoard.setColor(color);
    }

    @Override
    public void setIconColor(Color color) {
        labelTitle.setColor(color);
        if (imageGameInfoIconL != null) imageGameInfoIconL.setColor(color);
    }

    @Override
    public void setTextColor(Color color) {
        labelGame.setColor(color);
        labelResource.setColor(color);
        labelPrivacy.setColor(color);
        line1.setColor(color);
        line2.setColor(color);
        line3.setColor(color);
        if (imageGameInfoFontL != null) imageGameInfoFontL.setColor(color);
        scrollPaneGameInfo.setColor(color);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    protected void createElement() {
        group = new Group();
        groupForScroll = new Group();
        tableLabel = new Table();
        tableLine = new Table();

        imageHeader = new Image(skin, "dialogHeader");
        imageBoard = new Image(skin, "settingBoard");
        labelTitle = new Label("Information", skin, "font48");
        labelGame = new Label("Game", skin, "font30");
        labelResource = new Label("Resources", skin, "font30");
        labelPrivacy = new Label("Privacy", skin, "font30");
        line1 = new Image(skin, "line2");
        line2 = new Image(skin, "line2");
        line3 = new Image(skin, "line2");
        // The pane wraps `groupForScroll`, which is not a layout widget, so its set width and
        // height define the scroll extent.
        scrollPaneGameInfo = new ScrollPane(groupForScroll, skin);
        scrollPaneGameInfo.setScrollbarsVisible(true);
        scrollPaneGameInfo.setBounds(layout.scrollPaneGameInfo.x, layout.scrollPaneGameInfo.y,
                layout.scrollPaneGameInfo.w, layout.scrollPaneGameInfo.h);
        // With overscroll off, scrolling stops at the content edges instead of bouncing past them.
        scrollPaneGameInfo.setOverscroll(false, false);

        // Positions are set first so the tables have their bounds before cells are added; the
        // group is assembled last.
        setElementPosition();
        buildTable();
        buildGroup();
    }

    private void buildGroupForScroll() {
        groupForScroll.addActor(imageGameInfoPuzL);
        groupForScroll.addActor(imageGameInfoFontL);
        groupForScroll.addActor(imageGameInfoIconL);
        // Gives the pane a scrollable area 640 wide and 2498 tall.
        groupForScroll.setSize(640, 2498);
    }

    private void createGameInfoImg() {
        imageGameInfoPuzL = new Image(texturePuz);
        imageGameInfoFontL = new Image(textureFont);
        imageGameInfoIconL = new Image(textureIcon);

    }

    /**
     * `texturePuz` is set here together with the other two textures, which is why `showGameInfo`
     * tests only that one for null.
     */
    private void createGameInfoTexture() {
        texturePuz = new Texture(Gdx.files.internal("info1.png"));
        textureFont = new Texture(Gdx.files.internal("info3.png"));
        textureIcon = new Texture(Gdx.files.internal("info2.png"));
        // Linear filtering keeps the images smooth when they are scaled to the pane.
        texturePuz.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureFont.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * The labels and the underlines are in two tables with the same bounds, overlaid; the padding
     * is chosen so each 3-pixel line lands under its label. Each line is its label's preferred
     * width plus 4, so a label 80 wide gets an 84-wide underline.
     */
    private void buildTable() {
        tableLabel.add(labelGame).padTop(61.5f).top().padBottom(30.75f).height(100).expandY();
        tableLabel.row();
        tableLabel.add(labelResource).padTop(30.75f).top().padBottom(30.75f).height(100).expandY();
        tableLabel.row();
        tableLabel.add(labelPrivacy).padTop(30.75f).top().padBottom(61.5f).height(100).expandY();
        // First-row cell of `tableLine`: 125 top padding, 80.75 below, 3 high; it sits under
        // "Game", whose row has 61.5 above it.
        tableLine.add(line1).padTop(125).top().padBottom(80.75f).size(labelGame.getPrefWidth() + 4, 3).expandY();
        tableLine.row();
        tableLine.add(line2).padTop(76.75f).top().padBottom(80.75f).size(labelResource.getPrefWidth() + 4, 3).expandY();
        tableLine.row();
        tableLine.add(line3).padTop(80.75f).top().padBottom(93.0f).size(labelPrivacy.getPrefWidth() + 4, 3).expandY();
    }

    /**
     * Adding order sets drawing order: header and board at the back, lines under labels, title on
     * top.
     */
    private void buildGroup() {
        group.addActor(imageHeader);
        group.addActor(imageBoard);
        group.addActor(tableLine);
        group.addActor(tableLabel);
        group.addActor(labelTitle);
    }

    private void setElementPosition() {
        imageHeader.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y,
                layout.resultsBoardHead.w, layout.resultsBoardHead.h);
        imageBoard.setBounds(layout.resultsBoard.x, layout.resultsBoard.y,
                layout.resultsBoard.w, layout.resultsBoard.h);
        tableLine.setBounds(layout.infoTable.x, layout.infoTable.y,
                layout.infoTable.w, layout.infoTable.h);
        tableLabel.setBounds(layout.infoTable.x, layout.infoTable.y,
                layout.infoTable.w, layout.infoTable.h);
        labelTitle.setBounds(layout.labelTitle.x, layout.labelTitle.y, layout.labelTitle.w, layout.labelTitle.h);
        labelTitle.setAlignment(Align.center);
    }

    @Override
    protected void addListener() {
        // Listeners are added to both the label and its underline, so tapping either one fires the
        // same action.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.gameRefClicked();
            }
        };
        labelGame.addListener(clickListener);
        line1.addListener(clickListener);

        // Unlike the first listener, this one also plays the press sound on touch down, before the
        // default handling.
        ClickListener clickListener2 = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.licenceRefClicked();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                prV.downClickSound();
                return super.touchDown(event, x, y, pointer, button);
            }
        };
        labelResource.addListener(clickListener2);
        line2.addListener(clickListener2);

        ClickListener clickListener3 = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.privacyRefClicked();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                prV.downClickSound();
                return super.touchDown(event, x, y, pointer, button);
            }
        };
        labelPrivacy.addListener(clickListener3);
        line3.addListener(clickListener3);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    @Override
    public void showGameInfo(boolean show) {
        // If the textures already exist, the scroll pane is only re-added; `addActor` first
        // detaches it from any current parent.
        if (show) {
            // Info textures are loaded on first show and released on hide
            if (texturePuz == null) {
                createGameInfoTexture();
                createGameInfoImg();
                buildGroupForScroll();
            }
            group.addActor(scrollPaneGameInfo);
        } else {
            scrollPaneGameInfo.remove();
            // Clearing the group and nulling the images makes the color setters skip them until
            // the next show.
            groupForScroll.clear();
            imageGameInfoPuzL = null;
            imageGameInfoFontL = null;
            imageGameInfoIconL = null;
            // Textures hold GPU memory, so they are disposed here and recreated on the next show.
            texturePuz.dispose();
            textureFont.dispose();
            textureIcon.dispose();
            texturePuz = null;
            textureFont = null;
            textureIcon = null;
        }
    }

    @Override
    public void showMainInfo(boolean show) {
        if (show) {
            // Re-adding `tableLine` before `tableLabel` keeps the labels drawn above their
            // underlines, and both above actors added earlier.
            group.addActor(tableLine);
            group.addActor(tableLabel);
        } else {
            tableLine.remove();
            tableLabel.remove();
        }
    }
}
