/*
 * Builds a new ExitDialogV from the presenter and AssetManager providers whenever get is called.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitDialogV_Factory implements Factory<ExitDialogV> {
  private final Provider<IExitDialog.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public ExitDialogV_Factory(
      Provider<IExitDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public ExitDialogV get() {
    // Both providers are asked again on each call, so every call returns a new view bound to the
    // presenter it was given.
    return new ExitDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static helper that just stores the providers for get.
   */
  public static ExitDialogV_Factory create(
      Provider<IExitDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new ExitDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
