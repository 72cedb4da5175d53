/*
 * Supplies the launcher module's Activity to Dagger. get() hands off to the static proxy, which
 * calls the module's getActivity on every request and keeps nothing between calls.
 */
package com.fennelin.puzzlegame.mvp.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidLauncherModule_GetActivityFactory implements Factory<Activity> {
  private final AndroidLauncherModule module;

  public AndroidLauncherModule_GetActivityFactory(AndroidLauncherModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return proxyGetActivity(module);
  }

  public static AndroidLauncherModule_GetActivityFactory create(AndroidLauncherModule module) {
    return new AndroidLauncherModule_GetActivityFactory(module);
  }

  /** Proxies {@link AndroidLauncherModule#getActivity()}. */
  public static Activity proxyGetActivity(AndroidLauncherModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message, so it
    // never reaches the code that asked for the Activity.
    return Preconditions.checkNotNull(
        instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
