/*
 * Builds the app's objects on request. Each private factory method constructs one object: what it
 * reads from a provider field through get() is shared as far as that provider decides, while
 * anything made with new or by another factory method is new on every call. Each static getX
 * method takes a component and returns what its private factory builds, so code elsewhere in the
 * package reaches these objects without the factories being public. The constructor stores the
 * context module and then runs three initialize passes in a fixed order.
 */
package app.di2;

import advertising.AdsClient;
import airship.AirshipTracker;
import appinfo.AppInfoModule;
import appinfo.AppNameFactory;
import appinfo.BuildTypeFactory;
import appinfo.VersionNameFactory;
import appupdate.AppUpdateModule;
import basket.mapper.BasketItemMapper;
import basket.mapper.BasketResultMapper;
import basket.DeliveryMapper;
import basket.mapper.EndorsementMapper;
import basket.mapper.ErrorMessageMapper;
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
import com.evsazo.shop.product.detail.data.report.ReportProductMapper;
import config.M2Config;
import configuration.ConfigProvider;
import consent.ConsentStore;
import app.deeplink.AccountLinkHandler;
import app.deeplink.BasketHandler;
import app.deeplink.BrandPageHandler;
import app.deeplink.PartyProductListHandler;
import app.deeplink.HomeHandler;
import app.deeplink.ProductListHandler;
import app.deeplink.LogInHandler;
import app.deeplink.LogOutHandler;
import app.deeplink.DeepLinkHandler;
import app.deeplink.PriceOverviewDeepLink;
import app.deeplink.ReviewEmailDeepLink;
import app.deeplink.ProductFamilyDeepLink;
import app.deeplink.PromotionsDeepLink;
import app.deeplink.SlugDeepLink;
import app.deeplink.WriteReviewDeepLink;
import app.deeplink.SearchDeepLink;
import app.deeplink.SellerDeepLink;
import app.deeplink.SeriesDeepLink;
import app.deeplink.NotificationSettingsHandler;
import app.deeplink.PartyOffersHandler;
import app.deeplink.ShopDeLookHandler;
import app.deeplink.ProductListRequestHandler;
import app.deeplink.WishListHandler;
import app.navigation6.DeepLinkContextFactory;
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
import network.HeaderInterceptor;
import network.HttpClientModule;
import notifications.NotificationStore;
import offers.OfferRepository;
import payment.PaymentMethodStore;
import permissions.PermissionRequester;
import permissions.PermissionStatus;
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
import app.coroutines.threading.l0_2;

/**
 * Members of DaggerAppComponent.java that wait here until their classes come into the build; each
 * moves back into DaggerAppComponent.java as it compiles there.
 */
public abstract class DaggerAppComponent {
  /**
   * The constructor is private, so instances come only from inside DaggerAppComponent.
   */
  private static final class AppComponentImpl extends AppComponent {
    private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
        ActivityRetainedModule activityRetainedModuleParam) {
      // Stored before any initialize pass runs, because appUpdateManager and airshipConfigProvider
      // read this field to get the application Context.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam, activityRetainedModuleParam);
      initialize2(applicationContextModuleParam, activityRetainedModuleParam);
      initialize3(applicationContextModuleParam, activityRetainedModuleParam);
    }


    /**
     * Each static getter forwards to a private factory, so it returns a new object whenever that
     * factory uses new; here every call gives a new SyncManager.
     */
    static SyncManager getSyncManager(AppComponentImpl component) {
      return component.syncManager();
    }

    /**
     * A new PermissionRequester on each call: the permission checker comes from its own factory
     * method, the notification store and the event logger from providers.
     */
    private PermissionRequester permissionRequester() {
      return new PermissionRequester(permissionChecker(), (NotificationStore) notificationStoreProvider.get(), (EventLogger) eventLoggerProvider.get());
    }

    /**
     * The cache clearer is built by its factory method on each call, while the telemetry sink and
     * the config come from providers.
     */
    private EventLoggerFactory eventLoggerFactory() {
      return new EventLoggerFactory((TelemetrySink) telemetrySinkProvider.get(), cacheClearer(), (ConfigProvider) configProvider.get());
    }

    static AccessibilityManager getAccessibilityManager(AppComponentImpl component) {
      return component.accessibilityManager();
    }

    static BundleRepository getBundleRepository(AppComponentImpl component) {
      return component.bundleRepository();
    }

    /**
     * Each call builds a new header interceptor, so the user settings and version code it carries
     * are read at this call's time; the base client, logging interceptor and request inspector
     * come from providers.
     */
    private OkHttpClient httpClient() {
      return HttpClientModule.provideHttpClient((OkHttpClient) baseHttpClientProvider.get(), headerInterceptor(), (okhttp3.logging.HttpLoggingInterceptor) httpInterceptorProvider.get(), (RequestInspector) requestInspectorProvider.get());
    }

    private ReportProductMapper reportProductMapper() {
      return new ReportProductMapper((FeatureFlags) featureFlagsProvider.get());
    }

    /**
     * LocaleModule gets a LocaleConfig created here, not one from a provider.
     */
    private LocaleModule localeModule() {
      return new LocaleModule(new LocaleConfig());
    }

    static FeedbackPrompter getFeedbackPrompter(AppComponentImpl component) {
      return component.feedbackPrompter();
    }

    static ListingRepository getListingRepository(AppComponentImpl component) {
      return component.listingRepository();
    }

    /**
     * The update manager is made from the Context that the context module provides, which is why
     * that module is kept in a field.
     */
    private i90.b_2 appUpdateManager() {
      return AppUpdateModule.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ReviewsRepository reviewsRepository() {
      return new ReviewsRepository((ReviewsApi) reviewsApiProvider.get());
    }

    /**
     * Each PriceFormatter gets its own new PriceParser.
     */
    private PriceFormatter priceFormatter() {
      return new PriceFormatter(new PriceParser());
    }

    static FeedbackStore getFeedbackStore(AppComponentImpl component) {
      return component.feedbackStore();
    }

    static ToggleReader getToggleReader(AppComponentImpl component) {
      return component.toggleReader();
    }

    /**
     * Hands AppInfoModule's single instance the A/B test config and the module's default code;
     * since the value is computed again on every call, m2Config and headerInterceptor each get the
     * code as it is when they are built.
     */
    private int versionCode() {
      AppInfoModule module = AppInfoModule.INSTANCE;
      return module.provideVersionCode((AbTestConfig) abTestConfigProvider.get(), module.defaultVersionCode());
    }

    private TopListRepository topListRepository() {
      return new TopListRepository((TopListApi) topListApiProvider.get());
    }

    /**
     * The mapper holds two separate PriceParser instances: one inside the formatter from
     * priceFormatter(), and one passed directly.
     */
    private PriceMapper priceMapper() {
      return new PriceMapper(priceFormatter(), new PriceParser(), new PriceLabelMapper());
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

    /**
     * Both dependencies come from providers; only the repository object is new per call.
     */
    private SponsoredAdsRepository sponsoredAdsRepository() {
      return new SponsoredAdsRepository((AdsClient) adsClientProvider.get(), (ConsentStore) consentStoreProvider.get());
    }

    /**
     * Goes through localeFeature(), so each LocaleProvider also gets a new LocaleFeature over the
     * provided feature flags.
     */
    private LocaleProvider localeProvider() {
      return new LocaleProvider(localeFeature());
    }

    static PushChannels getPushChannels(AppComponentImpl component) {
      return component.pushChannels();
    }

    static WebshopUrlBuilder getWebshopUrlBuilder(AppComponentImpl component) {
      return component.webshopUrlBuilder();
    }

    /**
     * The basket tracker and the basket deep-link handler read the same cart store provider.
     */
    private BasketTracker basketTracker() {
      return new BasketTracker((CartStore) cartStoreProvider.get());
    }

    private HistoryRepository historyRepository() {
      return new HistoryRepository((HistoryStore) historyStoreProvider.get());
    }

    private LocaleFeature localeFeature() {
      return new LocaleFeature((FeatureFlags) featureFlagsProvider.get());
    }

    static AirshipTracker getAirshipTracker(AppComponentImpl component) {
      return component.airshipTracker();
    }

    static WishListAddHandler getWishListAddHandler(AppComponentImpl component) {
      return component.wishListAddHandler();
    }

    /**
     * The result mapper and its item mapper hold two distinct MessageMapper instances, since
     * basketItemMapper() makes one and another is created here; each small mapper is new on every
     * call.
     */
    private BasketResultMapper basketResultMapper() {
      return new BasketResultMapper(basketRepository(), new EndorsementMapper(), new SubscriptionMapper(), new SummaryMapper(), new ErrorMessageMapper(), basketItemMapper(), new MessageMapper(),
          new TopSummaryMapper(), new DeliveryMapper(), (EventLogger) eventLoggerProvider.get(), (UserSettings) userSettingsProvider.get());
    }

    private CartEventReporter cartEventReporter() {
      return new CartEventReporter((rd0.a_2) eventClientProvider.get());
    }

    static SearchRepository getSearchRepository(AppComponentImpl component) {
      return component.searchRepository();
    }

    /**
     * Registered in pageHandlers under basketPage, so each pageHandlers call builds a new handler
     * over the provided cart store.
     */
    private BasketHandler basketPageHandler() {
      return new BasketHandler((CartStore) cartStoreProvider.get());
    }

    /**
     * A new SyncPolicy per call; the coroutine context and the sync store come from providers.
     */
    private SyncManager syncManager() {
      return new SyncManager((CoroutineContext) coroutineContextProvider.get(), new SyncPolicy(), (SyncStore) syncStoreProvider.get());
    }

    /**
     * Apart from cartEventReporter() and remoteConfigRepository(), every argument comes from a
     * provider, so the OkHttpClient here is httpClientProvider's and not one built by
     * httpClient().
     */
    private CartService cartService() {
      return new CartService((l0_2) coroutineScopeProvider.get(), (AppDispatchers) appDispatchersProvider.get(), remoteConfigRepository(), (FeatureFlags) featureFlagsProvider.get(),
          (Retrofit) retrofitProvider.get(), (OkHttpClient) httpClientProvider.get(), cartEventReporter());
    }

    static ExperimentRepository getExperimentRepository(AppComponentImpl component) {
      return component.experimentRepository();
    }

    /**
     * Uses the same checkout state machine provider as listingRepository, so both get whatever
     * instance that provider returns.
     */
    private CheckoutEntryUseCase checkoutEntryUseCase() {
      return new CheckoutEntryUseCase((CheckoutStateMachine) checkoutStateMachineProvider.get(), (FeatureFlags) featureFlagsProvider.get(), (PaymentMethodStore) paymentMethodStoreProvider.get());
    }

    private BundleRepository bundleRepository() {
      return new BundleRepository((BundleApi) bundleApiProvider.get());
    }

    // Deep-link page type to the handler that opens it.
    private Map pageHandlers() {
      // The chain has 31 entries, the same number passed to b, so adding or removing a page type
      // changes that count. Most handlers are created fresh on every call. checkoutPage,
      // customerServicePage and fileDownload instead come from providers and follow those
      // providers' scoping. accountPage and selectPage map to two separate AccountLinkHandler
      // instances. "unknown" is an ordinary key here, so whatever looks it up decides when the
      // fallback applies.
      return com.google.common.collect.ImmutableMap.b(31).f("productDetailPage", new ReviewEmailDeepLink()).f("productFamilyPage", new ProductFamilyDeepLink())
          .f("sellerPage", new SellerDeepLink()).f("shopInShopPage", new PartyOffersHandler()).f("brandCampaignPage", brandCampaignPageHandler())
          .f("homePage", new HomeHandler()).f("wishListPage", new WishListHandler()).f("campaignPage", campaignPageHandler())
          .f("checkoutPage", (DeepLinkHandler) checkoutPageHandlerProvider.get()).f("cmsPage", cmsPageHandler())
          .f("customerServicePage", (DeepLinkHandler) customerServicePageHandlerProvider.get()).f("fileDownload", (DeepLinkHandler) fileDownloadHandlerProvider.get())
          .f("listPage", new ProductListHandler()).f("retailActionPage", new SlugDeepLink()).f("seriesPage", new SeriesDeepLink())
          .f("creatorPage", new PartyProductListHandler()).f("brandPage", new BrandPageHandler()).f("basketPage", basketPageHandler())
          .f("searchPage", new SearchDeepLink()).f("loginPage", new LogInHandler()).f("logoutPage", new LogOutHandler())
          .f("priceOverviewPage", new PriceOverviewDeepLink()).f("reviewPage", new WriteReviewDeepLink()).f("settingsPage", new NotificationSettingsHandler())
          .f("shopTheLookPage", new ShopDeLookHandler()).f("storeFrontPage", storeFrontPageHandler()).f("topListPage", new ProductListRequestHandler())
          .f("accountPage", new AccountLinkHandler()).f("selectPage", new AccountLinkHandler()).f("promotionsPage", new PromotionsDeepLink())
          .f("unknown", fallbackPageHandler()).a();
    }

    static i90.b_2 getAppUpdateManager(AppComponentImpl component) {
      return component.appUpdateManager();
    }

    static ExoPlayerFactory getExoPlayerFactory(AppComponentImpl component) {
      return component.exoPlayerFactory();
    }

    private ListingRepository listingRepository() {
      return new ListingRepository((OfferRepository) offerRepositoryProvider.get(), (CheckoutStateMachine) checkoutStateMachineProvider.get());
    }

    /**
     * Combines the version name, the code from versionCode() and the build type; the code reflects
     * the A/B config at the moment of this call.
     */
    private M2Config m2Config() {
      return new M2Config(VersionNameFactory.create(), versionCode(), BuildTypeFactory.create());
    }

    static RecentlyViewedRepository getRecentlyViewedRepository(AppComponentImpl component) {
      return component.recentlyViewedRepository();
    }

    /**
     * Takes the application Context from the context module, push options and a chat
     * pending-actions writer from their factory methods, and the permission status from its
     * provider.
     */
    private AirshipConfigProvider airshipConfigProvider() {
      return new AirshipConfigProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), pushOptions(), (PermissionStatus) permissionStatusProvider.get(), chatPendingActionsWriter());
    }

    /**
     * Reads through remoteConfigRepository(), the same factory that getRemoteConfigRepository and
     * cartService use.
     */
    private ToggleReader toggleReader() {
      return new ToggleReader(remoteConfigRepository());
    }

    private DeepLinkContextFactory deepLinkContextFactory() {
      return new DeepLinkContextFactory(referrerResolver());
    }

    static BasketTracker getBasketTracker(AppComponentImpl component) {
      return component.basketTracker();
    }

    static RemoteConfigRepository getRemoteConfigRepository(AppComponentImpl component) {
      return component.remoteConfigRepository();
    }

    /**
     * Gets its worker factories from workerFactories(), called again for each instance.
     */
    private DelegatingWorkerFactory delegatingWorkerFactory() {
      return new DelegatingWorkerFactory(workerFactories());
    }

    /**
     * Takes user settings, languageRepository(), the app name, the version name and versionCode();
     * a new interceptor is made whenever httpClient() or getHeaderInterceptor is called.
     */
    private HeaderInterceptor headerInterceptor() {
      return new HeaderInterceptor((UserSettings) userSettingsProvider.get(), languageRepository(), AppNameFactory.create(), VersionNameFactory.create(), versionCode());
    }

    static OkHttpClient getHttpClient(AppComponentImpl component) {
      return component.httpClient();
    }

    /**
     * Exposes the int from versionCode(), computed again from the A/B config on each call.
     */
    static int getVersionCode(AppComponentImpl component) {
      return component.versionCode();
    }
  }
}
