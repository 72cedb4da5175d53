/*
 * Declares empty signal types announcing that a screen state was entered or left, plus three for
 * changes to level, game mode and puzzle visibility. Each type has one shared static instance that
 * can be posted again and again, because the class alone is the message. Every type in the IsSet
 * group has a matching Removed type, fifteen pairs in all, and many of the names mirror the
 * GameState constants used by the back-key handler in MainModule.
 */
package com.fennelin.puzzlegame.events;

public class GameStateEvents {
    /**
     * Entry signals, one type per state, so a subscriber can react to a single state by declaring
     * a parameter of just that type instead of filtering a shared event.
     */
    public static class InfoStateIsSet {}
    public static InfoStateIsSet infoStateIsSet = new InfoStateIsSet();
    public static class MainMenuStateIsSet {}
    public static MainMenuStateIsSet mainMenuStateIsSet = new MainMenuStateIsSet();
    public static class SettingStateIsSet {}
    public static SettingStateIsSet settingStateIsSet = new SettingStateIsSet();
    public static class ExitDialogStateIsSet {}
    public static ExitDialogStateIsSet exitDialogStateIsSet = new ExitDialogStateIsSet();
    public static class ResultStateIsSet {}
    public static ResultStateIsSet resultStateIsSet = new ResultStateIsSet();
    public static class PlayStateIsSet {}
    public static PlayStateIsSet playStateIsSet = new PlayStateIsSet();
    public static class LoadStateIsSet {}
    public static LoadStateIsSet loadStateIsSet = new LoadStateIsSet();
    /**
     * None of the load, start, edit-image or image-error states appears in MainModule's back-key
     * switch, so the back key does not change the state while one of them is set.
     */
    public static class StartStateIsSet {}
    public static StartStateIsSet startStateIsSet = new StartStateIsSet();
    public static class MoreGameStateIsSet {}
    public static MoreGameStateIsSet moreGameStateIsSet = new MoreGameStateIsSet();
    public static class GameInfoStateIsSet {}
    public static GameInfoStateIsSet gameInfoStateIsSet = new GameInfoStateIsSet();
    public static class SelectGameStateIsSet {}
    public static SelectGameStateIsSet selectGameStateIsSet = new SelectGameStateIsSet();
    public static class EditImgStateIsSet {}
    public static EditImgStateIsSet editImgStateIsSet = new EditImgStateIsSet();
    public static class ColorSettingStateIsSet {}
    public static ColorSettingStateIsSet colorSettingStateIsSet = new ColorSettingStateIsSet();
    public static class RateUsStateIsSet {}
    public static RateUsStateIsSet rateUsStateIsSet = new RateUsStateIsSet();
    public static class ImgErrorDialogStateIsSet {}
    public static ImgErrorDialogStateIsSet imgErrorDialogStateIsSet = new ImgErrorDialogStateIsSet();

    /**
     * Exit signals, covering the same states as the entry group but listed in a different order; a
     * new state needs a type in both groups so that entering and leaving can each be observed.
     */
    public static class MainMenuStateRemoved {}
    public static MainMenuStateRemoved mainMenuStateRemoved = new MainMenuStateRemoved();
    public static class InfoStateRemoved {}
    public static InfoStateRemoved infoStateRemoved = new InfoStateRemoved();
    public static class SettingStateRemoved {}
    public static SettingStateRemoved settingStateRemoved = new SettingStateRemoved();
    public static class ExitDialogStateRemoved {}
    public static ExitDialogStateRemoved exitDialogStateRemoved = new ExitDialogStateRemoved();
    public static class ResultStateRemoved {}
    public static ResultStateRemoved resultStateRemoved = new ResultStateRemoved();
    public static class PlayStateRemoved {}
    public static PlayStateRemoved playStateRemoved = new PlayStateRemoved();
    public static class LoadStateRemoved {}
    public static LoadStateRemoved loadStateRemoved = new LoadStateRemoved();
    public static class StartStateRemoved {}
    public static StartStateRemoved startStateRemoved = new StartStateRemoved();
    public static class MoreGameStateRemoved {}
    public static MoreGameStateRemoved moreGameStateRemoved = new MoreGameStateRemoved();
    public static class GameInfoStateRemoved {}
    public static GameInfoStateRemoved gameInfoStateRemoved = new GameInfoStateRemoved();
    public static class SelectGameStateRemoved {}
    public static SelectGameStateRemoved selectGameStateRemoved = new SelectGameStateRemoved();
    public static class EditImgStateRemoved {}
    public static EditImgStateRemoved editImgStateRemoved = new EditImgStateRemoved();
    public static class ColorSettingStateRemoved {}
    public static ColorSettingStateRemoved colorSettingStateRemoved = new ColorSettingStateRemoved();
    public static class RateUsStateRemoved {}
    public static RateUsStateRemoved rateUsStateRemoved = new RateUsStateRemoved();
    public static class ImgErrorDialogStateRemoved {}
    public static ImgErrorDialogStateRemoved imgErrorDialogStateRemoved = new ImgErrorDialogStateRemoved();

    /**
     * These carry no value, so a subscriber that needs the new level, mode or visibility must read
     * it from wherever that state is held.
     */
    public static class LevelChanged {}
    public static LevelChanged levelChanged = new LevelChanged();
    public static class GameModeChanged {}
    public static GameModeChanged gameModeChanged = new GameModeChanged();
    public static class PuzzleVisibleChanged {}
    public static PuzzleVisibleChanged puzzleVisibleChanged = new PuzzleVisibleChanged();
}
