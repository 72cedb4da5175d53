/*
 * Shows the text of each ExceptionCaught bus event in a long toast. A single Toast, created in the
 * constructor, is reused: each event replaces its text and shows it again, with the work posted to
 * the main looper.
 */
package com.fennelin.puzzlegame.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppToast {
    private final Toast toast;
    /** Bus events come on the poster's thread; the toast is shown on the main looper. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    AppToast(Context context) {
        // The placeholder text is replaced before every show.
        toast = Toast.makeText(context, "toast", Toast.LENGTH_LONG);
    }

    @Subscribe
    public void show(Events.ExceptionCaught e) {
        handler.post(() -> {
            // Any exception while setting or showing the toast is swallowed, so it never
            // propagates out of the main-thread runnable.
            try {
                toast.setText(e.getText());
                toast.show();
            } catch (Exception ignored) {
            }
        });
    }
}
