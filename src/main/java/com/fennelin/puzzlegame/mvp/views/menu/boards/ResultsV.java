/*
 * Builds and runs the results board, a scene2d Group that holds a framed board, result labels for
 * five board sizes, five leaderboard buttons, an achievements button and sign-in and sign-out
 * controls. createElement creates every actor, places it from the injected Layout and fills the
 * group through buildGroup, and addListener wires clicks to prV. After that, prV pushes data in
 * through setResult, setMode and the color and visibility setters, and these add actors to or
 * remove them from the shared group at run time. A leaderboard click stores the clicked button's
 * name before it calls prV, so prV can read it back through getLastLClickedName.
 */
package com.fennelin.puzzlegame.mvp.views.menu.boards;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Passes prV and the skin up to IResults.VPr, which provides the prV and skin fields used below,
 * and implements IResults.V, whose methods are the calls prV makes on this board.
 */
public class ResultsV extends IResults.VPr implements IResults.V {
    /**
     * setResult picks these format strings by index. The seconds list pads whole seconds to
     * growing widths and adds a three-digit milliseconds part, and the HMS list runs from bare
     * seconds up to zero-padded hours, minutes and seconds.
     */
    private Array<String> arrStrSecTimeForm, arrStrHMSTimeForm;
    private Group group;
    private Image board, boardHead;
    private ImageButton buttonL1, buttonL2, buttonL3, buttonL4, buttonL5, buttonA, buttonSignOut, buttonSignIn;
    private Label labelTitle, labelMsg, labelSize, labelUnit, labelGameType, labelSignIn, labelAchiv,
            label3x3, label4x4, label5x5, label6x6, label7x7, labelSignOut,
            label3x3Res, label4x4Res, label5x5Res, label6x6Res, label7x7Res;
    /**
     * Holds only the five leaderboard buttons and buttonA, so disableButton and the alpha handling
     * in setIconColor never touch the sign-in or sign-out buttons.
     */
    private Array<ImageButton> arrayImageButton;
    /**
     * arrayLabel holds the labels that buildGroup adds at once, and arraySignInLabel holds the
     * ones that enter the group only through showSignIn or showSignInResultBoardState.
     */
    private Array<Label> arrayLabel, arraySignInLabel;
    private Layout layout;
    /**
     * Name ("0" to "4") of the last enabled leaderboard button clicked, and null until the first
     * such click.
     */
    private String lastLClickedName;
    /**
     * Alpha given to the icon image of a disabled button so that it looks faded, while enabled
     * buttons go back to 1.
     */
    private float disabledAlpha = 0.33f;

    @Inject
    public ResultsV(IResults.PrV prV, AssetManager am, Layout layout) {
        // The skin must already be loaded under "skin.json", because AssetManager.get fails for an
        // asset that is not loaded.
        super(prV, am.get("skin.json", Skin.class));
        this.layout = layout;
        arrStrSecTimeForm = new Array<>();
        arrStrHMSTimeForm = new Array<>();
        arrStrSecTimeForm.addAll("%01d.%03d", "%02d.%03d", "%03d.%03d", "%04d.%03d", "%05d.%03d");
        arrStrHMSTimeForm.addAll("%01d", "%02d", "%01d:%02d", "%02d:%02d", "%01d:%02d:%02d", "%02d:%02d:%02d");
        // Registers this view with prV last, once the layout and the format arrays are set.
        prV.setVPr(this);
    }

    @Override
    protected void createElement() {
        group = new Group();

        labelGameType = new Label("Game type", skin, "font42");
        labelTitle = new Label("Results", skin, "font48");
        labelTitle.setBounds(layout.labelTitle.x,layout.labelTitle.y,layout.labelTitle.w,layout.labelTitle.h);
        labelTitle.setAlignment(Align.center);
        labelMsg = new Label("Sign in to Google Play Game\n" +
                "to safeguard your progress\n" +
                "and to play on multiple devices.", skin, "font21");
        labelSize = new Label("size", skin, "font30");
        labelUnit = new Label("time", skin, "font30");

        label3x3 = new Label("3x3", skin, "font30");
        label4x4 = new Label("4x4", skin, "font30");
        label5x5 = new Label("5x5", skin, "font30");
        label6x6 = new Label("6x6", skin, "font30");
        label7x7 = new Label("7x7", skin, "font30");

        label3x3Res = new Label("8", skin, "font30");
        label4x4Res = new Label("16", skin, "font30");
        label5x5Res = new Label("35", skin, "font30");
        label6x6Res = new Label("70", skin, "font30");
        label7x7Res = new Label("140", skin, "font30");

        labelAchiv = new Label("Achievements", skin, "font30");
        labelSignIn = new Label("Sign in", skin, "font30");
        labelSignOut = new Label("Sign out", skin, "font30");

        arrayLabel = new Array<>();
        arrayLabel.addAll(labelSize, labelUnit, label3x3, label4x4, label5x5, label6x6, label7x7,
                label3x3Res, label4x4Res, label5x5Res, label6x6Res, label7x7Res, labelGameType);

        arraySignInLabel = new Array<>();
        arraySignInLabel.addAll(labelMsg, labelAchiv, labelSignIn, labelSignOut);

        labelGameType.setBounds(layout.labelGameType.x, layout.labelGameType.y, layout.labelGameType.w, layout.labelGameType.h);
        labelSize.setBounds(layout.labelSize.x, layout.labelSize.y, layout.labelSize.w, layout.labelSize.h);
        labelUnit.setBounds(layout.labelUnit.x, layout.labelUnit.y, layout.labelUnit.w, layout.labelUnit.h);

        label3x3.setBounds(layout.label3x3.x, layout.label3x3.y, layout.label3x3.w, layout.label3x3.h);
        label4x4.setBounds(layout.label4x4.x, layout.label4x4.y, layout.label4x4.w, layout.label4x4.h);
        label5x5.setBounds(layout.label5x5.x, layout.label5x5.y, layout.label5x5.w, layout.label5x5.h);
        label6x6.setBounds(layout.label6x6.x, layout.label6x6.y, layout.label6x6.w, layout.label6x6.h);
        label7x7.setBounds(layout.label7x7.x, layout.label7x7.y, layout.label7x7.w, layout.label7x7.h);

        label3x3Res.setBounds(layout.label3x3Res.x, layout.label3x3Res.y, layout.label3x3Res.w, layout.label3x3Res.h);
        label4x4Res.setBounds(layout.label4x4Res.x, layout.label4x4Res.y, layout.label4x4Res.w, layout.label4x4Res.h);
        label5x5Res.setBounds(layout.label5x5Res.x, layout.label5x5Res.y, layout.label5x5Res.w, layout.label5x5Res.h);
        label6x6Res.setBounds(layout.label6x6Res.x, layout.label6x6Res.y, layout.label6x6Res.w, layout.label6x6Res.h);
        label7x7Res.setBounds(layout.label7x7Res.x, layout.label7x7Res.y, layout.label7x7Res.w, layout.label7x7Res.h);

        labelMsg.setBounds(layout.labelMsg.x, layout.labelMsg.y, layout.labelMsg.w, layout.labelMsg.h);
        labelAchiv.setBounds(layout.labelAchiv.x, layout.labelAchiv.y, layout.labelAchiv.w, layout.labelAchiv.h);
        labelSignIn.setBounds(layout.labelSignIn.x, layout.labelSignIn.y, layout.labelSignIn.w, layout.labelSignIn.h);
        labelSignOut.setBounds(layout.labelSignOut.x, layout.labelSignOut.y, layout.labelSignOut.w, layout.labelSignOut.h);

        for (Label label : arrayLabel)
            label.setAlignment(Align.center);
        for (Label label : arraySignInLabel)
            label.setAlignment(Align.center);

        // Images and buttons take named styles from the skin, and a style name the skin lacks
        // fails at this point.
        board = new Image(skin, "resultsBoard");
        boardHead = new Image(skin, "dialogHeader");

        board.setBounds(layout.resultsBoard.x, layout.resultsBoard.y, layout.resultsBoard.w, layout.resultsBoard.h);
        boardHead.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y, layout.resultsBoardHead.w, layout.resultsBoardHead.h);

        buttonL1 = new ImageButton(skin, "resultLeaderButtons");
        buttonL2 = new ImageButton(skin, "resultLeaderButtons");
        buttonL3 = new ImageButton(skin, "resultLeaderButtons");
        buttonL4 = new ImageButton(skin, "resultLeaderButtons");
        buttonL5 = new ImageButton(skin, "resultLeaderButtons");
        // The listener stores these names "0" to "4" in lastLClickedName, which tells prV which of
        // the five leaderboard buttons was hit.
        buttonL1.setName("0");
        buttonL2.setName("1");
        buttonL3.setName("2");
        buttonL4.setName("3");
        buttonL5.setName("4");
        buttonA = new ImageButton(skin, "resultAchiveButtons");
        buttonSignIn = new ImageButton(skin, "resultSignInButtons");
        buttonSignOut = new ImageButton(skin, "resultSignOutButtons");

        buttonL1.setBounds(layout.buttonLeader1.x, layout.buttonLeader1.y, layout.buttonLeader1.w, layout.buttonLeader1.h);
        buttonL2.setBounds(layout.buttonLeader2.x, layout.buttonLeader2.y, layout.buttonLeader2.w, layout.buttonLeader2.h);
        buttonL3.setBounds(layout.buttonLeader3.x, layout.buttonLeader3.y, layout.buttonLeader3.w, layout.buttonLeader3.h);
        buttonL4.setBounds(layout.buttonLeader4.x, layout.buttonLeader4.y, layout.buttonLeader4.w, layout.buttonLeader4.h);
        buttonL5.setBounds(layout.buttonLeader5.x, layout.buttonLeader5.y, layout.buttonLeader5.w, layout.buttonLeader5.h);
        buttonA.setBounds(layout.buttonAchiev.x, layout.buttonAchiev.y, layout.buttonAchiev.w, layout.buttonAchiev.h);
        buttonSignIn.setBounds(layout.buttonSignIn.x, layout.buttonSignIn.y, layout.buttonSignIn.w, layout.buttonSignIn.h);
        buttonSignOut.setBounds(layout.buttonSignOut.x, layout.buttonSignOut.y, layout.buttonSignOut.w, layout.buttonSignOut.h);

        arrayImageButton = new Array<>();
        // buttonSignIn and buttonSignOut stay out of this array and join the group only through
        // the show methods.
        arrayImageButton.addAll(buttonL1, buttonL2, buttonL3, buttonL4, buttonL5, buttonA);
        // buildGroup needs every actor created first, so it runs last.
        buildGroup();
    }

    @Override
    protected void addListener() {
        // The sign-in and sign-out handlers do not check isDisabled, and disableButton never
        // disables these two buttons anyway.
        buttonSignIn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonSignInClicked();
            }
        });
        buttonSignOut.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                prV.buttonSignOutClicked();
            }
        });
        // One listener serves all five leaderboard buttons, because getListenerActor returns
        // whichever button the event reached.
        ClickListener leaderboardListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The cast holds because this listener is only added to ImageButton actors.
                ImageButton button = (ImageButton) event.getListenerActor();
                if (!button.isDisabled()) {
                    // The name is stored before the call so that prV, reading getLastLClickedName
                    // during the callback, sees this button, while clicks on disabled buttons
                    // change nothing.
                    lastLClickedName = button.getName();
                    prV.buttonLeaderboardClicked();
                }
            }
        };

        buttonL1.addListener(leaderboardListener);
        buttonL2.addListener(leaderboardListener);
        buttonL3.addListener(leaderboardListener);
        buttonL4.addListener(leaderboardListener);
        buttonL5.addListener(leaderboardListener);
        buttonA.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Uses the same disabled guard as the leaderboards, so disableButton(true) also
                // silences the achievements button.
                if (!((ImageButton) event.getListenerActor()).isDisabled())
                    prV.buttonAchievementClicked();
            }
        });
    }

    /**
     * Children draw in the order they are added, so boardHead lies behind board and the labels and
     * buttons draw on top. Actors appended later by the show methods land at the end and draw
     * above all of these.
     */
    private void buildGroup() {
        group.addActor(boardHead);
        group.addActor(board);
        group.addActor(labelTitle);
        for (Label label : arrayLabel)
            group.addActor(label);
        for (ImageButton b : arrayImageButton)
            group.addActor(b);
    }

    /**
     * Formats result by game type and writes it into the label at size index sizeI, where 0 is 3x3
     * and 4 is 7x7. Any other sizeI formats the value but changes no label, an unknown gameTypeI
     * gives an empty string, and any exception while formatting shows "---".
     */
    @Override
    public void setResult(int gameTypeI, int sizeI, float result) {
        String timeResult;
        try {
            // Fetched up front because the MEMORY_MODE branch starts from this
            // hours-minutes-seconds format.
            String lastArr = arrStrHMSTimeForm.get(5);
            timeResult = "-";
            // 0: seconds with milliseconds, 1: move count, 2: h:mm:ss
            switch (gameTypeI) {
                case GameState.TIME_MODE:
                    // Results above 4994 seconds read "-". Example: result 12.3456 gives millis
                    // 12345, second 12 and mSec 345, and format 0 makes "12.345".
                    if (result > 4994.0f) {
                        timeResult = "-";
                    } else {
                        // Flooring drops any fraction below one millisecond.
                        long millis = (long) Math.floor(result * 1000);
                        long second = TimeUnit.MILLISECONDS.toSeconds(millis);
                        long mSec = millis % 1000;
                        timeResult = String.format(arrStrSecTimeForm.get(0), second, mSec);
                    }
                    break;
                case GameState.OPTIMALITY_MODE:
                    // Move counts are floored to an int, and a count that rounds to 99999 or more
                    // reads "-". Example: 42.7 shows "42".
                    if (Math.round(result) >= 99999) {
                        timeResult = "-";
                    } else {
                        timeResult = String.valueOf((int) Math.floor(result));
                    }
                    break;
                case GameState.MEMORY_MODE:
                    // Example: result 3725 gives millis 3725000, hour 1, minute 62 and second
                    // 3725, and after the mod 60 steps it reads "1:02:05".
                    if (result >= 99999.0f) {
                        timeResult = "-";
                    } else {
                        long millis = (long) Math.floor(result * 1000);
                        long hour = TimeUnit.MILLISECONDS.toHours(millis);
                        long minute = TimeUnit.MILLISECONDS.toMinutes(millis);
                        long second = TimeUnit.MILLISECONDS.toSeconds(millis);
                        // This format stays for 10 hours and more, since no branch below replaces
                        // it, while shorter results switch to a shorter format.
                        timeResult = String.format(lastArr, hour, minute % 60, second % 60);
                        // Examples: 7 seconds shows "7", 45 shows "45", 75 shows "1:15" and 700
                        // shows "11:40".
                        if (hour == 0) {
                            if (minute == 0) {
                                if (second < 10)
                                    timeResult = String.format(arrStrHMSTimeForm.get(0), second % 60);
                                else
                                    timeResult = String.format(arrStrHMSTimeForm.get(1), second % 60);
                            } else {
                                if (minute < 10)
                                    timeResult = String.format(arrStrHMSTimeForm.get(2), minute % 60, second % 60);
                                else
                                    timeResult = String.format(arrStrHMSTimeForm.get(3), minute % 60, second % 60);
                            }
                        } else {
                            if (hour < 10)
                                timeResult = String.format(arrStrHMSTimeForm.get(4), hour, minute % 60, second % 60);
                        }
                    }
                    break;
                default:
                    timeResult = "";
                    break;
            }
        } catch (Exception e) {
            timeResult = "---";
        }
        switch (sizeI) {
            case 0:
                label3x3Res.setText(timeResult);
                break;
            case 1:
                label4x4Res.setText(timeResult);
                break;
            case 2:
                label5x5Res.setText(timeResult);
                break;
            case 3:
                label6x6Res.setText(timeResult);
                break;
            case 4:
                label7x7Res.setText(timeResult);
                break;
        }
    }

    /**
     * Tints boardHead, every button and every label with one color, and setTextColor also colors
     * the same labels, so whichever call runs last sets their color.
     */
    @Override
    public void setButtonColor(Color color) {
        boardHead.setColor(color);
        // buttonSignIn and buttonSignOut are not in arrayImageButton, so they are colored on their
        // own. The arraySignInLabel labels are colored even while they are outside the group, so they
        // already match when shown.
        for (ImageButton button : arrayImageButton)
            button.setColor(color);
        buttonSignIn.setColor(color);
        buttonSignOut.setColor(color);
        for (Label label : arrayLabel)
            label.setColor(color);
        for (Label label : arraySignInLabel)
            label.setColor(color);
    }

    @Override
    public void setBGColor(Color c) {
        // Only the board background changes, and boardHead follows the button color instead.
        board.setColor(c);
    }

    @Override
    public void setIconColor(Color c) {
        // setColor takes c together with its alpha, so disabledAlpha is put back on disabled
        // buttons afterwards. labelTitle takes the icon color, not the text color.
        for (ImageButton button : arrayImageButton) {
            button.getImage().setColor(c);
            if (button.isDisabled())
                button.getImage().getColor().a = disabledAlpha;
        }
        buttonSignIn.getImage().setColor(c);
        buttonSignOut.getImage().setColor(c);
        labelTitle.setColor(c);
    }

    @Override
    public void setTextColor(Color c) {
        for (Label label : arrayLabel)
            label.setColor(c);
        for (Label label : arraySignInLabel)
            label.setColor(c);
    }

    @Override
    public void showSignIn(boolean visible) {
        // Showing appends these actors at the end so they draw above the board, and since remove()
        // does nothing to an actor that has no parent, hiding twice leaves the group as it is.
        if (visible) {
            group.addActor(labelMsg);
            group.addActor(labelSignIn);
            group.addActor(buttonSignIn);
        } else {
            buttonSignIn.remove();
            labelMsg.remove();
            labelSignIn.remove();
        }
    }

    /**
     * Works the same way for the signed-in controls, and because buildGroup also adds buttonA,
     * hiding here takes it off a board where it started out visible.
     */
    @Override
    public void showSignInResultBoardState(boolean visible) {
        if (visible) {
            group.addActor(labelSignOut);
            group.addActor(labelAchiv);
            group.addActor(buttonA);
            group.addActor(buttonSignOut);
        } else {
            buttonSignOut.remove();
            labelSignOut.remove();
            buttonA.remove();
            labelAchiv.remove();
        }
    }

    /**
     * Sets the unit and game-type texts, so time and move modes show the leaderboard buttons,
     * memory mode removes them and any other mode changes nothing. The identity check on buttonL1
     * skips the add when it is already a child, which stands for all five, since they are always
     * added and removed together.
     */
    @Override
    public void setMode(int mode) {
        switch (mode) {
            case GameState.TIME_MODE:
                labelUnit.setText("time");
                labelGameType.setText("Time mode");
                if (!group.getChildren().contains(buttonL1, false)) {
                    showLeaderboardButton(true);
                }
                break;
            case GameState.OPTIMALITY_MODE:
                labelUnit.setText("movement");
                labelGameType.setText("Move mode");
                if (!group.getChildren().contains(buttonL1, false)) {
                    showLeaderboardButton(true);
                }
                break;
            case GameState.MEMORY_MODE:
                labelUnit.setText("time");
                labelGameType.setText("Hidden mode");
                showLeaderboardButton(false);
                break;
        }

    }

    /**
     * Adds or removes the five leaderboard buttons together, which keeps the buttonL1 check in
     * setMode valid for all of them.
     */
    private void showLeaderboardButton(boolean visible) {
        if (visible) {
            group.addActor(buttonL1);
            group.addActor(buttonL2);
            group.addActor(buttonL3);
            group.addActor(buttonL4);
            group.addActor(buttonL5);
        } else {
            buttonL1.remove();
            buttonL2.remove();
            buttonL3.remove();
            buttonL4.remove();
            buttonL5.remove();
        }
    }

    @Override
    public void disableButton(boolean disable) {
        // Only the alpha of each icon changes, so the tint set by setIconColor stays, and the
        // sign-in and sign-out buttons are not included.
        for (ImageButton button : arrayImageButton) {
            button.setDisabled(disable);
            if (disable)
                button.getImage().getColor().a = disabledAlpha;
            else
                button.getImage().getColor().a = 1f;
        }
    }

    @Override
    public Group getGroup() {
        return group;
    }

    /**
     * Returns null until an enabled leaderboard button has been clicked.
     */
    @Override
    public String getLastLClickedName() {
        return lastLClickedName;
    }
}
