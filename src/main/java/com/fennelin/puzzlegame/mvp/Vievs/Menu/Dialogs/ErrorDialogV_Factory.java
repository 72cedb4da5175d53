/*
 * Makes a new ErrorDialogV on each get call, using a presenter and an AssetManager drawn from
 * providers.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDialogV_Factory implements Factory<ErrorDialogV> {
  private final Provider<IErrorDialog.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public ErrorDialogV_Factory(
      Provider<IErrorDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public ErrorDialogV get() {
    // The providers are queried on every call, so no view instance is shared between calls here.
    return new ErrorDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static constructor shorthand that stores the two providers for later get calls.
   */
  public static ErrorDialogV_Factory create(
      Provider<IErrorDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new ErrorDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
