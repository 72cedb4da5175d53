/*
 * Presenter for a panel advertising a new game: it listens on the EventBus for state changes and
 * explicit requests, keeps a flag for whether the panel should be visible, and posts SHOW, HIDE or
 * LOAD_FINISHED messages to a Handler that drives the view. The Handler attaches the loaded image
 * only when the view lacks one and the ImgLoader has one, so the image appears whether the show or
 * the finished load comes first. Opening the store page goes through GPMarket and also saves a
 * preference marking the game as seen.
 */
package com.fennelin.puzzlegame.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.events.GameStateEvents;
import com.fennelin.puzzlegame.mvp.interfaces.INewGame;
import com.fennelin.puzzlegame.services.AppToast;
import com.fennelin.puzzlegame.services.FireBase;
import com.fennelin.puzzlegame.services.GPMarket;
import com.fennelin.puzzlegame.services.ImgLoader;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class NewGamePr extends INewGame.PrV {

    /**
     * Message codes carried in msg.what; each matches one branch of handleMessage.
     */
    private final static int SHOW = 0;
    private final static int HIDE = 1;
    private final static int LOAD_FINISHED = 2;

    /**
     * Holds the presenter through a WeakReference so queued messages do not keep it alive; if it
     * has been collected the message is dropped.
     */
    private static class HandlerImgVisibility extends Handler {

        private final WeakReference<NewGamePr> newGamePrWeakReference;

        HandlerImgVisibility(NewGamePr newGamePr) {
            newGamePrWeakReference = new WeakReference<>(newGamePr);
        }

        @Override
        public void handleMessage(Message msg) {
            NewGamePr newGamePr = newGamePrWeakReference.get();
            if (newGamePr == null) return;
            // An exception from the view or loader is reported through AppToast as an
            // ExceptionCaught event instead of propagating out of the Handler.
            try {
                switch (msg.what) {
                    case SHOW:
                        // Attaches the image only if the view has none yet and the loader already
                        // holds one; otherwise the panel is shown with whatever it has.
                        if (!newGamePr.vPr.isDrawable()
                                && newGamePr.imgLoader.getDrawable() != null) {
                            newGamePr.vPr.setDrawable(newGamePr.imgLoader.getDrawable());
                        }
                        newGamePr.vPr.show();
                        break;
                    case HIDE:
                        newGamePr.vPr.hide();
                        break;
                    // Covers a load that ends after the panel was shown: the image is attached
                    // without changing visibility.
                    case LOAD_FINISHED:
                        if (!newGamePr.vPr.isDrawable()
                                && newGamePr.imgLoader.getDrawable() != null) {
                            newGamePr.vPr.setDrawable(newGamePr.imgLoader.getDrawable());
                        }
                        break;
                }
            } catch (Exception e) {
                newGamePr.appToast.show(new Events.ExceptionCaught("109"));
            }

        }
    }

    /**
     * Last requested visibility, starting false; it makes repeated show or hide events post only
     * one message each until the opposite event arrives.
     */
    private boolean ngFlag = false;
    /**
     * Built in a field initializer, so the Handler binds to the Looper of the thread running the
     * constructor, and view calls run on that thread whichever thread posts the bus event; a
     * thread without a Looper throws here.
     */
    private final HandlerImgVisibility handlerImgVisibility = new HandlerImgVisibility(this);

    private ImgLoader imgLoader;
    private FireBase fireBase;
    private Activity activity;
    private GPMarket gpMarket;
    private AppToast appToast;

    @Inject
    NewGamePr(EventBus eventBus, ImgLoader imgLoader, FireBase fireBase,
              Activity activity, GPMarket gpMarket, AppToast appToast) {
        super(eventBus);
        this.imgLoader = imgLoader;
        this.fireBase = fireBase;
        this.activity = activity;
        this.gpMarket = gpMarket;
        this.appToast = appToast;
    }

    @Override
    protected void unregister() {

    }

    @Override
    public void setVPr(INewGame.VPrPr VPr) {
        super.setVPr(VPr);
        // The game name from FireBase is set as soon as a view is attached.
        VPr.setGameName(fireBase.getNewGameName());
    }

    @Override
    public void showGameInStore() {

        try {
            // Stores newGame as false in the Activity's private preferences before opening the
            // store; apply writes asynchronously.
            SharedPreferences.Editor edit = activity.getPreferences(Context.MODE_PRIVATE).edit();
            edit.putBoolean("newGame", false);
            edit.apply();

            gpMarket.goByRef(fireBase.getNewGameRef());
        } catch (Exception ignored) {

        }
        // Runs even if the preference write or store navigation throws; it hides directly on the
        // calling thread and leaves ngFlag unchanged, so a later hide event still posts HIDE.
        vPr.hide();
    }

    @Subscribe
    public void loadFinished(Events.NewGameImgLoadFinished event) {
        // Posted whatever the flag says; while hidden, the handler only attaches the image.
        handlerImgVisibility.sendEmptyMessage(LOAD_FINISHED);
    }

    @Subscribe
    public void showNewGame(GameStateEvents.MainMenuStateIsSet event) {
        // Entering the main menu shows the panel unless it is already marked shown.
        if (!ngFlag) {
            ngFlag = true;
            handlerImgVisibility.sendEmptyMessage(SHOW);
        }
    }

    @Subscribe
    public void showNewGame(Events.NeedShowNewGame event) {
        if (!ngFlag) {
            ngFlag = true;
            handlerImgVisibility.sendEmptyMessage(SHOW);
        }
    }

    @Subscribe
    public void hideNewGame(GameStateEvents.SettingStateIsSet event) {
        // This and the other hide handlers clear the flag, so a later show event can post SHOW
        // again.
        if (ngFlag) {
            ngFlag = false;
            handlerImgVisibility.sendEmptyMessage(HIDE);
        }
    }

    @Subscribe
    public void hideNewGame(GameStateEvents.SelectGameStateIsSet event) {
        if (ngFlag) {
            ngFlag = false;
            handlerImgVisibility.sendEmptyMessage(HIDE);
        }
    }

    @Subscribe
    public void hideNewGame(GameStateEvents.ResultStateIsSet event) {
        if (ngFlag) {
            ngFlag = false;
            handlerImgVisibility.sendEmptyMessage(HIDE);
        }
    }

    @Subscribe
    public void hideNewGame(GameStateEvents.PlayStateIsSet event) {
        if (ngFlag) {
            ngFlag = false;
            handlerImgVisibility.sendEmptyMessage(HIDE);
        }
    }

    @Subscribe
    public void hideNewGame(Events.NeedHideNewGame event) {
        if (ngFlag) {
            ngFlag = false;
            handlerImgVisibility.sendEmptyMessage(HIDE);
        }
    }
}
