/*
 * Builds and drives a libGDX scene2d results board: one Group holding a header, a background,
 * result labels for five board sizes, five leaderboard buttons, an achievements button and
 * sign-in/sign-out controls. The constructor hands this view to its presenter. createElement
 * creates every actor, positions it from Layout and fills the group, and addListener forwards
 * clicks to the presenter. The presenter then pushes results, mode, colours and sign-in state
 * through the IResults.V methods, which retext, recolour, add or remove actors in the shared
 * group. A leaderboard click stores the button's name, which the presenter reads back through
 * getLastLClickedName.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ResultsV extends IResults.VPr implements IResults.V
{
    private Group group;
    private Image boardHead;

    private Label labelGameType;
    private Label labelTitle;
    private Label labelMsg;

    private Label labelSize;
    private Label label3x3;
    private Label label4x4;
    private Label label5x5;
    private Label label6x6;
    private Label label7x7;
    private Label labelUnit;
    private Label label3x3Res;
    private Label label4x4Res;
    private Label label5x5Res;
    private Label label6x6Res;
    private Label label7x7Res;
    private Label labelAchiv;
    private Label labelSignIn;
    private Label labelSignOut;

    private ImageButton buttonL1;
    private ImageButton buttonL2;
    private ImageButton buttonL3;
    private ImageButton buttonL4;
    private ImageButton buttonL5;
    private ImageButton buttonA;
    private ImageButton buttonSignIn;
    private ImageButton buttonSignOut;

    private Image board;

    /**
     * Grouping the labels lets alignment and colour changes reach many actors in one loop;
     * labelTitle is in neither array, so only setIconColor recolours it.
     */
    private Array<Label> arrayLabel;
    private Array<Label> arraySignInLabel;
    /**
     * Holds the five leaderboard buttons plus buttonA, and only these are affected by
     * disableButton and by the alpha handling in setIconColor; the sign-in and sign-out buttons
     * are left out, so they stay clickable.
     */
    private Array<ImageButton> arrayImageButton;

    /**
     * Alpha given to a disabled button's icon image, both when it is disabled and again after each
     * icon recolour.
     */
    private float disabledAlpha = 0.33f;
    /**
     * setResult only ever uses index 0; %01d still prints every digit, so 125 seconds shows as
     * 125, not 1.
     */
    private Array<String> arrStrSecTimeForm;
    /**
     * Indexed 0 to 5 from shortest to longest; MEMORY_MODE picks one by how many hours, minutes
     * and seconds the value has.
     */
    private Array<String> arrStrHMSTimeForm;
    /**
     * Holds the name, "0" to "4", of the last enabled leaderboard button clicked; it is null until
     * the first such click.
     */
    private String lastLClickedName;

    private Layout layout;

    @Inject
    public ResultsV(IResults.PrV prV, AssetManager assetManager, Layout layout)
    {
        // The skin must already be loaded under "skin.json", because AssetManager.get fails for an
        // asset that is not loaded.
        super(prV, assetManager.get("skin.json", Skin.class));
        this.layout = layout;
        arrStrSecTimeForm = new Array<>();
        arrStrHMSTimeForm = new Array<>();

        arrStrSecTimeForm.addAll("%01d.%03d", "%02d.%03d", "%03d.%03d", "%04d.%03d", "%05d.%03d");
        arrStrHMSTimeForm.addAll("%01d","%02d","%01d:%02d","%02d:%02d","%01d:%02d:%02d","%02d:%02d:%02d");
        // Gives the presenter this view, so that its later calls reach the setters below.
        prV.setVPr(this);
    }

    @Override
    protected void createElement()
    {
        group = new Group();

        labelGameType = new Label("Game type", skin, "font42");
        labelTitle = new Label("Results", skin, "font48");
        labelMsg = new Label("Sign in to Google Play Game\nto safeguard your progress\nand to play on multiple devices.", skin, "font21");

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
        arraySignInLabel = new Array<>();
        // These labels are always in the group. arraySignInLabel holds the labels that only showSignIn
        // and showSignOut add.
        arrayLabel.addAll(labelSize, labelUnit, label3x3, label4x4, label5x5, label6x6, label7x7,
                label3x3Res, label4x4Res, label5x5Res, label6x6Res, label7x7Res, labelGameType);
        arraySignInLabel.addAll(labelMsg, labelAchiv, labelSignIn, labelSignOut);

        // Every actor's position and size come from the matching Layout rectangle, so Layout must
        // be filled before createElement runs.
        labelGameType.setBounds(layout.labelGameType.x, layout.labelGameType.y, layout.labelGameType.w, layout.labelGameType.h);
        labelTitle.setBounds(layout.labelTitle.x, layout.labelTitle.y, layout.labelTitle.w, layout.labelTitle.h);
        labelTitle.setAlignment(Align.center);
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

        // Labels that are not yet in the group are centred here too, so they already appear
        // centred when a show method adds them later.
        for (Label label: arrayLabel) label.setAlignment(Align.center);
        for (Label label: arraySignInLabel) label.setAlignment(Align.center);

        board = new Image(skin, "resultsBoard");
        boardHead = new Image(skin, "dialogHeader");
        
        board.setBounds(layout.resultsBoard.x, layout.resultsBoard.y, layout.resultsBoard.w, layout.resultsBoard.h);
        boardHead.setBounds(layout.resultsBoardHead.x, layout.resultsBoardHead.y, layout.resultsBoardHead.w, layout.resultsBoardHead.h);

        buttonL1 = new ImageButton(skin, "resultLeaderButtons");
        buttonL2 = new ImageButton(skin, "resultLeaderButtons");
        buttonL3 = new ImageButton(skin, "resultLeaderButtons");
        buttonL4 = new ImageButton(skin, "resultLeaderButtons");
        buttonL5 = new ImageButton(skin, "resultLeaderButtons");

        // These names match the 0 to 4 indexes that setResult uses for board sizes; the shared
        // click listener stores the name, so the presenter can tell which button fired.
        buttonL1.setName("0");
        buttonL2.setName("1");
        buttonL3.setName("2");
        buttonL4.setName("3");
        buttonL5.setName("4");

        buttonA = new ImageButton(skin, "resultAchiveButtons");
        buttonSignIn = new ImageButton(skin, "resultSignInButtons");
        buttonSignOut = new ImageButton(skin, "resultSignOutButtons");

        buttonL1.setBounds(layout.buttonLeader1.x,layout.buttonLeader1.y,layout.buttonLeader1.w,layout.buttonLeader1.h);
        buttonL2.setBounds(layout.buttonLeader2.x,layout.buttonLeader2.y,layout.buttonLeader2.w,layout.buttonLeader2.h);
        buttonL3.setBounds(layout.buttonLeader3.x,layout.buttonLeader3.y,layout.buttonLeader3.w,layout.buttonLeader3.h);
        buttonL4.setBounds(layout.buttonLeader4.x,layout.buttonLeader4.y,layout.buttonLeader4.w,layout.buttonLeader4.h);
        buttonL5.setBounds(layout.buttonLeader5.x,layout.buttonLeader5.y,layout.buttonLeader5.w,layout.buttonLeader5.h);
        buttonA.setBounds(layout.buttonAchiev.x,layout.buttonAchiev.y,layout.buttonAchiev.w,layout.buttonAchiev.h);
        buttonSignIn.setBounds(layout.buttonSignIn.x,layout.buttonSignIn.y,layout.buttonSignIn.w,layout.buttonSignIn.h);
        buttonSignOut.setBounds(layout.buttonSignOut.x,layout.buttonSignOut.y,layout.buttonSignOut.w,layout.buttonSignOut.h);

        arrayImageButton = new Array<>();
        arrayImageButton.addAll(buttonL1, buttonL2, buttonL3, buttonL4, buttonL5, buttonA);
        // buildGroup must run last, since it adds actors that are created above.
        buildGroup();
    }

    @Override
    protected void addListener()
    {
        // The sign-in and sign-out handlers make no disabled check; because these buttons are not
        // in arrayImageButton, disableButton never blocks them.
        buttonSignIn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                prV.buttonSignInClicked();
            }
        });
        
        buttonSignOut.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                prV.buttonSignOutClicked();
            }
        });

        // One listener is shared by all five leaderboard buttons; getListenerActor returns the
        // button the listener is attached to, so its name identifies which one was pressed.
        ClickListener clickListener = new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                ImageButton button = (ImageButton) event.getListenerActor();
                if (!button.isDisabled())
                {
                    // The name is stored before buttonLeaderboardClicked is called, so the
                    // presenter can read it during that call; the enclosing check is what makes
                    // disableButton stop these calls.
                    lastLClickedName = button.getName();
                    prV.buttonLeaderboardClicked();
                }
            }
        };

        buttonL1.addListener(clickListener);
        buttonL2.addListener(clickListener);
        buttonL3.addListener(clickListener);
        buttonL4.addListener(clickListener);
        buttonL5.addListener(clickListener);

        buttonA.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                ImageButton button = (ImageButton) event.getListenerActor();
                // As with the leaderboard buttons, the handler itself skips a disabled button.
                if (!button.isDisabled()) {
                    prV.buttonAchievementClicked();
                }
            }
        });
    }
    
    /**
     * The order of addActor sets the draw order: the header goes under the board, and the title,
     * labels and buttons go on top. buttonA and the leaderboard buttons start in the group, while
     * the sign-in and sign-out actors start outside it.
     */
    private void buildGroup()
    {
        group.addActor(boardHead);
        group.addActor(board);
        group.addActor(labelTitle);

        for (Label label: arrayLabel) group.addActor(label);
        for (ImageButton button: arrayImageButton) group.addActor(button);
    }

    @Override
    public Group getGroup()
    {
        return group;
    }

    @Override
    public void setResult(int gameType, int boardSize, float time)
    {
        String s = "";
        try
        {
            switch (gameType)
            {
                case GameState.TIME_MODE:
                    // Shows seconds with three decimals. For example, time 12.3456 gives milli
                    // 12345 and seconds 12, which prints "12.345". Any value above 4994 prints
                    // "-".
                    if (time > 4994) s = "-";
                    else
                    { long milli = (long) Math.floor(time*1000);
                        long seconds = TimeUnit.SECONDS.convert(milli, TimeUnit.MILLISECONDS);
                        s = String.format(arrStrSecTimeForm.get(0), seconds, milli%1000);
                    }
                    break;

                case GameState.OPTIMALITY_MODE:
                    // The count is truncated for display, so 42.7 shows "42". Rounding is used
                    // only for the cut-off, so 99998.6 rounds to 99999 and shows "-".
                    if (Math.round(time) >= 99999) s = "-";
                    else s = "" + (int) Math.floor(time);
                    break;

                case GameState.MEMORY_MODE:
                    if (time >= 99999) s = "-";
                    else
                    {
                        // The full h:mm:ss form is formatted first and then replaced by a shorter
                        // form; only 10 hours or more keep it. For example, 75.5 gives 75500 ms, 1
                        // minute and 75 seconds, which prints "1:15"; 3725 prints "1:02:05"; 7
                        // prints "7".
                        String strForm = arrStrHMSTimeForm.get(5);
                        long milli = (long) Math.floor(time * 1000);
                        long hours = TimeUnit.MILLISECONDS.toHours(milli);
                        // toMinutes and toSeconds return totals, not the part left inside the hour
                        // or minute, which is why every format takes % 60.
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(milli);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(milli);
                        s = String.format(strForm, hours, minutes % 60, seconds % 60);
                        if (hours == 0)
                        {
                            if (minutes == 0)
                            {
                                if (seconds < 10) s = String.format(arrStrHMSTimeForm.get(0), seconds % 60);
                                else s = String.format(arrStrHMSTimeForm.get(1), seconds % 60);
                            }
                            else
                            {
                                if (minutes < 10)
                                    s = String.format(arrStrHMSTimeForm.get(2), minutes % 60, seconds % 60);
                                else s = String.format(arrStrHMSTimeForm.get(3), minutes % 60, seconds % 60);
                            }
                        }
                        else
                        {
                            if (hours < 10)
                                s = String.format(arrStrHMSTimeForm.get(4), hours, minutes % 60, seconds % 60);
                        }
                    }
                    break;
            }
        }
        catch (Exception ignored) { s = "---"; }

        switch (boardSize)
        {
            case 0: label3x3Res.setText(s); break;
            case 1: label4x4Res.setText(s); break;
            case 2: label5x5Res.setText(s); break;
            case 3: label6x6Res.setText(s); break;
            case 4: label7x7Res.setText(s); break;
        }
    }

    @Override
    public void setButtonColor(Color c)
    {
        // Tints the header, every button and every label. setTextColor also tints the labels, so
        // whichever of the two runs last sets the label colour. The board is coloured only by
        // setBGColor.
        boardHead.setColor(c);

        for (ImageButton button: arrayImageButton) button.setColor(c);
        buttonSignIn.setColor(c);
        buttonSignOut.setColor(c);

        for (Label label: arrayLabel) label.setColor(c);
        for (Label label: arraySignInLabel) label.setColor(c);
    }

    @Override
    public void setBGColor(Color c)
    {
        board.setColor(c);
    }

    @Override
    public void setIconColor(Color c)
    {
        // Image.setColor replaces alpha as well, so disabled buttons get disabledAlpha back here;
        // without this, a recolour would make them look enabled.
        for (ImageButton button: arrayImageButton) {
            button.getImage().setColor(c);
            if (button.isDisabled()) button.getImage().getColor().a = disabledAlpha;
        }
        buttonSignIn.getImage().setColor(c);
        buttonSignOut.getImage().setColor(c);

        // The title takes the icon colour, not the text colour, because it is in neither label
        // array.
        labelTitle.setColor(c);
    }

    @Override
    public void setTextColor(Color c)
    {
        for (Label label: arrayLabel) label.setColor(c);
        for (Label label: arraySignInLabel) label.setColor(c);
    }

    @Override
    public void showSignIn(boolean showSign)
    {
            // Calling this twice with the same value does no harm: addActor first detaches an
            // actor from its current parent, and remove() on a detached actor does nothing.
            if (showSign)
            {
                group.addActor(labelMsg);
                group.addActor(labelSignIn);
                group.addActor(buttonSignIn);
            }
            else
            {
                buttonSignIn.remove();
                labelMsg.remove();
                labelSignIn.remove();
            }
    }

    @Override
    public void showSignInResultBoardState(boolean showSing)
    {
            // buttonA is already in the group from buildGroup, so it shows until this method is
            // first called with false.
            if (showSing)
            {
                group.addActor(labelSignOut);
                group.addActor(labelAchiv);
                group.addActor(buttonA);
                group.addActor(buttonSignOut);
            }
            else
            {
                buttonSignOut.remove();
                labelSignOut.remove();
                buttonA.remove();
                labelAchiv.remove();
            }
    }

    @Override
    public void setMode(int mode)
    {
        // Sets the unit and mode labels. The leaderboard buttons are hidden in MEMORY_MODE and
        // restored for the other two modes; the identity contains check keeps buttons that are
        // already shown from being added again. An unknown mode changes nothing.
        switch (mode)
        {
            case GameState.TIME_MODE: labelUnit.setText("time"); labelGameType.setText("Time mode");
                    if (!group.getChildren().contains(buttonL1, false)) showLeaderboardButton(true);
                    break;
            case GameState.OPTIMALITY_MODE: labelUnit.setText("movement"); labelGameType.setText("Move mode");
                    if (!group.getChildren().contains(buttonL1, false)) showLeaderboardButton(true);
                    break;
            case GameState.MEMORY_MODE: labelUnit.setText("time"); labelGameType.setText("Hidden mode");
                    showLeaderboardButton(false);
                    break;
        }
    }

    /**
     * Buttons are added to the end of the child list, so when shown again they draw above
     * everything already in the group.
     */
    private void showLeaderboardButton(boolean show)
    {
        if (show)
        {
            group.addActor(buttonL1);
            group.addActor(buttonL2);
            group.addActor(buttonL3);
            group.addActor(buttonL4);
            group.addActor(buttonL5);
        }
        else
        {
            buttonL1.remove();
            buttonL2.remove();
            buttonL3.remove();
            buttonL4.remove();
            buttonL5.remove();
        }
    }

    @Override
    public void disableButton(boolean disable)
    {
        // Only the icon image's alpha is changed, so the RGB tint set by setIconColor is kept, and
        // re-enabling restores full opacity.
        for(ImageButton button: arrayImageButton) {
            button.setDisabled(disable);
            if (disable) button.getImage().getColor().a = disabledAlpha;
            else button.getImage().getColor().a = 1;
        }
    }

    @Override
    public String getLastLClickedName()
    {
        return lastLClickedName;
    }
}
