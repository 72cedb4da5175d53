/*
 * Adds per-frame deltas to an elapsed time while switched on and reports changes as stopwatchEvent
 * on the shared EventBus. startStopwatch must be called before updateTime adds anything.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StopWatch {
    private float time;
    private float delta;
    private boolean timeSwitch;
    private EventBus bus;

    @Inject
    public StopWatch(EventBus bus) {
        this.bus = bus;
    }

    public void resetStopwatch() {
        time = 0;
        timeSwitch = false;
        bus.post(Events.stopwatchEvent);
    }

    public void stopStopwatch() {
        timeSwitch = false;
        bus.post(Events.stopwatchEvent);
    }

    public void updateTime(float delta) {
        if (timeSwitch) {
            // Once time reaches 99999 it is clamped and no more events are posted: from 99998.5, a
            // delta of 2 gives 100000.5, and the next call sets 99999.
            if (time < 99999) {
                time += delta;
                bus.post(Events.stopwatchEvent);
            } else {
                time = 99999;
            }
            this.delta = delta;
        }
    }

    public void setTime(float time) {
        this.time = time;
        bus.post(Events.stopwatchEvent);
    }

    public float getDelta() {
        return delta;
    }

    public float getTime() {
        return time;
    }

    public boolean isTimeRuns() {
        return timeSwitch;
    }

    /**
     * Posts no event; the first one comes from the next updateTime.
     */
    public void startStopwatch() {
        timeSwitch = true;
    }
}
