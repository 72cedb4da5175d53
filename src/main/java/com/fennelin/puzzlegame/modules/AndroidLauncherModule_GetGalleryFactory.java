/*
 * Adapts AndroidLauncherModule.getGallery to Dagger's Factory interface. get asks the injected
 * provider for the Guava EventBus and hands it to the module, which builds an ObGallery from its
 * stored Activity and that bus. A null result is rejected.
 */
package com.fennelin.puzzlegame.Modules;

import com.fennelin.puzzlegame.ObGallery;
import com.google.common.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidLauncherModule_GetGalleryFactory implements Factory<ObGallery> {
  private final AndroidLauncherModule module;

  private final Provider<EventBus> busProvider;

  public AndroidLauncherModule_GetGalleryFactory(
      AndroidLauncherModule module,
      Provider<EventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public ObGallery get() {
    // Nothing here caches the result, so each get call yields a new ObGallery from the module.
    return Preconditions.checkNotNull(module.getGallery(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetGalleryFactory create(
      AndroidLauncherModule module,
      Provider<EventBus> busProvider) {
    return new AndroidLauncherModule_GetGalleryFactory(module, busProvider);
  }

  /** Proxies {@link AndroidLauncherModule#getGallery(EventBus)}. */
  public static ObGallery proxyGetGallery(AndroidLauncherModule instance, EventBus eventBus) {
    // Lets callers with an EventBus already in hand skip the provider.
    return Preconditions.checkNotNull(instance.getGallery(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
