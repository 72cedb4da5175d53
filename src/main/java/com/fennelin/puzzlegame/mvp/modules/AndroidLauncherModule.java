/*
 * Dagger module that supplies Android-side objects from the one Activity passed in at
 * construction: its application Context, the Activity itself, a shared EventBus, an ObGallery
 * built on that Activity and bus, and a CommunicationPoint exposed as ICommunicationPoint.
 */
package com.fennelin.puzzlegame.mvp.modules;

import android.app.Activity;
import android.content.Context;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.ObGallery;
import com.fennelin.puzzlegame.services.CommunicationPoint;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AndroidLauncherModule {

    private Activity activity;

    public AndroidLauncherModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Context getContext() {
        return activity.getApplicationContext();
    }

    /**
     * Singleton scope makes posters and subscribers in the component share one bus.
     */
    @Provides
    @Singleton
    EventBus getBEventBus() {
        return new EventBus();
    }

    /**
     * The gallery receives the bus the component resolves, so with both scoped it posts on that
     * same bus.
     */
    @Provides
    @Singleton
    ObGallery getGallery(EventBus eventBus) {
        return new ObGallery(activity, eventBus);
    }

    @Provides
    public Activity getActivity() {
        return activity;
    }

    @Provides
    ICommunicationPoint getComP(CommunicationPoint communicationPoint) {
        return communicationPoint;
    }
}
