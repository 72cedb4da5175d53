/*
 * Dagger factory for ErrorDialogV. Each get pulls a presenter and an asset manager from the
 * providers at call time and constructs a new view, which registers itself with that presenter.
 * The static create method only wraps the constructor.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    return new ErrorDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  public static ErrorDialogV_Factory create(
      Provider<IErrorDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new ErrorDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
