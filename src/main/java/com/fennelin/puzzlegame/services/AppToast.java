package com.fennelin.puzzlegame.services;

import android.content.Context;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppToast {
    private final Toast toast;

    /**
     * One Toast is reused, so a new message replaces the text instead of stacking toasts.
     */
    @Inject
    AppToast(Context context) {
        toast = Toast.makeText(context, "toast", Toast.LENGTH_LONG);
    }

    @Subscribe
    public void show(Events.ExceptionCaught e) {
        // Any failure while showing is swallowed, so reporting an error never throws back into the
        // bus.
        try {
            toast.setText(e.getText());
            toast.show();
        } catch (Exception ignored) {
        }
    }
}
