/*
 * Shows error messages in one reused Toast. The Otto subscriber stores the event's text and sends
 * a message to a Handler, which puts that text on the shared Toast and shows it on the Handler's
 * thread.
 */
package com.fennelin.puzzlegame.Functional;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fennelin.puzzlegame.events.Events;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppToast{
    private Toast toast;
    private String text = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds AppToast, so the Toast
     * is shown there whichever thread posts the event.
     */
    private final MyHandler myHandler = new MyHandler(this);

    @SuppressLint("ShowToast")
    @Inject
    AppToast(Context context){
        // The text given here is replaced before every show.
        toast = Toast.makeText(context, "specifyingElementSizes",  Toast.LENGTH_LONG);
    }

    @Subscribe
    public void show(Events.ExceptionCaught ec){
        text = ec.getText();
        myHandler.sendEmptyMessage(1);
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference keeps the pending message from holding AppToast alive.
         */
        private final WeakReference<AppToast> mAppToast;

        MyHandler(AppToast appToast) {
            mAppToast = new WeakReference<>(appToast);
        }

        @Override
        public void handleMessage(Message msg){
            final AppToast appToast = mAppToast.get();
            if (appToast != null) {
                try {
                    appToast.toast.setText(appToast.text);
                    // Errors from setText or show are dropped, so a failed display gives no sign.
                    appToast.toast.show();
                } catch (Exception ignored){}
            }
        }
    }
}
