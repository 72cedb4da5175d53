/*
 * Builds ResultsPr instances for Dagger from six providers, one for each constructor argument. The
 * constructor only stores the providers. Every call to get asks each of them for a value and hands
 * the six values to a new ResultsPr, so each call yields a separate presenter. The static create
 * method wraps the same six providers in a new factory and does nothing else.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.ResultManager;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsPr_Factory implements Factory<ResultsPr> {
    private final Provider<EventBus> bPrEventBusProvider;
    private final Provider<GameColors> gameColorsProvider;
    private final Provider<ICommunicationPoint> communicationPointProvider;
    private final Provider<GameState> gameStateProvider;
    private final Provider<ResultManager> resultManagerProvider;
    private final Provider<SoundManager> soundManagerProvider;

    public ResultsPr_Factory(Provider<EventBus> bPrEventBusProvider,
                             Provider<GameColors> gameColorsProvider,
                             Provider<ICommunicationPoint> communicationPointProvider,
                             Provider<GameState> gameStateProvider,
                             Provider<ResultManager> resultManagerProvider,
                             Provider<SoundManager> soundManagerProvider) {
        this.bPrEventBusProvider = bPrEventBusProvider;
        this.gameColorsProvider = gameColorsProvider;
        this.communicationPointProvider = communicationPointProvider;
        this.gameStateProvider = gameStateProvider;
        this.resultManagerProvider = resultManagerProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    @Override
    public ResultsPr get() {
        // Values are passed in the ResultsPr constructor's order: event bus, colours,
        // communication point, game state, result manager, sound manager. Adding or reordering a
        // constructor parameter needs the same change in the fields, this constructor, get and
        // create.
        return new ResultsPr(
                bPrEventBusProvider.get(),
                gameColorsProvider.get(),
                communicationPointProvider.get(),
                gameStateProvider.get(),
                resultManagerProvider.get(),
                soundManagerProvider.get());
    }

    public static ResultsPr_Factory create(Provider<EventBus> bPrEventBusProvider,
                                           Provider<GameColors> gameColorsProvider,
                                           Provider<ICommunicationPoint> communicationPointProvider,
                                           Provider<GameState> gameStateProvider,
                                           Provider<ResultManager> resultManagerProvider,
                                           Provider<SoundManager> soundManagerProvider) {
        return new ResultsPr_Factory(bPrEventBusProvider,
                gameColorsProvider,
                communicationPointProvider,
                gameStateProvider,
                resultManagerProvider,
                soundManagerProvider);
    }
}
