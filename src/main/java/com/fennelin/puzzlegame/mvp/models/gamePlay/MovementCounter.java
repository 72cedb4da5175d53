/*
 * Holds the move count as an int that starts at zero and posts counterEvent on the bus after every
 * change, including a reset that leaves it at zero, so listeners re-read it through getNumber;
 * decrement has no bound and can go negative.
 */
package com.fennelin.puzzlegame.mvp.models.gamePlay;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MovementCounter {
    private int Number;
    private EventBus bus;

    @Inject
    public MovementCounter(EventBus bus) {
        this.bus = bus;
    }

    public void increment() {
        Number++;
        bus.post(Events.counterEvent);
    }

    public void resetCounter() {
        Number = 0;
        bus.post(Events.counterEvent);
    }

    public void decrement() {
        Number--;
        bus.post(Events.counterEvent);
    }

    public void setNumber(int number) {
        Number = number;
        bus.post(Events.counterEvent);
    }

    public int getNumber() {
        return Number;
    }
}
