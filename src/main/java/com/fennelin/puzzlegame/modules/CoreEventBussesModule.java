/*
 * Hands a Guava EventBus and an ICommunicationPoint, both passed in at construction, to the
 * injection graph.
 */
package com.fennelin.puzzlegame.modules;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreEventBussesModule {
    private EventBus bus;
    private ICommunicationPoint communicationPoint;

    public CoreEventBussesModule(EventBus bus, ICommunicationPoint communicationPoint) {
        this.bus = bus;
        this.communicationPoint = communicationPoint;
    }
    @Provides
    public EventBus getBEventBus() {
        return bus;
    }
    @Provides
    public ICommunicationPoint getCommunicationPoint() {
        return communicationPoint;
    }
}
