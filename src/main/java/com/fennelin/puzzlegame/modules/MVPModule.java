/*
 * Tells Dagger which concrete class to supply for each screen interface. Each abstract @Binds
 * method maps an interface type to the implementation taken as its parameter, and Dagger builds
 * that implementation itself. The bindings cover the start screen, main, the menu, the info,
 * results and setting boards, the exit, error, more-game and rate-us dialogs, colour setting, and
 * the play screen with its top panel and puzzles. Most interfaces come as a PrV and V pair; IMain
 * binds only PrV.
 */
package com.fennelin.puzzlegame.modules;

import com.fennelin.puzzlegame.mvp.interfaces.IMain;
import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;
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
import com.fennelin.puzzlegame.mvp.presenters.MainPr;
import com.fennelin.puzzlegame.mvp.presenters.StartScreenPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.ColorSettingPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.MenuPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.InfoPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.ResultsPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.boards.SettingPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.ErrorDialogPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.ExitDialogPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.MoreGameDialogPr;
import com.fennelin.puzzlegame.mvp.presenters.menu.dialogs.RateUsPr;
import com.fennelin.puzzlegame.mvp.presenters.play.PlayPr;
import com.fennelin.puzzlegame.mvp.presenters.play.PuzzlesPr;
import com.fennelin.puzzlegame.mvp.presenters.play.TopPanelPr;
import com.fennelin.puzzlegame.mvp.views.StartScreenV;
import com.fennelin.puzzlegame.mvp.views.menu.ColorSettingV;
import com.fennelin.puzzlegame.mvp.views.menu.MenuV;
import com.fennelin.puzzlegame.mvp.views.menu.boards.InfoV;
import com.fennelin.puzzlegame.mvp.views.menu.boards.ResultsV;
import com.fennelin.puzzlegame.mvp.views.menu.boards.SettingV;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.ErrorDialogV;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.ExitDialogV;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.MoreGameDialogV;
import com.fennelin.puzzlegame.mvp.views.menu.dialogs.RateUsV;
import com.fennelin.puzzlegame.mvp.views.play.PlayV;
import com.fennelin.puzzlegame.mvp.views.play.PuzzlesV;
import com.fennelin.puzzlegame.mvp.views.play.TopPanelV;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MVPModule {
    @Binds
    abstract IStartScreen.PrV getStartScreenPrV(StartScreenPr startScreenPr);
    @Binds
    abstract IStartScreen.V getStartScreenV(StartScreenV startScreenV);
    /**
     * Only PrV is bound for IMain, so nothing injected through this module can ask for an IMain.V.
     */
    @Binds
    abstract IMain.PrV getMainPrV(MainPr mainPr);

    /**
     * An interface type can have only one binding per component, so swapping an implementation
     * means changing the parameter type here, not adding a second method.
     */
    @Binds
    abstract IMenu.PrV getMenuPrV(MenuPr menuPr);
    @Binds
    abstract IMenu.V getMenuV(MenuV menuV);

    @Binds
    abstract IInfo.PrV getInfoPrV(InfoPr infoPr);
    @Binds
    abstract IInfo.V getInfoV(InfoV infoV);
    @Binds
    abstract ISetting.PrV getSettingPrV(SettingPr settingPr);
    @Binds
    abstract ISetting.V getSettingV(SettingV settingV);
    /**
     * The four dialogs follow the same PrV and V pattern as the boards above.
     */
    @Binds
    abstract IExitDialog.PrV getExitDialogPrV(ExitDialogPr exitDialogPr);
    @Binds
    abstract IExitDialog.V getExitDialogV(ExitDialogV exitDialogV);
    @Binds
    abstract IErrorDialog.PrV getErrorDialogPrV(ErrorDialogPr errorDialogPr);
    @Binds
    abstract IErrorDialog.V getErrorDialogV(ErrorDialogV errorDialogV);
    @Binds
    abstract IResults.PrV getResultsPrV(ResultsPr resultsPr);
    @Binds
    abstract IResults.V getResultsV(ResultsV resultsV);
    @Binds
    abstract IMoreGameDialog.PrV getMoreGameDialogPrV(MoreGameDialogPr moreGameDialogPr);
    @Binds
    abstract IMoreGameDialog.V getMoreGameDialogV(MoreGameDialogV moreGameDialogV);
    @Binds
    abstract IRateUs.PrV getRateUsPrV(RateUsPr rateUsPr);
    @Binds
    abstract IRateUs.V getRateUsV(RateUsV rateUsV);
    @Binds
    abstract IColorSetting.PrV getColorSettingPrV(ColorSettingPr colorSettingPr);
    @Binds
    abstract IColorSetting.V getColorSettingV(ColorSettingV colorSettingV);

    /**
     * Play screen bindings; the top panel and puzzles are separate pairs, so each can be injected
     * on its own.
     */
    @Binds
    abstract IPlay.PrV getPlayPrV(PlayPr playPr);
    @Binds
    abstract IPlay.V getPlayV(PlayV playV);
    @Binds
    abstract ITopPanel.PrV getTopPanelPrV(TopPanelPr topPanelPr);
    @Binds
    abstract ITopPanel.V getTopPanelV(TopPanelV topPanelV);
    @Binds
    abstract IPuzzles.PrV getPuzzlesPrV(PuzzlesPr puzzlesPr);
    @Binds
    abstract IPuzzles.V getPuzzlesV(PuzzlesV puzzlesV);
}
