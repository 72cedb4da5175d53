/*
 * Creates a SoundManager from the AssetManager the provider returns on each get call; create wraps
 * the constructor. Assets must be loaded before get, since the constructor fetches them at once.
 */
package com.fennelin.puzzlegame.mvp.models;

import com.badlogic.gdx.assets.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundManager_Factory implements Factory<SoundManager> {
  private final Provider<AssetManager> assetManagerProvider;

  public SoundManager_Factory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public SoundManager get() {
    return new SoundManager(assetManagerProvider.get());
  }

  public static SoundManager_Factory create(Provider<AssetManager> assetManagerProvider) {
    return new SoundManager_Factory(assetManagerProvider);
  }
}
