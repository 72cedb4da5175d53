/*
 * Builds the information board for the menu: a header, a background board, a centred title and
 * three clickable text entries (game, resources, privacy), each with its own underline, all placed
 * from Layout bounds and forwarded as clicks to the IInfo.PrV presenter. The game instructions are
 * a scroll pane of three stacked pictures whose textures are loaded when the pane is shown and
 * disposed when it is hidden. showMainInfo toggles the entry tables independently of that pane.
 * setLayout must run before createElement, because createElement reads layout, and the colour
 * setters and show methods need createElement to have built the actors first.
 */
package com.fennelin.puzzlegame.mvp.views.menu.boards;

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
    /** Элемент для размещения таблицы и лейбла **/
    private Group group;

    /** Дополнительный элемент для прокруток **/
    private Group groupForScroll;

    /** Изображение заголовка поля **/
    private Image imageHeader;

    /** Изображения поля**/
    private Image imageBoard;

    /** Изображение для названия поля **/
    private Label labelTitle;

    /** Изображение для выбора инструкции по игре**/
    private Label labelGame;

    /** Изображение лейбла ресурсов**/
    private Label labelResource;

    /** Изображение для просмотра политики конфиденциальности**/
    private Label labelPrivacy;

    /** Линия под лейблом инструкции по игре**/
    private Image line1;

    /** Линия под лейблом ресурсов**/
    private Image line2;

    /** Линия под лейблом приватности**/
    private Image line3;

    /** Таблица для надписей**/
    private Table tableLabel;

    /** Таблица для линий**/
    private Table tableLine;

    /** Текстура с точками инструкций по игре**/
    private Texture texturePuz;

    /** Текстура с текстом инструкций по игре**/
    private Texture textureFont;

    /** Текстура с действиями клавиш для инструкций по игре**/
    private Texture textureIcon;

    /** Изображение точек инструкций по игре**/
    private Image imageGameInfoPuzL;

    /** Изображение текста инструкций по игре**/
    private Image imageGameInfoFontL;

    /** Изображение действий клавиш для инструкций по игре**/
    private Image imageGameInfoIconL;

    /** Панель прокрутки инструкций по игре**/
    private ScrollPane scrollPaneGameInfo;

    /** Обьект параметров разметки**/
    private Layout layout;

    /**
     * Reads "skin.json" from the AssetManager, so the skin must already be loaded there, and then
     * registers this view with the presenter so the presenter can call back into it.
     */
    @Inject
    public InfoV(IInfo.PrV prV, AssetManager assetManager) {
        super(prV, assetManager.get("skin.json", Skin.class));
        prV.setVPr(this);
    }

    /**
     * Entries and underlines are also recoloured by setTextColor, so whichever of the two setters
     * runs last decides their colour; the dots picture is recoloured only while the game info is
     * loaded, because it is null otherwise.
     */
    public void setButtonColor(Color color) {
        imageHeader.setColor(color);
        labelGame.setColor(color);
        labelResource.setColor(color);
        labelPrivacy.setColor(color);
        line1.setColor(color);
        line2.setColor(color);
        line3.setColor(color);
        if(imageGameInfoPuzL != null) {
            imageGameInfoPuzL.setColor(color);
        }
    }

    public void setBGColor(Color color) {
        imageBoard.setColor(color);
    }

    /**
     * The key-action picture exists only while the game info is shown, hence the null check.
     */
    public void setIconColor(Color color) {
        labelTitle.setColor(color);
        if(imageGameInfoIconL != null) {
            imageGameInfoIconL.setColor(color);
        }
    }

    /**
     * Unlike the other setters this also tints the scroll pane, which exists from createElement
     * onward, so no null check is needed for it.
     */
    public void setTextColor(Color color) {
        labelGame.setColor(color);
        labelResource.setColor(color);
        labelPrivacy.setColor(color);
        line1.setColor(color);
        line2.setColor(color);
        line3.setColor(color);
        if (imageGameInfoFontL != null) {
            imageGameInfoFontL.setColor(color);
        }
        scrollPaneGameInfo.setColor(color);
    }

    /**
     * setElementPosition runs before buildGroup so every actor has its bounds when it joins the
     * group; buildTable can measure labels before any layout pass because getPrefWidth comes from
     * the font.
     */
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

        // The pane wraps groupForScroll, which stays empty until showGameInfo(true) fills it.
        scrollPaneGameInfo = new ScrollPane(groupForScroll, skin);
        scrollPaneGameInfo.setScrollbarsVisible(true);
        scrollPaneGameInfo.setBounds(layout.scrollPaneGameInfo.x, layout.scrollPaneGameInfo.y, layout.scrollPaneGameInfo.w, layout.scrollPaneGameInfo.h);
        // Turning off overscroll stops the content from springing past its top or bottom edge.
        scrollPaneGameInfo.setOverscroll(false, false);

        setElementPosition();
        buildTable();
        buildGroup();

    }

    /**
     * None of the three pictures is positioned, so all sit at (0,0) and stack as layers of one
     * picture, each tinted by a different setter; the 640 x 2498 size is what the scroll pane
     * treats as the scrollable content extent.
     */
    private void buildGroupForScroll() {
        groupForScroll.addActor(imageGameInfoPuzL);
        groupForScroll.addActor(imageGameInfoFontL);
        groupForScroll.addActor(imageGameInfoIconL);
        groupForScroll.setSize(640, 2498);
    }

    private void createGameInfoImg() {
        imageGameInfoPuzL = new Image(texturePuz);
        imageGameInfoFontL = new Image(textureFont);
        imageGameInfoIconL = new Image(textureIcon);
    }

    /**
     * The textures are loaded straight from internal files rather than through the AssetManager,
     * so this view owns them and must dispose them itself; linear filtering smooths them when
     * scaled.
     */
    private void createGameInfoTexture() {
        texturePuz = new Texture(Gdx.files.internal("info1.png"));
        textureFont = new Texture(Gdx.files.internal("info3.png"));
        textureIcon = new Texture(Gdx.files.internal("info2.png"));
        texturePuz.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureFont.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textureIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Both tables add up to the same content height, so their rows line up when they share the
     * same bounds: labels give 192.25 + 161.5 + 192.25 = 546, and lines give 208.75 + 160.5 +
     * 176.75 = 546. Because every row uses expandY, any extra height is split equally among the
     * three rows of each table, keeping each underline just below its label.
     */
    private void buildTable() {
        tableLabel.add(labelGame).padTop(61.5f).top().padBottom(30.75f).height(100).expandY();
        tableLabel.row();
        tableLabel.add(labelResource).padTop(30.75f).top().padBottom(30.75f).height(100).expandY();
        tableLabel.row();
        tableLabel.add(labelPrivacy).padTop(30.75f).top().padBottom(61.5f).height(100).expandY();
        // Each underline is 3 units tall and 4 units wider than its label's preferred text width,
        // so it runs slightly past the text.
        tableLine.add(line1).padTop(125f).top().padBottom(80.75f).size(labelGame.getPrefWidth() + 4, 3).expandY();
        tableLine.row();
        tableLine.add(line2).padTop(76.75f).top().padBottom(80.75f).size(labelResource.getPrefWidth() + 4, 3).expandY();
        tableLine.row();
        tableLine.add(line3).padTop(80.75f).top().padBottom(93f).size(labelPrivacy.getPrefWidth() + 4, 3).expandY();
    }

    /**
     * Actors added later draw on top, so the board covers the header where they overlap, the lines
     * lie under the labels and the title is drawn over all of them.
     */
    private void buildGroup() {
        group.addActor(imageHeader);
        group.addActor(imageBoard);
        group.addActor(tableLine);
        group.addActor(tableLabel);
        group.addActor(labelTitle);
    }

    private void setElementPosition() {
        imageHeader.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y, layout.resultsBoardHead.w, layout.resultsBoardHead.h);

        imageBoard.setBounds(layout.resultsBoard.x, layout.resultsBoard.y, layout.resultsBoard.w, layout.resultsBoard.h);

        tableLine.setBounds(layout.infoTable.x, layout.infoTable.y, layout.infoTable.w, layout.infoTable.h);
        tableLabel.setBounds(layout.infoTable.x, layout.infoTable.y, layout.infoTable.w, layout.infoTable.h);

        labelTitle.setBounds(layout.labelTitle.x, layout.labelTitle.y, layout.labelTitle.w, layout.labelTitle.h);
        labelTitle.setAlignment(Align.center);
    }

    /**
     * Each underline gets the same ClickListener instance as its label, so tapping the line acts
     * as tapping the entry; first() relies on that listener being the first one attached to the
     * label.
     */
    protected void addListener() {
        labelGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.gameRefClicked();
            }
        });
        line1.addListener(labelGame.getListeners().first());

        labelResource.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.licenceRefClicked();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The press sound plays on every touch down, before the base class handles it, so
                // it plays even when the press never turns into a click.
                prV.downClickSound();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        line2.addListener(labelResource.getListeners().first());

        labelPrivacy.addListener(new ClickListener() {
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
        });
        line3.addListener(labelPrivacy.getListeners().first());
    }

    @Override
    public Group getGroup() {
        return group;
    }

    /**
     * texturePuz being null marks the pictures as not loaded, so a repeated true call only adds
     * the pane again, and addActor moves it to the top of the group. A false call disposes the
     * textures, so it must follow a true call that loaded them.
     */
    @Override
    public void showGameInfo(boolean enabled) {
        if (enabled) {
            if(texturePuz == null) {
                createGameInfoTexture();
                createGameInfoImg();
                buildGroupForScroll();
            }
            group.addActor(scrollPaneGameInfo);
        } else {
            scrollPaneGameInfo.remove();
            groupForScroll.clear();

            // Nulling the pictures makes the colour setters skip them until they are built again.
            imageGameInfoPuzL = null;
            imageGameInfoFontL = null;
            imageGameInfoIconL = null;

            texturePuz.dispose();
            textureFont.dispose();
            textureIcon.dispose();

            // Resetting the textures to null lets the next showGameInfo(true) load them again.
            texturePuz = null;
            textureFont = null;
            textureIcon = null;
        }
    }

    @Override
    public void showMainInfo(boolean enabled) {
        // Adding the tables back puts them at the end of the group, so they then draw above the
        // title and any shown scroll pane.
        if(enabled) {
            group.addActor(tableLine);
            group.addActor(tableLabel);
        } else {
            tableLine.remove();
            tableLabel.remove();
        }
    }

    /**
     * Store this before createElement runs, which reads it for every bound.
     */
    @Override
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    /**
     * Releases nothing here; the instruction textures are freed only through showGameInfo(false).
     */
    @Override
    public void dispose() {

    }
}
