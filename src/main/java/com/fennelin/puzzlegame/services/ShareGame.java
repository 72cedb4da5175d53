/*
 * Handles a share-click event from an event bus by asking Android to show apps that can send plain
 * text, passing them a fixed invitation message with a store link.
 */
package com.fennelin.puzzlegame.services;

import android.app.Activity;
import android.content.Intent;

import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;

public class ShareGame {

    private final Activity activity;

    @Inject
    public ShareGame(Activity activity) {
        this.activity = activity;
    }

    /**
     * Guava's event bus calls this only for ShareGameClicked events; the event's contents are not
     * read.
     */
    @Subscribe
    public void shareGame(Events.ShareGameClicked event) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "15 Puzzle is a great game. You can find it in Google Play. Can you beat my score?\n"
                        + "https://play.google.com/store/apps/details?id=com.fennelin.puzzlegame");
        sendIntent.setType("text/plain");
        // The chooser makes Android show its picker each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

}
