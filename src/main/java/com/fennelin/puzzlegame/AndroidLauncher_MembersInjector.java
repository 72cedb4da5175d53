/*
 * Dagger members injector for AndroidLauncher: it holds one provider per injected field and copies
 * a value from each into the activity. injectMembers pulls every eager dependency at once, but it
 * wraps NewGameV and ImgLoader in Lazy, so those two are built only when the activity first asks
 * for them. The static inject methods write the package-private fields directly, and
 * DaggerAppComponent calls them one by one instead of creating this class.
 */
package com.fennelin.puzzlegame;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.views.NewGameV;
import com.fennelin.puzzlegame.services.AdMob;
import com.fennelin.puzzlegame.services.AppToast;
import com.fennelin.puzzlegame.services.CommunicationPoint;
import com.fennelin.puzzlegame.services.FireBase;
import com.fennelin.puzzlegame.services.GPGS;
import com.fennelin.puzzlegame.services.GPMarket;
import com.fennelin.puzzlegame.services.ImgLoader;
import com.fennelin.puzzlegame.services.ShareGame;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AndroidLauncher_MembersInjector implements MembersInjector<AndroidLauncher> {
  /**
   * Each provider decides its own scope; calling get() here returns whatever the component bound,
   * which is a cached singleton for the DoubleCheck-wrapped ones.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<AppToast> appToastProvider;

  private final Provider<AdMob> adMobProvider;

  private final Provider<GPGS> gpgsProvider;

  private final Provider<GPMarket> gPMarketProvider;

  private final Provider<CommunicationPoint> communicationPointProvider;

  private final Provider<FireBase> fireBaseProvider;

  private final Provider<Main> mainProvider;

  private final Provider<ShareGame> shareGameProvider;

  private final Provider<ObGallery> obGalleryProvider;

  private final Provider<NewGameV> newGameVProvider;

  private final Provider<ImgLoader> imgLoaderProvider;

  /**
   * The parameter order matches the field order; create() and this constructor must stay in the
   * same order, because every parameter is a Provider and a swap would only show up when a later
   * get() cast failed.
   */
  public AndroidLauncher_MembersInjector(Provider<EventBus> busProvider,
      Provider<AppToast> appToastProvider, Provider<AdMob> adMobProvider,
      Provider<GPGS> gpgsProvider, Provider<GPMarket> gPMarketProvider,
      Provider<CommunicationPoint> communicationPointProvider,
      Provider<FireBase> fireBaseProvider, Provider<Main> mainProvider,
      Provider<ShareGame> shareGameProvider, Provider<ObGallery> obGalleryProvider,
      Provider<NewGameV> newGameVProvider, Provider<ImgLoader> imgLoaderProvider) {
    this.busProvider = busProvider;
    this.appToastProvider = appToastProvider;
    this.adMobProvider = adMobProvider;
    this.gpgsProvider = gpgsProvider;
    this.gPMarketProvider = gPMarketProvider;
    this.communicationPointProvider = communicationPointProvider;
    this.fireBaseProvider = fireBaseProvider;
    this.mainProvider = mainProvider;
    this.shareGameProvider = shareGameProvider;
    this.obGalleryProvider = obGalleryProvider;
    this.newGameVProvider = newGameVProvider;
    this.imgLoaderProvider = imgLoaderProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, so callers need not use new.
   */
  public static MembersInjector<AndroidLauncher> create(Provider<EventBus> busProvider,
      Provider<AppToast> appToastProvider, Provider<AdMob> adMobProvider,
      Provider<GPGS> gpgsProvider, Provider<GPMarket> gPMarketProvider,
      Provider<CommunicationPoint> communicationPointProvider,
      Provider<FireBase> fireBaseProvider, Provider<Main> mainProvider,
      Provider<ShareGame> shareGameProvider, Provider<ObGallery> obGalleryProvider,
      Provider<NewGameV> newGameVProvider, Provider<ImgLoader> imgLoaderProvider) {
    return new AndroidLauncher_MembersInjector(busProvider, appToastProvider, adMobProvider, gpgsProvider, gPMarketProvider, communicationPointProvider, fireBaseProvider, mainProvider, shareGameProvider, obGalleryProvider, newGameVProvider, imgLoaderProvider);
  }

  /**
   * Fields are assigned in declaration order; nothing here checks for null, so a provider that
   * returns null leaves that field null.
   */
  @Override
  public void injectMembers(AndroidLauncher instance) {
    injectBus(instance, busProvider.get());
    injectAppToast(instance, appToastProvider.get());
    injectAdMob(instance, adMobProvider.get());
    injectGpgs(instance, gpgsProvider.get());
    injectGPMarket(instance, gPMarketProvider.get());
    injectCommunicationPoint(instance, communicationPointProvider.get());
    injectFireBase(instance, fireBaseProvider.get());
    injectMain(instance, mainProvider.get());
    injectShareGame(instance, shareGameProvider.get());
    injectObGallery(instance, obGalleryProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on the first get(), and returns the cached
    // value afterwards, even if the provider itself is unscoped.
    injectLazyNewGameV(instance, DoubleCheck.lazy(newGameVProvider));
    injectLazyImgLoader(instance, DoubleCheck.lazy(imgLoaderProvider));
  }

  /**
   * Writes straight to the field, so this works only because AndroidLauncher's fields are
   * package-private and in the same package.
   */
  public static void injectBus(AndroidLauncher instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectAppToast(AndroidLauncher instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAdMob(AndroidLauncher instance, AdMob adMob) {
    instance.adMob = adMob;
  }

  public static void injectGpgs(AndroidLauncher instance, GPGS gpgs) {
    instance.gpgs = gpgs;
  }

  public static void injectGPMarket(AndroidLauncher instance, GPMarket gPMarket) {
    instance.gPMarket = gPMarket;
  }

  public static void injectCommunicationPoint(AndroidLauncher instance,
      CommunicationPoint communicationPoint) {
    instance.communicationPoint = communicationPoint;
  }

  public static void injectFireBase(AndroidLauncher instance, FireBase fireBase) {
    instance.fireBase = fireBase;
  }

  public static void injectMain(AndroidLauncher instance, Main main) {
    instance.main = main;
  }

  public static void injectShareGame(AndroidLauncher instance, ShareGame shareGame) {
    instance.shareGame = shareGame;
  }

  public static void injectObGallery(AndroidLauncher instance, ObGallery obGallery) {
    instance.obGallery = obGallery;
  }

  /**
   * The Lazy is stored, not resolved, so constructing NewGameV is deferred until AndroidLauncher
   * calls get().
   */
  public static void injectLazyNewGameV(AndroidLauncher instance, Lazy<NewGameV> lazyNewGameV) {
    instance.lazyNewGameV = lazyNewGameV;
  }

  public static void injectLazyImgLoader(AndroidLauncher instance, Lazy<ImgLoader> lazyImgLoader) {
    instance.lazyImgLoader = lazyImgLoader;
  }
}
