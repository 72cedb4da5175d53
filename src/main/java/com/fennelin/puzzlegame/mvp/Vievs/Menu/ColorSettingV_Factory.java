/*
 * Dagger factory that builds a new ColorSettingV on every get call, pulling the presenter and the
 * AssetManager from their providers at that moment rather than when the factory is created.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorSettingV_Factory implements Factory<ColorSettingV> {
    private final Provider<IColorSetting.PrV> prVProvider;

    private final Provider<AssetManager> assetManagerProvider;

    public ColorSettingV_Factory(Provider<IColorSetting.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
        this.prVProvider = prVProvider;
        this.assetManagerProvider = assetManagerProvider;
    }

    /**
     * Creating the view also registers it with the presenter through its constructor.
     */
    @Override
    public ColorSettingV get() {
        return new ColorSettingV(prVProvider.get(), assetManagerProvider.get());
    }

    public static ColorSettingV_Factory create(Provider<IColorSetting.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
        return new ColorSettingV_Factory(prVProvider, assetManagerProvider);
    }
}
