package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evsazo.shop.App;
import com.evsazo.shop.download.FileDownloadBroadcastReceiver;
import com.evsazo.shop.widget.AppWidgetReceiver;
import com.evsazo.shop.widget.searchbar.SearchBarWidgetReceiver;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import app.coroutines.threading.l0_2;

import retrofit2.Retrofit;

/**
 * Holds the nested component and builder types that wire the object graph. AppComponentImpl owns
 * the application-wide providers. Builders hand its reference down to the activity-retained,
 * activity and fragment components. Each SwitchingProvider turns an integer id into the
 * construction code for one binding. The outer class itself holds no state and serves only as the
 * enclosing type for these classes.
 */
public abstract class DaggerAppComponent {

    /**
     * Activity-retained component. It keeps the application component and passes both references
     * to every activity component builder it creates, so activity-level objects can reach
     * application-level providers. Its one provider yields the retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends ScopeComponent {
        private Provider activityRetainedLifecycleProvider;
        /**
         * Self reference handed to builders and to the SwitchingProvider so they can hold this
         * component directly.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The application component must be assigned before initialize runs, because initialize
         * passes it into the SwitchingProvider it creates.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck.provider memoizes the first value the wrapped provider returns, so every
            // later lifecycle request on this component gets the same object. A new
            // ActivityRetainedComponentImpl gets its own lifecycle. Id 0 is the only id this
            // SwitchingProvider accepts.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * Returns a fresh builder on each call. The caller must pass a non-null Activity through
         * activity() before build(), or build() throws.
         */
        @Override
        public app.di2.ActivityComponentBuilder activityComponentBuilder() {
            return new DaggerAppComponent.ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * The raw Provider returns Object, so the cast restores the type. The value comes from the
         * memoized provider set up in initialize.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Switch for a single binding. The id picks the construction code, and any id other than 0
         * is a wiring error reported as an AssertionError that carries the id.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // No caching happens here, and each get() calls the factory again. Reuse of one
                // lifecycle per retained component comes only from the DoubleCheck wrapper placed
                // around this provider.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Collects the Fragment, then creates a fragment component that shares the three parent
     * component references. fragment() must run before build(). Calling fragment() again replaces
     * the stored value. build() may run more than once, and each run gives a separate component
     * for the same fragment.
     */
    private static final class FragmentComponentBuilder implements app.di2.FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private FragmentComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming Fragment when fragment()
            // was never called, so a half-configured builder fails here rather than inside the new
            // component.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // checkNotNull rejects null with a NullPointerException in the setter. The stored
            // field is therefore null only while fragment() has not yet been called.
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Uses the same two-step contract as the fragment builder: activity() first, then build().
     * build() passes both parent references plus the activity to the new activity component.
     */
    private static final class ActivityComponentBuilder implements app.di2.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Fails with IllegalStateException when activity() was not called. A null passed to
            // activity() never gets this far, because the setter already throws.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Entry point for a retained scope. It needs only the application component and a
     * SavedStateHandleHolder, and build() returns the component typed as its ScopeComponent base.
     */
    private static final class ActivityRetainedComponentBuilder implements app.di2.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ScopeComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build() call creates a new retained component and with it a new memoized
            // lifecycle. Callers that need one shared lifecycle must keep the returned component.
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Null is refused at once. A later build() without this call fails with
            // IllegalStateException instead.
            this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

    /**
     * Application-wide component. It holds Provider fields for shared bindings, exposes entry
     * points and member-injection methods, and delegates construction to its SwitchingProvider,
     * which reaches back into this object through static accessors that take the component as an
     * argument.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * These fields are raw Providers whose get() returns Object, which is why every read in
         * this class casts the result. A type mismatch shows up as ClassCastException at the read,
         * not at compile time.
         */
        private Provider apiKeyRetrofitProvider;
        private Provider clientSettingsProvider;
        private Provider networkStoreProvider;
        private Provider channelRegistrarProvider;
        private Provider productCacheProvider;
        private Provider returnsRepositoryProvider;
        private Provider appReviewPromptProvider;
        private Provider sessionEventFlowProvider;
        private Provider inboxRepositoryProvider;
        private Provider featureEntryPointProvider;
        private Provider giftCardProvider;
        private Provider featureFlagsProvider;
        private Provider searchRepositoryProvider;
        private Provider storeLocatorProvider;
        private Provider inAppMessagesProvider;
        private Provider featurePreferencesProvider;
        private Provider productComparisonProvider;
        private Provider remoteConfigProvider;
        private Provider searchHistoryProvider;
        private Provider priceAlertsProvider;
        private Provider recommendationsProvider;
        private Provider recentlyViewedProvider;
        private Provider pushTokenRepositoryProvider;
        private Provider remotePageSourceProvider;
        private Provider promotionsRepositoryProvider;
        private Provider authTokenServiceProvider;
        private Provider reviewsRepositoryProvider;
        private Provider categoryTreeProvider;
        private Provider deviceInfoProvider;
        private Provider onboardingStateProvider;
        private Provider dateFormatterProvider;
        private Provider sellerRepositoryProvider;
        private Provider searchSuggestionsProvider;
        private Provider basketRemoteDataSourceProvider;
        private Provider systemTimeProvider;
        private Provider deliveryOptionsProvider;
        private Provider onboardingPreferencesProvider;
        private Provider recentSearchStoreProvider;
        private Provider customerRepositoryProvider;
        private Provider sessionRefresherProvider;
        private Provider analyticsDispatcherProvider;
        private Provider trackerSetProvider;
        private Provider userPropertiesTrackerProvider;
        private Provider screenTrackingConfigProvider;
        private Provider deepLinkRouterProvider;
        private Provider consentHeaderSourceProvider;
        private Provider screenTrackingStoreProvider;
        private Provider consentRepositoryProvider;
        private Provider screenNameMapperProvider;
        private Provider consentChoicesStoreProvider;
        private Provider screenHistoryProvider;
        private Provider appInitializerProvider;
        private Provider shareLinkBuilderProvider;
        private Provider basketRepositoryProvider;
        private Provider consentHistoryPreferencesProvider;
        private Provider screenEventQueueProvider;
        private Provider paymentMethodsProvider;
        private Provider basketStateHolderProvider;
        private Provider applicationScopeProvider;
        private Provider crashlyticsKeyLoggerProvider;
        private Provider trackingClientProvider;
        private Provider addressBookProvider;
        private Provider basketLocalDataSourceProvider;
        private Provider consentServiceProvider;
        private Provider trackingSessionProvider;
        private Provider loyaltyProgramProvider;
        private Provider basketPreferencesProvider;
        private Provider executorsServiceProvider;
        private Provider widgetDataProvider;
        /**
         * Self reference handed to SwitchingProvider instances and static helpers so they can read
         * this component's providers and modules.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Supplies the application Context and Application objects. Many cases below receive them
         * through ApplicationContextModule_ProvideContextFactory and
         * ApplicationContextModule_ProvideApplicationFactory.
         */
        private final ApplicationContextModule applicationContextModule;
        private final retained.RetainedStateModule activityRetainedModule;

        /**
         * Static bridge to the instance method, so code holding only a component reference can get
         * a session error checker; the orders auth interceptor case in SwitchingProvider uses it.
         * It adds no logic of its own.
         */
        static session2.SessionErrorCheckerImpl sessionErrorChecker(AppComponentImpl appComponentImpl) {
            return appComponentImpl.sessionErrorChecker();
        }

        /**
         * Builds a new tracker on each call. Only the tracking client it wraps comes from a
         * provider, so trackers made here share whatever that provider returns, cast to rd0.a_2.
         */
        private airship.AirshipTracker airshipTracker() {
            return new airship.AirshipTracker((rd0.a_2) trackingClientProvider.get());
        }

        /**
         * Makes a new cleaner on each call around the value of networkStoreProvider. That value
         * must be a preferences.SecureStoreProvider, or the cast throws.
         */
        private cleanup.LocalStoreCleaner localStoreCleaner() {
            return new cleanup.LocalStoreCleaner((preferences.SecureStoreProvider) networkStoreProvider.get());
        }

        /**
         * Makes a new instance on each call, combining the session error checker with the login
         * session store. Each of the two is obtained through its own helper call, not a provider.
         */
        private login.LoginWithTokenSessionRefresh loginWithTokenSessionRefresh() {
            return new login.LoginWithTokenSessionRefresh(sessionErrorChecker(), loginSessionStore());
        }

        /**
         * Returns whatever featureEntryPointProvider yields. Whether callers share one instance
         * depends on how that provider was set up, not on this method.
         */
        @Override
        public entrypoints.FeatureEntryPoint getFeatureComponent() {
            return (entrypoints.FeatureEntryPoint) featureEntryPointProvider.get();
        }

        /**
         * Creates a new loader on each call. The executors service inside it comes from a provider
         * and can be shared between loaders.
         */
        @Override
        public loader.BackgroundLoader getLoaderComponent() {
            return new loader.BackgroundLoader((threading.ExecutorsService) executorsServiceProvider.get());
        }

        /**
         * Makes a new PromotionsProvider on each call around the remote page source taken from its
         * provider.
         */
        @Override
        public app.evleRix.PromotionsProvider getImageComponent() {
            return new app.evleRix.PromotionsProvider((app.page.data.RemotePageSource) remotePageSourceProvider.get());
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            return com.google.common.collect.ImmutableSet.Z();
        }

        /**
         * Overloads are chosen by the argument's static type at compile time, so a receiver passed
         * as a broader type does not reach this method. Each inject overload forwards to its own
         * member-injection helper.
         */
        @Override
        public void inject(SearchBarWidgetReceiver receiver) {
            injectSearchBarWidgetReceiver(receiver);
        }

        @Override
        public void inject(FileDownloadBroadcastReceiver receiver) {
            injectFileDownloadReceiver(receiver);
        }

        @Override
        public void inject(AppWidgetReceiver receiver) {
            injectAppWidgetReceiver(receiver);
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }


        /**
         * One class serves many bindings. The id given at creation decides what get() builds, and
         * the outer component reference gives access to every provider and helper that
         * construction needs.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Integer division picks the page. Id 41 gives 41 / 100 = 0 and goes to get0,
                // while id 150 gives 1 and lands on the default. Java truncates toward zero, so -5
                // also yields 0 and is rejected inside get0, and -150 yields -1 and is rejected
                // here.
                switch (id / 100) {
                    case 0:
                        return get0();
                    default:
                        // Only page 0 exists, so an id of 100 or more, or of -100 or less, ends
                        // here.
                        throw new AssertionError(id);
                }
            }

            // Builds the binding behind switching ids 0 to 99.
            private Object get0() {
                // Each case builds one binding. Arguments are evaluated left to right, so
                // dependencies are resolved in the order written, and an exception from any of
                // them stops construction before the constructor runs.
                switch (id) {
                    // The initializer takes the Application itself rather than a Context, a new
                    // AnalyticsLifecycleObserver on each construction, and the startup config from
                    // its factory. Every other argument comes from a provider or a helper of this
                    // component, so the first request for it can build much of the graph.
                    case 0:
                        return new AppInitializer(new analytics.AnalyticsLifecycleObserver(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModule(appComponentImpl)),
                                (basketdomain.BasketRepository) AppComponentImpl.basketRepositoryProvider(appComponentImpl).get(),
                                (app.device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponentImpl).get(),
                                (consent.ConsentRepository) AppComponentImpl.consentRepositoryProvider(appComponentImpl).get(),
                                AppComponentImpl.appLifecycleTracker(appComponentImpl),
                                (wishlist.LocalWishList) AppComponentImpl.localWishListProvider(appComponentImpl).get(),
                                (wishlistsync.WishListSynchronizer) AppComponentImpl.wishListSynchronizerProvider(appComponentImpl).get(),
                                (orders.OrderRepository) AppComponentImpl.orderRepositoryProvider(appComponentImpl).get(),
                                (push.PushRegistration) AppComponentImpl.pushRegistrationProvider(appComponentImpl).get(),
                                (push.PushTokenRepository) AppComponentImpl.pushTokenRepositoryProvider(appComponentImpl).get(),
                                (onboarding.OnboardingRepository) AppComponentImpl.onboardingRepositoryProvider(appComponentImpl).get(),
                                AppComponentImpl.notificationChannelSetup(appComponentImpl),
                                (recentsearches.RecentSearchStore) AppComponentImpl.recentSearchStoreProvider(appComponentImpl).get(),
                                AppComponentImpl.crashReportingSetup(appComponentImpl), AppComponentImpl.imageLoaderSetup(appComponentImpl),
                                AppComponentImpl.workerFactory(appComponentImpl), AppComponentImpl.analyticsSetup(appComponentImpl),
                                (appupdate.AppUpdateChecker) AppComponentImpl.appUpdateCheckerProvider(appComponentImpl).get(),
                                AppComponentImpl.remoteConfigSetup(appComponentImpl), appmodule.StartupConfigFactory.provide());
                    // The basket repository takes the state holder, local data source and change
                    // notifier from providers. It gets a merger and a sync policy through direct
                    // helper calls.
                    case 1:
                        return new basket.BasketRepositoryImpl((basketstate.BasketStateHolder) AppComponentImpl.basketStateHolderProvider(appComponentImpl).get(),
                                AppComponentImpl.basketMerger(appComponentImpl),
                                (basketcache.BasketLocalDataSource) AppComponentImpl.basketLocalDataSourceProvider(appComponentImpl).get(),
                                AppComponentImpl.basketSyncPolicy(appComponentImpl),
                                (basketdomain.BasketChangeNotifier) AppComponentImpl.basketChangeNotifierProvider(appComponentImpl).get());
                    // Constructed with no arguments, so getting it never triggers other providers.
                    case 2:
                        return new basketstate.InMemoryBasketStateHolder();
                    // Many cases below read the scope object from applicationScopeProvider and
                    // cast it to l0_2. Those casts fail if the provider returns another type.
                    case 3:
                        return appmodule.ApplicationScopeFactory.provide();
                    // A new BasketLocalMapper is created on each construction. The scope, the
                    // preferences and the privacy consent source come from providers.
                    case 4:
                        return new basketcache.BasketLocalDataSource((l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (preferences.PreferenceStore) AppComponentImpl.basketPreferencesProvider(appComponentImpl).get(),
                                new com.evsazo.shop.basket2.data.local.BasketLocalMapper(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get());
                    // Preference factories in this switch receive the application Context rather
                    // than an Activity, so the stores they build are not tied to one screen's
                    // lifetime.
                    case 5:
                        return appmodule.BasketPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The privacy consent repository draws on the consent cache, auth token
                    // source, credentials, client authenticator and session events, plus a service
                    // and mapper from helper calls. The first request for it may therefore build
                    // each of those first.
                    case 6:
                        return new app.component.PrivacyConsentRepository((privacy.PrivacyConsentCache) AppComponentImpl.privacyConsentCacheProvider(appComponentImpl).get(),
                                AppComponentImpl.privacyService(appComponentImpl), AppComponentImpl.privacyMapper(appComponentImpl),
                                (authtoken.AuthTokenSource) AppComponentImpl.authTokenSourceProvider(appComponentImpl).get(),
                                (credentials.CredentialsRepository) AppComponentImpl.credentialsRepositoryProvider(appComponentImpl).get(),
                                (auth.ClientAuthenticator) AppComponentImpl.clientAuthenticatorProvider(appComponentImpl).get(),
                                (sessionevents.SessionEvents) AppComponentImpl.sessionEventsProvider(appComponentImpl).get());
                    // Constructed with no arguments, so getting it never triggers other providers.
                    case 7:
                        return new privacy.InMemoryPrivacyConsentCache();
                    // The privacy service and the auth token service in case 34 are both built
                    // from privacyRetrofitProvider, so they share that Retrofit setup and its HTTP
                    // client.
                    case 8:
                        return privacyapi.PrivacyServiceFactory.provide((Retrofit) AppComponentImpl.privacyRetrofitProvider(appComponentImpl).get());
                    // Retrofit instances here follow one pattern: the shared JSON parser, an
                    // OkHttpClient and the URL from baseUrl. Cases 9, 23, 40, 45, 57 and 65 differ
                    // in the client they pass and the factory that assembles them.
                    case 9:
                        return network.PrivacyRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                (OkHttpClient) AppComponentImpl.privacyHttpClientProvider(appComponentImpl).get(), AppComponentImpl.baseUrl(appComponentImpl));
                    // The parser is built from whatever jsonParserBuilderProvider supplies, cast
                    // to com.squareup.moshi.Moshi.b_2. The factory is handed that builder rather
                    // than a new one.
                    case 10:
                        return json.JsonParserFactory.provide((com.squareup.moshi.Moshi.b_2) AppComponentImpl.jsonParserBuilderProvider(appComponentImpl).get());
                    case 11:
                        return json.JsonParserBuilderFactory.provide();
                    // This client gets the settings interceptor, a new RequestIdInterceptor, the
                    // logging interceptor and the passthrough interceptor. Unlike the main and
                    // orders clients in cases 41 and 66, it gets no auth or consent-header
                    // interceptor and no cache.
                    case 12:
                        return app.di.ProvideRepository.provide((OkHttpClient) AppComponentImpl.baseHttpClientProvider(appComponentImpl).get(),
                                AppComponentImpl.clientConfig(appComponentImpl),
                                (okhttp3.Interceptor) AppComponentImpl.settingsInterceptorProvider(appComponentImpl).get(), new networkextras.RequestIdInterceptor(),
                                (okhttp3.logging.HttpLoggingInterceptor) AppComponentImpl.httpInspectorProvider(appComponentImpl).get(),
                                (interceptors.PassthroughInterceptor) AppComponentImpl.passthroughInterceptorProvider(appComponentImpl).get());
                    case 13:
                        return app.di.ProvideDefaults.provide();
                    // The key value store is also read by the secure token storage in case 33. A
                    // new SettingsMapper is made on each construction.
                    case 14:
                        return new app.settings2.SettingsRepository((preferences.PreferenceStore) AppComponentImpl.settingsPreferencesProvider(appComponentImpl).get(),
                                (app.settings.KeyValueStore) AppComponentImpl.keyValueStoreProvider(appComponentImpl).get(), new settingsmodel.SettingsMapper());
                    case 15:
                        return appmodule.SettingsPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The shared-preferences store is built straight from the application Context,
                    // with no other dependencies.
                    case 16:
                        return new app.settings.SharedPreferencesStore(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // Every client case casts the value of httpInspectorProvider to
                    // okhttp3.logging.HttpLoggingInterceptor, so whatever that provider returns
                    // must be of that type.
                    case 17:
                        return appmodule.HttpInspectorFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    case 18:
                        return new apikey.ApiKeyInterceptor((apikey.ApiKeyRepository) AppComponentImpl.apiKeyRepositoryProvider(appComponentImpl).get());
                    // The key repository combines environment keys, an API key cache and the
                    // defaults from ApiKeyDefaultsFactory. The defaults are created afresh on each
                    // construction.
                    case 19:
                        return new apikey.DefaultApiKeyRepository((environment.EnvironmentKeys) AppComponentImpl.environmentKeysProvider(appComponentImpl).get(),
                                (apikey.ApiKeyCache) AppComponentImpl.apiKeyCacheProvider(appComponentImpl).get(), appmodule.ApiKeyDefaultsFactory.provide());
                    // Pairs the encoded keys from its helper with a new StringDecoder on each
                    // construction.
                    case 20:
                        return new app.util2.EnvironmentKeyProvider(AppComponentImpl.encodedEnvironmentKeys(appComponentImpl), new app.util2.StringDecoder());
                    // Constructed with no arguments, and its contents live only as long as the
                    // instance does.
                    case 21:
                        return new networkextras.InMemoryApiKeyCache();
                    // The API key service uses apiKeyRetrofitProvider, which is separate from the
                    // main, privacy, login, consent and orders Retrofit providers.
                    case 22:
                        return apikey.ApiKeyServiceFactory.provide((Retrofit) AppComponentImpl.apiKeyRetrofitProvider(appComponentImpl).get());
                    // Unlike the other Retrofit cases, this one gets its client from a direct
                    // helper call, apiKeyHttpClient, rather than from a Provider.
                    case 23:
                        return network.ApiKeyRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                AppComponentImpl.apiKeyHttpClient(appComponentImpl), AppComponentImpl.baseUrl(appComponentImpl));
                    case 24:
                        return network.ClientSettingsFactory.provide();
                    // The store factory receives the application Context. localStoreCleaner reads
                    // the same networkStoreProvider value as a preferences.SecureStoreProvider.
                    case 25:
                        return network.NetworkStoreFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The event flow is derived from the SessionEvents value that cases 6 and 87
                    // also read through sessionEventsProvider.
                    case 26:
                        return sessionevents.SessionEventFlowFactory.provide((sessionevents.SessionEvents) AppComponentImpl.sessionEventsProvider(appComponentImpl).get());
                    case 27:
                        return new sessionevents.DefaultSessionEvents();
                    // Credentials flow through two layers: the repository wraps the local data
                    // source, which reads a preference store and the secure store.
                    case 28:
                        return new credentials.DefaultCredentialsRepository((credentials.CredentialsLocalDataSource) AppComponentImpl.credentialsLocalDataSourceProvider(appComponentImpl).get());
                    case 29:
                        return new credentials.CredentialsLocalDataSource((preferences.PreferenceStore) AppComponentImpl.credentialsPreferencesProvider(appComponentImpl).get(),
                                (preferences.SecureStoreProvider) AppComponentImpl.secureStoreProvider(appComponentImpl).get());
                    case 30:
                        return appmodule.CredentialsPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The credentials data source in case 29 and the secure token storage in case
                    // 33 both read this secure store through secureStoreProvider.
                    case 31:
                        return new secureprefs.SecureStoreProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The token repository pairs token storage with the auth token service, both
                    // taken from providers.
                    case 32:
                        return new app.auth3.AuthTokenRepository((auth.TokenStorage) AppComponentImpl.tokenStorageProvider(appComponentImpl).get(),
                                (app.auth3.AuthTokenService) AppComponentImpl.authTokenServiceProvider(appComponentImpl).get());
                    case 33:
                        return new app.auth2.SecureTokenStorage((preferences.SecureStoreProvider) AppComponentImpl.secureStoreProvider(appComponentImpl).get(),
                                (app.settings.KeyValueStore) AppComponentImpl.keyValueStoreProvider(appComponentImpl).get());
                    // Built from privacyRetrofitProvider, the same provider used for the privacy
                    // service in case 8, not from the login or main Retrofit.
                    case 34:
                        return authtoken.AuthTokenServiceFactory.provide((Retrofit) AppComponentImpl.privacyRetrofitProvider(appComponentImpl).get());
                    // The authenticator takes device info from its provider. It gets its pin store
                    // and validator through helper calls.
                    case 35:
                        return new app.auth2.PinCodeAuthenticator((app.device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponentImpl).get(),
                                AppComponentImpl.pinCodeStore(appComponentImpl), AppComponentImpl.pinCodeValidator(appComponentImpl));
                    // Device info needs both the application Context and the suspending loader, so
                    // the first request for it may also build the loader.
                    case 36:
                        return new app.device.DeviceInfoProvider(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)),
                                (app.coroutines2.SuspendingLoader) AppComponentImpl.suspendingLoaderProvider(appComponentImpl).get());
                    // The loader takes only the config returned by its helper.
                    case 37:
                        return new loadingimpl.DefaultSuspendingLoader(AppComponentImpl.loaderConfig(appComponentImpl));
                    // The remote basket source also needs the order repository and the consent
                    // source, so building it may build the orders chain too. A new
                    // BasketResponseMapper is made on each construction.
                    case 38:
                        return new basket.BasketRemoteDataSource((l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (basket.BasketService) AppComponentImpl.basketServiceProvider(appComponentImpl).get(),
                                AppComponentImpl.basketRequestFactory(appComponentImpl), new basketmapper.BasketResponseMapper(),
                                (orders.OrderRepository) AppComponentImpl.orderRepositoryProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get());
                    // The basket service is one of several APIs on mainRetrofitProvider. The
                    // wishlist, inbox, push and customer services in cases 74, 82, 85 and 95 use
                    // it as well.
                    case 39:
                        return basket.BasketServiceFactory.provide((Retrofit) AppComponentImpl.mainRetrofitProvider(appComponentImpl).get());
                    case 40:
                        return network.MainRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                (OkHttpClient) AppComponentImpl.mainHttpClientProvider(appComponentImpl).get(), AppComponentImpl.baseUrl(appComponentImpl));
                    // The main client receives AuthInterceptor, OrdersAuthInterceptor, the consent
                    // header interceptor and its own cache from mainCacheProvider. The orders
                    // client in case 66 gets the same list except the value of
                    // networkInterceptorProvider, and uses the orders cache.
                    case 41:
                        // Two arguments share the okhttp3.Interceptor cast, the settings interceptor and the
                        // network interceptor. Swapping them compiles but changes which one the
                        // factory receives in each position.
                        return network.MainClientFactory.provide((OkHttpClient) AppComponentImpl.baseHttpClientProvider(appComponentImpl).get(),
                                AppComponentImpl.clientConfig(appComponentImpl),
                                (okhttp3.Interceptor) AppComponentImpl.settingsInterceptorProvider(appComponentImpl).get(),
                                (network.AuthInterceptor) AppComponentImpl.authInterceptorProvider(appComponentImpl).get(),
                                (network.ConsentHeaderInterceptor) AppComponentImpl.consentHeaderInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.Interceptor) AppComponentImpl.networkInterceptorProvider(appComponentImpl).get(),
                                (app.di.UserAgentInterceptor) AppComponentImpl.userAgentInterceptorProvider(appComponentImpl).get(),
                                new networkextras.RequestIdInterceptor(),
                                (network.OrdersAuthInterceptor) AppComponentImpl.ordersAuthInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.logging.HttpLoggingInterceptor) AppComponentImpl.httpInspectorProvider(appComponentImpl).get(),
                                (interceptors.PassthroughInterceptor) AppComponentImpl.passthroughInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.Cache) AppComponentImpl.mainCacheProvider(appComponentImpl).get());
                    // The interceptor combines the consent source with the auth header source. The
                    // orders variant in case 67 takes the same two plus a session error checker.
                    case 42:
                        return new network.AuthInterceptor((privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (authheaders.AuthHeaderSource) AppComponentImpl.authHeaderSourceProvider(appComponentImpl).get());
                    // The refresher takes the auth token source from a provider, and a refresh
                    // policy and expiry checker from helper calls.
                    case 43:
                        return new session.SessionRefresher((authtoken.AuthTokenSource) AppComponentImpl.authTokenSourceProvider(appComponentImpl).get(),
                                AppComponentImpl.sessionRefreshPolicy(appComponentImpl), AppComponentImpl.sessionExpiryChecker(appComponentImpl));
                    // Login runs on its own Retrofit chain, cases 44 to 46, separate from the main
                    // one.
                    case 44:
                        return login.LoginServiceFactory.provide((Retrofit) AppComponentImpl.loginRetrofitProvider(appComponentImpl).get());
                    case 45:
                        return network.LoginRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                (OkHttpClient) AppComponentImpl.loginHttpClientProvider(appComponentImpl).get(), AppComponentImpl.baseUrl(appComponentImpl));
                    // The login client gets LoginAuthInterceptor where the main and orders clients
                    // get AuthInterceptor. It also has no OrdersAuthInterceptor and is given no
                    // cache.
                    case 46:
                        return network.LoginClientFactory.provide((OkHttpClient) AppComponentImpl.baseHttpClientProvider(appComponentImpl).get(),
                                AppComponentImpl.clientConfig(appComponentImpl),
                                (okhttp3.Interceptor) AppComponentImpl.settingsInterceptorProvider(appComponentImpl).get(),
                                (network.LoginAuthInterceptor) AppComponentImpl.loginAuthInterceptorProvider(appComponentImpl).get(),
                                (network.ConsentHeaderInterceptor) AppComponentImpl.consentHeaderInterceptorProvider(appComponentImpl).get(),
                                (app.di.UserAgentInterceptor) AppComponentImpl.userAgentInterceptorProvider(appComponentImpl).get(),
                                new networkextras.RequestIdInterceptor(),
                                (okhttp3.logging.HttpLoggingInterceptor) AppComponentImpl.httpInspectorProvider(appComponentImpl).get(),
                                (interceptors.PassthroughInterceptor) AppComponentImpl.passthroughInterceptorProvider(appComponentImpl).get());
                    // Needs only the consent source, unlike AuthInterceptor, which also reads auth
                    // headers.
                    case 47:
                        return new network.LoginAuthInterceptor((privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get());
                    // Header values come from the consent header source, which reads the consent
                    // repository and runs on the application scope (case 49).
                    case 48:
                        return new network.ConsentHeaderInterceptor((consentheaders.ConsentHeaderSource) AppComponentImpl.consentHeaderSourceProvider(appComponentImpl).get());
                    case 49:
                        return new consentheaders.ConsentHeaderSource((consent.ConsentRepository) AppComponentImpl.consentRepositoryProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get());
                    // One new time source from TimeSourceFactory goes here and another to the
                    // timestamp store in case 54. The repository also takes the choices and
                    // timestamp stores, a key logger, defaults, the application scope and the
                    // consent service.
                    case 50:
                        return new consent.DefaultConsentRepository(appmodule.TimeSourceFactory.provide(),
                                (consentstore.ConsentChoicesStore) AppComponentImpl.consentChoicesStoreProvider(appComponentImpl).get(),
                                (consentstore.ConsentTimestampStore) AppComponentImpl.consentTimestampStoreProvider(appComponentImpl).get(),
                                (crashreporting.CrashlyticsKeyLogger) AppComponentImpl.crashlyticsKeyLoggerProvider(appComponentImpl).get(),
                                AppComponentImpl.consentDefaults(appComponentImpl),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (consentapi.ConsentService) AppComponentImpl.consentServiceProvider(appComponentImpl).get());
                    // The choices store reads two preference stores. The history store is the same
                    // provider value handed to the timestamp store in case 54.
                    case 51:
                        return new consentstore.DefaultConsentChoicesStore((preferences.PreferenceStore) AppComponentImpl.consentPreferencesProvider(appComponentImpl).get(),
                                (preferences.PreferenceStore) AppComponentImpl.consentHistoryPreferencesProvider(appComponentImpl).get());
                    case 52:
                        return consent.ConsentPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    case 53:
                        return consent.ConsentHistoryPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // Shares consentHistoryPreferencesProvider with the choices store in case 51.
                    // Writes from either store therefore reach the same preferences whenever that
                    // provider returns one instance.
                    case 54:
                        return new consentstore.DefaultConsentTimestampStore(appmodule.TimeSourceFactory.provide(),
                                (preferences.PreferenceStore) AppComponentImpl.consentHistoryPreferencesProvider(appComponentImpl).get());
                    // Constructed with no arguments. The consent repository and the feature flag
                    // repository read it through crashlyticsKeyLoggerProvider.
                    case 55:
                        return new crashreporting.DefaultCrashlyticsKeyLogger();
                    // The consent service sits on its own Retrofit chain, cases 56 to 58.
                    case 56:
                        return consent.ConsentServiceFactory.provide((Retrofit) AppComponentImpl.consentRetrofitProvider(appComponentImpl).get());
                    case 57:
                        return network.ConsentRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                (OkHttpClient) AppComponentImpl.consentHttpClientProvider(appComponentImpl).get(), AppComponentImpl.baseUrl(appComponentImpl));
                    // Unlike the main, orders and login clients, this one gets no
                    // ConsentHeaderInterceptor, whose header source reads the consent repository
                    // that this client's service feeds. It gets its own cache from
                    // consentCacheProvider.
                    case 58:
                        return network.ConsentClientFactory.provide((OkHttpClient) AppComponentImpl.baseHttpClientProvider(appComponentImpl).get(),
                                AppComponentImpl.clientConfig(appComponentImpl),
                                (okhttp3.Interceptor) AppComponentImpl.settingsInterceptorProvider(appComponentImpl).get(),
                                (app.di.UserAgentInterceptor) AppComponentImpl.userAgentInterceptorProvider(appComponentImpl).get(),
                                new networkextras.RequestIdInterceptor(),
                                (okhttp3.logging.HttpLoggingInterceptor) AppComponentImpl.httpInspectorProvider(appComponentImpl).get(),
                                (interceptors.PassthroughInterceptor) AppComponentImpl.passthroughInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.Cache) AppComponentImpl.consentCacheProvider(appComponentImpl).get());
                    // The user agent string comes from a helper call each time the interceptor is
                    // constructed.
                    case 59:
                        return new app.di.UserAgentInterceptor(AppComponentImpl.userAgent(appComponentImpl));
                    // Consent responses get an okhttp3.Cache built from the application Context.
                    // It is a different provider from the ones that supply the main and orders
                    // caches.
                    case 60:
                        return httpcache.ConsentCacheFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The observer reads the order repository provider that the initializer and
                    // the remote basket source also use.
                    case 61:
                        return new orderstatus.OrderStatusObserver((orders.OrderRepository) AppComponentImpl.orderRepositoryProvider(appComponentImpl).get());
                    case 62:
                        return new orders.DefaultOrderRepository((orders.OrderDataSource) AppComponentImpl.orderDataSourceProvider(appComponentImpl).get());
                    // Remote orders need the application scope, the consent source and the order
                    // service.
                    case 63:
                        return new ordersremote.RemoteOrderDataSource((l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (ordersapi.OrderService) AppComponentImpl.orderServiceProvider(appComponentImpl).get());
                    case 64:
                        return ordersapi.OrderServiceFactory.provide((Retrofit) AppComponentImpl.ordersRetrofitProvider(appComponentImpl).get());
                    case 65:
                        return network.OrdersRetrofitFactory.provide((com.squareup.moshi.Moshi) AppComponentImpl.jsonParserProvider(appComponentImpl).get(),
                                (OkHttpClient) AppComponentImpl.ordersHttpClientProvider(appComponentImpl).get(), AppComponentImpl.baseUrl(appComponentImpl));
                    // Both auth interceptors are added here as well, so any change to
                    // AuthInterceptor or OrdersAuthInterceptor affects order calls as well as main
                    // calls.
                    case 66:
                        return network.OrdersClientFactory.provide((OkHttpClient) AppComponentImpl.baseHttpClientProvider(appComponentImpl).get(),
                                AppComponentImpl.clientConfig(appComponentImpl),
                                (okhttp3.Interceptor) AppComponentImpl.settingsInterceptorProvider(appComponentImpl).get(),
                                (network.AuthInterceptor) AppComponentImpl.authInterceptorProvider(appComponentImpl).get(),
                                (network.ConsentHeaderInterceptor) AppComponentImpl.consentHeaderInterceptorProvider(appComponentImpl).get(),
                                (app.di.UserAgentInterceptor) AppComponentImpl.userAgentInterceptorProvider(appComponentImpl).get(),
                                new networkextras.RequestIdInterceptor(),
                                (network.OrdersAuthInterceptor) AppComponentImpl.ordersAuthInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.logging.HttpLoggingInterceptor) AppComponentImpl.httpInspectorProvider(appComponentImpl).get(),
                                (interceptors.PassthroughInterceptor) AppComponentImpl.passthroughInterceptorProvider(appComponentImpl).get(),
                                (okhttp3.Cache) AppComponentImpl.ordersCacheProvider(appComponentImpl).get());
                    // Takes its checker from the static sessionErrorChecker bridge, so each
                    // construction asks the component for a checker afresh.
                    case 67:
                        return new network.OrdersAuthInterceptor((privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (authheaders.AuthHeaderSource) AppComponentImpl.authHeaderSourceProvider(appComponentImpl).get(),
                                AppComponentImpl.sessionErrorChecker(appComponentImpl));
                    case 68:
                        return httpcache.OrdersCacheFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    case 69:
                        return httpcache.SharedCacheFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    case 70:
                        return httpcache.ApiCacheFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The local storage takes the application Context and the wishlist config from
                    // a helper. The synchronizer in case 72 takes that config too.
                    case 71:
                        return new wishlist.sync.LocalWishListStorage(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)),
                                AppComponentImpl.wishListConfig(appComponentImpl));
                    // The synchronizer combines the consent source, the wishlist config and the
                    // remote source.
                    case 72:
                        return new wishlistsync.WishListSynchronizer((privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                AppComponentImpl.wishListConfig(appComponentImpl),
                                (wishlistsync.WishListRemoteSource) AppComponentImpl.wishListRemoteSourceProvider(appComponentImpl).get());
                    // The remote source needs the local wishlist as well as the service, so
                    // building it may also build the local storage.
                    case 73:
                        return new wishlistsync.DefaultWishListRemoteSource((wishlist.WishListService) AppComponentImpl.wishListServiceProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (wishlist.LocalWishList) AppComponentImpl.localWishListProvider(appComponentImpl).get(),
                                (authheaders.AuthHeaderSource) AppComponentImpl.authHeaderSourceProvider(appComponentImpl).get());
                    case 74:
                        return wishlist.WishListServiceFactory.provide((Retrofit) AppComponentImpl.mainRetrofitProvider(appComponentImpl).get());
                    // Push registration takes settings, the channel registrar, the consent source
                    // and the scope. The token repository in case 83 also reads the settings
                    // store.
                    case 75:
                        return new pushimpl.DefaultPushRegistration((push.PushSettingsStore) AppComponentImpl.pushSettingsStoreProvider(appComponentImpl).get(),
                                (pushchannels.ChannelRegistrar) AppComponentImpl.channelRegistrarProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get());
                    // Push settings are kept in an object built straight from the application
                    // Context.
                    case 76:
                        return new pushimpl.PushSettingsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The registrar here and the channel sync in case 86 both take
                    // channelStoreProvider.
                    case 77:
                        return new pushchannels.DefaultChannelRegistrar((pushchannels.ChannelStore) AppComponentImpl.channelStoreProvider(appComponentImpl).get());
                    // The inbox repository takes a new InboxMapper on each construction, alongside
                    // the shared scope, loader, feature flags, service and consent source.
                    case 78:
                        return new inbox.InboxRepository((l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (app.coroutines2.SuspendingLoader) AppComponentImpl.suspendingLoaderProvider(appComponentImpl).get(),
                                (com.evsazo.shop.features.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponentImpl).get(),
                                (inbox.InboxService) AppComponentImpl.inboxServiceProvider(appComponentImpl).get(), new inboxmapping.InboxMapper(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get());
                    // Feature flags combine the feature preference store, defaults from a helper,
                    // and the key logger that the consent repository also uses.
                    case 79:
                        return new com.evsazo.shop.features.FeatureFlagRepository((preferences.PreferenceStore) AppComponentImpl.featurePreferencesProvider(appComponentImpl).get(),
                                AppComponentImpl.featureDefaults(appComponentImpl),
                                (crashreporting.CrashlyticsKeyLogger) AppComponentImpl.crashlyticsKeyLoggerProvider(appComponentImpl).get());
                    case 80:
                        return appmodule.FeaturePreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    case 81:
                        return remoteconfig.RemoteConfigFactory.provide();
                    case 82:
                        return inbox.InboxServiceFactory.provide((Retrofit) AppComponentImpl.mainRetrofitProvider(appComponentImpl).get());
                    // The token repository takes topics, settings, the consent source and the
                    // scope. Topics in turn need the push service and channel sync (case 84).
                    case 83:
                        return new pushimpl.DefaultPushTokenRepository((push.PushTopicsRepository) AppComponentImpl.pushTopicsRepositoryProvider(appComponentImpl).get(),
                                (push.PushSettingsStore) AppComponentImpl.pushSettingsStoreProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get());
                    case 84:
                        return new pushimpl.DefaultPushTopicsRepository((pushimpl.PushService) AppComponentImpl.pushServiceProvider(appComponentImpl).get(),
                                (pushchannels.ChannelSync) AppComponentImpl.channelSyncProvider(appComponentImpl).get());
                    case 85:
                        return pushimpl.PushServiceFactory.provide((Retrofit) AppComponentImpl.mainRetrofitProvider(appComponentImpl).get());
                    case 86:
                        return new pushchannels.DefaultChannelSync((pushchannels.ChannelStore) AppComponentImpl.channelStoreProvider(appComponentImpl).get());
                    // Onboarding takes steps and preferences from helper calls and defaults from
                    // OnboardingDefaultsModule.INSTANCE. State, the consent source, the loader and
                    // session events come from providers.
                    case 87:
                        return new onboardingimpl.DefaultOnboardingRepository(AppComponentImpl.onboardingSteps(appComponentImpl),
                                AppComponentImpl.onboardingPreferences(appComponentImpl),
                                appmodule.OnboardingDefaultsModule.INSTANCE.provideDefaults(),
                                (onboarding.OnboardingState) AppComponentImpl.onboardingStateProvider(appComponentImpl).get(),
                                (privacy.PrivacyConsentSource) AppComponentImpl.privacyConsentSourceProvider(appComponentImpl).get(),
                                (app.coroutines2.SuspendingLoader) AppComponentImpl.suspendingLoaderProvider(appComponentImpl).get(),
                                (sessionevents.SessionEvents) AppComponentImpl.sessionEventsProvider(appComponentImpl).get());
                    // This case and the next two construct their objects with no arguments, so
                    // they never trigger other providers.
                    case 88:
                        return new onboardingimpl.InMemoryOnboardingState();
                    case 89:
                        return new formatting.DateFormatter();
                    case 90:
                        return new timing.SystemTimeProvider();
                    case 91:
                        return appmodule.OnboardingPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // Recent searches are stored through the preference store from
                    // recentSearchPreferencesProvider.
                    case 92:
                        return new recentsearches.PreferenceRecentSearchStore((preferences.PreferenceStore) AppComponentImpl.recentSearchPreferencesProvider(appComponentImpl).get());
                    case 93:
                        return appmodule.RecentSearchPreferencesFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)));
                    // The customer repository reads PrivacyConsentCache directly rather than the
                    // PrivacyConsentSource that most repositories here take.
                    case 94:
                        return new customer.DefaultCustomerRepository((privacy.PrivacyConsentCache) AppComponentImpl.privacyConsentCacheProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get(),
                                (customerapi.CustomerService) AppComponentImpl.customerServiceProvider(appComponentImpl).get());
                    case 95:
                        return customer.CustomerServiceFactory.provide((Retrofit) AppComponentImpl.mainRetrofitProvider(appComponentImpl).get());
                    // The executor ties together the analytics dispatcher, screen tracker,
                    // attribution tracker, the trackingConsent value, the loader and feature
                    // flags. Getting it may build the analytics chain first.
                    case 96:
                        return new threading.TrackingExecutor((analytics.AnalyticsDispatcher) AppComponentImpl.analyticsDispatcherProvider(appComponentImpl).get(),
                                (screentracking.ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponentImpl).get(),
                                (attribution.AttributionTracker) AppComponentImpl.attributionTrackerProvider(appComponentImpl).get(),
                                AppComponentImpl.trackingConsent(appComponentImpl),
                                (app.coroutines2.SuspendingLoader) AppComponentImpl.suspendingLoaderProvider(appComponentImpl).get(),
                                (com.evsazo.shop.features.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponentImpl).get());
                    // The dispatcher gets a queue and an uploader from helper calls each time it
                    // is built, plus feature flags and the application scope.
                    case 97:
                        return new analytics.AnalyticsDispatcher(AppComponentImpl.analyticsQueue(appComponentImpl), AppComponentImpl.analyticsUploader(appComponentImpl),
                                (com.evsazo.shop.features.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get());
                    // The tracker set receives the application Context and a new instance of each
                    // of the seven mappers on every construction.
                    case 98:
                        return threading.TrackerSetFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModule(appComponentImpl)),
                                new analytics.ScreenViewMapper(), new analytics.EventMapper(), new attribution.AttributionMapper(),
                                new userproperties.UserPropertiesMapper(), new airship.AirshipEventMapper(), new ecommerce.PurchaseEventMapper(),
                                new ecommerce.ProductEventMapper());
                    // The user properties tracker reads the order data source directly, not the
                    // order repository. It gets new SettingsPropertiesMapper and SettingsMapper
                    // instances.
                    case 99:
                        return userproperties.UserPropertiesTrackerFactory.provide((com.evsazo.shop.features.FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponentImpl).get(),
                                (screentracking.ScreenTrackingConfig) AppComponentImpl.screenTrackingConfigProvider(appComponentImpl).get(),
                                (rd0.a_2) AppComponentImpl.trackingClientProvider(appComponentImpl).get(),
                                (orders.OrderDataSource) AppComponentImpl.orderDataSourceProvider(appComponentImpl).get(),
                                new settingsmapping.SettingsPropertiesMapper(), new settingsmodel.SettingsMapper(),
                                (customer.CustomerRepository) AppComponentImpl.customerRepositoryProvider(appComponentImpl).get(),
                                (l0_2) AppComponentImpl.applicationScopeProvider(appComponentImpl).get());
                    // Every id from 0 to 99 has a case, so only ids from -99 to -1, which also
                    // divide to page 0, end here.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
