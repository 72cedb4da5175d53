/*
 * Builds the play screen on a shared scene2d Stage and shows or hides its boards, dialogs and
 * buttons when the presenter asks. The constructor registers this view with the presenter.
 * createElement makes the background and buttons and places the fixed groups on the stage, and
 * addListener sends each click back to the presenter. Every showX method follows one pattern:
 * store the requested visibility in a flag, fade the group in or out over animTime, and remove it
 * at the end of a fade-out only if the flag still says hidden. imgMode and centerButtonAlpha set
 * the resting alpha of the three buttons.
 */
package com.fennelin.puzzlegame.mvp.views.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPuzzles;
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IMenu;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;
import com.fennelin.puzzlegame.mvp.models.Layout;

import javax.inject.Inject;
import javax.inject.Provider;

public class PlayV extends IPlay.VPr implements IPlay.V {
    /**
     * The providers are set after the constructor has run, so they are still null inside it. Each
     * one is read only once, by its showX method, the first time that method runs.
     */
    @Inject
    public Provider<IInfo.V> providerInfoV;
    @Inject
    public Provider<ISetting.V> providerSettingV;
    @Inject
    public Provider<IColorSetting.V> providerColorSettingV;
    @Inject
    public Provider<IRateUs.V> providerRateUsV;
    @Inject
    public Provider<IExitDialog.V> providerExitDialogV;
    @Inject
    public Provider<IMoreGameDialog.V> providerMoreGameDialogV;
    @Inject
    public Provider<IErrorDialog.V> providerErrorDialogV;
    /**
     * The share and rate-us buttons are not added to the stage here. Only showCenterButton in the
     * WIN state puts them there.
     */
    private Image bgImage;
    private TextButton buttonCenter;
    private ImageButton buttonShare;
    private ImageButton buttonRateUs;
    private Stage stage;
    private ITopPanel.V topPanelV;
    private IPuzzles.V puzzlesV;
    private IResults.V resultsV;
    private IMenu.V menuV;
    private Layout layout;
    private IInfo.V infoV;
    private ISetting.V settingV;
    private IColorSetting.V colorSettingV;
    private IRateUs.V rateUsV;
    private IExitDialog.V exitDialogV;
    private IMoreGameDialog.V moreGameDialogV;
    private IErrorDialog.V errorDialogV;
    /**
     * Each flag holds the last requested visibility of one group. The run step at the end of a
     * fade-out checks it, so a show that arrives during the fade keeps the group on the stage.
     */
    private boolean isVisibleExit;
    private boolean isVisibleResults;
    private boolean isVisibleInfo;
    private boolean isVisibleSetting;
    private boolean isVisibleColorSetting;
    private boolean isVisibleMoreGame;
    private boolean isVisibleRateUs;
    private boolean isVisibleErrorDialog;
    private boolean isVisiblePuzzles;
    /**
     * When true, the three buttons rest at centerButtonAlpha (0.75) instead of fully opaque.
     */
    private boolean imgMode;
    /**
     * Fade length in seconds. It stays 0 until setAnimTime is called, so any fade started before
     * that finishes on the next act.
     */
    private float animTime;
    private float centerButtonAlpha = 0.75f;
    /**
     * Set by showCenterButton. showPuzzles fades the center button together with the puzzles only
     * while this is true.
     */
    private boolean isCenterButton;

    @Inject
    public PlayV(IPuzzles.V puzzlesV,
                 IPlay.PrV prV,
                 IResults.V resultsV,
                 AssetManager manager,
                 IMenu.V menuV,
                 ITopPanel.V topPanelV,
                 Stage stage,
                 Layout layout) {
        // AssetManager.get does not load anything, so skin.json must already be loaded before this
        // view is built.
        super(prV, manager.get("skin.json", Skin.class));
        this.menuV = menuV;
        this.topPanelV = topPanelV;
        this.stage = stage;
        this.puzzlesV = puzzlesV;
        this.resultsV = resultsV;
        this.layout = layout;
        // Gives the presenter a reference back to this view so it can call the showX and setter
        // methods.
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {
        bgImage = new Image(skin, "backgroundLight");
        bgImage.setFillParent(true);

        buttonCenter = new TextButton("Start", skin, "board68");
        buttonCenter.setPosition(layout.centerButton.x, layout.centerButton.y);
        buttonShare = new ImageButton(skin, "circleShare");
        // The share button sits 65 units left of the share anchor and the rate-us button sits at
        // the anchor, both moved 6 right and 6 down. For an anchor at (300, 100), share lands at
        // (241, 94) and rate-us at (306, 94).
        buttonShare.setPosition(layout.shareButton.x - 65f + 6f, layout.shareButton.y - 6f);
        buttonRateUs = new ImageButton(skin, "rateUs");
        buttonRateUs.setPosition(layout.shareButton.x + 6f, layout.shareButton.y - 6f);

        // Must run after the actors above exist, because it adds them to the stage.
        buildGroup();
    }

    /**
     * The add order is the draw order. The background goes first so every later group is drawn
     * over it and receives touches before it.
     */
    private void buildGroup() {
        stage.addActor(bgImage);
        stage.addActor(topPanelV.getGroup());
        stage.addActor(menuV.getGroup());
        stage.addActor(puzzlesV.getGroup());

        // The puzzles group starts on the stage, so the flag is set to match. A later hide then
        // finds the group and fades it out.
        isVisiblePuzzles = true;

        // Added last so the center button is drawn above the puzzles.
        stage.addActor(buttonCenter);
    }

    @Override
    protected void addListener() {
        // The listeners decide nothing themselves. Each one only forwards its click to the
        // presenter.
        bgImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.bgClicked();
            }
        });
        buttonCenter.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.centerButtonClicked();
            }
        });
        buttonShare.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.shareButtonClicked();
            }
        });
        buttonRateUs.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.rateUsButtonClicked();
            }
        });
    }

    /**
     * Everything is placed at absolute positions in createElement, so this method lays nothing out
     * in the table.
     */
    @Override
    protected void buildTable() {
    }

    @Override
    public void showPuzzles(boolean isVisible) {
        isVisiblePuzzles = isVisible;
        if (isVisible) {
            // Adding an actor that is already on the stage removes it and adds it again at the
            // end. The group is not duplicated; it moves to the top of the draw order.
            stage.addActor(puzzlesV.getGroup());
            // Unlike the other boards, alpha is not reset to 0 first. The fade starts from
            // whatever alpha the group has now.
            puzzlesV.getGroup().addAction(Actions.fadeIn(animTime));

            // The center button comes back with the puzzles only if showCenterButton last asked
            // for it to be visible.
            if(isCenterButton) {
                stage.addActor(buttonCenter);
                // A fade-out still running from a hide would end at 0, so it is dropped first. The
                // duration is animTime * 0f, which is 0, so the target alpha applies on the next
                // act instead of fading.
                buttonCenter.clearActions();
                buttonCenter.addAction(Actions.alpha(imgMode ? centerButtonAlpha : 1f,
                        animTime * 0f));
            }
        } else if (stage.getActors().contains(puzzlesV.getGroup(), false)) {
            puzzlesV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // If showPuzzles(true) was called during the fade, the flag is true
                            // again and the group stays on the stage.
                            if (!isVisiblePuzzles) {
                                puzzlesV.getGroup().remove();
                            }
                        }
                    })
            ));

            if(isCenterButton) {
                // The center button fades out together with the puzzles and is removed under the
                // same flag check.
                buttonCenter.addAction(Actions.sequence(
                        Actions.fadeOut(animTime),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (!isVisiblePuzzles) {
                                    buttonCenter.remove();
                                }
                            }
                        })
                ));
            }
        }
    }

    @Override
    public void showResults(boolean isVisible) {
        isVisibleResults = isVisible;
        if (isVisible) {
            // On each act, actions run in the order they were added. The instant alpha of 0 is
            // applied before the fade-in reads its starting alpha, so every show fades up from
            // fully transparent.
            resultsV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(resultsV.getGroup());
            resultsV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(resultsV.getGroup(), false)) {
            resultsV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // This check stops a late fade-out from removing the results board
                            // after it has been shown again.
                            if (!isVisibleResults) {
                                resultsV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showSetting(boolean isVisible) {
        isVisibleSetting = isVisible;
        // The settings board is created on the first call, even if that call is a hide. This means
        // the contains check below never sees a null group.
        if(settingV==null){
            settingV = providerSettingV.get();
        }
        if (isVisible) {
            settingV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(settingV.getGroup());
            settingV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(settingV.getGroup(), false)) {
            settingV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleSetting) {
                                settingV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showInfo(boolean isVisible) {
        isVisibleInfo = isVisible;
        // The info board is created by its provider the first time it is needed. The same instance
        // is reused after that.
        if(infoV==null){
            infoV = providerInfoV.get();
        }
        if (isVisible) {
            infoV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(infoV.getGroup());
            infoV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(infoV.getGroup(), false)) {
            infoV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleInfo) {
                                infoV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showMoreGame(boolean isVisible) {
        isVisibleMoreGame = isVisible;
        // The more-games dialog is created lazily like the other boards and kept in its field for
        // reuse.
        if(moreGameDialogV==null){
            moreGameDialogV = providerMoreGameDialogV.get();
        }
        if (isVisible) {
            moreGameDialogV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(moreGameDialogV.getGroup());
            moreGameDialogV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(moreGameDialogV.getGroup(), false)) {
            moreGameDialogV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleMoreGame) {
                                moreGameDialogV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showRateUs(boolean isVisible) {
        isVisibleRateUs = isVisible;
        // The rate-us dialog is created here on first use. It is separate from the rate-us button,
        // which only forwards its click.
        if(rateUsV==null){
            rateUsV = providerRateUsV.get();
        }
        if (isVisible) {
            rateUsV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(rateUsV.getGroup());
            rateUsV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(rateUsV.getGroup(), false)) {
            rateUsV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleRateUs) {
                                rateUsV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showErrorDialog(boolean isVisible) {
        isVisibleErrorDialog = isVisible;
        // The error dialog is built on first use and kept in its field afterwards.
        if(errorDialogV==null){
            errorDialogV = providerErrorDialogV.get();
        }
        if (isVisible) {
            errorDialogV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(errorDialogV.getGroup());
            errorDialogV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(errorDialogV.getGroup(), false)) {
            errorDialogV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleErrorDialog) {
                                errorDialogV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showExitDialog(boolean isVisible) {
        isVisibleExit = isVisible;
        // The exit dialog is built on first use. Showing it fades it in over the current screen
        // without removing the other groups.
        if(exitDialogV==null){
            exitDialogV = providerExitDialogV.get();
        }
        if (isVisible) {
            exitDialogV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(exitDialogV.getGroup());
            exitDialogV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(exitDialogV.getGroup(), false)) {
            exitDialogV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleExit) {
                                exitDialogV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    @Override
    public void showColorSetting(boolean isVisible) {
        isVisibleColorSetting = isVisible;
        // The color settings board is created on first use and shares the fade and remove pattern
        // of the other boards.
        if(colorSettingV==null){
            colorSettingV = providerColorSettingV.get();
        }
        if (isVisible) {
            colorSettingV.getGroup().addAction(Actions.alpha(0f));
            stage.addActor(colorSettingV.getGroup());
            colorSettingV.getGroup().addAction(Actions.fadeIn(animTime));
        } else if (stage.getActors().contains(colorSettingV.getGroup(), false)) {
            colorSettingV.getGroup().addAction(Actions.sequence(
                    Actions.fadeOut(animTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (!isVisibleColorSetting) {
                                colorSettingV.getGroup().remove();
                            }
                        }
                    })
            ));
        }
    }

    /**
     * The state picks the button's label and skin style. Both changes take effect only when
     * isVisible is true.
     */
    @Override
    public void showCenterButton(int state, boolean isVisible) {
        isCenterButton = isVisible;
        if (isVisible) {
            // There is no default case. A state that matches none of the four keeps the previous
            // text and style.
            switch (state) {
                case START:
                    buttonCenter.setText("Start");
                    buttonCenter.setStyle(skin.get("board68", TextButton.TextButtonStyle.class));
                    break;
                case WIN:
                    buttonCenter.setText("Win");
                    buttonCenter.setStyle(skin.get("board68", TextButton.TextButtonStyle.class));
                    break;
                case CONTINUE:
                    buttonCenter.setText("Continue");
                    // CONTINUE is the only state that uses the board42 style; the others use
                    // board68.
                    buttonCenter.setStyle(skin.get("board42", TextButton.TextButtonStyle.class));
                    break;
                case END:
                    buttonCenter.setText("End");
                    buttonCenter.setStyle(skin.get("board68", TextButton.TextButtonStyle.class));
                    break;
            }
            // Both alpha actions have zero duration, so on the next act the button jumps straight
            // to the imgMode alpha without a visible fade.
            buttonCenter.addAction(Actions.alpha(0f));
            // The contains check keeps the button in its current draw position, because addActor
            // would otherwise move it to the top.
            if (!stage.getActors().contains(buttonCenter, false)) {
                stage.addActor(buttonCenter);
            }
            buttonCenter.addAction(Actions.alpha(imgMode ? centerButtonAlpha : 1f, animTime * 0f));

            // share and rate buttons are shown only on the win state
            if (state == WIN) {
                buttonShare.addAction(Actions.alpha(0f));
                buttonRateUs.addAction(Actions.alpha(0f));
                // Share and rate-us are always added and removed together, so the presence of the
                // share button stands for both.
                if (!stage.getActors().contains(buttonShare, false)) {
                    stage.addActor(buttonShare);
                    stage.addActor(buttonRateUs);
                }
                buttonShare.addAction(Actions.alpha(imgMode ? centerButtonAlpha : 1f, animTime * 0f));
                buttonRateUs.addAction(Actions.alpha(imgMode ? centerButtonAlpha : 1f, animTime * 0f));
            } else {
                if (stage.getActors().contains(buttonShare, false)) {
                    buttonShare.remove();
                    buttonRateUs.remove();
                }
            }

        } else {
            // Hiding removes all three buttons at once, with no fade. Removing an actor that has
            // no parent does nothing.
            buttonCenter.remove();
            buttonShare.remove();
            buttonRateUs.remove();
        }

    }

    @Override
    public Table getTable() {
        // Returns the table held by the base class, which buildTable leaves empty.
        return table;
    }

    @Override
    public boolean isCenterButton() {
        return isCenterButton;
    }

    /**
     * Only the alpha channel changes, so any tint from setButtonColor is kept. Storing imgMode
     * makes later shows use the same resting alpha.
     */
    @Override
    public void setCenterButtonAlpha(boolean imgMode) {
        this.imgMode = imgMode;
        if (imgMode) {
            buttonCenter.getColor().a = centerButtonAlpha;
            buttonShare.getColor().a = centerButtonAlpha;
            buttonRateUs.getColor().a = centerButtonAlpha;
        } else {
            buttonCenter.getColor().a = 1f;
            buttonShare.getColor().a = 1f;
            buttonRateUs.getColor().a = 1f;
        }
    }

    @Override
    public void setButtonColor(Color color) {
        // setColor also copies the color's alpha, which overrides the imgMode alpha until
        // setCenterButtonAlpha or a show runs again.
        buttonCenter.setColor(color);
        buttonShare.setColor(color);
        buttonRateUs.setColor(color);
    }

    @Override
    public void setTextColor(Color color) {
        // The label and icons are tinted separately from the button bodies, so text and
        // backgrounds can use different colors.
        buttonCenter.getLabel().setColor(color);
        buttonShare.getImage().setColor(color);
        buttonRateUs.getImage().setColor(color);
    }

    @Override
    public void setAnimTime(float animTime) {
        // The value is read when a fade is created, so fades already running keep their old
        // length.
        this.animTime = animTime;
    }
}
