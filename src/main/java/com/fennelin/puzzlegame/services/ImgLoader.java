/*
 * Downloads an image from a URL on a background thread and keeps it as a Drawable for later
 * reading. When decoding finishes, newGameImgLoadFinished is posted on the bus and getDrawable
 * returns the new image. On any failure nothing is posted, and the earlier drawable, or null,
 * stays.
 */
package com.fennelin.puzzlegame.services;

import android.graphics.drawable.Drawable;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImgLoader {
    private final EventBus bus;
    private Drawable drawable;

    @Inject
    ImgLoader(EventBus bus) {
        this.bus = bus;
    }

    public void loadImg(String uri){
        // Each call starts its own thread, keeping the network read off the caller's thread. Two
        // overlapping calls both write drawable, so whichever finishes later wins.
        new Thread(() -> {
            try (InputStream is = (InputStream) new URL(uri).getContent()) {
                drawable = Drawable.createFromStream(is, "src_name");

                // The event is posted from this worker thread, so with the bus dispatching on the
                // posting thread, subscribers run here.
                bus.post(Events.newGameImgLoadFinished);
            }catch (Exception ignored){

            }
        }).start();
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
