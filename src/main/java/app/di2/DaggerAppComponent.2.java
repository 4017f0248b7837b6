/*
 * Assembles the app's object graph in four nested levels. A Builder takes the application module
 * and creates the app component. The app component's builders lead to an activity-retained
 * component, which builds activity components, which in turn build fragment components. Each child
 * builder keeps references to all of its parents, so the child component it creates can reach
 * parent-level bindings. Long-lived bindings sit in Provider fields, while most other objects are
 * built fresh by private methods that call one another. Every builder needs its setter called
 * before its build method, because that method first passes the value and its class to
 * Preconditions.a.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.evsazo.shop.analytics.sponsored.work.SponsoredWorker;
import com.evsazo.shop.analytics.sponsored.work.SponsoredWorkerHelper;
import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.product.detail.data.brand.BrandUspsMapper;

import java.util.Set;
import toggles.FeatureGate;
import okhttp3.OkHttpClient;
import n8.e0_2;

/**
 * Holds nothing except nested types. Being abstract, it is never instantiated itself; only its
 * builders and component classes are created.
 */
public abstract class DaggerAppComponent {

    /**
     * The private constructor means only code inside DaggerAppComponent can create a Builder. Its
     * setters return the same Builder, so calls can be chained up to build().
     */
    public static final class Builder {
        /**
         * Required. build() gives it no default, unlike activityRetainedModule.
         */
        private zg0.a_2 appModule;

        /**
         * Optional. build() creates a ScopeModule when this is still null.
         */
        private scopes.ScopeModule activityRetainedModule;

        private Builder() {}

        /**
         * The module goes through Preconditions.b, and the field holds what that call returns.
         * Returning this lets setAppModule(...).build() be chained.
         */
        public Builder setAppModule(zg0.a_2 module0) {
            this.appModule = dagger.internal.Preconditions.b(module0);
            return this;
        }

        /**
         * appModule has no default and goes through dagger.internal.Preconditions.a together with its class, so
         * setAppModule has to be called before build.
         */
        public AppComponent build() {
            dagger.internal.Preconditions.a(appModule, zg0.a_2.class);
            // The default is created lazily and written back to the field. If build() is called
            // twice on the same Builder, the second call finds the field already set and passes
            // the same ScopeModule instance again.
            if (activityRetainedModule == null) {
                this.activityRetainedModule = new scopes.ScopeModule();
            }
            // Each build() creates a new AppComponentImpl from the two modules held at that
            // moment.
            return new AppComponentImpl(appModule, activityRetainedModule);
        }
    }

    /**
     * Creates an ActivityRetainedComponentImpl that is tied to one AppComponentImpl. The module is
     * given through a and then h is called. The builder can be reused, and every h call yields a
     * separate component.
     */
    private static final class ActivityRetainedComponentBuilder implements wg0.b_2 {
        private final AppComponentImpl appComponent;

        /**
         * Stays null until a is called.
         */
        private yg0.h_2 module;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder a(yg0.h_2 module0) {
            this.module = dagger.internal.Preconditions.b(module0);
            return this;
        }

        @Override
        public ScopeComponent h() {
            // module has to be set through a before h is called, because it goes through dagger.internal.Preconditions.a
            // with its class first.
            dagger.internal.Preconditions.a(module, yg0.h_2.class);
            // Each call builds a new retained component sharing the same appComponent, and the
            // last module passed to a is used.
            return new ActivityRetainedComponentImpl(appComponent, module);
        }
    }

    /**
     * Obtained from ActivityRetainedComponentImpl.a(), which passes that retained component in as
     * the second parent. The Activity is the only value the caller adds.
     */
    private static final class ActivityComponentBuilder implements wg0.a_2 {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Stays null until a is called, and h needs it set.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder a(Activity activity) {
            // Stores what Preconditions.b returns for the given activity, then returns this for
            // chaining.
            this.activity = dagger.internal.Preconditions.b(activity);
            return this;
        }

        @Override
        public ActivityComponent h() {
            // The activity has to be supplied through a first, because h passes it with
            // Activity.class to Preconditions.a before the component is constructed.
            dagger.internal.Preconditions.a(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Carries all three ancestors, app, activity-retained and activity, so a FragmentComponentImpl
     * can reach bindings at every level above it. The Fragment is set through a.
     */
    private static final class FragmentComponentBuilder implements wg0.c_2 {
        private final AppComponentImpl appComponent;

        /**
         * Holds the activity-retained component; the name differs from the same field in
         * ActivityComponentBuilder, but its role is the same.
         */
        private final ActivityRetainedComponentImpl subcomponentImpl;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl subcomponentImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.subcomponentImpl = subcomponentImpl;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder a(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.b(fragment);
            return this;
        }

        @Override
        public FragmentComponent h() {
            // As with the other builders, a must have been called first, since the fragment and
            // Fragment.class go to Preconditions.a before construction.
            dagger.internal.Preconditions.a(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, subcomponentImpl, activityComponent, fragment);
        }
    }

    /**
     * Sits between the app component and the activity components. It hands out
     * ActivityComponentBuilders from a() and one provider-backed binding from b().
     */
    private static final class ActivityRetainedComponentImpl extends ScopeComponent {
        private final AppComponentImpl appComponent;

        /**
         * A field initializer runs before the constructor body, so componentImpl already equals
         * this when initialize() passes it to SwitchingProvider. Children receive it as their
         * retained-component parent.
         */
        private final ActivityRetainedComponentImpl componentImpl = this;

        /**
         * Assigned once, in initialize(). b() reads it through a cast, because the Provider is
         * raw-typed.
         */
        private dagger.internal.Provider componentProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
                yg0.h_2 module) {
            this.appComponent = appComponent;

            // Must run in the constructor after appComponent is assigned, because initialize hands
            // appComponent to SwitchingProvider.
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final yg0.h_2 module) {
            // Uses id 0, which is the only id that SwitchingProvider.get() handles. The
            // SwitchingProvider is then wrapped by DoubleCheck.a before it is stored.
            this.componentProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponent, componentImpl, 0));
        }

        @Override
        public wg0.a_2 a() {
            // Each call returns a new builder whose second parent is this component, so every
            // activity built from it shares this retained component.
            return new ActivityComponentBuilder(appComponent, componentImpl);
        }

        @Override
        public sg0.a_2 b() {
            // The value comes from componentProvider, which reaches yg0.c_2.a() through the id-0
            // SwitchingProvider. The cast to sg0.a_2 relies on that result having this type.
            return (sg0.a_2) componentProvider.get();
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider implements dagger.internal.Provider {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl subcomponentImpl;

            /**
             * Selects the case in get(); the constructor does not check the range.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl subcomponentImpl,
                    int id) {
                this.appComponent = appComponent;
                this.subcomponentImpl = subcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Routing by id lets one class stand in for many bindings. Adding a binding means
                // adding a case here and creating a SwitchingProvider with that id.
                switch (id) {
                    case 0:
                    return yg0.c_2.a();

                    // For example, an id of 1 reaches here and throws AssertionError(1), so
                    // unknown ids fail when get() is called rather than when the provider is
                    // created.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds the app-level graph. Shared dependencies come from the Provider fields, and every
     * private method builds a new object on each call. Some methods build chains: toggleResolver()
     * calls configResolver(), which calls configSource(), pageSize() and localeProvider() and
     * reads two providers. Two callers of the same method therefore receive distinct instances
     * that share only provider-backed values.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * All Provider fields here are raw-typed. Every read casts get()'s result at the call
         * site, and a wrong cast shows up only at run time.
         */
        private dagger.internal.Provider httpClientProvider;

        private dagger.internal.Provider jsonParserProvider;

        private dagger.internal.Provider campaignApiProvider;

        private dagger.internal.Provider databaseProvider;

        private dagger.internal.Provider imageLoaderProvider;

        private dagger.internal.Provider firebaseRemoteConfigProvider;

        private dagger.internal.Provider productApiProvider;

        private dagger.internal.Provider featureFlagsProvider;

        private dagger.internal.Provider productResponseMapperProvider;

        private dagger.internal.Provider sharedPreferencesProvider;

        private dagger.internal.Provider settingsStoreProvider;

        private dagger.internal.Provider sessionStoreProvider;

        private dagger.internal.Provider consentRepositoryProvider;

        private dagger.internal.Provider clockProvider;

        private dagger.internal.Provider cookieStoreProvider;

        private dagger.internal.Provider deepLinkHandlerProvider;

        private dagger.internal.Provider navigatorProvider;

        private dagger.internal.Provider filterApiProvider;

        private dagger.internal.Provider authRepositoryProvider;

        private dagger.internal.Provider accountRepositoryProvider;

        private dagger.internal.Provider basketRepositoryProvider;

        private dagger.internal.Provider basketApiProvider;

        private dagger.internal.Provider addressRepositoryProvider;

        private dagger.internal.Provider addressApiProvider;

        private dagger.internal.Provider orderApiProvider;

        private dagger.internal.Provider pushTokenRepositoryProvider;

        private dagger.internal.Provider pushApiProvider;

        private dagger.internal.Provider consentApiProvider;

        private dagger.internal.Provider languageRepositoryProvider;

        private dagger.internal.Provider themeRepositoryProvider;

        private dagger.internal.Provider crashReporterProvider;

        private dagger.internal.Provider loggerProvider;

        private dagger.internal.Provider recentlyViewedRepositoryProvider;

        private dagger.internal.Provider recentlyViewedDaoProvider;

        private dagger.internal.Provider searchHistoryRepositoryProvider;

        private dagger.internal.Provider detailCacheProvider;

        private dagger.internal.Provider searchHistoryDaoProvider;

        private dagger.internal.Provider searchApiProvider;

        private dagger.internal.Provider appUpdateRepositoryProvider;

        private dagger.internal.Provider installReferrerProvider;

        private dagger.internal.Provider adobeTrackerProvider;

        private dagger.internal.Provider firebaseAnalyticsProvider;

        private dagger.internal.Provider ratingPromptProvider;

        private dagger.internal.Provider chatRepositoryProvider;

        private dagger.internal.Provider chatApiProvider;

        private dagger.internal.Provider compatibilityRepositoryProvider;

        private dagger.internal.Provider searchCacheProvider;

        private dagger.internal.Provider suggestionApiProvider;

        private dagger.internal.Provider priceAlertRepositoryProvider;

        private dagger.internal.Provider priceAlertApiProvider;

        private dagger.internal.Provider loyaltyRepositoryProvider;

        private dagger.internal.Provider promotionRepositoryProvider;

        private dagger.internal.Provider environmentProvider;

        private dagger.internal.Provider analyticsClientProvider;

        private dagger.internal.Provider promotionApiProvider;

        private dagger.internal.Provider storeLocatorProvider;

        private dagger.internal.Provider videoPlayerProvider;

        private dagger.internal.Provider cacheCleanerProvider;

        /**
         * Read only through zg0.c_2.a(applicationContextModule), in contextStore,
         * resourceProvider, tracker, shareIntentFactory and systemServices.
         */
        private final zg0.a_2 applicationContextModule;

        private storage.ContextStore contextStore() {
            return new storage.ContextStore(zg0.c_2.a(applicationContextModule));
        }

        private toggles.FeatureToggle featureToggle() {
            // Many methods follow this pattern, including featureSwitch, checkoutToggle,
            // featureGate, brandUspsMapper and the featurechecks types. Each call makes a new
            // wrapper around the FeatureFlags that featureFlagsProvider returns.
            return new toggles.FeatureToggle((FeatureFlags) featureFlagsProvider.get());
        }

        private config.ConfigResolver configResolver() {
            // The arguments follow the ConfigResolver constructor's order. Settings and
            // environment are read from providers, while the other three come from helper methods
            // called anew each time.
            return new config.ConfigResolver(configSource(), pageSize(), (settings.SettingsStore) settingsStoreProvider.get(),
                    (environment.Environment) environmentProvider.get(), localeProvider());
        }

        private formatting.TextFormatter textFormatter() {
            // Builds a new TextParser on every call, so formattedTextProvider() gets a fresh
            // parser and formatter each time.
            return new formatting.TextFormatter(new text.TextParser());
        }

        private content.ContentMapper contentMapper() {
            // Three objects are created per call plus those of contentBlockMapper(): for example,
            // ContentItemMapper, ImageUrlMapper and the block mapper with its own new
            // ContentBlockParser.
            return new content.ContentMapper(new content.ContentItemMapper(), new images.ImageUrlMapper(),
                    contentBlockMapper());
        }

        private search.SearchRepository searchRepository() {
            // All three collaborators are provider-backed; only the SearchRepository itself is new
            // per call.
            return new search.SearchRepository((searchapi.SearchApi) searchApiProvider.get(),
                    (search.SearchCache) searchCacheProvider.get(), (searchapi.SuggestionApi) suggestionApiProvider.get());
        }

        private formatting.FormattedTextProvider formattedTextProvider() {
            return new formatting.FormattedTextProvider(textFormatter());
        }

        private toggles.FeatureSwitch featureSwitch() {
            return new toggles.FeatureSwitch((FeatureFlags) featureFlagsProvider.get());
        }

        private campaigns.CampaignRepository campaignRepository() {
            return new campaigns.CampaignRepository((campaigns.CampaignApi) campaignApiProvider.get(),
                    (FeatureFlags) featureFlagsProvider.get());
        }

        private content.ContentBlockMapper contentBlockMapper() {
            return new content.ContentBlockMapper(new content.ContentBlockParser());
        }

        private labels.LabelMapper labelMapper() {
            // The chain creates four objects per call: LabelMapper, LabelTextMapper, TextParser
            // and TextSanitizer.
            return new labels.LabelMapper(labelTextMapper());
        }

        private checkout.CheckoutToggle checkoutToggle() {
            return new checkout.CheckoutToggle((FeatureFlags) featureFlagsProvider.get());
        }

        private reviews.ReviewMapper reviewMapper() {
            return new reviews.ReviewMapper(reviewTextMapper());
        }

        private labels.LabelTextMapper labelTextMapper() {
            // Shared by labelMapper, labelsFeature, badgesFeature and promotionsFeature. Each
            // caller gets its own LabelTextMapper with its own parser and sanitizer.
            return new labels.LabelTextMapper(new text.TextParser(), new text.TextSanitizer());
        }

        private resources.ResourceProvider resourceProvider() {
            return new resources.ResourceProvider(zg0.c_2.a(applicationContextModule));
        }

        private reviews.ReviewListMapper reviewListMapper() {
            // reviewListMapper, reviewMapper and reviewTextMapper each create one new object, so
            // one call builds four: the list mapper, the review mapper, the text mapper and a
            // TextParser.
            return new reviews.ReviewListMapper(reviewMapper());
        }

        private orders.OrderRepository orderRepository() {
            return new orders.OrderRepository((session.SessionStore) sessionStoreProvider.get());
        }

        private delivery.DeliveryFormatter deliveryFormatter() {
            // The locale comes from LocaleFactory.provide() at each call, not from
            // localeProvider().
            return new delivery.DeliveryFormatter(modules.LocaleFactory.provide());
        }

        private reviews.ReviewTextMapper reviewTextMapper() {
            return new reviews.ReviewTextMapper(new text.TextParser());
        }

        private catalog.CatalogRepository catalogRepository() {
            // Uses the IO dispatcher from DispatcherModule.INSTANCE and a separate default
            // dispatcher. pageSize() is also passed by catalogPager, stockSettings,
            // remoteStockSource, wishlistRepository and configResolver.
            return new catalog.CatalogRepository((products.ProductApi) productApiProvider.get(),
                    (mappers.ProductResponseMapper) productResponseMapperProvider.get(),
                    modules.DispatcherModule.INSTANCE.provideIo(), modules.DefaultDispatcherFactory.provide(), pageSize());
        }

        private remotesettings.RemoteSettings remoteSettings() {
            // Each call wraps the provider's remote-config object in a new RemoteSettings.
            // paymentSettings, stockSettings, experimentRepository and productDetailInteractor
            // each get their own wrapper around that one value.
            return new remotesettings.RemoteSettings(
                    (com.google.firebase.remoteconfig.a_2) firebaseRemoteConfigProvider.get());
        }

        private e0_2 sponsoredWorkerBinding() {
            // Each call builds a new chain: beaconSender(), then SponsoredWorker.Factory, then
            // SponsoredWorkerHelper.bind.
            return SponsoredWorkerHelper.bind(sponsoredWorkerAssistedFactory());
        }

        private catalog.CatalogPager catalogPager() {
            return new catalog.CatalogPager(modules.DefaultDispatcherFactory.provide(), pageSize());
        }

        private tracking.Tracker tracker() {
            return trackers.TrackerFactory.provide(trackerSettings(), zg0.c_2.a(applicationContextModule));
        }

        private payments.PaymentMapper paymentMapper() {
            // Depth of the chain: PaymentMapper takes a new PaymentMethodMapper and a
            // PaymentSettings, which wraps a new RemoteSettings.
            return new payments.PaymentMapper(new payments.PaymentMethodMapper(), paymentSettings());
        }

        private toggles.ToggleResolver toggleResolver() {
            // Builds a whole new ConfigResolver, with its helper calls, on each call.
            return new toggles.ToggleResolver(configResolver());
        }

        private notices.NoticeRepository noticeRepository() {
            return new notices.NoticeRepository((notices.NoticeStore) noticeStoreProvider.get());
        }

        private payments.PaymentSettings paymentSettings() {
            return new payments.PaymentSettings(remoteSettings());
        }

        private stock.StockRepository stockRepository() {
            // Built through the static StockModule.provide rather than a constructor.
            // stockSettings() and remoteStockSource() each call pageSize() on their own.
            return stockmodule.StockModule.provide((FeatureFlags) featureFlagsProvider.get(), remoteStockSource(),
                    stockSettings());
        }

        private session.SessionInteractor sessionInteractor() {
            // Session state comes from the shared sessionStoreProvider, while sessionCleaner() is
            // evaluated afresh per call.
            return new session.SessionInteractor((session.SessionStore) sessionStoreProvider.get(), sessionCleaner());
        }

        private stock.StockSettings stockSettings() {
            return new stock.StockSettings(pageSize(), remoteSettings());
        }

        private stock.RemoteStockSource remoteStockSource() {
            return new stock.RemoteStockSource((stock.StockApi) stockApiProvider.get(),
                    modules.DispatcherModule.INSTANCE.provideIo(), modules.DefaultDispatcherFactory.provide(), pageSize());
        }

        private share.ShareIntentFactory shareIntentFactory() {
            return new share.ShareIntentFactory(zg0.c_2.a(applicationContextModule), shareTextBuilder());
        }

        private events.EventLogger eventLogger() {
            return new events.EventLogger((analytics.AnalyticsClient) analyticsClientProvider.get());
        }

        private androidx.work.a_2 workConfiguration() {
            // The executor comes from AppModule.INSTANCE and the worker factory from
            // workerFactory(); WorkConfigurationFactory.provide combines them.
            return work.WorkConfigurationFactory.provide(modules.AppModule.INSTANCE.provideExecutor(), workerFactory());
        }

        private featurechecks.ReviewsFeature reviewsFeature() {
            return new featurechecks.ReviewsFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private catalog.CatalogInteractor catalogInteractor() {
            return new catalog.CatalogInteractor((session.SessionStore) sessionStoreProvider.get(),
                    (products.ProductApi) productApiProvider.get());
        }

        private filters.FilterMapper filterMapper() {
            return new filters.FilterMapper(new filters.FilterValueMapper());
        }

        private featurechecks.VideoFeature videoFeature() {
            return new featurechecks.VideoFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private Set workerFactories() {
            // Each call rebuilds the sponsored-worker binding, and with it a new BeaconSender and
            // SponsoredWorker.Factory, before combining it with DefaultWorkerFactories.provide().
            return com.google.common.collect.ImmutableSet.G(2).a(sponsoredWorkerBinding()).j(work.DefaultWorkerFactories.provide()).l();
        }

        private catalog.CatalogUrlBuilder catalogUrlBuilder() {
            // Takes the locale from localeProvider() and the environment from the shared provider.
            return new catalog.CatalogUrlBuilder(localeProvider(), (environment.Environment) environmentProvider.get());
        }

        private featurechecks.LabelsFeature labelsFeature() {
            return new featurechecks.LabelsFeature((FeatureFlags) featureFlagsProvider.get(), labelTextMapper());
        }

        private recommendations.RecommendationRepository recommendationRepository() {
            return new recommendations.RecommendationRepository((cache.DataCache) recommendationCacheProvider.get());
        }

        private catalog.CatalogLinkBuilder catalogLinkBuilder() {
            return new catalog.CatalogLinkBuilder((environment.Environment) environmentProvider.get());
        }

        private featurechecks.BadgesFeature badgesFeature() {
            return new featurechecks.BadgesFeature((FeatureFlags) featureFlagsProvider.get(), labelTextMapper());
        }

        private String userAgent() {
            // The value is derived from appInfo() at each call and is not stored.
            return modules.UserAgentFactory.provide(appInfo());
        }

        private sharing.ShareHandler shareHandler() {
            // Two levels deep: ShareHandler takes a new ShareIntentFactory, which reads the
            // application context and a new shareTextBuilder().
            return new sharing.ShareHandler(shareIntentFactory());
        }

        private featurechecks.DealsFeature dealsFeature() {
            // The clock comes from ClockFactory.provide(), not from clockProvider, and a new
            // ImageUrlMapper is created each call.
            return new featurechecks.DealsFeature(modules.ClockFactory.provide(), new images.ImageUrlMapper(),
                    (FeatureFlags) featureFlagsProvider.get());
        }

        private wishlist.WishlistRepository wishlistRepository() {
            // The arguments are three provider values, a list API, a default dispatcher and the
            // page size, in the constructor's order.
            return new wishlist.WishlistRepository((products.ProductApi) productApiProvider.get(),
                    (session.SessionStore) sessionStoreProvider.get(), (environment.Environment) environmentProvider.get(),
                    (lists.ListApi) listApiProvider.get(), modules.DefaultDispatcherFactory.provide(),
                    pageSize());
        }

        private returns.ReturnRepository returnRepository() {
            return new returns.ReturnRepository((returns.ReturnApi) returnApiProvider.get());
        }

        private featurechecks.PromotionsFeature promotionsFeature() {
            return new featurechecks.PromotionsFeature((FeatureFlags) featureFlagsProvider.get(), labelTextMapper());
        }

        private OkHttpClient scope() {
            // Each call builds a new WishlistRepository and passes it, with scopeModule and the
            // OkHttpClient from scopeProvider, to ScopeFactory.provide.
            return scopes.ScopeFactory.provide(scopeModule, (OkHttpClient) scopeProvider.get(), wishlistRepository());
        }

        private productdetail.ProductDetailInteractor productDetailInteractor() {
            // Takes nineteen arguments in the constructor's order. productCacheProvider (first)
            // and detailCacheProvider (last) are both cast to cache.DataCache, so swapping them
            // would still compile but would hand each cache to the wrong parameter.
            // sizeChartProvider(), remoteSettings(), accessoryRepository() and productMapper() are
            // built anew on each call.
            return new productdetail.ProductDetailInteractor((cache.DataCache) productCacheProvider.get(),
                    (analytics.AnalyticsClient) analyticsClientProvider.get(),
                    (pricing.PriceRepository) priceRepositoryProvider.get(),
                    (availability.AvailabilityRepository) availabilityRepositoryProvider.get(), sizeChartProvider(),
                    (session.SessionStore) sessionStoreProvider.get(), (media.MediaRepository) mediaRepositoryProvider.get(),
                    (offers.OfferRepository) offerRepositoryProvider.get(),
                    (bundles.BundleRepository) bundleRepositoryProvider.get(),
                    (errors.ErrorReporter) errorReporterProvider.get(), (appinfo.AppVersion) appVersionProvider.get(),
                    (sellers.SellerRepository) sellerRepositoryProvider.get(), remoteSettings(),
                    (insurance.InsuranceRepository) insuranceRepositoryProvider.get(), accessoryRepository(),
                    productMapper(), (specs.SpecificationRepository) specificationRepositoryProvider.get(),
                    (consent.ConsentRepository) consentRepositoryProvider.get(),
                    (cache.DataCache) detailCacheProvider.get());
        }

        private featurechecks.CompareFeature compareFeature() {
            return new featurechecks.CompareFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private beacons.BeaconSender beaconSender() {
            // Both collaborators are provider-backed, and the BeaconSender itself is new per call.
            return new beacons.BeaconSender((app.analytics.sponsored.BeaconApi) beaconApiProvider.get(),
                    (beacons.BeaconQueue) beaconQueueProvider.get());
        }

        private systemservices.SystemServices systemServices() {
            return new systemservices.SystemServices(zg0.c_2.a(applicationContextModule));
        }

        private featurechecks.SellerFeature sellerFeature() {
            return new featurechecks.SellerFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private SponsoredWorker.Factory sponsoredWorkerAssistedFactory() {
            // The factory captures the BeaconSender made here, so every binding from
            // sponsoredWorkerBinding() has its own sender.
            return new SponsoredWorker.Factory(beaconSender());
        }

        private experiments.ExperimentRepository experimentRepository() {
            // Gets a new RemoteSettings wrapper, which like all of them is built around the shared
            // remote-config provider.
            return new experiments.ExperimentRepository(remoteSettings());
        }

        private featurechecks.BundleFeature bundleFeature() {
            return new featurechecks.BundleFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private ratings.RatingMapper ratingMapper() {
            // Creates a new RatingValueMapper per RatingMapper, and shares no state between calls.
            return new ratings.RatingMapper(new ratings.RatingValueMapper());
        }

        private BrandUspsMapper brandUspsMapper() {
            return new BrandUspsMapper((FeatureFlags) featureFlagsProvider.get());
        }

        private featurechecks.SubscriptionFeature subscriptionFeature() {
            return new featurechecks.SubscriptionFeature((FeatureFlags) featureFlagsProvider.get());
        }

        private FeatureGate featureGate() {
            return new FeatureGate((FeatureFlags) featureFlagsProvider.get());
        }

        private listing.ListingRepository listingRepository() {
            // A new LabelMapper chain is built per call, while the API, sorting preferences,
            // session store and filter API come from providers.
            return new listing.ListingRepository(labelMapper(), (listing.ListingApi) listingApiProvider.get(),
                    (sorting.SortingPreferences) sortingPreferencesProvider.get(),
                    (session.SessionStore) sessionStoreProvider.get(), (searchapi.FilterApi) filterApiProvider.get());
        }
    }
}
