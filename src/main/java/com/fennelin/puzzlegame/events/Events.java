/*
 * Declares the game's signal types. Each is an empty nested class with a public static instance
 * beside it, so a sender can pass the shared object instead of allocating a new one. A Guava
 * EventBus, like the one CoreEventBussesModule provides, routes each posted object to subscriber
 * methods by its class, so an empty class is enough to carry a signal. Two types differ:
 * GalleryImgLoadedEvent has no shared instance, and ExceptionCaught carries an error code string
 * and is built per use.
 */
package com.fennelin.puzzlegame.events;

public class Events {
    /**
     * The shared instances hold no data, so reusing one across many posts changes nothing; a
     * subscriber learns only that the signal happened, not any detail of it.
     */
    public static class NeedShowAd {}
    public static NeedShowAd needShowAd = new NeedShowAd();
    public static class ShareGameClicked {}
    public static ShareGameClicked shareGameClicked = new ShareGameClicked();
    public static class RateUsClicked {}
    public static RateUsClicked rateUsClicked = new RateUsClicked();
    public static class MoreGameClicked {}
    public static MoreGameClicked moreGameClicked = new MoreGameClicked();
    public static class PrivacyRefClicked {}
    public static PrivacyRefClicked privacyRefClicked = new PrivacyRefClicked();
    public static class LicenceRefClicked {}
    public static LicenceRefClicked licenceRefClicked = new LicenceRefClicked();
    public static class NewGameImgLoadFinished {}
    public static NewGameImgLoadFinished newGameImgLoadFinished = new NewGameImgLoadFinished();
    /**
     * Unlike its neighbours, this type has no static instance, so senders must construct their
     * own.
     */
    public static class GalleryImgLoadedEvent {}
    public static class ButtonGalleryImgClicked {}
    public static ButtonGalleryImgClicked buttonGalleryImgClicked = new ButtonGalleryImgClicked();
    public static class PuzzleColorChanged {}
    /**
     * The three colour signals have fields ending in Event rather than matching the class name, so
     * trace their uses by type rather than by field name.
     */
    public static PuzzleColorChanged puzzleColorEvent = new PuzzleColorChanged();
    public static class BGColorChanged {}
    public static BGColorChanged backgroundColorEvent = new BGColorChanged();
    public static class FontColorChanged {}
    public static FontColorChanged fontColorEvent = new FontColorChanged();
    public static class CounterEvent {}
    public static CounterEvent counterEvent = new CounterEvent();
    public static class StopwatchEvent {}
    public static StopwatchEvent stopwatchEvent = new StopwatchEvent();
    public static class DailyTimeUpdated {}
    public static DailyTimeUpdated dailyTimeUpdated = new DailyTimeUpdated();
    public static class EditMenuButtonDisable {}
    public static EditMenuButtonDisable editMenuButtonDisable = new EditMenuButtonDisable();
    public static class ImageModeChanged {}
    public static ImageModeChanged imageModeChanged = new ImageModeChanged();
    public static class NeedShowNewGame {}
    public static NeedShowNewGame needShowNewGame = new NeedShowNewGame();
    public static class NeedHideNewGame {}
    public static NeedHideNewGame needHideNewGame = new NeedHideNewGame();
    public static class ButtonBackClicked {}
    public static ButtonBackClicked buttonBackClicked = new ButtonBackClicked();
    public static class StackBackMovementEmpty {}
    public static StackBackMovementEmpty stackBackMovementEmpty = new StackBackMovementEmpty();
    public static class StackBackMovementNotEmpty {}
    public static StackBackMovementNotEmpty stackBackMovementNotEmpty = new StackBackMovementNotEmpty();
    /**
     * The one type here with a payload, which is why it has no shared instance: each sender
     * creates it with the error code to report.
     */
    public static class ExceptionCaught {
        /**
         * Exposed as getText and setText; the value is stored exactly as given, null included, and
         * setText lets a holder replace it after creation.
         */
        private String errorCode;
        public ExceptionCaught(String errorCode) {
            this.errorCode = errorCode;
        }
        public String getText() {
            return errorCode;
        }
        public void setText(String errorCode) {
            this.errorCode = errorCode;
        }
    }
    public static class MemoryPromptStateUpdate {}
    public static MemoryPromptStateUpdate memoryPromptStateUpdate = new MemoryPromptStateUpdate();
    public static class PromptButtonClicked {}
    public static PromptButtonClicked promptButtonClicked = new PromptButtonClicked();
    public static class PuzzleSequenceUpdate {}
    public static PuzzleSequenceUpdate puzzleSequenceUpdate = new PuzzleSequenceUpdate();
    public static class ResultUpdated {}
    public static ResultUpdated resultUpdated = new ResultUpdated();
    public static class TurnProcessUpdated {}
    public static TurnProcessUpdated turnProcessUpdated = new TurnProcessUpdated();
    public static class EnableNewButton {}
    public static EnableNewButton enableNewButton = new EnableNewButton();
}
