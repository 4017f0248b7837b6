package app.di2;

import android.app.Activity;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import com.evsazo.shop.App;
import com.evsazo.shop.download.FileDownloadBroadcastReceiver;
import com.evsazo.shop.widget.AppWidgetReceiver;
import com.evsazo.shop.widget.searchbar.SearchBarWidgetReceiver;

import app.coroutines.threading.l0_2;

public abstract class DaggerAppComponent {

    /**
     * Builds one FragmentCImpl per call to h(). The three parent components are fixed at
     * construction and shared by every fragment component this builder makes. Only the fragment
     * changes.
     */
    private static final class FragmentCBuilder implements wg0.c_2 {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Passes the stored fragment and Fragment.class to ch0.c_2.a before building, so call a()
         * first. Calling h() again reuses the last fragment set.
         */
        @Override
        public FragmentC h() {
            ch0.c_2.a(fragment, Fragment.class);
            return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder a(Fragment fragment) {
            this.fragment = (Fragment) ch0.c_2.b(fragment);
            return this;
        }
    }

    /**
     * Builds activity components under one app and retained component. The activity is the only
     * state that varies between builds.
     */
    private static final class ActivityCBuilder implements wg0.a_2 {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = (Activity) ch0.c_2.b(activity);
            return this;
        }

        /**
         * Uses whatever activity a() stored last. Set it before calling h().
         */
        @Override
        public ActivityC h() {
            ch0.c_2.a(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Every dependency field is a raw ch0.d_2, so each get() result is cast at the point of use. A
     * binding of the wrong type fails with ClassCastException only when that method runs, not when
     * the component is set up.
     */
    private static final class AppComponentImpl extends AppComponent {
        private ch0.d_2 workerConfigurationProvider;
        private ch0.d_2 provider156;
        private ch0.d_2 provider197;
        private ch0.d_2 sharedProvider;
        private ch0.d_2 fileDownloaderSwitchingProvider;
        private ch0.d_2 provider155;
        private ch0.d_2 provider200;
        private ch0.d_2 fileDownloaderProvider;
        private ch0.d_2 switchingProvider157;
        private ch0.d_2 switchingProvider199;
        private ch0.d_2 provider116;
        private ch0.d_2 provider157;
        private ch0.d_2 provider199;
        private ch0.d_2 provider119;
        private ch0.d_2 provider159;
        private ch0.d_2 switchingProvider118;
        private ch0.d_2 provider161;
        private ch0.d_2 provider118;
        private ch0.d_2 provider160;
        private ch0.d_2 switchingProvider117;
        private ch0.d_2 provider158;
        private ch0.d_2 provider117;
        private ch0.d_2 provider162;
        private ch0.d_2 provider120;
        private ch0.d_2 provider163;
        private ch0.d_2 provider125;
        private ch0.d_2 provider164;
        private ch0.d_2 provider124;
        private ch0.d_2 provider166;
        private ch0.d_2 provider126;
        private ch0.d_2 provider165;
        private ch0.d_2 provider127;
        private ch0.d_2 provider167;
        private ch0.d_2 provider123;
        private ch0.d_2 switchingProvider168;
        private ch0.d_2 provider128;
        private ch0.d_2 provider168;
        private ch0.d_2 provider129;
        private ch0.d_2 provider169;
        private ch0.d_2 provider130;
        private ch0.d_2 provider170;
        private ch0.d_2 provider122;
        private ch0.d_2 provider172;
        private ch0.d_2 provider121;
        private ch0.d_2 provider173;
        private ch0.d_2 provider132;
        private ch0.d_2 localStoreProvider;
        private ch0.d_2 provider131;
        private ch0.d_2 provider133;
        private ch0.d_2 provider134;
        private ch0.d_2 provider135;
        private ch0.d_2 crashReporterProvider;
        private ch0.d_2 switchingProvider136;
        private ch0.d_2 provider90;
        private ch0.d_2 provider136;
        private ch0.d_2 provider91;
        private ch0.d_2 provider138;
        private ch0.d_2 provider93;
        private ch0.d_2 switchingProvider137;
        private ch0.d_2 provider92;
        private ch0.d_2 provider137;
        private ch0.d_2 aliasProvider142;
        private ch0.d_2 provider95;
        private ch0.d_2 switchingProvider139;
        private ch0.d_2 remoteConfigProvider;
        private ch0.d_2 provider139;
        private ch0.d_2 startupSourceProvider;
        private ch0.d_2 switchingProvider140;
        private ch0.d_2 provider97;
        private ch0.d_2 provider140;
        private ch0.d_2 permissionSourceProvider;
        private ch0.d_2 provider101;
        private ch0.d_2 switchingProvider141;
        private ch0.d_2 provider100;
        private ch0.d_2 provider141;
        private ch0.d_2 provider99;
        private ch0.d_2 provider143;
        private ch0.d_2 notificationChannelsProvider;
        /**
         * Kept as a field, not only wrapped, because initialize3 builds aliasProvider142 over this
         * same instance. initialize2 must run before initialize3, or a null is passed there.
         */
        private ch0.d_2 switchingProvider142;
        private ch0.d_2 activityTrackerProvider;
        private ch0.d_2 provider142;
        private ch0.d_2 switchingProvider103;
        private ch0.d_2 trackingConfigProvider;
        private ch0.d_2 provider103;
        private ch0.d_2 provider145;
        private ch0.d_2 paymentApiProvider;
        private ch0.d_2 provider147;
        private ch0.d_2 baseProvider;
        private ch0.d_2 coreProvider;
        private ch0.d_2 provider104;
        private ch0.d_2 provider148;
        private ch0.d_2 provider190;
        private ch0.d_2 appInitializerProvider;
        private ch0.d_2 switchingProvider146;
        private ch0.d_2 provider106;
        private ch0.d_2 provider146;
        private ch0.d_2 provider108;
        private ch0.d_2 provider149;
        private ch0.d_2 provider109;
        private ch0.d_2 provider151;
        private ch0.d_2 pushRegistrarProvider;
        private ch0.d_2 provider150;
        private ch0.d_2 provider110;
        private ch0.d_2 provider153;
        private ch0.d_2 provider111;
        private ch0.d_2 switchingProvider152;
        private ch0.d_2 provider113;
        private ch0.d_2 provider152;
        private ch0.d_2 deepLinkRouterProvider;
        private ch0.d_2 reviewApiProvider;
        /**
         * Every SwitchingProvider is handed this instance, so each id is resolved against this
         * component's own fields.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final zg0.a_2 applicationContextModule;

        // Wraps each switching provider id in its caching provider.
        private void initialize2(zg0.a_2 applicationContextModuleParam, appmodule.ComponentModule componentModuleParam) {
            // Field names and ids do not always match: crashReporterProvider uses id 89,
            // activityTrackerProvider 96 and appInitializerProvider 0. Find a binding by the id
            // passed in, not by the field name. Keep the wrapper, ch0.a_2.a or ch0.f_2.a, that
            // each id already uses.
            crashReporterProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 89));
            provider90 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 90));
            provider91 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 91));
            provider93 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 93));
            provider92 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 92));
            provider95 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 95));
            remoteConfigProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 94));
            startupSourceProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 98));
            provider97 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 97));
            provider101 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 101));
            provider100 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 100));
            provider99 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 99));
            notificationChannelsProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 102));
            activityTrackerProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 96));
            // The unwrapped SwitchingProvider is also stored so it stays reachable apart from its
            // wrapped form. The same applies to the other switchingProviderNNN assignments here.
            provider103 = ch0.f_2.a(switchingProvider103 = new SwitchingProvider(appComponentImpl, 103));
            paymentApiProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 105));
            provider104 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 104));
            appInitializerProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 0));
            provider106 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 106));
            provider108 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 108));
            provider109 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 109));
            pushRegistrarProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 107));
            provider110 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 110));
            provider111 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 111));
            provider113 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 113));
            deepLinkRouterProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 112));
            workerConfigurationProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 114));
            fileDownloaderProvider = ch0.a_2.a(fileDownloaderSwitchingProvider = new SwitchingProvider(appComponentImpl, 115));
            provider116 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 116));
            provider119 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 119));
            provider118 = ch0.a_2.a(switchingProvider118 = new SwitchingProvider(appComponentImpl, 118));
            provider117 = ch0.f_2.a(switchingProvider117 = new SwitchingProvider(appComponentImpl, 117));
            provider120 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 120));
            provider125 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 125));
            provider124 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 124));
            provider126 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 126));
            provider127 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 127));
            provider123 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 123));
            provider128 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 128));
            provider129 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 129));
            provider130 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 130));
            provider122 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 122));
            provider121 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 121));
            provider132 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 132));
            provider131 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 131));
            provider133 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 133));
            provider134 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 134));
            provider135 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 135));
            provider136 = ch0.a_2.a(switchingProvider136 = new SwitchingProvider(appComponentImpl, 136));
            provider138 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 138));
            provider137 = ch0.f_2.a(switchingProvider137 = new SwitchingProvider(appComponentImpl, 137));
            provider139 = ch0.a_2.a(switchingProvider139 = new SwitchingProvider(appComponentImpl, 139));
            provider140 = ch0.a_2.a(switchingProvider140 = new SwitchingProvider(appComponentImpl, 140));
            provider141 = ch0.a_2.a(switchingProvider141 = new SwitchingProvider(appComponentImpl, 141));
            provider143 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 143));
            provider142 = ch0.a_2.a(switchingProvider142 = new SwitchingProvider(appComponentImpl, 142));
            trackingConfigProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 144));
            provider145 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 145));
            provider147 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 147));
            provider148 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 148));
            provider146 = ch0.a_2.a(switchingProvider146 = new SwitchingProvider(appComponentImpl, 146));
            provider149 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 149));
            provider151 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 151));
            provider150 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 150));
            provider153 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 153));
            provider152 = ch0.a_2.a(switchingProvider152 = new SwitchingProvider(appComponentImpl, 152));
            reviewApiProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 154));
            provider156 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 156));
            provider155 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 155));
            provider157 = ch0.f_2.a(switchingProvider157 = new SwitchingProvider(appComponentImpl, 157));
            provider159 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 159));
            provider161 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 161));
            provider160 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 160));
            provider158 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 158));
            provider162 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 162));
            provider163 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 163));
            provider164 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 164));
            provider166 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 166));
            provider165 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 165));
            provider167 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 167));
            provider168 = ch0.a_2.a(switchingProvider168 = new SwitchingProvider(appComponentImpl, 168));
            provider169 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 169));
            provider170 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 170));
            provider172 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 172));
            provider173 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 173));
            localStoreProvider = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 171));
        }

        private String versionName() {
            return factory.VersionNameFactory.provide(buildInfo());
        }

        /**
         * A new ReadLocalStore on every call. It and writeLocalStore both take their store from
         * localStoreProvider, so that field must already be set by initialize2. Otherwise get() is
         * called on null.
         */
        private usecase.ReadLocalStore readLocalStore() {
            return new usecase.ReadLocalStore((store.LocalStore) localStoreProvider.get());
        }

        /**
         * Runs after initialize2, because aliasProvider142 below depends on switchingProvider142
         * assigned there.
         */
        private void initialize3(zg0.a_2 applicationContextModuleParam, appmodule.ComponentModule componentModuleParam) {
            userPreferenceStoreProvider = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 174));
            provider176 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 176));
            provider175 = ch0.a_2.a(switchingProvider175 = new SwitchingProvider(appComponentImpl, 175));
            provider178 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 178));
            provider177 = ch0.a_2.a(switchingProvider177 = new SwitchingProvider(appComponentImpl, 177));
            provider179 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 179));
            // A second caching provider over the same switching provider as provider142.
            aliasProvider142 = ch0.a_2.a(switchingProvider142);
            provider180 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 180));
            provider183 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 183));
            provider182 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 182));
            provider181 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 181));
            provider185 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 185));
            provider184 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 184));
            provider186 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 186));
            provider187 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 187));
            provider188 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 188));
            provider189 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 189));
            provider191 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 191));
            provider190 = ch0.a_2.a(switchingProvider190 = new SwitchingProvider(appComponentImpl, 190));
            provider193 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 193));
            provider192 = ch0.a_2.a(switchingProvider192 = new SwitchingProvider(appComponentImpl, 192));
            provider195 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 195));
            provider194 = ch0.a_2.a(switchingProvider194 = new SwitchingProvider(appComponentImpl, 194));
            provider196 = ch0.f_2.a(switchingProvider196 = new SwitchingProvider(appComponentImpl, 196));
            provider198 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 198));
            provider197 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 197));
            provider200 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 200));
            provider199 = ch0.f_2.a(switchingProvider199 = new SwitchingProvider(appComponentImpl, 199));
            provider203 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 203));
            provider202 = ch0.f_2.a(new SwitchingProvider(appComponentImpl, 202));
            provider201 = ch0.a_2.a(new SwitchingProvider(appComponentImpl, 201));
        }

        private permission.PermissionChecker permissionChecker() {
            return new permission.PermissionChecker((ae0.r_2) permissionSourceProvider.get());
        }

        private AccessibilityManager accessibilityManager() {
            return accessibility.AccessibilityModule.INSTANCE.provideAccessibilityManager(zg0.c_2.a(applicationContextModule));
        }

        private analytics.AnalyticsClient analyticsClient() {
            return new analytics.AnalyticsClient((analyticsapi.AnalyticsApi) analyticsApiProvider.get(), (ih0.p_2) clientProvider.get(),
                    (analyticsconfig.AnalyticsSettings) analyticsSettingsProvider.get());
        }

        /**
         * Fills the App in the order shown and returns the same instance.
         * crashReporterInitializer() is built from crashReporterProvider, the same provider
         * injected directly a few lines below. Both paths therefore read one provider.
         */
        private App injectApp(App app) {
            AppMembersInjector.injectAppInitializer(app, (AppInitializer) appInitializerProvider.get());
            AppMembersInjector.injectAccountManager(app, (account.AccountManager) accountManagerProvider.get());
            AppMembersInjector.injectNotificationChannels(app, (notification.NotificationChannels) notificationChannelsProvider.get());
            AppMembersInjector.injectActivityTracker(app, (lifecycle.ActivityTracker) activityTrackerProvider.get());
            AppMembersInjector.injectPrivacyManager(app, privacyManager());
            AppMembersInjector.injectPushRegistrar(app, (push.PushRegistrar) pushRegistrarProvider.get());
            AppMembersInjector.injectCrashReporter(app, (crash.CrashReporter) crashReporterProvider.get());
            AppMembersInjector.injectStartupTasks(app, startupTasks());
            AppMembersInjector.injectCrashReporterInitializer(app, crashReporterInitializer());
            AppMembersInjector.injectDeepLinkRouter(app, (deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
            AppMembersInjector.injectWorkerConfiguration(app, (work.WorkerConfiguration) workerConfigurationProvider.get());
            AppMembersInjector.injectScope(app, (l0_2) scopeProvider.get());
            return app;
        }

        /**
         * The nine routes are positional constructor arguments, so their order must match
         * RouteResolver's parameters. featureRoute and featureGateRoute each read
         * featureFlagsProvider. All other routes are new objects on every call.
         */
        private navigation.RouteResolver routeResolver() {
            return new navigation.RouteResolver(new navigation.HomeRoute(), new navigation.SearchRoute(), featureRoute(),
                    featureGateRoute(), new navigation.ProductRoute(), new navigation.CategoryRoute(),
                    new navigation.BasketRoute(), new navigation.AccountRoute(), new navigation.WebRoute());
        }

        private tracking.Tracker tracker() {
            return factory.TrackerFactory.provide((tracking.TrackingConfig) trackingConfigProvider.get());
        }

        private usecase.WriteLocalStore writeLocalStore() {
            return new usecase.WriteLocalStore((store.LocalStore) localStoreProvider.get());
        }

        private AppWidgetReceiver injectAppWidgetReceiver(AppWidgetReceiver receiver) {
            appwidget.AppWidgetReceiverMembersInjector.injectWidgetUpdater(receiver, widgetUpdater());
            return receiver;
        }

        private navigation.FeatureRoute featureRoute() {
            return new navigation.FeatureRoute((com.evsazo.shop.features.FeatureFlags) featureFlagsProvider.get());
        }

        private startup.StartupConfig startupConfig() {
            return new startup.StartupConfig((rd0.a_2) startupSourceProvider.get());
        }

        /**
         * Takes the dispatcher from DispatcherModule and the context from applicationContextModule
         * on each call. Every MediaStorage gets its own pair of these lookups.
         */
        private media.MediaStorage mediaStorage() {
            return new media.MediaStorage(zg0.c_2.a(applicationContextModule),
                    factory.DispatcherModule.INSTANCE.provideDispatcher(),
                    (imageloader.ImageLoader) imageLoaderProvider.get());
        }

        private FileDownloadBroadcastReceiver injectFileDownloadBroadcastReceiver(FileDownloadBroadcastReceiver receiver) {
            filedownload.FileDownloadBroadcastReceiverMembersInjector.injectFileDownloader(receiver,
                    (filedownload.FileDownloader) fileDownloaderProvider.get());
            return receiver;
        }

        private navigation.FeatureGateRoute featureGateRoute() {
            return new navigation.FeatureGateRoute((com.evsazo.shop.features.FeatureFlags) featureFlagsProvider.get());
        }

        /**
         * Positional arguments in StartupRunner's parameter order. TaskQueue, LifecycleLogger and
         * ConsentMapper are new per call. The clock, startupConfig() and the provider-held values
         * are fetched fresh each time too.
         */
        private startup.StartupRunner startupRunner() {
            return new startup.StartupRunner(factory.ClockFactory.provide(), startupConfig(), new tasks.TaskQueue(),
                    new lifecycle.LifecycleLogger(), (cache.CacheCleaner) cacheCleanerProvider.get(),
                    new consentstore.ConsentMapper(), (account.AccountManager) accountManagerProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get(),
                    (config.RemoteConfig) remoteConfigProvider.get(), (session.SessionStore) sessionStoreProvider.get());
        }

        /**
         * Reads preferenceStoreProvider. preferenceReader() reads userPreferenceStoreProvider
         * instead, so these two come from different providers.
         */
        private consentstore.ConsentStore consentStore() {
            return new consentstore.ConsentStore((preferences.PreferenceStore) preferenceStoreProvider.get(),
                    new consentstore.ConsentMapper());
        }

        private SearchBarWidgetReceiver injectSearchBarWidgetReceiver(SearchBarWidgetReceiver receiver) {
            searchwidget.SearchBarWidgetReceiverMembersInjector.injectSearchBarWidgetUpdater(receiver,
                    searchBarWidgetUpdater());
            return receiver;
        }

        private messaging.MessageCenter messageCenter() {
            return new messaging.MessageCenter((inbox.InboxRepository) inboxRepositoryProvider.get());
        }

        private payment.PaymentClient paymentClient() {
            return new payment.PaymentClient((paymentapi.PaymentApi) paymentApiProvider.get(), paymentConfig());
        }

        /**
         * Builds from the application context on every call. It does not go through
         * preferenceStoreProvider or userPreferenceStoreProvider.
         */
        private preferences.PreferenceStore preferenceStore() {
            return prefsmodule.PreferenceStoreFactory.create(zg0.c_2.a(applicationContextModule));
        }

        /**
         * A new initializer per call. injectApp and crashHandler each get their own instance, and
         * both wrap the reporter from crashReporterProvider.
         */
        private crash.CrashReporterInitializer crashReporterInitializer() {
            return new crash.CrashReporterInitializer((crash.CrashReporter) crashReporterProvider.get(),
                    crashReporterOptions());
        }

        private reviews.ReviewRepository reviewRepository() {
            return new reviews.ReviewRepository((reviews.ReviewApi) reviewApiProvider.get());
        }

        /**
         * Same four dependencies, in the same order, as localBasketRepository(). A change to one
         * parameter list likely applies to both.
         */
        private basket.BasketSync basketSync() {
            return new basket.BasketSync((l0_2) scopeProvider.get(), (basket.BasketDao) basketDaoProvider.get(),
                    (basketapi.BasketApi) basketApiProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        private crash.CrashMetadata crashMetadata() {
            return new crash.CrashMetadata(factory.DeviceInfoFactory.provide(), buildInfo(),
                    zg0.c_2.a(applicationContextModule));
        }

        /**
         * Ends up holding two separate ConsentMapper instances: one built inside consentStore()
         * and one passed here directly.
         */
        private consent.ConsentRepository consentRepository() {
            return new consent.ConsentRepository(consentStore(), new consentstore.ConsentMapper(), preferenceReader(),
                    (account.AccountStore) accountStoreProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        private com.evsazo.shop.basket2.data.local.LocalBasketRepository localBasketRepository() {
            return new com.evsazo.shop.basket2.data.local.LocalBasketRepository((l0_2) scopeProvider.get(),
                    (basket.BasketDao) basketDaoProvider.get(), (basketapi.BasketApi) basketApiProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Calls crashReporterInitializer() itself, so this handler holds a different initializer
         * object from the one injected into App. crashMetadata() is also rebuilt per call.
         */
        private crash.CrashHandler crashHandler() {
            return new crash.CrashHandler((crash.CrashReporter) crashReporterProvider.get(), crashMetadata(),
                    (session.SessionStore) sessionStoreProvider.get(), crashFilter(), crashReporterInitializer());
        }

        private onboarding.PreferenceReader preferenceReader() {
            return new onboarding.PreferenceReader((preferences.PreferenceStore) userPreferenceStoreProvider.get());
        }

        /**
         * Six positional arguments in ProductRepository's parameter order. productMapper() is
         * built per call, while the rest come from providers.
         */
        private product.ProductRepository productRepository() {
            return new product.ProductRepository((product.ProductApi) productApiProvider.get(),
                    (productcache.ProductCache) productCacheProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get(), (ih0.p_2) clientProvider.get(),
                    productMapper(), (analyticsconfig.AnalyticsSettings) analyticsSettingsProvider.get());
        }
    }
}
