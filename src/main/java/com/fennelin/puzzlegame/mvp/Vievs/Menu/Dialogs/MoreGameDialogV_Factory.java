/*
 * Creates a new MoreGameDialogV on each get call from a presenter provider and an AssetManager
 * provider; the view registers itself with that presenter as it is built.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Menu.Dialogs;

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
    // Nothing is cached, so every call yields a new view.
    return new MoreGameDialogV(prVProvider.get(), assetManagerProvider.get());
  }

  /**
   * Static shorthand that only captures the two providers.
   */
  public static MoreGameDialogV_Factory create(
      Provider<IMoreGameDialog.PrV> prVProvider, Provider<AssetManager> assetManagerProvider) {
    return new MoreGameDialogV_Factory(prVProvider, assetManagerProvider);
  }
}
