/*
 * A stack of move directions that posts a bus event when it goes from empty to non-empty and when
 * it becomes empty. This lets listeners track whether there is a move to take back.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.events.Events;

import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StackMovements extends Stack<Integer> {

  private EventBus bus;

  @Inject
  public StackMovements(EventBus bus) {
    this.bus = bus;
  }

  public StackMovements() {}

  @Override
  public Integer push(Integer direction) {
    super.push(direction);
    // A size of 1 right after a push means the stack was empty, so the event fires once per change
    // rather than on every push.
    if (this.size() == 1) bus.post(Events.stackBackMovementNotEmpty);
    return direction;
  }

  @Override
  public synchronized Integer pop() {
    Integer direction = super.pop();
    // On an empty stack, super.pop throws before any event is posted.
    if (this.empty()) bus.post(Events.stackBackMovementEmpty);
    return direction;
  }

  @Override
  public void clear() {
    super.clear();
    if (this.empty()) bus.post(Events.stackBackMovementEmpty);
  }
}
