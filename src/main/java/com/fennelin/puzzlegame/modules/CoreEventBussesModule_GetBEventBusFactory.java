/*
 * Supplies the EventBus held by a CoreEventBussesModule through Dagger's Factory interface, asking
 * the module afresh on every call.
 */
package com.fennelin.puzzlegame.modules;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreEventBussesModule_GetBEventBusFactory implements Factory<EventBus> {
  private final CoreEventBussesModule module;

  public CoreEventBussesModule_GetBEventBusFactory(CoreEventBussesModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // holds null, so a missing bus fails at injection rather than later.
    return Preconditions.checkNotNull(module.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreEventBussesModule_GetBEventBusFactory create(CoreEventBussesModule module) {
    return new CoreEventBussesModule_GetBEventBusFactory(module);
  }

  /**
   * Static form for callers that have the module but no factory object; it makes the same null
   * check.
   */
  public static EventBus proxyGetBEventBus(CoreEventBussesModule instance) {
    return Preconditions.checkNotNull(instance.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
