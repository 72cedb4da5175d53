/*
 * Draws the play screen's top bar with libGDX scene2d: a panel image, results and new-game
 * buttons, time and move icons, and two labels, each placed from the injected Layout. The
 * constructor fills the time-format tables and registers the view with the presenter.
 * createElement builds and positions the actors, addListener sends button clicks to the presenter,
 * and drawElement gathers the actors into the Group that getGroup returns. The presenter then
 * pushes move counts, elapsed time, theme colors and button state through the setters.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Play;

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
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TopPanelV extends ITopPanel.VPr implements ITopPanel.V
{
    private ImageButton buttonNewGame, buttonResults;
    private Image imagePanel, timeIcon, moveIcon;
    private Label labelTime, labelMove;
    private Group group;
    private Layout layout;
    /**
     * Format tables indexed by setTime: a plain-seconds form, colon forms chosen by how many
     * digits the leading field needs, and dot variants used on odd seconds.
     */
    private Array<String> arrStrSecTimeForm, arrStrHMSTimeForm, arrStrHMSDotTimeForm;

    @Inject
    public TopPanelV(ITopPanel.PrV prV, AssetManager assetManager, Layout layout)
    {
        // The skin must already be loaded in the AssetManager, because get throws for an asset
        // that is not loaded.
        super(prV, assetManager.get("skin.json", Skin.class));
        this.layout = layout;
        arrStrSecTimeForm = new Array<>();
        arrStrHMSTimeForm = new Array<>();
        arrStrHMSDotTimeForm = new Array<>();
        arrStrSecTimeForm.addAll(new String[]{"%01d"});
        arrStrHMSTimeForm.addAll(new String[]{"%01d", "%02d", "%01d:%02d", "%02d:%02d", "%01d:%02d", "%02d:%02d"});
        // alternate separator used on odd seconds so the hours display blinks
        arrStrHMSDotTimeForm.addAll(new String[]{"%01d.%02d", "%02d.%02d"});
        // Registration comes last, so the presenter only sees a view whose format tables are
        // already filled.
        prV.setVPr(this);
    }

    @Override
    public void setMovement(int value)
    {
        labelMove.setText("" + value);
    }

    @Override
    public void setTime(float sec, int mode)
    {
        String hms;
        try
        {
            // TimeUnit works on whole milliseconds, and each result is a running total (min counts
            // all minutes, seconds all seconds), which is why the branches below take % 60.
            long ms = (long)Math.floor(1000.0F * sec);
            long hours = TimeUnit.MILLISECONDS.toHours(ms);
            long min = TimeUnit.MILLISECONDS.toMinutes(ms);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(ms);
            // mode == 0 shows a plain second count; any other mode shows the clock form.
            switch (mode)
            {
                case GameState.TIME_MODE:
                {
                    hms = String.format(arrStrSecTimeForm.get(0), seconds);
                    // Beyond this cap the label shows a dash instead of a number.
                    if (seconds >= 4995) hms = "-";
                    break;
                }
                default:
                {
                    hms = String.format(((seconds % 2) == 0 ? arrStrHMSTimeForm.get(5) : arrStrHMSDotTimeForm.get(1)), hours, min % 60);
                    // Under an hour the top field has no leading zero: sec = 125.4 gives ms
                    // 125400, min 2 and seconds 125, so "%01d:%02d" yields "2:05". Under a minute
                    // only the seconds print. From one to nine hours the label shows hours and
                    // minutes: sec = 3725 gives "1.02" because 3725 is odd. Ten or more hours keep
                    // the two-digit form set just above.
                    if (hours == 0)
                    {
                        if (min == 0)
                        {
                            if (seconds < 10) hms = String.format(arrStrHMSTimeForm.get(0), seconds % 60);
                            else hms = String.format(arrStrHMSTimeForm.get(1), seconds % 60);
                        } else
                        if (min < 10)
                            hms = String.format(arrStrHMSTimeForm.get(2), min % 60, seconds % 60);
                        else hms = String.format(arrStrHMSTimeForm.get(3), min % 60, seconds % 60);
                    } else if (hours < 10)
                        hms = String.format(((seconds % 2) == 0 ? arrStrHMSTimeForm.get(4) : arrStrHMSDotTimeForm.get(0)), hours, min % 60);
                    if (seconds >= 99999) hms = "-";
                    break;
                }
            }
        }
        catch (Exception ignored)
        {
            // Any exception from the conversion or formatting falls back to "---", so the label is
            // still set.
            hms = "---";
        }
        labelTime.setText(hms);
    }

    @Override
    public void drawElement()
    {
        // A Group draws its children in the order they are added, so the panel goes first and sits
        // behind everything else. Every field used here is created in createElement, which must
        // run before this.
        group.addActor(imagePanel);
        group.addActor(buttonResults);
        group.addActor(buttonNewGame);
        group.addActor(timeIcon);
        group.addActor(moveIcon);
        group.addActor(labelTime);
        group.addActor(labelMove);
    }

    @Override
    protected void createElement()
    {
        group = new Group();
        buttonResults   = new ImageButton(skin, "results");
        buttonNewGame   = new ImageButton(skin, "newGame");
        imagePanel      = new Image(skin, "panel");
        timeIcon        = new Image(skin, "timeIcon");
        moveIcon        = new Image(skin, "moveIcon");
        // The labels show this text until setTime or setMovement is first called.
        labelTime       = new Label("1750", skin, "font42");
        labelMove       = new Label("230", skin,"font42");
        imagePanel.setBounds(layout.topPanel.x, layout.topPanel.y, layout.topPanel.w, layout.topPanel.h);
        buttonResults.setBounds(layout.buttonResult.x, layout.buttonResult.y, layout.buttonResult.w, layout.buttonResult.h);
        buttonNewGame.setBounds(layout.buttonNewGame.x, layout.buttonNewGame.y, layout.buttonNewGame.w, layout.buttonNewGame.h);
        timeIcon.setBounds(layout.timeIcon.x, layout.timeIcon.y, layout.timeIcon.w, layout.timeIcon.h);
        moveIcon.setBounds(layout.moveIcon.x, layout.moveIcon.y, layout.moveIcon.w, layout.moveIcon.h);
        labelTime.setAlignment(Align.center);
        labelMove.setAlignment(Align.center);
        labelTime.setBounds(layout.timeLabelP.x, layout.timeLabelP.y, layout.timeLabelP.w, layout.timeLabelP.h);
        labelMove.setBounds(layout.moveLabelP.x, layout.moveLabelP.y, layout.moveLabelP.w, layout.moveLabelP.h);
    }

    @Override
    protected void addListener()
    {
        buttonResults.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // The results button toggles its checked state on each click, and the presenter
                // can read that state through isResultButtonChecked.
                prV.buttonResultsClicked();
            }
        });
        buttonNewGame.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                super.clicked(event, x, y);
                // A ClickListener added here still receives clicks while the button is disabled,
                // so this check is what keeps the presenter call from firing.
                if (!buttonNewGame.isDisabled()) prV.buttonNewGameClicked();
            }
        });
    }

    // theme
    @Override
    public void setButtonColor(Color color)
    {
        // Tints the button backgrounds and the panel, while setFontColor tints button glyphs,
        // icons and labels, so the two theme colors stay independent.
        buttonResults.setColor(color);
        buttonNewGame.setColor(color);
        imagePanel.setColor(color);
    }
    @Override
    public void setFontColor(Color color)
    {
        buttonResults.getImage().setColor(color);
        buttonNewGame.getImage().setColor(color);
        timeIcon.setColor(color);
        moveIcon.setColor(color);
        labelTime.setColor(color);
        labelMove.setColor(color);
    }

    @Override
    public Group getGroup() { return group; }

    @Override
    public boolean isResultButtonChecked()
    {
        return buttonResults.isChecked();
    }

    @Override
    public void uncheckResultButton()
    {
        buttonResults.setChecked(false);
    }

    @Override
    public void setNewGameButtonDisable(boolean value)
    {
        buttonNewGame.setDisabled(value);
        // Only alpha is changed in place to dim the button; a later setButtonColor call takes the
        // whole color, alpha included, from its argument.
        if (value) buttonNewGame.getColor().a = .33f;
        else buttonNewGame.getColor().a = 1f;
    }

    @Override
    public boolean isDisableNewGameButton()
    {
        return buttonNewGame.isDisabled();
    }

}
