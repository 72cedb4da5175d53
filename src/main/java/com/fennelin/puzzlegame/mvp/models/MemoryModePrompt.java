/*
 * Tracks how long memory-mode play has run since the prompt was last reset and marks the prompt
 * available once that time passes the interval. It registers on the event bus at construction and
 * adds the stopwatch delta on each StopwatchEvent. It posts memoryPromptStateUpdate only when
 * availability flips: on by timing or setTimeWithoutPrompt, off by resetTime.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.fennelin.puzzlegame.events.Events;
import com.fennelin.puzzlegame.mvp.models.gamePlay.MovementCounter;
import com.fennelin.puzzlegame.mvp.models.gamePlay.StopWatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MemoryModePrompt {

	private final StopWatch stopwatch;
	private final EventBus bus;
	private final GameState gameState;
	private final MovementCounter movementCounter;
	private float timeWithoutPrompt;
	/**
	 * With the interval at 0, any positive accumulated time makes the prompt available, for
	 * example the first tick with delta 0.016 after a move.
	 */
	private final float promtTimeInterval = 0f;
	private boolean isPrompt;

	@Inject
	public MemoryModePrompt(StopWatch stopwatch,
							EventBus bus,
							GameState gameState,
							MovementCounter movementCounter) {
		this.stopwatch = stopwatch;
		this.bus = bus;
		this.gameState = gameState;
		this.movementCounter = movementCounter;
		bus.register(this);
	}

	@Subscribe
	public void checkTime(Events.StopwatchEvent event) {
		int game_mode = gameState.getGame_mode();
		int movesNum = movementCounter.getNumber();
		if (game_mode == GameState.MEMORY_MODE && movesNum > 0) { //if memory mode and move count is positive
			timeWithoutPrompt += stopwatch.getDelta();
			if (timeWithoutPrompt > promtTimeInterval && !isPrompt){
				isPrompt = true;
				bus.post(Events.memoryPromptStateUpdate);
			}
		}
	}

	/**
	 * Passing 0 or less does not clear availability; only resetTime turns it off.
	 */
	public void setTimeWithoutPrompt(float time) {

		this.timeWithoutPrompt = time;

		if(timeWithoutPrompt > promtTimeInterval // if time passed
				&& !isPrompt){ // if prompt not yet available
			isPrompt = true;
			bus.post(Events.memoryPromptStateUpdate);
		}
	}

	public void resetTime() {
		timeWithoutPrompt = 0f;
		if(isPrompt){
			isPrompt = false;
			bus.post(Events.memoryPromptStateUpdate);
		}

	}

	public float getTimeWithoutPrompt(){
		return timeWithoutPrompt;
	}

	public boolean isPromptAvailable(){
		return isPrompt;
	}
}
