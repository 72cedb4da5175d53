package com.fennelin.puzzlegame.Functional;

import android.app.Activity;
import android.content.Intent;

import com.fennelin.puzzlegame.events.Events;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * The class by sending an intent, to share the game.
 * Subscribed to the event {@link Events.ShareGameClicked}
 */
public class ShareGame {

    private Activity activity;

    /**
     * Constructor class ShareGame
     * This constructor is used by the Dagger2 library to create this object
     * @param activity    reference to an activity
     */
    @Inject
    public ShareGame(Activity activity) {
        this.activity = activity;
    }

    /**
     * Method that sends an intent to share the game: the intent carries the text and is passed
     * through a chooser dialog to the activity that handles it.
     */
    @Subscribe
    public void shareGame(Events.ShareGameClicked event) {
        Intent sharingIntent = new Intent();
        // ACTION_SEND with type text/plain offers EXTRA_TEXT to any app that accepts plain text,
        // such as messaging or mail apps.
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "15 Puzzle is a great game. You can find it in Google Play. Can you beat my score?\nhttps://play.google.com/store/apps/details?id=com.fennelin.puzzlegame");
        sharingIntent.setType("text/plain");
        // Wrapping the intent in a chooser shows the app picker every time, instead of sending
        // straight to a saved default app.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
   }
}
