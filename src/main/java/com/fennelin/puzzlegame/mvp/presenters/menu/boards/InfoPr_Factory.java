/*
 * Builds InfoPr instances for Dagger from five providers, one for each constructor argument. The
 * providers are kept as given. Each call to get asks every provider for a value and passes the
 * five values to a new InfoPr, so every call returns a separate presenter. The static create
 * method only wraps the same five providers in a new factory.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPr_Factory implements Factory<InfoPr> {
    private final Provider<EventBus> bPrEventBusProvider;
    private final Provider<Layout> layoutProvider;
    private final Provider<GameColors> gameColorsProvider;
    private final Provider<GameState> gameStateProvider;
    private final Provider<SoundManager> soundManagerProvider;

    public InfoPr_Factory(Provider<EventBus> bPrEventBusProvider,
                          Provider<Layout> layoutProvider,
                          Provider<GameColors> gameColorsProvider,
                          Provider<GameState> gameStateProvider,
                          Provider<SoundManager> soundManagerProvider) {
        this.bPrEventBusProvider = bPrEventBusProvider;
        this.layoutProvider = layoutProvider;
        this.gameColorsProvider = gameColorsProvider;
        this.gameStateProvider = gameStateProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    @Override
    public InfoPr get() {
        // Arguments follow the InfoPr constructor order: event bus, layout, colours, game state,
        // sound manager. A change to that constructor must be mirrored in the fields, this
        // constructor, get and create.
        return new InfoPr(
                bPrEventBusProvider.get(),
                layoutProvider.get(),
                gameColorsProvider.get(),
                gameStateProvider.get(),
                soundManagerProvider.get());
    }

    public static InfoPr_Factory create(Provider<EventBus> bPrEventBusProvider,
                                        Provider<Layout> layoutProvider,
                                        Provider<GameColors> gameColorsProvider,
                                        Provider<GameState> gameStateProvider,
                                        Provider<SoundManager> soundManagerProvider) {
        return new InfoPr_Factory(bPrEventBusProvider,
                layoutProvider,
                gameColorsProvider,
                gameStateProvider,
                soundManagerProvider);
    }
}
