/*
 * Dagger's implementation of AppComponent: the builder takes the one required module, initialize()
 * builds a provider for each binding in dependency order, and inject() writes them into the
 * activity. Providers wrapped in DoubleCheck.provider hold a single instance for the lifetime of
 * this component, which is how @Singleton is honoured. Main, ShareGame and the ICommunicationPoint
 * binding are built by plain methods, so they are new objects on every call.
 */
package com.fennelin.puzzlegame;

import com.google.common.eventbus.EventBus;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule_GetActivityFactory;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule_GetBEventBusFactory;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule_GetComPFactory;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule_GetContextFactory;
import com.fennelin.puzzlegame.mvp.modules.AndroidLauncherModule_GetGalleryFactory;
import com.fennelin.puzzlegame.mvp.presenters.NewGamePr_Factory;
import com.fennelin.puzzlegame.mvp.views.NewGameV_Factory;
import com.fennelin.puzzlegame.services.AdMob;
import com.fennelin.puzzlegame.services.AdMob_Factory;
import com.fennelin.puzzlegame.services.AppToast;
import com.fennelin.puzzlegame.services.AppToast_Factory;
import com.fennelin.puzzlegame.services.CommunicationPoint;
import com.fennelin.puzzlegame.services.CommunicationPoint_Factory;
import com.fennelin.puzzlegame.services.FireBase;
import com.fennelin.puzzlegame.services.FireBase_Factory;
import com.fennelin.puzzlegame.services.GPGS;
import com.fennelin.puzzlegame.services.GPGS_Factory;
import com.fennelin.puzzlegame.services.GPMarket;
import com.fennelin.puzzlegame.services.GPMarket_Factory;
import com.fennelin.puzzlegame.services.ImgLoader;
import com.fennelin.puzzlegame.services.ImgLoader_Factory;
import com.fennelin.puzzlegame.services.ShareGame;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned near the end of initialize(); only getICommunicationPoint and getShareGame read it,
   * and both run after construction has finished.
   */
  private AndroidLauncherModule androidLauncherModule;

  private Provider<EventBus> getBEventBusProvider;

  private Provider<AppToast> appToastProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module again rather than caching.
   */
  private AndroidLauncherModule_GetContextFactory getContextProvider;

  private Provider<AdMob> adMobProvider;

  private AndroidLauncherModule_GetActivityFactory getActivityProvider;

  private Provider<GPGS> gPGSProvider;

  private Provider<GPMarket> gPMarketProvider;

  private Provider<FireBase> fireBaseProvider;

  private Provider<ObGallery> getGalleryProvider;

  private Provider<CommunicationPoint> communicationPointProvider;

  private Provider<ImgLoader> imgLoaderProvider;

  private NewGamePr_Factory newGamePrProvider;

  private NewGameV_Factory newGameVProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: each call passes the singleton CommunicationPoint through the module's getComP
   * method and returns whatever that yields.
   */
  private ICommunicationPoint getICommunicationPoint() {
    return AndroidLauncherModule_GetComPFactory.proxyGetComP(androidLauncherModule, communicationPointProvider.get());
  }

  /**
   * Builds a new Main on every call; injectAndroidLauncher calls it once per inject().
   */
  private Main getMain() {
    return new Main(getBEventBusProvider.get(), getICommunicationPoint());
  }

  /**
   * A new ShareGame per call, built from the module's activity without a provider.
   */
  private ShareGame getShareGame() {
    return new ShareGame(AndroidLauncherModule_GetActivityFactory.proxyGetActivity(androidLauncherModule));
  }

  /**
   * The order matters: each provider is created after the providers it takes as arguments, for
   * example the event bus before GPGS, GPMarket, the gallery and ImgLoader, and FireBase, GPGS and
   * the gallery before CommunicationPoint.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getBEventBusProvider = DoubleCheck.provider(AndroidLauncherModule_GetBEventBusFactory.create(builder.androidLauncherModule));
    this.getContextProvider = AndroidLauncherModule_GetContextFactory.create(builder.androidLauncherModule);
    this.appToastProvider = DoubleCheck.provider(AppToast_Factory.create(getContextProvider));
    this.getActivityProvider = AndroidLauncherModule_GetActivityFactory.create(builder.androidLauncherModule);
    this.adMobProvider = DoubleCheck.provider(AdMob_Factory.create(getActivityProvider));
    this.gPGSProvider = DoubleCheck.provider(GPGS_Factory.create(getActivityProvider, getBEventBusProvider));
    this.gPMarketProvider = DoubleCheck.provider(GPMarket_Factory.create(getActivityProvider, getBEventBusProvider));
    this.fireBaseProvider = DoubleCheck.provider(FireBase_Factory.create(getActivityProvider));
    this.getGalleryProvider = DoubleCheck.provider(AndroidLauncherModule_GetGalleryFactory.create(builder.androidLauncherModule, getBEventBusProvider));
    this.communicationPointProvider = DoubleCheck.provider(CommunicationPoint_Factory.create(fireBaseProvider, gPGSProvider, getGalleryProvider));
    this.androidLauncherModule = builder.androidLauncherModule;
    this.imgLoaderProvider = DoubleCheck.provider(ImgLoader_Factory.create(getBEventBusProvider));
    // Unscoped, so each NewGameV that is created gets its own NewGamePr, although that presenter's
    // ImgLoader, FireBase, GPMarket and AppToast are shared singletons.
    this.newGamePrProvider =
        NewGamePr_Factory.create(
            getBEventBusProvider,
            imgLoaderProvider,
            fireBaseProvider,
            getActivityProvider,
            gPMarketProvider,
            appToastProvider);
    // The raw Provider cast is why initialize carries @SuppressWarnings("unchecked").
    this.newGameVProvider =
        NewGameV_Factory.create(
            (Provider) newGamePrProvider, getActivityProvider);
  }

  @Override
  public void inject(AndroidLauncher android_launcher) {
    injectAndroidLauncher(android_launcher);
  }

  /**
   * Fetches eager dependencies in field order; the first get() on each DoubleCheck provider
   * constructs its singleton, so the construction order follows these lines.
   */
  private AndroidLauncher injectAndroidLauncher(AndroidLauncher instance) {
    AndroidLauncher_MembersInjector.injectBus(instance, getBEventBusProvider.get());
    AndroidLauncher_MembersInjector.injectAppToast(instance, appToastProvider.get());
    AndroidLauncher_MembersInjector.injectAdMob(instance, adMobProvider.get());
    AndroidLauncher_MembersInjector.injectGpgs(instance, gPGSProvider.get());
    AndroidLauncher_MembersInjector.injectGPMarket(instance, gPMarketProvider.get());
    AndroidLauncher_MembersInjector.injectCommunicationPoint(instance, communicationPointProvider.get());
    AndroidLauncher_MembersInjector.injectFireBase(instance, fireBaseProvider.get());
    AndroidLauncher_MembersInjector.injectMain(instance, getMain());
    AndroidLauncher_MembersInjector.injectShareGame(instance, getShareGame());
    AndroidLauncher_MembersInjector.injectObGallery(instance, getGalleryProvider.get());
    // NewGameV's provider is unscoped, so this Lazy is what keeps it to a single instance for the
    // activity.
    AndroidLauncher_MembersInjector.injectLazyNewGameV(instance, DoubleCheck.lazy(newGameVProvider));
    AndroidLauncher_MembersInjector.injectLazyImgLoader(instance, DoubleCheck.lazy(imgLoaderProvider));
    return instance;
  }

  public static final class Builder {
    private AndroidLauncherModule androidLauncherModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when androidLauncherModule(...) was never called,
     * because every activity-bound provider depends on the module.
     */
    public AppComponent build() {
      if (androidLauncherModule == null) {
        throw new IllegalStateException(AndroidLauncherModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder androidLauncherModule(AndroidLauncherModule androidLauncherModule) {
      // Rejects null at once, so build() sees null only when this setter was never called.
      this.androidLauncherModule = Preconditions.checkNotNull(androidLauncherModule);
      return this;
    }
  }
}
