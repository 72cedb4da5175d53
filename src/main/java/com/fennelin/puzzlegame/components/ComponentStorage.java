/*
 * Lazily builds one MainComponent and keeps it, so callers can fetch that same component later
 * through getMainComponent.
 */
package com.fennelin.puzzlegame.components;

import com.badlogic.gdx.Game;
import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.modules.CoreEventBussesModule;
import com.fennelin.puzzlegame.modules.MainModule;

public class ComponentStorage {
    private MainComponent mainComponent;

    public MainComponent createMainComponent(
            EventBus BEventBus, ICommunicationPoint communicationPoint, Game game) {
        // Only the first call builds the component; later calls ignore their arguments and return
        // the stored one.
        if (mainComponent==null) mainComponent = DaggerMainComponent.builder()
                .mainModule(new MainModule(game))
                .coreEventBussesModule(new CoreEventBussesModule(BEventBus, communicationPoint))
                .build();
        return mainComponent;
    }

    /**
     * Returns null until createMainComponent has run once.
     */
    public MainComponent getMainComponent() {
        return mainComponent;
    }
}
