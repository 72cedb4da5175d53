/*
 * Creates a StartScreenV on each get() using the instance from the prV provider. No members
 * injection step follows, because StartScreenV receives its dependency only through its
 * constructor.
 */
package com.fennelin.puzzlegame.MVP.Vievs;

import com.fennelin.puzzlegame.mvp.interfaces.IStartScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartScreenV_Factory implements Factory<StartScreenV> {
  private final Provider<IStartScreen.PrV> prVProvider;

  public StartScreenV_Factory(Provider<IStartScreen.PrV> prVProvider) {
    this.prVProvider = prVProvider;
  }

  @Override
  public StartScreenV get() {
    return new StartScreenV(prVProvider.get());
  }

  public static StartScreenV_Factory create(Provider<IStartScreen.PrV> prVProvider) {
    return new StartScreenV_Factory(prVProvider);
  }
}
