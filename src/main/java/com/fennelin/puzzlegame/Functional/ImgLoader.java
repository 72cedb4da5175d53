/*
 * Downloads an image from a URL on a new thread, keeps it as a Drawable, and posts
 * newGameImgLoadFinished on the bus so that listeners can read it through getDrawable.
 */
package com.fennelin.puzzlegame.Functional;

import android.graphics.drawable.Drawable;

import com.fennelin.puzzlegame.events.Events;
import com.squareup.otto.Bus;

import java.io.InputStream;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImgLoader{
    private Bus bus;
    private Drawable drawable;

    @Inject
    ImgLoader(Bus bus){
        this.bus = bus;
    }

    /**
     * Returns null until a load succeeds, and the latest loaded image after that.
     */
    public Drawable getDrawable(){ return drawable; }

    public void loadImg(final String url){
        new Thread(new Runnable() {
            @Override
            public void run(){
                // On any failure nothing is posted and drawable keeps its previous value.
                try (InputStream input = (InputStream) new URL(url).getContent()) {
                    drawable = Drawable.createFromStream(input, "src_name");
                    bus.post(Events.newGameImgLoadFinished);
                } catch (Exception ignored){}
            }
        }).start();
    }
}
