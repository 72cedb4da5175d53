/*
 * Supplies an AssetManager from a MainModule through Dagger's Factory interface.
 */
package com.fennelin.puzzlegame.modules;

import com.badlogic.gdx.assets.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetAssetManagerFactory implements Factory<AssetManager> {
  private final MainModule module;

  public MainModule_GetAssetManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    // Each call runs getAssetManager, which creates a new AssetManager; this class caches nothing,
    // so sharing one instance depends on the @Singleton scope applied around it.
    return Preconditions.checkNotNull(module.getAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_GetAssetManagerFactory create(MainModule module) {
    return new MainModule_GetAssetManagerFactory(module);
  }

  /**
   * Static variant that calls the module directly, so it too yields a new manager each time.
   */
  public static AssetManager proxyGetAssetManager(MainModule instance) {
    return Preconditions.checkNotNull(instance.getAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
