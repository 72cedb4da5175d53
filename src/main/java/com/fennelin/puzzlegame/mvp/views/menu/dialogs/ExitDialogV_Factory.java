/*
 * Dagger factory for ExitDialogV. Each get pulls a presenter and an asset manager from its
 * providers when called and builds a new view, which registers itself with that presenter. The
 * static create method only wraps the constructor.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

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
    return new ExitDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  public static ExitDialogV_Factory create(
      Provider<IExitDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new ExitDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
