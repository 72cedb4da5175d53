/*
 * Adapts AndroidLauncherModule.getComP to Dagger's Factory interface. get first pulls a
 * CommunicationPoint from the supplied provider, passes it to the module and returns the module's
 * result as an ICommunicationPoint after a null check. The static proxy does the same for a caller
 * that already holds a CommunicationPoint.
 */
package com.fennelin.puzzlegame.Modules;

import com.fennelin.puzzlegame.services.CommunicationPoint;
import com.fennelin.puzzlegame.ICommunicationPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidLauncherModule_GetComPFactory implements Factory<ICommunicationPoint> {
  private final AndroidLauncherModule module;

  private final Provider<CommunicationPoint> communicationPointProvider;

  public AndroidLauncherModule_GetComPFactory(
      AndroidLauncherModule module,
      Provider<CommunicationPoint> communicationPointProvider) {
    this.module = module;
    this.communicationPointProvider = communicationPointProvider;
  }

  @Override
  public ICommunicationPoint get() {
    // The provider is asked on every call, so whether the same CommunicationPoint comes back each
    // time depends on how that provider is bound.
    return Preconditions.checkNotNull(module.getComP(communicationPointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidLauncherModule_GetComPFactory create(
      AndroidLauncherModule module,
      Provider<CommunicationPoint> communicationPointProvider) {
    return new AndroidLauncherModule_GetComPFactory(module, communicationPointProvider);
  }

  /** Proxies {@link AndroidLauncherModule#getComP(CommunicationPoint)}. */
  public static ICommunicationPoint proxyGetComP(AndroidLauncherModule instance, CommunicationPoint communicationPoint) {
    return Preconditions.checkNotNull(instance.getComP(communicationPoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
