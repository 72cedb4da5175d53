/*
 * Fills seven Provider fields on a PlayV object, one for each menu board or dialog view: info,
 * settings, color settings, rate-us, exit, more-games and error. The providers arrive once through
 * the constructor or create and are kept for the injector's lifetime. injectMembers then writes
 * each one into its matching field through a static helper. The field receives the Provider itself
 * rather than a view, so no view is built here; that happens only when PlayV calls get() on the
 * field. Each static helper can also be called on its own to set a single field.
 */
package com.fennelin.puzzlegame.MVP.Vievs.Play;

import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.IInfo;
import com.fennelin.puzzlegame.mvp.interfaces.menu.boards.ISetting;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IErrorDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IExitDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IMoreGameDialog;
import com.fennelin.puzzlegame.mvp.interfaces.menu.dialogs.IRateUs;
import com.fennelin.puzzlegame.mvp.interfaces.menu.IColorSetting;
import com.fennelin.puzzlegame.mvp.views.play.PlayV;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per PlayV field, and every instance passed to injectMembers receives these
 * same provider objects.
 */
public final class PlayV_MembersInjector implements MembersInjector<PlayV> {
  private final Provider<IInfo.V> providerInfoVProvider;

  private final Provider<ISetting.V> providerSettingVProvider;

  private final Provider<IColorSetting.V> providerColorSettingVProvider;

  private final Provider<IRateUs.V> providerRateUsVProvider;

  private final Provider<IExitDialog.V> providerExitDialogVProvider;

  private final Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider;

  private final Provider<IErrorDialog.V> providerErrorDialogVProvider;

  /**
   * Stores the providers as given without calling get(), so building the injector creates no
   * views.
   */
  public PlayV_MembersInjector(Provider<IInfo.V> providerInfoVProvider,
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
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * need not know this concrete class.
   */
  public static MembersInjector<PlayV> create(Provider<IInfo.V> providerInfoVProvider,
      Provider<ISetting.V> providerSettingVProvider,
      Provider<IColorSetting.V> providerColorSettingVProvider,
      Provider<IRateUs.V> providerRateUsVProvider,
      Provider<IExitDialog.V> providerExitDialogVProvider,
      Provider<IMoreGameDialog.V> providerMoreGameDialogVProvider,
      Provider<IErrorDialog.V> providerErrorDialogVProvider) {
    return new PlayV_MembersInjector(providerInfoVProvider, providerSettingVProvider, providerColorSettingVProvider, providerRateUsVProvider, providerExitDialogVProvider, providerMoreGameDialogVProvider, providerErrorDialogVProvider);
  }

  /**
   * The instance must already exist because this only assigns fields. The seven writes are
   * independent assignments, so their order does not matter.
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
   * Writes the provider straight into the field with no get() call; each of the helpers below
   * follows the same pattern for its own field.
   */
  public static void injectProviderInfoV(PlayV instance, Provider<IInfo.V> providerInfoV) {
    instance.providerInfoV = providerInfoV;
  }

  public static void injectProviderSettingV(PlayV instance, Provider<ISetting.V> providerSettingV) {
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
