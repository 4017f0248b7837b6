/*
 * Wires the application's object graph. Two builders each collect an Activity or a Fragment and
 * hand it, together with the parent component instances they were given, to a new child component.
 * AppComponentImpl turns integer binding ids into SwitchingProvider instances that point back at
 * this component, and wraps each one in a caching provider. initialize2 covers id 0 and ids 89 to
 * 173, and initialize3 covers ids 174 to 203; initialize3 reuses a field that initialize2 sets, so
 * the two must run in that order. Most private factory methods build a new object on each call
 * from cached provider results, and the inject methods fill members of App and of broadcast
 * receivers in place.
 */
package app.di2;

import android.app.Activity;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import com.evsazo.shop.App;
import com.evsazo.shop.download.FileDownloadBroadcastReceiver;
import com.evsazo.shop.widget.AppWidgetReceiver;
import com.evsazo.shop.widget.searchbar.SearchBarWidgetReceiver;

import app.coroutines.threading.l0_2;

/**
 * Declared abstract and holds nothing but the nested builders and the component implementation
 * below.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects one Fragment and turns it into a FragmentCImpl that receives the same three
     * enclosing component instances for every fragment this builder handles.
     */
    private static final class FragmentCBuilder implements wg0.c_2 {
        /**
         * Mutable and last-write-wins, unlike the three final references, which are fixed at
         * construction and passed unchanged into every FragmentCImpl this builder makes.
         */
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        /**
         * Private, so only code nested in DaggerAppComponent can create a builder, and it must
         * already hold all three parent components.
         */
        private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Passes the stored fragment and Fragment.class to dagger.internal.Preconditions.a before building, so call a()
         * first. Calling h() again reuses the last fragment set.
         */
        @Override
        public FragmentC h() {
            dagger.internal.Preconditions.a(fragment, Fragment.class);
            return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * The argument goes through Preconditions.b, and the cast result is stored; returning this
         * lets a caller write a(fragment).h() in one chain.
         */
        @Override
        public FragmentCBuilder a(Fragment fragment) {
            this.fragment = (Fragment) dagger.internal.Preconditions.b(fragment);
            return this;
        }
    }

    /**
     * Same pattern one level up: stores an Activity and turns it into an ActivityCImpl tied to the
     * given application and retained components.
     */
    private static final class ActivityCBuilder implements wg0.a_2 {
        /**
         * Set only by a(activity); h() reads whatever value was stored last.
         */
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Stores the Preconditions.b result cast back to Activity and returns this, so
         * a(activity).h() can be chained.
         */
        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = (Activity) dagger.internal.Preconditions.b(activity);
            return this;
        }

        /**
         * Checks the stored activity against Activity.class through Preconditions.a, so
         * a(activity) has to run first. Each call builds a new ActivityCImpl, and repeated calls
         * wrap the same stored activity.
         */
        @Override
        public ActivityC h() {
            dagger.internal.Preconditions.a(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Every dependency field is a raw dagger.internal.Provider, so each get() result is cast at the point of use. A
     * binding of the wrong type fails with ClassCastException only when that method runs, not when
     * the component is set up.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * Caching wrapper for id 114; injectApp reads it to set the App's worker configuration.
         */
        private dagger.internal.Provider workerConfigurationProvider;
        private dagger.internal.Provider provider156;
        private dagger.internal.Provider provider197;
        private dagger.internal.Provider sharedProvider;
        /**
         * The unwrapped switching provider for id 115, kept next to the caching wrapper stored in
         * fileDownloaderProvider.
         */
        private dagger.internal.Provider fileDownloaderSwitchingProvider;
        private dagger.internal.Provider provider155;
        private dagger.internal.Provider provider200;
        /**
         * Wrapper for id 115. Every FileDownloadBroadcastReceiver injected by this component gets
         * its downloader from this same wrapper.
         */
        private dagger.internal.Provider fileDownloaderProvider;
        private dagger.internal.Provider switchingProvider157;
        private dagger.internal.Provider switchingProvider199;
        private dagger.internal.Provider provider116;
        private dagger.internal.Provider provider157;
        private dagger.internal.Provider provider199;
        private dagger.internal.Provider provider119;
        private dagger.internal.Provider provider159;
        private dagger.internal.Provider switchingProvider118;
        private dagger.internal.Provider provider161;
        private dagger.internal.Provider provider118;
        private dagger.internal.Provider provider160;
        private dagger.internal.Provider switchingProvider117;
        private dagger.internal.Provider provider158;
        private dagger.internal.Provider provider117;
        private dagger.internal.Provider provider162;
        private dagger.internal.Provider provider120;
        private dagger.internal.Provider provider163;
        private dagger.internal.Provider provider125;
        private dagger.internal.Provider provider164;
        private dagger.internal.Provider provider124;
        private dagger.internal.Provider provider166;
        private dagger.internal.Provider provider126;
        private dagger.internal.Provider provider165;
        private dagger.internal.Provider provider127;
        private dagger.internal.Provider provider167;
        private dagger.internal.Provider provider123;
        /**
         * Like the other switchingProviderNNN fields, this keeps the raw provider that was also
         * passed into the caching wrapper of the matching providerNNN field.
         */
        private dagger.internal.Provider switchingProvider168;
        private dagger.internal.Provider provider128;
        private dagger.internal.Provider provider168;
        private dagger.internal.Provider provider129;
        private dagger.internal.Provider provider169;
        private dagger.internal.Provider provider130;
        private dagger.internal.Provider provider170;
        private dagger.internal.Provider provider122;
        private dagger.internal.Provider provider172;
        private dagger.internal.Provider provider121;
        private dagger.internal.Provider provider173;
        private dagger.internal.Provider provider132;
        /**
         * Wrapper for id 171, the last one assigned in initialize2. readLocalStore and
         * writeLocalStore both read it, so reads and writes use the store object this wrapper
         * returns.
         */
        private dagger.internal.Provider localStoreProvider;
        private dagger.internal.Provider provider131;
        private dagger.internal.Provider provider133;
        private dagger.internal.Provider provider134;
        private dagger.internal.Provider provider135;
        /**
         * Read in three places: injectApp, crashReporterInitializer and crashHandler. All of them
         * go through this one wrapper for id 89.
         */
        private dagger.internal.Provider crashReporterProvider;
        private dagger.internal.Provider switchingProvider136;
        private dagger.internal.Provider provider90;
        private dagger.internal.Provider provider136;
        private dagger.internal.Provider provider91;
        private dagger.internal.Provider provider138;
        private dagger.internal.Provider provider93;
        private dagger.internal.Provider switchingProvider137;
        private dagger.internal.Provider provider92;
        private dagger.internal.Provider provider137;
        /**
         * Because caching sits inside each wrapper object, this wrapper and provider142 each keep
         * their own result from id 142 rather than sharing one.
         */
        private dagger.internal.Provider aliasProvider142;
        private dagger.internal.Provider provider95;
        private dagger.internal.Provider switchingProvider139;
        /**
         * Wrapper for id 94; startupRunner passes its value as the RemoteConfig argument.
         */
        private dagger.internal.Provider remoteConfigProvider;
        private dagger.internal.Provider provider139;
        /**
         * Wrapper for id 98; startupConfig reads it, so every StartupConfig built here gets that
         * wrapper's value.
         */
        private dagger.internal.Provider startupSourceProvider;
        private dagger.internal.Provider switchingProvider140;
        private dagger.internal.Provider provider97;
        private dagger.internal.Provider provider140;
        /**
         * Its value is cast to a Moshi instance in permissionChecker, so the binding behind it
         * must produce one.
         */
        private dagger.internal.Provider permissionSourceProvider;
        private dagger.internal.Provider provider101;
        private dagger.internal.Provider switchingProvider141;
        private dagger.internal.Provider provider100;
        private dagger.internal.Provider provider141;
        private dagger.internal.Provider provider99;
        private dagger.internal.Provider provider143;
        /**
         * Wrapper for id 102, injected into App as its NotificationChannels.
         */
        private dagger.internal.Provider notificationChannelsProvider;
        /**
         * Raw provider for id 142. initialize3 wraps it a second time, so it must be assigned
         * before initialize3 runs.
         */
        private dagger.internal.Provider switchingProvider142;
        private dagger.internal.Provider activityTrackerProvider;
        private dagger.internal.Provider provider142;
        private dagger.internal.Provider switchingProvider103;
        /**
         * Wrapper for id 144; tracker() passes its value to TrackerFactory.provide.
         */
        private dagger.internal.Provider trackingConfigProvider;
        private dagger.internal.Provider provider103;
        private dagger.internal.Provider provider145;
        /**
         * Wrapper for id 105; paymentClient combines its value with paymentConfig().
         */
        private dagger.internal.Provider paymentApiProvider;
        private dagger.internal.Provider provider147;
        private dagger.internal.Provider baseProvider;
        private dagger.internal.Provider coreProvider;
        private dagger.internal.Provider provider104;
        private dagger.internal.Provider provider148;
        private dagger.internal.Provider provider190;
        /**
         * Injected first in injectApp, ahead of the other App members.
         */
        private dagger.internal.Provider appInitializerProvider;
        private dagger.internal.Provider switchingProvider146;
        private dagger.internal.Provider provider106;
        private dagger.internal.Provider provider146;
        private dagger.internal.Provider provider108;
        private dagger.internal.Provider provider149;
        private dagger.internal.Provider provider109;
        private dagger.internal.Provider provider151;
        /**
         * Wrapper for id 107, injected into App as its PushRegistrar.
         */
        private dagger.internal.Provider pushRegistrarProvider;
        private dagger.internal.Provider provider150;
        private dagger.internal.Provider provider110;
        private dagger.internal.Provider provider153;
        private dagger.internal.Provider provider111;
        private dagger.internal.Provider switchingProvider152;
        private dagger.internal.Provider provider113;
        private dagger.internal.Provider provider152;
        /**
         * Wrapper for id 112, injected into App as its DeepLinkRouter.
         */
        private dagger.internal.Provider deepLinkRouterProvider;
        /**
         * Wrapper for id 154; reviewRepository wraps its value in a new ReviewRepository on every
         * call.
         */
        private dagger.internal.Provider reviewApiProvider;
        /**
         * The self-reference passed into each SwitchingProvider created below, so that a provider
         * can reach back into this component's fields and methods.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Read through zg0.c_2.a in accessibilityManager, mediaStorage, preferenceStore and
         * crashMetadata. All four take their context argument from this one field.
         */
        private final zg0.a_2 applicationContextModule;

        // Wraps each switching provider id in its caching provider.
        private void initialize2(zg0.a_2 applicationContextModuleParam, appmodule.ComponentModule componentModuleParam) {
            // Field names and ids do not always match: crashReporterProvider uses id 89,
            // activityTrackerProvider 96 and appInitializerProvider 0. Find a binding by the id
            // passed in, not by the field name. Keep the wrapper, dagger.internal.DoubleCheck.a or dagger.internal.SingleCheck.a, that
            // each id already uses.
            crashReporterProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 89));
            // Ids 89 through 173 are each wrapped exactly once in this method, with id 0 further
            // down. The order does not follow the ids (93 comes before 92, and 171 comes last), so
            // find a binding by its id rather than by its position.
            provider90 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 90));
            provider91 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 91));
            provider93 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 93));
            provider92 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 92));
            provider95 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 95));
            remoteConfigProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 94));
            startupSourceProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 98));
            provider97 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 97));
            provider101 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 101));
            provider100 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 100));
            provider99 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 99));
            notificationChannelsProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 102));
            activityTrackerProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 96));
            // The inner assignment stores the raw switching provider in switchingProvider103 and
            // passes that same object to the wrapper, so both fields point at one
            // SwitchingProvider for id 103.
            provider103 = dagger.internal.SingleCheck.a(switchingProvider103 = new SwitchingProvider(appComponentImpl, 103));
            paymentApiProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 105));
            provider104 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 104));
            appInitializerProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 0));
            provider106 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 106));
            provider108 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 108));
            provider109 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 109));
            pushRegistrarProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 107));
            provider110 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 110));
            provider111 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 111));
            provider113 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 113));
            deepLinkRouterProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 112));
            workerConfigurationProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 114));
            // Same double assignment as for id 103: fileDownloaderSwitchingProvider keeps the raw
            // provider that fileDownloaderProvider wraps.
            fileDownloaderProvider = dagger.internal.DoubleCheck.a(fileDownloaderSwitchingProvider = new SwitchingProvider(appComponentImpl, 115));
            provider116 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 116));
            provider119 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 119));
            provider118 = dagger.internal.DoubleCheck.a(switchingProvider118 = new SwitchingProvider(appComponentImpl, 118));
            provider117 = dagger.internal.SingleCheck.a(switchingProvider117 = new SwitchingProvider(appComponentImpl, 117));
            provider120 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 120));
            provider125 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 125));
            provider124 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 124));
            provider126 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 126));
            provider127 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 127));
            provider123 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 123));
            provider128 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 128));
            provider129 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 129));
            provider130 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 130));
            provider122 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 122));
            provider121 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 121));
            provider132 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 132));
            provider131 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 131));
            provider133 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 133));
            provider134 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 134));
            provider135 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 135));
            provider136 = dagger.internal.DoubleCheck.a(switchingProvider136 = new SwitchingProvider(appComponentImpl, 136));
            provider138 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 138));
            provider137 = dagger.internal.SingleCheck.a(switchingProvider137 = new SwitchingProvider(appComponentImpl, 137));
            provider139 = dagger.internal.DoubleCheck.a(switchingProvider139 = new SwitchingProvider(appComponentImpl, 139));
            provider140 = dagger.internal.DoubleCheck.a(switchingProvider140 = new SwitchingProvider(appComponentImpl, 140));
            provider141 = dagger.internal.DoubleCheck.a(switchingProvider141 = new SwitchingProvider(appComponentImpl, 141));
            provider143 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 143));
            // Storing the raw provider here is what allows initialize3 to build aliasProvider142
            // over it later.
            provider142 = dagger.internal.DoubleCheck.a(switchingProvider142 = new SwitchingProvider(appComponentImpl, 142));
            trackingConfigProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 144));
            provider145 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 145));
            provider147 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 147));
            provider148 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 148));
            provider146 = dagger.internal.DoubleCheck.a(switchingProvider146 = new SwitchingProvider(appComponentImpl, 146));
            provider149 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 149));
            provider151 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 151));
            provider150 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 150));
            provider153 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 153));
            provider152 = dagger.internal.DoubleCheck.a(switchingProvider152 = new SwitchingProvider(appComponentImpl, 152));
            reviewApiProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 154));
            provider156 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 156));
            provider155 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 155));
            provider157 = dagger.internal.SingleCheck.a(switchingProvider157 = new SwitchingProvider(appComponentImpl, 157));
            provider159 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 159));
            provider161 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 161));
            provider160 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 160));
            provider158 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 158));
            provider162 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 162));
            provider163 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 163));
            provider164 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 164));
            provider166 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 166));
            provider165 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 165));
            provider167 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 167));
            provider168 = dagger.internal.DoubleCheck.a(switchingProvider168 = new SwitchingProvider(appComponentImpl, 168));
            provider169 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 169));
            provider170 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 170));
            provider172 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 172));
            provider173 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 173));
            // Assigned last, after id 173, even though its id is 171.
            localStoreProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 171));
        }

        /**
         * Calls buildInfo() again on each invocation and hands the result to
         * VersionNameFactory.provide; nothing is cached at this level.
         */
        private String versionName() {
            return factory.VersionNameFactory.provide(buildInfo());
        }

        /**
         * Each call creates a new ReadLocalStore over the object from localStoreProvider, the same
         * store that writeLocalStore uses.
         */
        private usecase.ReadLocalStore readLocalStore() {
            return new usecase.ReadLocalStore((store.LocalStore) localStoreProvider.get());
        }

        /**
         * Wraps ids 174 through 203 once each and adds one alias wrapper. It reads
         * switchingProvider142, so initialize2 must have run first.
         */
        private void initialize3(zg0.a_2 applicationContextModuleParam, appmodule.ComponentModule componentModuleParam) {
            // Id 174 backs preferenceReader, which is a different source from the
            // preferenceStoreProvider used by consentStore.
            userPreferenceStoreProvider = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 174));
            provider176 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 176));
            provider175 = dagger.internal.DoubleCheck.a(switchingProvider175 = new SwitchingProvider(appComponentImpl, 175));
            provider178 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 178));
            provider177 = dagger.internal.DoubleCheck.a(switchingProvider177 = new SwitchingProvider(appComponentImpl, 177));
            provider179 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 179));
            // A second caching provider over the same switching provider as provider142.
            aliasProvider142 = dagger.internal.DoubleCheck.a(switchingProvider142);
            provider180 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 180));
            provider183 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 183));
            provider182 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 182));
            provider181 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 181));
            provider185 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 185));
            provider184 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 184));
            provider186 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 186));
            provider187 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 187));
            provider188 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 188));
            provider189 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 189));
            provider191 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 191));
            provider190 = dagger.internal.DoubleCheck.a(switchingProvider190 = new SwitchingProvider(appComponentImpl, 190));
            provider193 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 193));
            provider192 = dagger.internal.DoubleCheck.a(switchingProvider192 = new SwitchingProvider(appComponentImpl, 192));
            provider195 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 195));
            provider194 = dagger.internal.DoubleCheck.a(switchingProvider194 = new SwitchingProvider(appComponentImpl, 194));
            provider196 = dagger.internal.SingleCheck.a(switchingProvider196 = new SwitchingProvider(appComponentImpl, 196));
            provider198 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 198));
            provider197 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 197));
            provider200 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 200));
            provider199 = dagger.internal.SingleCheck.a(switchingProvider199 = new SwitchingProvider(appComponentImpl, 199));
            provider203 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 203));
            provider202 = dagger.internal.SingleCheck.a(new SwitchingProvider(appComponentImpl, 202));
            provider201 = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponentImpl, 201));
        }

        /**
         * Casts the permissionSourceProvider value to Moshi and builds a new PermissionChecker
         * around it on each call.
         */
        private permission.PermissionChecker permissionChecker() {
            return new permission.PermissionChecker((com.squareup.moshi.Moshi) permissionSourceProvider.get());
        }

        /**
         * Gets the context from applicationContextModule and lets AccessibilityModule.INSTANCE
         * produce the AccessibilityManager.
         */
        private AccessibilityManager accessibilityManager() {
            return accessibility.AccessibilityModule.INSTANCE.provideAccessibilityManager(zg0.c_2.a(applicationContextModule));
        }

        /**
         * Takes three values: the API, a Scheduler cast from clientProvider and the settings.
         * productRepository reads the same clientProvider and analyticsSettingsProvider.
         */
        private analytics.AnalyticsClient analyticsClient() {
            return new analytics.AnalyticsClient((analyticsapi.AnalyticsApi) analyticsApiProvider.get(), (io.reactivex.rxjava3.core.Scheduler) clientProvider.get(),
                    (analyticsconfig.AnalyticsSettings) analyticsSettingsProvider.get());
        }

        /**
         * Sets twelve App members in a fixed order and returns the same app object. Nine come from
         * wrapper get() calls. privacyManager(), startupTasks() and crashReporterInitializer() are
         * called once each for this injection.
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
            // The initializer built here wraps the CrashReporter from crashReporterProvider, the
            // same wrapper that supplied the reporter injected just above.
            AppMembersInjector.injectCrashReporterInitializer(app, crashReporterInitializer());
            AppMembersInjector.injectDeepLinkRouter(app, (deeplink.DeepLinkRouter) deepLinkRouterProvider.get());
            AppMembersInjector.injectWorkerConfiguration(app, (work.WorkerConfiguration) workerConfigurationProvider.get());
            // scopeProvider's value is cast to l0_2, the same cast that basketSync and
            // localBasketRepository apply to it.
            AppMembersInjector.injectScope(app, (l0_2) scopeProvider.get());
            return app;
        }

        /**
         * Passes nine routes by position. featureRoute() and featureGateRoute() both read
         * featureFlagsProvider, while the other seven routes are created with no arguments on
         * every call.
         */
        private navigation.RouteResolver routeResolver() {
            return new navigation.RouteResolver(new navigation.HomeRoute(), new navigation.SearchRoute(), featureRoute(),
                    featureGateRoute(), new navigation.ProductRoute(), new navigation.CategoryRoute(),
                    new navigation.BasketRoute(), new navigation.AccountRoute(), new navigation.WebRoute());
        }

        /**
         * Hands the trackingConfigProvider value (id 144) to TrackerFactory.provide on each call.
         */
        private tracking.Tracker tracker() {
            return factory.TrackerFactory.provide((tracking.TrackingConfig) trackingConfigProvider.get());
        }

        /**
         * Writing counterpart of readLocalStore; both wrap the value from localStoreProvider, so a
         * write is visible to any reader of that same store object.
         */
        private usecase.WriteLocalStore writeLocalStore() {
            return new usecase.WriteLocalStore((store.LocalStore) localStoreProvider.get());
        }

        /**
         * Sets the receiver's widget updater from widgetUpdater() at injection time and returns
         * the same receiver.
         */
        private AppWidgetReceiver injectAppWidgetReceiver(AppWidgetReceiver receiver) {
            appwidget.AppWidgetReceiverMembersInjector.injectWidgetUpdater(receiver, widgetUpdater());
            return receiver;
        }

        /**
         * Built fresh inside each routeResolver() call from the featureFlagsProvider value.
         */
        private navigation.FeatureRoute featureRoute() {
            return new navigation.FeatureRoute((com.evsazo.shop.features.FeatureFlags) featureFlagsProvider.get());
        }

        /**
         * Casts the startupSourceProvider value (id 98) to rd0.a_2; startupRunner calls this
         * method to get its config argument.
         */
        private startup.StartupConfig startupConfig() {
            return new startup.StartupConfig((rd0.a_2) startupSourceProvider.get());
        }

        /**
         * Combines the application context, the dispatcher from DispatcherModule.INSTANCE and the
         * imageLoaderProvider value.
         */
        private media.MediaStorage mediaStorage() {
            return new media.MediaStorage(zg0.c_2.a(applicationContextModule),
                    factory.DispatcherModule.INSTANCE.provideDispatcher(),
                    (imageloader.ImageLoader) imageLoaderProvider.get());
        }

        /**
         * Injects the downloader from fileDownloaderProvider (id 115) and returns the same
         * receiver for chaining.
         */
        private FileDownloadBroadcastReceiver injectFileDownloadBroadcastReceiver(FileDownloadBroadcastReceiver receiver) {
            filedownload.FileDownloadBroadcastReceiverMembersInjector.injectFileDownloader(receiver,
                    (filedownload.FileDownloader) fileDownloaderProvider.get());
            return receiver;
        }

        /**
         * Reads the same featureFlagsProvider as featureRoute, so the two routes in one resolver
         * see that wrapper's flags object.
         */
        private navigation.FeatureGateRoute featureGateRoute() {
            return new navigation.FeatureGateRoute((com.evsazo.shop.features.FeatureFlags) featureFlagsProvider.get());
        }

        /**
         * Takes ten arguments by position. A new TaskQueue, LifecycleLogger and ConsentMapper are
         * made on every call, so two runners share none of these three, while the provider-backed
         * arguments come from the shared wrappers.
         */
        private startup.StartupRunner startupRunner() {
            return new startup.StartupRunner(factory.ClockFactory.provide(), startupConfig(), new tasks.TaskQueue(),
                    new lifecycle.LifecycleLogger(), (cache.CacheCleaner) cacheCleanerProvider.get(),
                    new consentstore.ConsentMapper(), (account.AccountManager) accountManagerProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get(),
                    (config.RemoteConfig) remoteConfigProvider.get(), (session.SessionStore) sessionStoreProvider.get());
        }

        /**
         * Uses preferenceStoreProvider, not preferenceStore() or userPreferenceStoreProvider.
         * Check which of these three sources a caller needs before switching one for another.
         */
        private consentstore.ConsentStore consentStore() {
            return new consentstore.ConsentStore((preferences.PreferenceStore) preferenceStoreProvider.get(),
                    new consentstore.ConsentMapper());
        }

        /**
         * Injects the result of searchBarWidgetUpdater() and returns the same receiver.
         */
        private SearchBarWidgetReceiver injectSearchBarWidgetReceiver(SearchBarWidgetReceiver receiver) {
            searchwidget.SearchBarWidgetReceiverMembersInjector.injectSearchBarWidgetUpdater(receiver,
                    searchBarWidgetUpdater());
            return receiver;
        }

        /**
         * Casts the inboxRepositoryProvider value to InboxRepository and wraps it in a new
         * MessageCenter on each call.
         */
        private messaging.MessageCenter messageCenter() {
            return new messaging.MessageCenter((inbox.InboxRepository) inboxRepositoryProvider.get());
        }

        /**
         * Pairs the paymentApiProvider value (id 105) with the result of paymentConfig() in a new
         * PaymentClient.
         */
        private payment.PaymentClient paymentClient() {
            return new payment.PaymentClient((paymentapi.PaymentApi) paymentApiProvider.get(), paymentConfig());
        }

        /**
         * Creates the store through PreferenceStoreFactory.create from the application context,
         * with no provider caching in between.
         */
        private preferences.PreferenceStore preferenceStore() {
            return prefsmodule.PreferenceStoreFactory.create(zg0.c_2.a(applicationContextModule));
        }

        /**
         * Called from both injectApp and crashHandler, and each call returns a new initializer.
         * All of them wrap the reporter from crashReporterProvider and the result of
         * crashReporterOptions().
         */
        private crash.CrashReporterInitializer crashReporterInitializer() {
            return new crash.CrashReporterInitializer((crash.CrashReporter) crashReporterProvider.get(),
                    crashReporterOptions());
        }

        /**
         * Casts the reviewApiProvider value (id 154) to ReviewApi for a new repository on each
         * call.
         */
        private reviews.ReviewRepository reviewRepository() {
            return new reviews.ReviewRepository((reviews.ReviewApi) reviewApiProvider.get());
        }

        /**
         * Takes the same four provider values in the same order as localBasketRepository, so a
         * change to one argument list usually applies to both.
         */
        private basket.BasketSync basketSync() {
            return new basket.BasketSync((l0_2) scopeProvider.get(), (basket.BasketDao) basketDaoProvider.get(),
                    (basketapi.BasketApi) basketApiProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Calls buildInfo() for each metadata object, so versionName() and crashMetadata() each
         * trigger their own buildInfo() call.
         */
        private crash.CrashMetadata crashMetadata() {
            return new crash.CrashMetadata(factory.DeviceInfoFactory.provide(), buildInfo(),
                    zg0.c_2.a(applicationContextModule));
        }

        /**
         * For example, one call makes two ConsentMapper objects: one inside the new ConsentStore
         * and one passed directly. It also builds a new PreferenceReader.
         */
        private consent.ConsentRepository consentRepository() {
            return new consent.ConsentRepository(consentStore(), new consentstore.ConsentMapper(), preferenceReader(),
                    (account.AccountStore) accountStoreProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Same four values as basketSync: the scope, the basket DAO, the basket API and the
         * analytics tracker.
         */
        private com.evsazo.shop.basket2.data.local.LocalBasketRepository localBasketRepository() {
            return new com.evsazo.shop.basket2.data.local.LocalBasketRepository((l0_2) scopeProvider.get(),
                    (basket.BasketDao) basketDaoProvider.get(), (basketapi.BasketApi) basketApiProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * One call reads crashReporterProvider twice, once directly and once inside
         * crashReporterInitializer(), and both reads go through the same wrapper. It also builds a
         * new CrashMetadata and uses the results of crashFilter() and crashReporterInitializer().
         */
        private crash.CrashHandler crashHandler() {
            return new crash.CrashHandler((crash.CrashReporter) crashReporterProvider.get(), crashMetadata(),
                    (session.SessionStore) sessionStoreProvider.get(), crashFilter(), crashReporterInitializer());
        }

        /**
         * Reads userPreferenceStoreProvider (id 174), which is set in initialize3 and is separate
         * from the store behind consentStore.
         */
        private onboarding.PreferenceReader preferenceReader() {
            return new onboarding.PreferenceReader((preferences.PreferenceStore) userPreferenceStoreProvider.get());
        }

        /**
         * Takes six arguments by position. The Scheduler comes from clientProvider and the
         * settings from analyticsSettingsProvider, the same pair that analyticsClient uses, and
         * productMapper() is called once per repository.
         */
        private product.ProductRepository productRepository() {
            return new product.ProductRepository((product.ProductApi) productApiProvider.get(),
                    (productcache.ProductCache) productCacheProvider.get(),
                    (app.analytics.AnalyticsTracker) analyticsTrackerProvider.get(), (io.reactivex.rxjava3.core.Scheduler) clientProvider.get(),
                    productMapper(), (analyticsconfig.AnalyticsSettings) analyticsSettingsProvider.get());
        }
    }
}
