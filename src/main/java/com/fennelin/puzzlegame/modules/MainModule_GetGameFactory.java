/*
 * Supplies the Game held by a MainModule through Dagger's Factory interface.
 */
package com.fennelin.puzzlegame.modules;

import com.badlogic.gdx.Game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetGameFactory implements Factory<Game> {
  private final MainModule module;

  public MainModule_GetGameFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Game get() {
    // Returns the same Game the module was built with on every call, and throws a
    // NullPointerException with this message if that Game was null.
    return Preconditions.checkNotNull(module.getGame(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_GetGameFactory create(MainModule module) {
    return new MainModule_GetGameFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check.
   */
  public static Game proxyGetGame(MainModule instance) {
    return Preconditions.checkNotNull(instance.getGame(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
