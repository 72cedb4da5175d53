package com.fennelin.puzzlegame.Modules;

import android.app.Activity;
import android.content.Context;

import com.fennelin.puzzlegame.services.CommunicationPoint;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.ObGallery;
import com.google.common.eventbus.EventBus;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Bus and ObGallery are built once per component that installs this module; ObGallery receives
 * the main program's Guava EventBus, which another module must provide.
 */
@Module
public class AndroidLauncherModule {
    private Activity activity;

    public AndroidLauncherModule(Activity activity) {this.activity = activity;}

    /**
     * Yields the application context; inject Activity when the activity itself is needed.
     */
    @Provides
    Context getContext(){return activity.getApplicationContext();}

    @Provides
    public Activity getActivity() {
        return activity;
    }

    /**
     * ThreadEnforcer.ANY turns off Otto's main-thread check, so posting and registering may happen
     * on any thread.
     */
    @Provides
    @Singleton
    Bus getBEventBus(){return new Bus(ThreadEnforcer.ANY);}

    @Provides
    @Singleton
    ObGallery getGallery(EventBus eventBus){
        return new ObGallery(activity, eventBus);
    }

    @Provides
    ICommunicationPoint getComP(CommunicationPoint communicationPoint){
        return communicationPoint;
    }

}
