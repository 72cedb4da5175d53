/*
 * Factory for ObGallery: get takes an EventBus from busProvider and passes it to
 * AndroidLauncherModule.getGallery, which builds the gallery on the module's Activity; a null
 * result throws with the message shown. proxyGetGallery does the same with a bus given directly.
 */
package com.fennelin.puzzlegame.mvp.modules;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.ObGallery;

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
    // No caching happens here; although getGallery is marked @Singleton, single-instance reuse
    // relies on the scope applied around this factory.
    return Preconditions.checkNotNull(
        module.getGallery(busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetGalleryFactory create(
      AndroidLauncherModule module,
      Provider<EventBus> busProvider) {
    return new AndroidLauncherModule_GetGalleryFactory(module, busProvider);
  }

  /** Proxies {@link AndroidLauncherModule#getGallery(EventBus)}. */
  public static ObGallery proxyGetGallery(AndroidLauncherModule instance, EventBus eventBus) {
    return Preconditions.checkNotNull(
        instance.getGallery(eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
