/*
 * Dagger factory for MoreGameDialogV. Each get asks both providers for a fresh value at call time
 * and passes them to the constructor, which registers the new view with the presenter it receives.
 * The static create method is a shortcut for the constructor.
 */
package com.fennelin.puzzlegame.mvp.views.menu.dialogs;

import com.badlogic.gdx.assets.AssetManager;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreGameDialogV_Factory implements Factory<MoreGameDialogV> {
  private final Provider<IMoreGameDialog.PrV> prVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public MoreGameDialogV_Factory(
      Provider<IMoreGameDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    this.prVProvider = prVProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public MoreGameDialogV get() {
    return new MoreGameDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  public static MoreGameDialogV_Factory create(
      Provider<IMoreGameDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new MoreGameDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
