package app.di2;

import android.app.Activity;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import java.util.Map;

import shop.pdp.prefs.AbTestConfig;
import advertising.AdsClient;
import airship.AirshipTracker;
import appinfo.AppInfoModule;
import appinfo.AppNameFactory;
import appinfo.BaseUrlFactory;
import appinfo.BuildTypeFactory;
import appinfo.ShopEnvironmentFactory;
import appinfo.VersionNameFactory;
import appupdate.AppUpdateModule;
import basket.mapper.BasketItemMapper;
import basket.mapper.BasketResultMapper;
import basket.DeliveryMapper;
import basket.mapper.EndorsementMapper;
import basket.mapper.ErrorMessageMapper;
import basket.mapper.MessageMapper;
import basket.mapper.SubscriptionMapper;
import basket.mapper.SummaryMapper;
import basket.TopSummaryMapper;
import bundles.BundleApi;
import bundles.BundleRepository;
import cart.CartEventReporter;
import cart.CartService;
import cart.CartStore;
import checkout.CheckoutStateMachine;
import checkoutflow.CheckoutEntryUseCase;
import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.product.detail.data.report.ReportProductMapper;
import config.M2Config;
import configuration.ConfigProvider;
import consent.ConsentStore;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deeplink.AccountPageHandler;
import deeplink.BasketPageHandler;
import app.deeplink.BrandPageHandler;
import deeplink.CreatorPageHandler;
import deeplink.HomePageHandler;
import deeplink.ListPageHandler;
import deeplink.LoginPageHandler;
import deeplink.LogoutPageHandler;
import deeplink.PageHandler;
import deeplink.PriceOverviewPageHandler;
import deeplink.ProductDetailPageHandler;
import deeplink.ProductFamilyPageHandler;
import deeplink.PromotionsPageHandler;
import deeplink.RetailActionPageHandler;
import deeplink.ReviewPageHandler;
import deeplink.SearchPageHandler;
import deeplink.SellerPageHandler;
import deeplink.SeriesPageHandler;
import deeplink.SettingsPageHandler;
import deeplink.ShopInShopPageHandler;
import deeplink.ShopTheLookPageHandler;
import deeplink.TopListPageHandler;
import deeplink.WishListPageHandler;
import app.navigation6.DeepLinkContextFactory;
import app.environment.ShopEnvironment;
import environment.ShopEnvironmentSource;
import experiments.ExperimentRepository;
import feedback.FeedbackPrompter;
import feedback.FeedbackStore;
import history.HistoryRepository;
import history.HistoryStore;
import interceptors.RequestInspector;
import listing.ListingRepository;
import locale.LocaleConfig;
import locale.LocaleFeature;
import locale.LocaleModule;
import locale.LocaleProvider;
import logging.EventLogger;
import logging.EventLoggerFactory;
import app.ads2.MobileAdsInitializer;
import modules.ActivityRetainedModule;
import network.HeaderInterceptor;
import network.HttpClientModule;
import notifications.NotificationStore;
import offers.OfferRepository;
import payment.PaymentMethodStore;
import permissions.PermissionRequester;
import permissions.PermissionStatus;
import app.player2.ExoPlayerFactory;
import pricing.PriceFormatter;
import pricing.PriceLabelMapper;
import pricing.PriceMapper;
import pricing.PriceParser;
import airship.push.AirshipConfigProvider;
import pushconfig.PushChannels;
import recent.RecentlyViewedRepository;
import remoteconfig.RemoteConfigRepository;
import reviews.ReviewsApi;
import app.reviews2.ReviewsRepository;
import search.SearchRepository;
import session2.SessionErrorCheckerImpl;
import app.settings2.UserSettings;
import sponsored.SponsoredAdsRepository;
import sync.SyncManager;
import sync.SyncPolicy;
import sync.SyncStore;
import telemetry.TelemetrySink;
import threading.AppDispatchers;
import toggles.ToggleReader;
import toplist.TopListApi;
import toplist.TopListRepository;
import app.basket2.BasketTracker;
import app.url.WebshopUrlBuilder;
import app.wishlist.add.WishListAddHandler;
import work.config.DelegatingWorkerFactory;

import okhttp3.OkHttpClient;

import kotlin.coroutines.CoroutineContext;

import app.coroutines.threading.l0_2;

import retrofit2.Retrofit;

public abstract class DaggerAppComponent {

  /**
   * Component that outlives activity recreation. Activity components built from it share its
   * lifecycle provider and its reference to the app component.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private Provider provideActivityRetainedLifecycleProvider;

    /**
     * Self reference passed to child builders and providers, so they all point at this same
     * retained component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance per retained component. The first get()
      // creates it, and every later get() returns that same object, also across threads.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public app.di2.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder is returned on each call. Every activity therefore starts with empty builder
      // state and gets its own ActivityComponentImpl, while this retained component is shared
      // underneath.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Picks its binding by a numeric id. It holds both component references so a binding can reach
     * app-level as well as retained-level dependencies.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 is wired in this component. Any other id is a wiring mistake and fails fast
        // with an AssertionError carrying the id, rather than returning a wrong object.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  private static final class FragmentComponentBuilder
      implements app.di2.FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponent build() {
      // Fails with IllegalStateException when fragment(...) was never called. The setter already
      // rejects null, so a fragment that was set is never null here.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null is rejected at the setter, so the error points at the caller that passed it rather
      // than at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  private static final class ActivityComponentBuilder
      implements app.di2.ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails with IllegalStateException when activity(...) was never called; a null activity is
      // already rejected by the setter.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityRetainedComponentBuilder
      implements app.di2.ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // The holder is required even though a retained component is built from it; build fails with
      // IllegalStateException when it was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Entry builder for the app component. appModule is the only required input, and setAppModule
   * rejects null.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private ActivityRetainedModule activityRetainedModule;

    private Builder() {
    }

    public Builder setAppModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // There is no setter for activityRetainedModule, so build always creates a default one. Only
      // appModule must be supplied, and building without it throws IllegalStateException.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Application-wide component. It holds every app-level provider and the factory methods that
   * build unscoped objects on demand from them.
   */
  private static final class AppComponentImpl extends AppComponent {
    private Provider binding1Provider;

    private Provider binding2Provider;

    private Provider binding3Provider;

    private Provider binding4Provider;

    private Provider binding5Provider;

    private Provider binding6Provider;

    private Provider binding7Provider;

    private Provider binding8Provider;

    private Provider binding9Provider;

    private Provider binding10Provider;

    private Provider binding11Provider;

    private Provider binding12Provider;

    private Provider binding13Provider;

    private Provider binding14Provider;

    private Provider binding15Provider;

    private Provider binding16Provider;

    private Provider binding17Provider;

    private Provider binding18Provider;

    private Provider binding19Provider;

    private Provider binding20Provider;

    private Provider binding21Provider;

    private Provider binding22Provider;

    private Provider binding23Provider;

    private Provider binding24Provider;

    private Provider binding25Provider;

    private Provider binding26Provider;

    private Provider binding27Provider;

    private Provider binding28Provider;

    private Provider binding29Provider;

    private Provider binding30Provider;

    private Provider binding31Provider;

    private Provider binding32Provider;

    private Provider binding33Provider;

    private Provider binding34Provider;

    private Provider binding35Provider;

    private Provider binding36Provider;

    private Provider binding37Provider;

    private Provider binding38Provider;

    private Provider notificationStoreProvider;

    private Provider appDispatchersProvider;

    private Provider featureFlagsProvider;

    private Provider binding39Provider;

    private Provider binding40Provider;

    private Provider binding41Provider;

    private Provider binding42Provider;

    private Provider binding43Provider;

    private Provider binding44Provider;

    private Provider binding45Provider;

    private Provider binding46Provider;

    private Provider binding47Provider;

    private Provider binding48Provider;

    private Provider eventLoggerProvider;

    private Provider binding49Provider;

    private Provider binding50Provider;

    private Provider binding51Provider;

    private Provider binding52Provider;

    private Provider binding53Provider;

    private Provider binding54Provider;

    private Provider binding55Provider;

    private Provider binding56Provider;

    private Provider binding57Provider;

    private Provider coroutineContextProvider;

    private Provider bundleApiProvider;

    private Provider binding58Provider;

    private Provider binding59Provider;

    private Provider binding60Provider;

    private Provider binding61Provider;

    private Provider binding62Provider;

    private Provider binding63Provider;

    private Provider checkoutPageHandlerProvider;

    private Provider binding64Provider;

    private Provider binding65Provider;

    private Provider binding66Provider;

    private Provider customerServicePageHandlerProvider;

    private Provider binding67Provider;

    private Provider binding68Provider;

    private Provider binding69Provider;

    private Provider fileDownloadHandlerProvider;

    private Provider binding70Provider;

    private Provider binding71Provider;

    private Provider binding72Provider;

    private Provider binding73Provider;

    private Provider binding74Provider;

    private Provider binding75Provider;

    private Provider binding76Provider;

    private Provider binding77Provider;

    private Provider binding78Provider;

    private Provider binding79Provider;

    private Provider binding80Provider;

    private Provider binding81Provider;

    private Provider binding82Provider;

    private Provider binding83Provider;

    private Provider binding84Provider;

    private Provider binding85Provider;

    private Provider binding86Provider;

    private Provider binding87Provider;

    private Provider binding88Provider;

    private Provider binding89Provider;

    private Provider binding90Provider;

    private Provider binding91Provider;

    private Provider binding92Provider;

    private Provider binding93Provider;

    private Provider binding94Provider;

    private Provider binding95Provider;

    private Provider binding96Provider;

    private Provider binding97Provider;

    private Provider binding98Provider;

    private Provider binding99Provider;

    private Provider binding100Provider;

    private Provider binding101Provider;

    private Provider binding102Provider;

    private Provider binding103Provider;

    private Provider permissionStatusProvider;

    private Provider binding104Provider;

    private Provider binding105Provider;

    private Provider paymentMethodStoreProvider;

    private Provider binding106Provider;

    private Provider binding107Provider;

    private Provider binding108Provider;

    private Provider binding109Provider;

    private Provider binding110Provider;

    private Provider binding111Provider;

    private Provider binding112Provider;

    private Provider checkoutStateMachineProvider;

    private Provider binding113Provider;

    private Provider binding114Provider;

    private Provider binding115Provider;

    private Provider binding116Provider;

    private Provider coroutineScopeProvider;

    private Provider binding117Provider;

    private Provider binding118Provider;

    private Provider binding119Provider;

    private Provider reviewsApiProvider;

    private Provider binding120Provider;

    private Provider binding121Provider;

    private Provider offerRepositoryProvider;

    private Provider binding122Provider;

    private Provider binding123Provider;

    private Provider binding124Provider;

    private Provider binding125Provider;

    private Provider eventClientProvider;

    private Provider binding126Provider;

    private Provider binding127Provider;

    private Provider binding128Provider;

    private Provider binding129Provider;

    private Provider binding130Provider;

    private Provider binding131Provider;

    private Provider binding132Provider;

    private Provider serializerProvider;

    private Provider binding133Provider;

    private Provider binding134Provider;

    private Provider binding135Provider;

    private Provider binding136Provider;

    private Provider baseHttpClientProvider;

    private Provider binding137Provider;

    private Provider binding138Provider;

    private Provider binding139Provider;

    private Provider binding140Provider;

    private Provider binding141Provider;

    private Provider binding142Provider;

    private Provider binding143Provider;

    private Provider binding144Provider;

    private Provider historyStoreProvider;

    private Provider binding145Provider;

    private Provider binding146Provider;

    private Provider binding147Provider;

    private Provider binding148Provider;

    private Provider binding149Provider;

    private Provider userSettingsProvider;

    private Provider binding150Provider;

    private Provider cartStoreProvider;

    private Provider binding151Provider;

    private Provider binding152Provider;

    private Provider abTestConfigProvider;

    private Provider binding153Provider;

    private Provider binding154Provider;

    private Provider binding155Provider;

    private Provider syncStoreProvider;

    private Provider shopEnvironmentSourceProvider;

    private Provider binding156Provider;

    private Provider binding157Provider;

    private Provider binding158Provider;

    private Provider binding159Provider;

    private Provider binding160Provider;

    private Provider binding161Provider;

    private Provider adsClientProvider;

    private Provider binding162Provider;

    private Provider binding163Provider;

    private Provider httpInterceptorProvider;

    private Provider binding164Provider;

    private Provider binding165Provider;

    private Provider binding166Provider;

    private Provider binding167Provider;

    private Provider requestInspectorProvider;

    private Provider binding168Provider;

    private Provider binding169Provider;

    private Provider binding170Provider;

    private Provider binding171Provider;

    private Provider binding172Provider;

    private Provider httpClientProvider;

    private Provider topListApiProvider;

    private Provider binding173Provider;

    private Provider binding174Provider;

    private Provider binding175Provider;

    private Provider retrofitProvider;

    private Provider binding176Provider;

    private Provider binding177Provider;

    private Provider binding178Provider;

    private Provider binding179Provider;

    private Provider binding180Provider;

    private Provider binding181Provider;

    private Provider binding182Provider;

    private Provider binding183Provider;

    private Provider binding184Provider;

    private Provider binding185Provider;

    private Provider binding186Provider;

    private Provider binding187Provider;

    private Provider binding188Provider;

    private Provider binding189Provider;

    private Provider binding190Provider;

    private Provider binding191Provider;

    private Provider binding192Provider;

    private Provider binding193Provider;

    private Provider binding194Provider;

    private Provider binding195Provider;

    private Provider binding196Provider;

    private Provider binding197Provider;

    private Provider binding198Provider;

    private Provider telemetrySinkProvider;

    private Provider binding199Provider;

    private Provider binding200Provider;

    private Provider binding201Provider;

    private Provider consentStoreProvider;

    private Provider configProvider;

    private Provider binding202Provider;

    private Provider binding203Provider;

    private Provider binding204Provider;

    private Provider binding205Provider;

    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final ActivityRetainedModule activityRetainedModule;

    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
        ActivityRetainedModule activityRetainedModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.activityRetainedModule = activityRetainedModuleParam;
      // The module fields are assigned before the initialize steps run. The provider fields above
      // stay null until these steps assign them, so the factory methods below must not be used
      // before the constructor returns: get() on a null provider fails.
      initialize(applicationContextModuleParam, activityRetainedModuleParam);
      initialize2(applicationContextModuleParam, activityRetainedModuleParam);
      initialize3(applicationContextModuleParam, activityRetainedModuleParam);
    }

    /**
     * Accessors like this return the provider itself, not an instance, so each caller's get()
     * follows that provider's own scoping.
     */
    static Provider getBinding27Provider(AppComponentImpl component) {
      return component.binding27Provider;
    }

    static Provider getBinding140Provider(AppComponentImpl component) {
      return component.binding140Provider;
    }

    static Provider getBinding24Provider(AppComponentImpl component) {
      return component.binding24Provider;
    }

    static Provider getBinding93Provider(AppComponentImpl component) {
      return component.binding93Provider;
    }

    /**
     * Unlike the provider accessors, this builds a new SyncManager on every call. Only the
     * coroutine context and sync store are shared through providers, and SyncPolicy is new each
     * time.
     */
    static SyncManager getSyncManager(AppComponentImpl component) {
      return component.syncManager();
    }

    /**
     * Recomputed on every call from the current ShopEnvironmentSource, because shopEnvironment()
     * is not cached here either.
     */
    private String baseUrl() {
      return BaseUrlFactory.create(shopEnvironment());
    }

    /**
     * A new requester per call. The notification store and event logger are shared through their
     * providers, while permissionChecker() is called afresh.
     */
    private PermissionRequester permissionRequester() {
      return new PermissionRequester(permissionChecker(), (NotificationStore) notificationStoreProvider.get(), (EventLogger) eventLoggerProvider.get());
    }

    private EventLoggerFactory eventLoggerFactory() {
      return new EventLoggerFactory((TelemetrySink) telemetrySinkProvider.get(), cacheClearer(), (ConfigProvider) configProvider.get());
    }

    static Provider getBinding88Provider(AppComponentImpl component) {
      return component.binding88Provider;
    }

    static Provider getBinding181Provider(AppComponentImpl component) {
      return component.binding181Provider;
    }

    static Provider getBinding112Provider(AppComponentImpl component) {
      return component.binding112Provider;
    }

    static AccessibilityManager getAccessibilityManager(AppComponentImpl component) {
      return component.accessibilityManager();
    }

    static BundleRepository getBundleRepository(AppComponentImpl component) {
      return component.bundleRepository();
    }

    /**
     * Builds a new client on every call around the base client, with a fresh headerInterceptor
     * each time. cartService takes its client from httpClientProvider instead, which is a separate
     * binding.
     */
    private OkHttpClient httpClient() {
      return HttpClientModule.provideHttpClient((OkHttpClient) baseHttpClientProvider.get(), headerInterceptor(), (okhttp3.logging.HttpLoggingInterceptor) httpInterceptorProvider.get(), (RequestInspector) requestInspectorProvider.get());
    }

    private ReportProductMapper reportProductMapper() {
      return new ReportProductMapper((FeatureFlags) featureFlagsProvider.get());
    }

    private LocaleModule localeModule() {
      // Each call builds a new LocaleConfig and a new LocaleModule.
      return new LocaleModule(new LocaleConfig());
    }

    static Provider getBinding190Provider(AppComponentImpl component) {
      return component.binding190Provider;
    }

    static Provider getBinding96Provider(AppComponentImpl component) {
      return component.binding96Provider;
    }

    static Provider getBinding146Provider(AppComponentImpl component) {
      return component.binding146Provider;
    }

    static FeedbackPrompter getFeedbackPrompter(AppComponentImpl component) {
      return component.feedbackPrompter();
    }

    static ListingRepository getListingRepository(AppComponentImpl component) {
      return component.listingRepository();
    }

    private i90.b_2 appUpdateManager() {
      // Takes the application context from the module, not an activity context.
      return AppUpdateModule.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ReviewsRepository reviewsRepository() {
      return new ReviewsRepository((ReviewsApi) reviewsApiProvider.get());
    }

    private PriceFormatter priceFormatter() {
      return new PriceFormatter(new PriceParser());
    }

    static Provider getBinding49Provider(AppComponentImpl component) {
      return component.binding49Provider;
    }

    static Provider getEventLoggerProvider(AppComponentImpl component) {
      return component.eventLoggerProvider;
    }

    static Provider getBinding150Provider(AppComponentImpl component) {
      return component.binding150Provider;
    }

    static FeedbackStore getFeedbackStore(AppComponentImpl component) {
      return component.feedbackStore();
    }

    static ToggleReader getToggleReader(AppComponentImpl component) {
      return component.toggleReader();
    }

    /**
     * Evaluated on every call from the current AbTestConfig together with the module's default.
     * m2Config, headerInterceptor and getVersionCode each call it, so no single stored value is
     * kept here.
     */
    private int versionCode() {
      AppInfoModule module = AppInfoModule.INSTANCE;
      return module.provideVersionCode((AbTestConfig) abTestConfigProvider.get(), module.defaultVersionCode());
    }

    private TopListRepository topListRepository() {
      return new TopListRepository((TopListApi) topListApiProvider.get());
    }

    /**
     * Each call creates two PriceParser instances, one inside priceFormatter() and one passed
     * directly, so formatter and mapper never share a parser.
     */
    private PriceMapper priceMapper() {
      return new PriceMapper(priceFormatter(), new PriceParser(), new PriceLabelMapper());
    }

    static Provider getBinding33Provider(AppComponentImpl component) {
      return component.binding33Provider;
    }

    static Provider getBinding129Provider(AppComponentImpl component) {
      return component.binding129Provider;
    }

    static Provider getBinding153Provider(AppComponentImpl component) {
      return component.binding153Provider;
    }

    static MobileAdsInitializer getMobileAdsInitializer(AppComponentImpl component) {
      return component.mobileAdsInitializer();
    }

    static HeaderInterceptor getHeaderInterceptor(AppComponentImpl component) {
      return component.headerInterceptor();
    }

    private BasketItemMapper basketItemMapper() {
      return new BasketItemMapper(new MessageMapper());
    }

    private SponsoredAdsRepository sponsoredAdsRepository() {
      // The ads client and consent store come from providers, so every repository built here
      // shares them.
      return new SponsoredAdsRepository((AdsClient) adsClientProvider.get(), (ConsentStore) consentStoreProvider.get());
    }

    private LocaleProvider localeProvider() {
      // localeFeature() is new per call; only FeatureFlags is shared through its provider.
      return new LocaleProvider(localeFeature());
    }

    static Provider getBinding201Provider(AppComponentImpl component) {
      return component.binding201Provider;
    }

    static Provider getBinding124Provider(AppComponentImpl component) {
      return component.binding124Provider;
    }

    static Provider getBinding176Provider(AppComponentImpl component) {
      return component.binding176Provider;
    }

    static PushChannels getPushChannels(AppComponentImpl component) {
      return component.pushChannels();
    }

    static WebshopUrlBuilder getWebshopUrlBuilder(AppComponentImpl component) {
      return component.webshopUrlBuilder();
    }

    private BasketTracker basketTracker() {
      return new BasketTracker((CartStore) cartStoreProvider.get());
    }

    private HistoryRepository historyRepository() {
      return new HistoryRepository((HistoryStore) historyStoreProvider.get());
    }

    private LocaleFeature localeFeature() {
      return new LocaleFeature((FeatureFlags) featureFlagsProvider.get());
    }

    static Provider getBinding98Provider(AppComponentImpl component) {
      return component.binding98Provider;
    }

    static Provider getOfferRepositoryProvider(AppComponentImpl component) {
      return component.offerRepositoryProvider;
    }

    static Provider getBinding91Provider(AppComponentImpl component) {
      return component.binding91Provider;
    }

    static AirshipTracker getAirshipTracker(AppComponentImpl component) {
      return component.airshipTracker();
    }

    static WishListAddHandler getWishListAddHandler(AppComponentImpl component) {
      return component.wishListAddHandler();
    }

    private BasketResultMapper basketResultMapper() {
      // MessageMapper is created twice per call, once inside basketItemMapper() and once passed
      // directly, so the two uses hold separate instances. Only the event logger and user settings
      // come from providers.
      return new BasketResultMapper(basketRepository(), new EndorsementMapper(), new SubscriptionMapper(), new SummaryMapper(), new ErrorMessageMapper(), basketItemMapper(), new MessageMapper(),
          new TopSummaryMapper(), new DeliveryMapper(), (EventLogger) eventLoggerProvider.get(), (UserSettings) userSettingsProvider.get());
    }

    private SessionErrorCheckerImpl sessionErrorChecker() {
      return new SessionErrorCheckerImpl((com.squareup.moshi.Moshi) serializerProvider.get());
    }

    private CartEventReporter cartEventReporter() {
      return new CartEventReporter((rd0.a_2) eventClientProvider.get());
    }

    static Provider getBinding108Provider(AppComponentImpl component) {
      return component.binding108Provider;
    }

    static Provider getBinding203Provider(AppComponentImpl component) {
      return component.binding203Provider;
    }

    static Provider getBinding87Provider(AppComponentImpl component) {
      return component.binding87Provider;
    }

    static String getBaseUrl(AppComponentImpl component) {
      return component.baseUrl();
    }

    static SearchRepository getSearchRepository(AppComponentImpl component) {
      return component.searchRepository();
    }

    private BasketPageHandler basketPageHandler() {
      return new BasketPageHandler((CartStore) cartStoreProvider.get());
    }

    private SyncManager syncManager() {
      return new SyncManager((CoroutineContext) coroutineContextProvider.get(), new SyncPolicy(), (SyncStore) syncStoreProvider.get());
    }

    private CartService cartService() {
      // cartEventReporter() is new on every call. Scope, dispatchers, feature flags, retrofit and
      // the http client come from providers, and remoteConfigRepository() is called afresh.
      return new CartService((l0_2) coroutineScopeProvider.get(), (AppDispatchers) appDispatchersProvider.get(), remoteConfigRepository(), (FeatureFlags) featureFlagsProvider.get(),
          (Retrofit) retrofitProvider.get(), (OkHttpClient) httpClientProvider.get(), cartEventReporter());
    }

    static Provider getBinding178Provider(AppComponentImpl component) {
      return component.binding178Provider;
    }

    static Provider getBinding36Provider(AppComponentImpl component) {
      return component.binding36Provider;
    }

    static Provider getBinding95Provider(AppComponentImpl component) {
      return component.binding95Provider;
    }

    static OkHttpClient getHttpClient(AppComponentImpl component) {
      return component.httpClient();
    }

    static ExperimentRepository getExperimentRepository(AppComponentImpl component) {
      return component.experimentRepository();
    }

    private CheckoutEntryUseCase checkoutEntryUseCase() {
      // Shares the CheckoutStateMachine provider with listingRepository, so both see whatever
      // instance that provider's scoping gives.
      return new CheckoutEntryUseCase((CheckoutStateMachine) checkoutStateMachineProvider.get(), (FeatureFlags) featureFlagsProvider.get(), (PaymentMethodStore) paymentMethodStoreProvider.get());
    }

    private BundleRepository bundleRepository() {
      // A new repository per call over the shared BundleApi from its provider.
      return new BundleRepository((BundleApi) bundleApiProvider.get());
    }

    // Deep-link page type to the handler that opens it.
    private Map pageHandlers() {
      // The chain has 31 entries, the same number passed to b, so adding or removing a page type
      // changes that count. Most handlers are created fresh on every call. checkoutPage,
      // customerServicePage and fileDownload instead come from providers and follow those
      // providers' scoping. accountPage and selectPage map to two separate AccountPageHandler
      // instances. "unknown" is an ordinary key here, so whatever looks it up decides when the
      // fallback applies.
      return com.google.common.collect.ImmutableMap.b(31).f("productDetailPage", new ProductDetailPageHandler()).f("productFamilyPage", new ProductFamilyPageHandler())
          .f("sellerPage", new SellerPageHandler()).f("shopInShopPage", new ShopInShopPageHandler()).f("brandCampaignPage", brandCampaignPageHandler())
          .f("homePage", new HomePageHandler()).f("wishListPage", new WishListPageHandler()).f("campaignPage", campaignPageHandler())
          .f("checkoutPage", (PageHandler) checkoutPageHandlerProvider.get()).f("cmsPage", cmsPageHandler())
          .f("customerServicePage", (PageHandler) customerServicePageHandlerProvider.get()).f("fileDownload", (PageHandler) fileDownloadHandlerProvider.get())
          .f("listPage", new ListPageHandler()).f("retailActionPage", new RetailActionPageHandler()).f("seriesPage", new SeriesPageHandler())
          .f("creatorPage", new CreatorPageHandler()).f("brandPage", new BrandPageHandler()).f("basketPage", basketPageHandler())
          .f("searchPage", new SearchPageHandler()).f("loginPage", new LoginPageHandler()).f("logoutPage", new LogoutPageHandler())
          .f("priceOverviewPage", new PriceOverviewPageHandler()).f("reviewPage", new ReviewPageHandler()).f("settingsPage", new SettingsPageHandler())
          .f("shopTheLookPage", new ShopTheLookPageHandler()).f("storeFrontPage", storeFrontPageHandler()).f("topListPage", new TopListPageHandler())
          .f("accountPage", new AccountPageHandler()).f("selectPage", new AccountPageHandler()).f("promotionsPage", new PromotionsPageHandler())
          .f("unknown", fallbackPageHandler()).a();
    }

    static Provider getBinding193Provider(AppComponentImpl component) {
      return component.binding193Provider;
    }

    static Provider getBinding60Provider(AppComponentImpl component) {
      return component.binding60Provider;
    }

    static Provider getBinding191Provider(AppComponentImpl component) {
      return component.binding191Provider;
    }

    static i90.b_2 getAppUpdateManager(AppComponentImpl component) {
      return component.appUpdateManager();
    }

    static ExoPlayerFactory getExoPlayerFactory(AppComponentImpl component) {
      return component.exoPlayerFactory();
    }

    private ShopEnvironment shopEnvironment() {
      // ShopEnvironmentFactory runs on every use, so each caller gets an environment built from
      // the source as it is at that moment.
      return ShopEnvironmentFactory.create((ShopEnvironmentSource) shopEnvironmentSourceProvider.get());
    }

    private ListingRepository listingRepository() {
      // Uses the same CheckoutStateMachine provider as checkoutEntryUseCase. The repository itself
      // is new per call.
      return new ListingRepository((OfferRepository) offerRepositoryProvider.get(), (CheckoutStateMachine) checkoutStateMachineProvider.get());
    }

    private M2Config m2Config() {
      // Version name and build type come from static factories. Only the version code depends on
      // AbTestConfig, through versionCode().
      return new M2Config(VersionNameFactory.create(), versionCode(), BuildTypeFactory.create());
    }

    static Provider getBinding167Provider(AppComponentImpl component) {
      return component.binding167Provider;
    }

    static Provider getBinding77Provider(AppComponentImpl component) {
      return component.binding77Provider;
    }

    static Provider getBinding81Provider(AppComponentImpl component) {
      return component.binding81Provider;
    }

    static int getVersionCode(AppComponentImpl component) {
      return component.versionCode();
    }

    static RecentlyViewedRepository getRecentlyViewedRepository(AppComponentImpl component) {
      return component.recentlyViewedRepository();
    }

    private AirshipConfigProvider airshipConfigProvider() {
      // Takes the application context from the module, not an activity context. pushOptions() and
      // chatPendingActionsWriter() are called afresh on each call.
      return new AirshipConfigProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushOptions(), (PermissionStatus) permissionStatusProvider.get(), chatPendingActionsWriter());
    }

    private ToggleReader toggleReader() {
      // A new reader per call, built on a fresh remoteConfigRepository().
      return new ToggleReader(remoteConfigRepository());
    }

    private DeepLinkContextFactory deepLinkContextFactory() {
      return new DeepLinkContextFactory(referrerResolver());
    }

    static Provider getPaymentMethodStoreProvider(AppComponentImpl component) {
      return component.paymentMethodStoreProvider;
    }

    static Provider getUserSettingsProvider(AppComponentImpl component) {
      return component.userSettingsProvider;
    }

    static Provider getRetrofitProvider(AppComponentImpl component) {
      return component.retrofitProvider;
    }

    static BasketTracker getBasketTracker(AppComponentImpl component) {
      return component.basketTracker();
    }

    static RemoteConfigRepository getRemoteConfigRepository(AppComponentImpl component) {
      return component.remoteConfigRepository();
    }

    private DelegatingWorkerFactory delegatingWorkerFactory() {
      // workerFactories() is evaluated on each call, so every DelegatingWorkerFactory gets the
      // factories as they are built at that point.
      return new DelegatingWorkerFactory(workerFactories());
    }

    private HeaderInterceptor headerInterceptor() {
      // A new interceptor per call. versionCode() is evaluated each time one is built, and user
      // settings come from their provider.
      return new HeaderInterceptor((UserSettings) userSettingsProvider.get(), languageRepository(), AppNameFactory.create(), VersionNameFactory.create(), versionCode());
    }
  }
}
