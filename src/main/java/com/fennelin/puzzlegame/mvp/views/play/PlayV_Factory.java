/*
 * Builds PlayV instances for a Dagger graph. Each get call resolves the eight constructor
 * dependencies from their providers and creates the view. It then writes the seven board and
 * dialog providers, not their values, into the view's public fields. The static create method only
 * bundles providers into a factory. newPlayV calls the constructor alone and does no field
 * injection.
 */
package com.fennelin.puzzlegame.mvp.views.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPlay;
import com.fennelin.puzzlegame.mvp.interfaces.Play.IPuzzles;
import com.fennelin.puzzlegame.mvp.interfaces.Play.ITopPanel;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IMenu;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IResults;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;
import com.fennelin.puzzlegame.mvp.models.Layout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayV_Factory implements Factory<PlayV> {
  private final Provider<IPuzzles.V> puzzlesVProvider;

  private final Provider<IPlay.PrV> prVProvider;

  private final Provider<IResults.V> resultsVProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<IMenu.V> menuVProvider;

  private final Provider<ITopPanel.V> topPanelVProvider;

  private final Provider<Stage> stageProvider;

  private final Provider<Layout> layoutProvider;

  /**
   * These seven are handed on as providers rather than resolved here, so PlayV can create those
   * boards later and only when they are shown.
   */
  private final Provider<IInfo.V> providerInfoVProvider;

  private final Provider<ISetting.V> providerSettingVProvider;

  private final Provider<IColorSetting.V> providerColorSettingVProvider;

  private final Provider<IRateUs.V> providerRateUsVProvider;

  private final Provider<IExitDialog.V> providerExitDialogVProvider;

  private final Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider;

  private final Provider<IErrorDialog.V> providerErrorDialogVProvider;

  public PlayV_Factory(
      Provider<IPuzzles.V> puzzlesVProvider,
      Provider<IPlay.PrV> prVProvider,
      Provider<IResults.V> resultsVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<IMenu.V> menuVProvider,
      Provider<ITopPanel.V> topPanelVProvider,
      Provider<Stage> stageProvider,
      Provider<Layout> layoutProvider,
      Provider<IInfo.V> providerInfoVProvider,
      Provider<ISetting.V> providerSettingVProvider,
      Provider<IColorSetting.V> providerColorSettingVProvider,
      Provider<IRateUs.V> providerRateUsVProvider,
      Provider<IExitDialog.V> providerExitDialogVProvider,
      Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider,
      Provider<IErrorDialog.V> providerErrorDialogVProvider) {
    this.puzzlesVProvider = puzzlesVProvider;
    this.prVProvider = prVProvider;
    this.resultsVProvider = resultsVProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.menuVProvider = menuVProvider;
    this.topPanelVProvider = topPanelVProvider;
    this.stageProvider = stageProvider;
    this.layoutProvider = layoutProvider;
    this.providerInfoVProvider = providerInfoVProvider;
    this.providerSettingVProvider = providerSettingVProvider;
    this.providerColorSettingVProvider = providerColorSettingVProvider;
    this.providerRateUsVProvider = providerRateUsVProvider;
    this.providerExitDialogVProvider = providerExitDialogVProvider;
    this.providerMoreGameDialogVProvider = providerMoreGameDialogVProvider;
    this.providerErrorDialogVProvider = providerErrorDialogVProvider;
  }

  @Override
  public PlayV get() {
    // Each call resolves every constructor provider again. Whether the resulting objects are
    // shared or new depends on how each one is bound.
    PlayV instance = new PlayV(puzzlesVProvider.get(), prVProvider.get(), resultsVProvider.get(), assetManagerProvider.get(), menuVProvider.get(), topPanelVProvider.get(), stageProvider.get(), layoutProvider.get());
    // Field injection runs only after the constructor has returned, so the provider fields cannot
    // be used during construction.
    PlayV_MembersInjector.injectProviderInfoV(instance, providerInfoVProvider);
    PlayV_MembersInjector.injectProviderSettingV(instance, providerSettingVProvider);
    PlayV_MembersInjector.injectProviderColorSettingV(instance, providerColorSettingVProvider);
    PlayV_MembersInjector.injectProviderRateUsV(instance, providerRateUsVProvider);
    PlayV_MembersInjector.injectProviderExitDialogV(instance, providerExitDialogVProvider);
    PlayV_MembersInjector.injectProviderMoreGameDialogV(instance, providerMoreGameDialogVProvider);
    PlayV_MembersInjector.injectProviderErrorDialogV(instance, providerErrorDialogVProvider);
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static PlayV_Factory create(
      Provider<IPuzzles.V> puzzlesVProvider,
      Provider<IPlay.PrV> prVProvider,
      Provider<IResults.V> resultsVProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<IMenu.V> menuVProvider,
      Provider<ITopPanel.V> topPanelVProvider,
      Provider<Stage> stageProvider,
      Provider<Layout> layoutProvider,
      Provider<IInfo.V> providerInfoVProvider,
      Provider<ISetting.V> providerSettingVProvider,
      Provider<IColorSetting.V> providerColorSettingVProvider,
      Provider<IRateUs.V> providerRateUsVProvider,
      Provider<IExitDialog.V> providerExitDialogVProvider,
      Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider,
      Provider<IErrorDialog.V> providerErrorDialogVProvider) {
    return new PlayV_Factory(puzzlesVProvider, prVProvider, resultsVProvider, assetManagerProvider, menuVProvider, topPanelVProvider, stageProvider, layoutProvider, providerInfoVProvider, providerSettingVProvider, providerColorSettingVProvider, providerRateUsVProvider, providerExitDialogVProvider, providerMoreGameDialogVProvider, providerErrorDialogVProvider);
  }

  /**
   * Skips field injection, so the caller must set the provider fields before any showX call that
   * creates a board.
   */
  public static PlayV newPlayV(IPuzzles.V puzzlesV, IPlay.PrV prV, IResults.V resultsV, AssetManager assetManager, IMenu.V menuV, ITopPanel.V topPanelV, Stage stage, Layout layout) {
    return new PlayV(puzzlesV, prV, resultsV, assetManager, menuV, topPanelV, stage, layout);
  }
}
