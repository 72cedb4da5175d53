/*
 * Factory for the ICommunicationPoint binding: on each get it pulls a CommunicationPoint from the
 * injected provider, passes it through AndroidLauncherModule.getComP, which returns it unchanged,
 * and rejects a null result. The static proxy does the same with an instance supplied by the
 * caller instead of the provider.
 */
package com.fennelin.puzzlegame.mvp.modules;

import com.fennelin.puzzlegame.ICommunicationPoint;
import com.fennelin.puzzlegame.services.CommunicationPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidLauncherModule_GetComPFactory implements Factory<ICommunicationPoint> {
  private final AndroidLauncherModule module;

  /**
   * Supplies the concrete CommunicationPoint; whether each get yields a new or shared instance
   * depends on that provider's scope.
   */
  private final Provider<CommunicationPoint> communicationPointProvider;

  public AndroidLauncherModule_GetComPFactory(
      AndroidLauncherModule module,
      Provider<CommunicationPoint> communicationPointProvider) {
    this.module = module;
    this.communicationPointProvider = communicationPointProvider;
  }

  @Override
  public ICommunicationPoint get() {
    // The provider is read before the module call, so a failure building the CommunicationPoint
    // surfaces here.
    return Preconditions.checkNotNull(
        module.getComP(communicationPointProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetComPFactory create(
      AndroidLauncherModule module,
      Provider<CommunicationPoint> communicationPointProvider) {
    return new AndroidLauncherModule_GetComPFactory(module, communicationPointProvider);
  }

  /** Proxies {@link AndroidLauncherModule#getComP(CommunicationPoint)}. */
  public static ICommunicationPoint proxyGetComP(
      AndroidLauncherModule instance,
      CommunicationPoint communicationPoint) {
    return Preconditions.checkNotNull(
        instance.getComP(communicationPoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
