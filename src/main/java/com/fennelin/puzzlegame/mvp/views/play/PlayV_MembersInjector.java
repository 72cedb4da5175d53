/*
 * Fills the seven provider fields of a PlayV with Dagger providers for the info, settings,
 * colour-settings, rate-us, exit, more-games and error views. The injector keeps the providers it
 * receives at construction. On injectMembers it hands each one to its matching static setter,
 * which writes it straight into the PlayV field. Because providers rather than resolved views are
 * stored, PlayV decides when to call get on each of them.
 */
package com.fennelin.puzzlegame.mvp.views.play;

import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayV_MembersInjector implements MembersInjector<PlayV> {
  /**
   * Each provider field is passed unchanged to the PlayV instance; the injector itself never calls
   * get on it.
   */
  private final Provider<IInfo.V> providerInfoVProvider;

  private final Provider<ISetting.V> providerSettingVProvider;

  private final Provider<IColorSetting.V> providerColorSettingVProvider;

  private final Provider<IRateUs.V> providerRateUsVProvider;

  private final Provider<IExitDialog.V> providerExitDialogVProvider;

  private final Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider;

  private final Provider<IErrorDialog.V> providerErrorDialogVProvider;

  /**
   * The seven providers are only stored here, and nothing is resolved yet. The same providers are
   * reused for every instance later passed to injectMembers.
   */
  public PlayV_MembersInjector(
      Provider<IInfo.V> providerInfoVProvider,
      Provider<ISetting.V> providerSettingVProvider,
      Provider<IColorSetting.V> providerColorSettingVProvider,
      Provider<IRateUs.V> providerRateUsVProvider,
      Provider<IExitDialog.V> providerExitDialogVProvider,
      Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider,
      Provider<IErrorDialog.V> providerErrorDialogVProvider) {
    this.providerInfoVProvider = providerInfoVProvider;
    this.providerSettingVProvider = providerSettingVProvider;
    this.providerColorSettingVProvider = providerColorSettingVProvider;
    this.providerRateUsVProvider = providerRateUsVProvider;
    this.providerExitDialogVProvider = providerExitDialogVProvider;
    this.providerMoreGameDialogVProvider = providerMoreGameDialogVProvider;
    this.providerErrorDialogVProvider = providerErrorDialogVProvider;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order. Each call
   * yields a separate injector that shares the given providers.
   */
  public static MembersInjector<PlayV> create(
      Provider<IInfo.V> providerInfoVProvider,
      Provider<ISetting.V> providerSettingVProvider,
      Provider<IColorSetting.V> providerColorSettingVProvider,
      Provider<IRateUs.V> providerRateUsVProvider,
      Provider<IExitDialog.V> providerExitDialogVProvider,
      Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider,
      Provider<IErrorDialog.V> providerErrorDialogVProvider) {
    return new PlayV_MembersInjector(
        providerInfoVProvider,
        providerSettingVProvider,
        providerColorSettingVProvider,
        providerRateUsVProvider,
        providerExitDialogVProvider,
        providerMoreGameDialogVProvider,
        providerErrorDialogVProvider);
  }

  /**
   * Works on an already constructed PlayV. The seven assignments do not depend on each other, so
   * their order does not matter. Calling this twice on the same instance overwrites the fields
   * with the same providers.
   */
  @Override
  public void injectMembers(PlayV instance) {
    injectProviderInfoV(instance, providerInfoVProvider);
    injectProviderSettingV(instance, providerSettingVProvider);
    injectProviderColorSettingV(instance, providerColorSettingVProvider);
    injectProviderRateUsV(instance, providerRateUsVProvider);
    injectProviderExitDialogV(instance, providerExitDialogVProvider);
    injectProviderMoreGameDialogV(instance, providerMoreGameDialogVProvider);
    injectProviderErrorDialogV(instance, providerErrorDialogVProvider);
  }

  /**
   * Each static setter assigns the PlayV field directly, so that field must be visible from this
   * package. A caller can use one setter alone to replace a single provider without touching the
   * other six.
   */
  public static void injectProviderInfoV(PlayV instance, Provider<IInfo.V> providerInfoV) {
    instance.providerInfoV = providerInfoV;
  }

  public static void injectProviderSettingV(PlayV instance,
      Provider<ISetting.V> providerSettingV) {
    instance.providerSettingV = providerSettingV;
  }

  public static void injectProviderColorSettingV(PlayV instance,
      Provider<IColorSetting.V> providerColorSettingV) {
    instance.providerColorSettingV = providerColorSettingV;
  }

  public static void injectProviderRateUsV(PlayV instance, Provider<IRateUs.V> providerRateUsV) {
    instance.providerRateUsV = providerRateUsV;
  }

  public static void injectProviderExitDialogV(PlayV instance,
      Provider<IExitDialog.V> providerExitDialogV) {
    instance.providerExitDialogV = providerExitDialogV;
  }

  public static void injectProviderMoreGameDialogV(PlayV instance,
      Provider<IMoreGameDialog.V> providerMoreGameDialogV) {
    instance.providerMoreGameDialogV = providerMoreGameDialogV;
  }

  public static void injectProviderErrorDialogV(PlayV instance,
      Provider<IErrorDialog.V> providerErrorDialogV) {
    instance.providerErrorDialogV = providerErrorDialogV;
  }
}
