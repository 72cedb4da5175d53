/*
 * Supplies the launcher module's Context to Dagger. get() hands off to the static proxy, which
 * calls the module's getContext on every request and keeps nothing between calls.
 */
package com.fennelin.puzzlegame.mvp.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidLauncherModule_GetContextFactory implements Factory<Context> {
  private final AndroidLauncherModule module;

  public AndroidLauncherModule_GetContextFactory(AndroidLauncherModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyGetContext(module);
  }

  public static AndroidLauncherModule_GetContextFactory create(AndroidLauncherModule module) {
    return new AndroidLauncherModule_GetContextFactory(module);
  }

  /** Proxies {@link AndroidLauncherModule#getContext()}. */
  public static Context proxyGetContext(AndroidLauncherModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, so it
    // never reaches the code that asked for the Context.
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
