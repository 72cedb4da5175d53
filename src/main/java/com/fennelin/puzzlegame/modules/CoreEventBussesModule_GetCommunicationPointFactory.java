/*
 * Supplies the ICommunicationPoint held by a CoreEventBussesModule through Dagger's Factory
 * interface, asking the module each time get is called.
 */
package com.fennelin.puzzlegame.modules;

import com.fennelin.puzzlegame.ICommunicationPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreEventBussesModule_GetCommunicationPointFactory implements Factory<ICommunicationPoint> {
  private final CoreEventBussesModule module;

  public CoreEventBussesModule_GetCommunicationPointFactory(CoreEventBussesModule module) {
    this.module = module;
  }

  @Override
  public ICommunicationPoint get() {
    // If the module was built with a null communication point, this throws a NullPointerException
    // carrying the message, at the moment something first needs the dependency.
    return Preconditions.checkNotNull(module.getCommunicationPoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreEventBussesModule_GetCommunicationPointFactory create(CoreEventBussesModule module) {
    return new CoreEventBussesModule_GetCommunicationPointFactory(module);
  }

  /**
   * Static variant that takes the module directly, for callers without a factory instance; it
   * applies the same null check.
   */
  public static ICommunicationPoint proxyGetCommunicationPoint(CoreEventBussesModule instance) {
    return Preconditions.checkNotNull(instance.getCommunicationPoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
