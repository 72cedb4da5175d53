/*
 * Builds SettingPr instances for Dagger from five providers, one for each constructor argument.
 * The providers are stored unchanged. Each get call draws one value from every provider and
 * constructs a new SettingPr, so no presenter is reused between calls. The SettingPr constructor
 * opens preferences through Gdx.app, so get can only be used once the libGDX application exists.
 * The static create method wraps the same providers in a new factory.
 */
package com.fennelin.puzzlegame.mvp.presenters.menu.boards;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.models.GameColors;
import com.fennelin.puzzlegame.mvp.models.GameState;
import com.fennelin.puzzlegame.mvp.models.Layout;
import com.fennelin.puzzlegame.mvp.models.SoundManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPr_Factory implements Factory<SettingPr> {
    private final Provider<EventBus> bPrEventBusProvider;
    private final Provider<Layout> layoutProvider;
    private final Provider<GameColors> gameColorsProvider;
    private final Provider<SoundManager> soundManagerProvider;
    private final Provider<GameState> gameStateProvider;

    public SettingPr_Factory(Provider<EventBus> bPrEventBusProvider,
                             Provider<Layout> layoutProvider,
                             Provider<GameColors> gameColorsProvider,
                             Provider<SoundManager> soundManagerProvider,
                             Provider<GameState> gameStateProvider) {
        this.bPrEventBusProvider = bPrEventBusProvider;
        this.layoutProvider = layoutProvider;
        this.gameColorsProvider = gameColorsProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.gameStateProvider = gameStateProvider;
    }

    @Override
    public SettingPr get() {
        // Arguments follow the SettingPr constructor: event bus, layout, colours, sound manager,
        // game state. Any change there must be mirrored in the fields, this constructor, get and
        // create.
        return new SettingPr(
                bPrEventBusProvider.get(),
                layoutProvider.get(),
                gameColorsProvider.get(),
                soundManagerProvider.get(),
                gameStateProvider.get());
    }

    public static SettingPr_Factory create(Provider<EventBus> bPrEventBusProvider,
                                           Provider<Layout> layoutProvider,
                                           Provider<GameColors> gameColorsProvider,
                                           Provider<SoundManager> soundManagerProvider,
                                           Provider<GameState> gameStateProvider) {
        return new SettingPr_Factory(bPrEventBusProvider,
                layoutProvider,
                gameColorsProvider,
                soundManagerProvider,
                gameStateProvider);
    }
}
