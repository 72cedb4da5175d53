/*
 * Wraps AndroidLauncherModule.getBEventBus as a Dagger Factory: get and the static proxy both call
 * the module and throw a NullPointerException carrying the given message if it returns null.
 */
package com.fennelin.puzzlegame.Modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidLauncherModule_GetBEventBusFactory implements Factory<Bus> {
  private final AndroidLauncherModule module;

  public AndroidLauncherModule_GetBEventBusFactory(AndroidLauncherModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // Nothing here caches the result, so each call reaches the module, which builds a new Otto Bus
    // accepting any thread.
    return Preconditions.checkNotNull(module.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetBEventBusFactory create(AndroidLauncherModule module) {
    return new AndroidLauncherModule_GetBEventBusFactory(module);
  }

  /** Proxies {@link AndroidLauncherModule#getBEventBus()}. */
  public static Bus proxyGetBEventBus(AndroidLauncherModule instance) {
    return Preconditions.checkNotNull(instance.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
