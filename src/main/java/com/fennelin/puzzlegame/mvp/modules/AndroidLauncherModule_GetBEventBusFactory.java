/*
 * Factory that hands out an EventBus by calling AndroidLauncherModule.getBEventBus on the module
 * given at construction, and throws with the message shown if that method returns null.
 */
package com.fennelin.puzzlegame.mvp.modules;

import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidLauncherModule_GetBEventBusFactory implements Factory<EventBus> {
  private final AndroidLauncherModule module;

  public AndroidLauncherModule_GetBEventBusFactory(AndroidLauncherModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // The module method runs on every get, so any reuse of one bus must come from the scoping
    // applied around this factory.
    return Preconditions.checkNotNull(
        module.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetBEventBusFactory create(AndroidLauncherModule module) {
    return new AndroidLauncherModule_GetBEventBusFactory(module);
  }

  /** Proxies {@link AndroidLauncherModule#getBEventBus()}. */
  public static EventBus proxyGetBEventBus(AndroidLauncherModule instance) {
    return Preconditions.checkNotNull(
        instance.getBEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
