/*
 * Wires the app's object graph in layers. Builder produces the app-level component from an
 * AppModule, and nested builders create activity-retained, activity, fragment and view-model
 * components, each keeping references to its parents. ActivityComponentImpl sets up all its
 * providers once, in its constructor. Each inject overload then fills one activity type through
 * static injector helpers. The values come from the component's own providers, from accessors on
 * AppComponentImpl, or from small create methods that build a new object on each call. Each
 * builder here rejects null in its setters and checks in build that its required inputs were set,
 * so the setters must be called before build.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.evsazo.shop.auth.ui.login.AuthenticationActivity;
import com.evsazo.shop.basket2.consent.ui.ConsentActivity;
import com.evsazo.shop.compose.ui.VideoPlayerActivity;
import com.evsazo.shop.download.DownloaderActivity;
import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.game.ui.GameActivity;
import com.evsazo.shop.launch.ui.LaunchActivity;
import com.evsazo.shop.main.ui.MainActivity;
import com.evsazo.shop.maintenance.ui.MaintenanceActivity;
import com.evsazo.shop.notification.settings.PushSettingsActivity;
import com.evsazo.shop.onboarding.ui.OnboardingActivity;
import com.evsazo.shop.pdp.gallery.GalleryActivity;
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity;
import com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity;
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivity;
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivityBinder;
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsViewModel;
import com.evsazo.shop.product.specifications.ui.SpecificationsActivity;
import com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoActivity;
import com.evsazo.shop.reviews.write.ui.WriteReviewActivity;
import com.evsazo.shop.select.calculator.SelectCalculatorActivity;
import com.evsazo.shop.web.ui.WebViewActivity;

import java.util.Map;

import addons.RecommendationsPresenter;
import app.analytics.AnalyticsTracker;
import appcontext.AppModule;
import appupdate.AppUpdater;
import authlogin.LoginInjector;
import build.BuildType;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import builders.ViewModelBuilder;
import app.select.calculator.SelectCalculatorInjectors;
import collect.MapBuilder;
import config.ConfigModule;
import config.RepositoryModule;
import deeplink.DeepLinkHandler;
import app.device.DeviceInfo;
import app.download.DownloaderActivityFields;
import app.settings5.Experiments;
import factories.HiltViewModelFactories;
import factories.HiltViewModelFactory;
import filechooser.FileChooserContract;
import inject.CachedProviderOf;
import inject.MapOf;
import inject.Provider;
import inject.ProviderOf;
import inject.Providers;
import launch.LaunchHandler;
import launch.LaunchInjector;
import app.navigation9.MainActivityLocator;
import app.main.BottomBarTracker;
import app.main.MainActivityInjector;
import app.maintenance.MaintenanceBinder;
import maintenance.MaintenanceNavigator;
import managers.ComponentManagerHandle;
import managers.ComponentManagerHandles;
import app.messages.MessageDispatcher;
import navigation.Navigator;
import app.onboarding3.OnboardingInjector;
import onboarding.OnboardingNavigator;
import app.onboarding3.OnboardingTracker;
import app.simple.home.PageLoaderFactory;
import app.pinentry.PinCodeSetupBindings;
import pinverify.PinCodeVerificationBindings;
import pushsettings.PushSettingsBindings;
import app.rating.RatingTracker;
import redirect.RedirectCoordinator;
import redirect.RedirectResolver;
import referrer2.ReferrerCodeParser;
import referrer2.ReferrerResolver;
import referrer2.ReferringDomainParser;
import app.result.ActionResults;
import retained.ActivityRetainedModule;
import app.navigation.IntentRouter;
import scopes.SavedStateOwner;
import scopes.SubcomponentFactory;
import services.ServiceModule;
import app.session.SessionManager;
import app.fragment.TabNavigator;
import app.pageview.PageTracker;
import app.email.routing.ExternalBrowserIntentCreator;
import app.email.routing.UrlIntentResolver;
import app.url.UrlParser;
import app.visibility.VisibilityHolder;
import app.webview.WebViewHost;
import app.webview.WebViewLoader;
import app.webview.WebViewModel;
import webui.WebViewInjector;
import webui.WebViewNavigator;
import app.reviews.write.WriteReviewBinder;
import writereview.WriteReviewNavigator;

// Generated dependency injection component: the builders, the activity-retained and
// activity component wiring, and the member injection of the activities.
public abstract class DaggerAppComponent {

  /**
   * Collects the modules for the app-level component. The constructor is private, so instances can
   * only be made from inside DaggerAppComponent.
   */
  public static final class Builder {
    /**
     * Required input: build fails its checkBuilderRequirement while this is still null.
     */
    private AppModule appModule;

    /**
     * No method of this builder assigns this field, so the first build always replaces the null
     * with a fresh ActivityRetainedModule.
     */
    private ActivityRetainedModule activityRetainedModule;

    private Builder() {
    }

    /**
     * A null module is refused here by checkNotNull rather than later in build. Returning this
     * lets calls chain, as in setAppModule(m).build().
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Providers.checkNotNull(appModule);
      return this;
    }

    /**
     * setAppModule must come first, or the requirement check fails before any component exists.
     * Each call makes a new AppComponentImpl, so two builds give two separate graphs that share
     * the same AppModule instance.
     */
    public AppComponent build() {
      Providers.checkBuilderRequirement(appModule, AppModule.class);
      // The default is created only once per builder. After the first build the field is non-null,
      // so a second build passes the same ActivityRetainedModule instance again.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Component for the activity-retained scope. It keeps the app component it came from and passes
   * both that parent and itself to every activity component it builds.
   */
  private static final class ActivityRetainedComponentImpl extends ScopeComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference held as a field so it can be passed to child builders and providers next to
     * appComponentImpl.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Assigned once, by initialize during construction. fragmentSubcomponent reads it, so it is
     * never null when that method runs.
     */
    private Provider componentProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        ComponentManagerHandle componentHandleProvider) {
      this.appComponentImpl = appComponentImpl;
      // initialize runs inside the constructor, so componentProvider is already set before any
      // caller can reach fragmentSubcomponent.
      initialize(componentHandleProvider);
    }

    private void initialize(final ComponentManagerHandle componentHandleProvider) {
      // Id 0 is the only id the nested SwitchingProvider answers, so this provider yields the
      // result of ComponentManagerHandles.create().
      this.componentProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityBuilder activityBuilder() {
      // Returns a new builder on every call. Each activity therefore gets its own builder and,
      // after activity(...) and build(), its own ActivityComponentImpl.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public SubcomponentFactory fragmentSubcomponent() {
      // The provider's result is cast to SubcomponentFactory. This holds only while
      // ComponentManagerHandles.create() returns that type; otherwise the cast throws
      // ClassCastException.
      return ((SubcomponentFactory)componentProvider.get());
    }

    /**
     * Chooses a binding by an integer id fixed at construction instead of using one provider class
     * per binding. Adding a binding means adding a case below and passing its id from initialize.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Selects the case in get and never changes after construction.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          return ComponentManagerHandles.create();

          // Any id other than 0 fails at the first get with the id as the message; for example, id
          // 1 throws AssertionError(1).
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one fragment component per fragment and hands it the three parent components this
   * builder was created with.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Required input; it stays null until setFragment is called.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // checkNotNull rejects a null fragment here, so build only has to detect a missing call.
      this.fragment = Providers.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Fails if setFragment was never called. Otherwise the new component receives all three
      // parents plus the fragment.
      Providers.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl,
          activityComponentImpl, fragment);
    }
  }

  /**
   * Builder for one activity's component. It is created by
   * ActivityRetainedComponentImpl.activityBuilder, with that retained component as its parent.
   */
  private static final class ActivityComponentBuilder implements ActivityBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Stores the activity after a null check. The same Activity is later passed to initProviders
      // and returned by getActivity.
      this.activity = Providers.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Building without first calling activity(...) fails here, before ActivityComponentImpl's
      // constructor can run initProviders.
      Providers.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Produces the activity-retained component from a ComponentManagerHandle that must be supplied
   * through module(...).
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
    private final AppComponentImpl appComponentImpl;

    private ComponentManagerHandle module;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder module(ComponentManagerHandle module) {
      this.module = Providers.checkNotNull(module);
      return this;
    }

    @Override
    public ScopeComponent build() {
      // The handle is required. It is passed on to the ActivityRetainedComponentImpl constructor.
      Providers.checkBuilderRequirement(module, ComponentManagerHandle.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, module);
    }
  }

  /**
   * Per-activity component. It owns the activity, a set of providers built once in the
   * constructor, and the inject overloads that fill each activity type.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Raw provider for id 0. launchProvider wraps this same instance, so both reach the same
     * switch case.
     */
    private Provider mainActivityProvider;

    private Provider mainProvider;

    private Provider navigatorProvider;

    private Provider tabNavigatorProvider;

    private Provider tripleProvider;

    private Provider mainNavigatorProvider;

    /**
     * Id 13 provider. Three inject methods (select calculator, web view and write review) read it
     * as their ActionResults, and getCalculatorProvider also hands it out.
     */
    private Provider calculatorProvider;

    private Provider routerProvider;

    private Provider launchProvider;

    private Provider webViewProvider;

    private Provider specificationsProvider;

    private Provider writeReviewProvider;

    /**
     * Raw id 16 provider. It is read through galleryNavProvider, which supplies WebViewActivity's
     * WebViewNavigator.
     */
    private Provider webViewSettingsProvider;

    /**
     * Id 9 provider. It supplies the MessageDispatcher to both PinCodeSetupActivity and
     * WebViewActivity.
     */
    private Provider pinCodeSetupProvider;

    private Provider recommendationsProvider;

    private Provider onboardingNavigatorProvider;

    private Provider pinCodeProvider;

    /**
     * Raw id 12 provider. In this class it is read only through writeReviewProvider, which
     * supplies WriteReviewActivity's navigator.
     */
    private Provider selectCalculatorProvider;

    private Provider onboardingProvider;

    private Provider recommendationsHelperProvider;

    private Provider galleryProvider;

    private Provider maintenanceProvider;

    private Provider authProvider;

    private Provider webViewModelFactoryProvider;

    private Provider veltaToProvider;

    private Provider maintenanceNavProvider;

    private Provider galleryNavProvider;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activity = activity;

      // All provider fields are filled before the constructor returns, so every inject overload
      // and static accessor sees them set.
      initProviders(activity);
    }

    /**
     * Builds a new WebViewLoader on each call from the app component's device info and session
     * manager. injectWebViewActivity is its caller.
     */
    private WebViewLoader createRatingsHelper() {
      return new WebViewLoader((DeviceInfo) AppComponentImpl.getDeviceInfoProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getSessionManagerProvider(appComponentImpl).get());
    }

    private MainActivity getMainActivity() {
      return MainActivityLocator.getMainActivity(activity);
    }

    /**
     * Each call makes a new BottomBarTracker around the app-wide analytics tracker.
     */
    private BottomBarTracker createMainNavigator() {
      return new BottomBarTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
    }

    /**
     * Returns a new OnboardingTracker over the shared analytics tracker. injectOnboardingActivity
     * uses it as the onboarding handler.
     */
    private OnboardingTracker createOnboardingNavigator() {
      return new OnboardingTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
    }

    /**
     * Wraps the app component's UrlParser in a new DeepLinkHandler on every call.
     */
    private DeepLinkHandler createRouter() {
      return new DeepLinkHandler((UrlParser) AppComponentImpl.getUrlParserProvider(appComponentImpl).get());
    }

    /**
     * Assignment order matters wherever one field wraps another. mainActivityProvider,
     * veltaToProvider, selectCalculatorProvider and webViewSettingsProvider must be set before the
     * CachedProviderOf calls that wrap them, or those wrappers would receive null. Ids need not
     * follow field order; for example, webViewProvider gets id 15 while specificationsProvider
     * gets 14.
     */
    @SuppressWarnings("unchecked")
    private void initProviders(final Activity activity) {
      this.mainActivityProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0);
      // Worked path: launchProvider.get() goes through CachedProviderOf to mainActivityProvider,
      // which is SwitchingProvider id 0. injectLaunchActivity then casts that result to
      // LaunchHandler.
      this.launchProvider = CachedProviderOf.of(mainActivityProvider);
      this.mainNavigatorProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 2));
      this.tripleProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 4));
      this.navigatorProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 3));
      this.mainProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 1));
      this.tabNavigatorProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 5));
      this.maintenanceNavProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 6));
      this.onboardingProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 7));
      this.galleryProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 8));
      this.pinCodeSetupProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 9));
      this.recommendationsProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 10));
      // Kept unwrapped in its own field so the next line can wrap this exact instance.
      this.veltaToProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 11);
      this.recommendationsHelperProvider = CachedProviderOf.of(veltaToProvider);
      this.selectCalculatorProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 12);
      this.writeReviewProvider = CachedProviderOf.of(selectCalculatorProvider);
      this.calculatorProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 13));
      this.webViewProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 15));
      // Id 14 backs specificationsProvider. injectWebViewActivity casts its value to
      // WebViewHost.Factory.
      this.specificationsProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 14));
      this.webViewSettingsProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 16);
      this.galleryNavProvider = CachedProviderOf.of(webViewSettingsProvider);
      this.webViewModelFactoryProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 17));
      // authProvider, maintenanceProvider, pinCodeProvider and routerProvider use ProviderOf
      // rather than CachedProviderOf. maintenanceProvider is also exposed through
      // getMaintenanceProvider.
      this.authProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 18));
      this.maintenanceProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 19));
      this.onboardingNavigatorProvider = CachedProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 20));
      this.pinCodeProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 21));
      this.routerProvider = ProviderOf.of(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 22));
    }

    /**
     * Builds a UrlIntentResolver from the shared UrlParser, the remote config repository and a new
     * ExternalBrowserIntentCreator, so each call gets its own creator.
     */
    private UrlIntentResolver createUrlIntentResolver() {
      return new UrlIntentResolver((UrlParser) AppComponentImpl.getUrlParserProvider(appComponentImpl).get(), AppComponentImpl.getRemoteConfigRepository(appComponentImpl), new ExternalBrowserIntentCreator());
    }

    /**
     * Sets the session manager and theme applier on the login activity. It returns the same
     * instance it was given, so the activity is changed in place.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      LoginInjector.setSessionManager(instance, (SessionManager) AppComponentImpl.getSessionManagerProvider(appComponentImpl).get());
      LoginInjector.setThemeApplier(instance, createAccountChecker());
      return instance;
    }

    private DownloaderActivity injectDownloaderActivity(DownloaderActivity instance) {
      // The only member DownloaderActivity receives here is the shared analytics tracker.
      DownloaderActivityFields.setHandler(instance, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // The cast to LaunchHandler relies on id 0 of the activity SwitchingProvider producing a
      // LaunchHandler. A different type there fails with ClassCastException at injection.
      LaunchInjector.setLaunchHandler(instance, (LaunchHandler) launchProvider.get());
      return instance;
    }

    /**
     * Fills fifteen MainActivity members in a fixed order. The values come from three activity
     * providers (mainProvider, tabNavigatorProvider and navigatorProvider), from app-level
     * providers, or from create methods that run again on each injection. Each line's cast or
     * create method shows which type that member receives.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.setLoginHandler(instance, (IntentRouter)mainProvider.get());
      MainActivityInjector.setAnalyticsTracker(instance, createSessionManager());
      MainActivityInjector.setBasketRepository(instance, createDialogHandler());
      MainActivityInjector.setSearchRepository(instance, createSearchHandler());
      MainActivityInjector.setSearchViewModelFactory(instance, createCustomerService());
      MainActivityInjector.setFeatureToggles(instance, (FeatureFlags) AppComponentImpl.getFeatureFlagsProvider(appComponentImpl).get());
      MainActivityInjector.setSessionManager(instance, (Experiments) AppComponentImpl.getExperimentsProvider(appComponentImpl).get());
      // createStringProvider builds a RedirectCoordinator around a new RedirectResolver, so each
      // MainActivity injection gets its own redirect chain.
      MainActivityInjector.setCheckoutRepository(instance, createStringProvider());
      MainActivityInjector.setDeepLinkHandler(instance, (RatingTracker) AppComponentImpl.getRatingTrackerProvider(appComponentImpl).get());
      MainActivityInjector.setImageLoader(instance, (UrlParser) AppComponentImpl.getUrlParserProvider(appComponentImpl).get());
      MainActivityInjector.setThemeProvider(instance, createAccountChecker());
      MainActivityInjector.setPriceFormatter(instance, (TabNavigator)tabNavigatorProvider.get());
      MainActivityInjector.setNavigator(instance, (AppUpdater) AppComponentImpl.getAppUpdateProvider(appComponentImpl).get());
      MainActivityInjector.setNotificationManager(instance, (Navigator)navigatorProvider.get());
      MainActivityInjector.setWishlistRepository(instance, (VisibilityHolder) AppComponentImpl.getVisibilityHolderProvider(appComponentImpl).get());
      return instance;
    }

    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      // The maintenance controller comes from maintenanceNavProvider (id 6), not from
      // maintenanceProvider (id 19).
      MaintenanceBinder.bindController(instance, (MaintenanceNavigator)maintenanceNavProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // The handler is a new OnboardingTracker from createOnboardingNavigator. The event handler
      // on the next line comes from onboardingProvider (id 7).
      OnboardingInjector.setOnboardingHandler(instance, createOnboardingNavigator());
      OnboardingInjector.setOnboardingEventHandler(instance, (OnboardingNavigator)onboardingProvider.get());
      OnboardingInjector.setOnboardingTracker(instance, (PageTracker) AppComponentImpl.getPageTrackerProvider(appComponentImpl).get());
      OnboardingInjector.setOnboardingFeatureToggles(instance, (FeatureFlags) AppComponentImpl.getFeatureFlagsProvider(appComponentImpl).get());
      OnboardingInjector.setOnboardingRepository(instance, createNavigationHelper());
      return instance;
    }

    private PinCodeSetupActivity injectPinCodeSetupActivity(PinCodeSetupActivity instance) {
      PinCodeSetupBindings.setThemeApplier(instance, createAccountChecker());
      PinCodeSetupBindings.setPageTracker(instance, (PageTracker) AppComponentImpl.getPageTrackerProvider(appComponentImpl).get());
      // This is the same id 9 provider that gives WebViewActivity its MessageDispatcher.
      PinCodeSetupBindings.setMessageDispatcher(instance, (MessageDispatcher) pinCodeSetupProvider.get());
      return instance;
    }

    private PinCodeVerificationActivity injectPinCodeVerificationActivity(
        PinCodeVerificationActivity instance) {
      // Only theming and page tracking are set here. Unlike PIN setup, no message dispatcher is
      // injected.
      PinCodeVerificationBindings.setThemeApplier(instance, createAccountChecker());
      PinCodeVerificationBindings.setPageTracker(instance, (PageTracker) AppComponentImpl.getPageTrackerProvider(appComponentImpl).get());
      return instance;
    }

    private PushSettingsActivity injectPushSettingsActivity(PushSettingsActivity instance) {
      PushSettingsBindings.setThemeApplier(instance, createAccountChecker());
      return instance;
    }

    private RecommendationsActivity injectRecommendationsActivity(RecommendationsActivity instance) {
      // The presenter comes from the CachedProviderOf wrapper over id 11, whose raw form is
      // veltaToProvider. Only the wrapper is read here.
      RecommendationsActivityBinder.setViewModelFactory(instance, (RecommendationsViewModel.Factory) recommendationsProvider.get());
      RecommendationsActivityBinder.setPresenter(instance, (RecommendationsPresenter) recommendationsHelperProvider.get());
      return instance;
    }

    private SelectCalculatorActivity injectSelectCalculatorActivity(
        SelectCalculatorActivity instance) {
      // The page tracker is app-wide. The ActionResults comes from calculatorProvider (id 13),
      // which is shared with web view and write review injection.
      SelectCalculatorInjectors.injectPresenter(instance, (PageTracker) AppComponentImpl.getPageTrackerProvider(appComponentImpl).get());
      SelectCalculatorInjectors.injectViewModel(instance, (ActionResults) calculatorProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // WebViewActivity takes eleven members. Some are built on each injection, such as the
      // WebViewLoader from createRatingsHelper and the inline FileChooserContract. Others come
      // from providers shared with other activities, such as pinCodeSetupProvider and
      // calculatorProvider.
      WebViewInjector.setWebViewHostFactory(instance, (WebViewHost.Factory) specificationsProvider.get());
      WebViewInjector.setTrackedUrlBuilder(instance, createAccountPresenter());
      WebViewInjector.setWebViewLoader(instance, createRatingsHelper());
      WebViewInjector.setMessageDispatcher(instance, (MessageDispatcher) pinCodeSetupProvider.get());
      WebViewInjector.setActionResults(instance, (ActionResults) calculatorProvider.get());
      // A new FileChooserContract is constructed for each injected activity.
      WebViewInjector.setFileChooserContract(instance, new FileChooserContract());
      WebViewInjector.setThemeApplier(instance, createAccountChecker());
      WebViewInjector.setNavigator(instance, (WebViewNavigator) galleryNavProvider.get());
      WebViewInjector.setViewModelFactory(instance, (WebViewModel.Factory) webViewModelFactoryProvider.get());
      WebViewInjector.setPageTracker(instance, (PageTracker) AppComponentImpl.getPageTrackerProvider(appComponentImpl).get());
      WebViewInjector.setBuildType(instance, BuildType.create());
      return instance;
    }

    private WriteReviewActivity injectWriteReviewActivity(WriteReviewActivity instance) {
      // The navigator comes through writeReviewProvider, which wraps the raw id 12 provider. The
      // presenter reuses the id 13 ActionResults.
      WriteReviewBinder.setNavigator(instance, (WriteReviewNavigator) writeReviewProvider.get());
      WriteReviewBinder.setPresenter(instance, (ActionResults) calculatorProvider.get());
      return instance;
    }

    private RedirectResolver createLocalizer() {
      // The resolver is given the redirect base URL, read from the app component on each call.
      return new RedirectResolver(AppComponentImpl.getRedirectBaseUrl(appComponentImpl));
    }

    /**
     * Static accessor that lets other nested classes reach the activity given to
     * ActivityComponentBuilder.
     */
    static Activity getActivity(ActivityComponentImpl activityComponentImpl) {
      return activityComponentImpl.activity;
    }

    private RedirectCoordinator createStringProvider() {
      return new RedirectCoordinator(createLocalizer());
    }

    /**
     * Lets code outside this class reach the id 13 provider without going through a private field.
     */
    static Provider getCalculatorProvider(ActivityComponentImpl activityComponentImpl) {
      return activityComponentImpl.calculatorProvider;
    }

    /**
     * Assembles referrer handling from a new ReferrerCodeParser and a ReferringDomainParser, which
     * createTrackerRouter builds fresh on each call.
     */
    private ReferrerResolver createAnalyticsDispatcher() {
      return new ReferrerResolver(new ReferrerCodeParser(), createTrackerRouter());
    }

    static Provider getMaintenanceProvider(ActivityComponentImpl activityComponentImpl) {
      return activityComponentImpl.maintenanceProvider;
    }

    /**
     * Reads the remote config repository from the app component each time it is called.
     */
    private ReferringDomainParser createTrackerRouter() {
      return new ReferringDomainParser(AppComponentImpl.getRemoteConfigRepository(appComponentImpl));
    }

    @Override
    public void inject(LaunchActivity arg0) {
      // Delegates to the helper. Its return value is dropped because the activity is filled in
      // place.
      injectLaunchActivity(arg0);
    }

    @Override
    public HiltViewModelFactory.Builder getHiltViewModelFactoryBuilder() {
      // Passes a new ViewModelComponentBuilder on each call, together with the key map, which
      // getViewModelKeys rebuilds every time.
      return HiltViewModelFactories.create(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(MaintenanceActivity arg0) {
      injectMaintenanceActivity(arg0);
    }

    /**
     * Empty body: injecting a GalleryActivity leaves its members unchanged.
     */
    @Override
    public void inject(GalleryActivity arg0) {
    }

    @Override
    public ViewModelBuilder viewModelComponentBuilder() {
      // Returns the bare builder. The caller must supply both androidContext and setSavedState
      // before build, or build fails.
      return new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public void inject(OnboardingActivity arg0) {
      injectOnboardingActivity(arg0);
    }

    @Override
    public void inject(PushSettingsActivity arg0) {
      injectPushSettingsActivity(arg0);
    }

    @Override
    public void inject(RecommendationsActivity arg0) {
      injectRecommendationsActivity(arg0);
    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    @Override
    public void inject(DownloaderActivity arg0) {
      injectDownloaderActivity(arg0);
    }

    @Override
    public void inject(SpecificationsActivity arg0) {
    }

    @Override
    public void inject(PinCodeVerificationActivity arg0) {
      injectPinCodeVerificationActivity(arg0);
    }

    @Override
    public void inject(ConsentActivity arg0) {
    }

    @Override
    public void inject(VideoPlayerActivity arg0) {
    }

    @Override
    public void inject(SelectCalculatorActivity arg0) {
      injectSelectCalculatorActivity(arg0);
    }

    @Override
    public void inject(AuthenticationActivity arg0) {
      injectAuthenticationActivity(arg0);
    }

    @Override
    public void inject(SustainabilityInfoActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    // Keys of the view models that can be created for this activity.
    @Override
    public Map getViewModelKeys() {
      // The initial size of 84 equals the number of put calls below; keep them in step when adding
      // or removing a key. Every value is computed by its create or isEnabled call each time this
      // method runs, so the map holds whatever those calls return at that moment.
      return MapOf.of(MapBuilder.newBuilder(84)
          .put(ClassNameKeys.SHOP_FEATURE, shop.ShopFeature.create())
          .put(ClassNameKeys.DATA_FEATURE, data.DataFeature.create())
          .put(ClassNameKeys.ADVERTISEMENT_FEATURE, ads.AdvertisementFeature.create())
          .put(ClassNameKeys.AUTH_FEATURE_FLAGS, app.auth.state.AuthFeatureFlags.isEnabled())
          .put(ClassNameKeys.LOGIN_FEATURE, authlogin.LoginFeature.create())
          .put(ClassNameKeys.GENERAL_FEATURE, general.GeneralFeature.create())
          .put(ClassNameKeys.STORE_FEATURE, config.StoreFeature.create())
          .put(ClassNameKeys.HOME_FEATURE, config.HomeFeature.create())
          .put(ClassNameKeys.CAMPAIGN_FEATURE, campaign.CampaignFeature.create())
          .put(ClassNameKeys.CATEGORY_NAV_FEATURE, categorynav.CategoryNavFeature.create())
          .put(ClassNameKeys.APP_UPDATE_FEATURE, update.AppUpdateFeature.create())
          .put(ClassNameKeys.DETAILS_FEATURE, details.DetailsFeature.create())
          .put(ClassNameKeys.COUNTRY_FEATURE, country.CountryFeature.create())
          .put(ClassNameKeys.NOTIFICATION_FEATURE_FLAGS, app.notifications.NotificationFeatureFlags.isEnabled())
          .put(ClassNameKeys.CUSTOMER_SERVICE_FLAGS, customerservice.CustomerServiceFlags.isEnabled())
          .put(ClassNameKeys.FILTER_FEATURE_FLAGS, addtag.FilterFeatureFlags.isEnabled())
          .put(ClassNameKeys.RECOMMENDATIONS_FEATURE, basket.button.RecommendationsFeature.isRecommendationsEnabled())
          .put(ClassNameKeys.CAROUSEL_FEATURE, carousel.CarouselFeature.create())
          .put(ClassNameKeys.FEED_FEATURE, feed.FeedFeature.create())
          .put(ClassNameKeys.FILTER_UI_FEATURE, filterui.FilterUiFeature.create())
          .put(ClassNameKeys.PRODUCT_PAGE_FEATURE, productpage.ProductPageFeature.isEnabled())
          .put(ClassNameKeys.STOCK_FEATURE_GATE, app.pdp.outofstock.StockFeatureGate.isAvailable())
          .put(ClassNameKeys.REVIEW_FEATURE_GATE, app.reviews4.ReviewFeatureGate.isAvailable())
          .put(ClassNameKeys.EVENTS_FEATURE, events.EventsFeature.create())
          .put(ClassNameKeys.BANNER_FEATURE, banners.BannerFeature.isEnabled())
          .put(ClassNameKeys.ICON_FEATURE, icons.IconFeature.create())
          .put(ClassNameKeys.TOGGLE_CHECKS, app.pdp.wishlist.ToggleChecks.isEnabled())
          .put(ClassNameKeys.UI_FEATURE, ui.UiFeature.create())
          .put(ClassNameKeys.QUICK_FEATURE, quick.QuickFeature.isEnabled())
          .put(ClassNameKeys.GAME_FEATURE, game.GameFeature.create())
          .put(ClassNameKeys.LAYOUT_FLAGS, app.ads.LayoutFlags.isEnabled())
          .put(ClassNameKeys.DAY_DEAL_FEATURE, app.home2.EvleRixFeature.isEvleRixEnabled())
          .put(ClassNameKeys.RANKING_FEATURE, ranking.RankingFeature.create())
          .put(ClassNameKeys.LAUNCH_FEATURE, launch.LaunchFeature.create())
          .put(ClassNameKeys.LOGIN_FEATURE_TWO, authlogin.LoginFeatureTwo.create())
          .put(ClassNameKeys.LOOK_DETAILS_FEATURE, veldenor.VeldeNorFeature.create())
          .put(ClassNameKeys.SHOP_LOOK_FEATURE, jalroren.JalroRenFeature.create())
          .put(ClassNameKeys.CHAT_FEATURE_FLAGS, app.notifications.state.ChatFeatureFlags.isEnabled())
          .put(ClassNameKeys.MAIN_FEATURE_FLAGS, mainscreen.MainFeatureFlags.isEnabled())
          .put(ClassNameKeys.MAINTENANCE_FEATURE, maintenance.MaintenanceFeature.create())
          .put(ClassNameKeys.LOGIN_FEATURE_THREE, authlogin.LoginFeatureThree.create())
          .put(ClassNameKeys.OFFERS_FEATURE_FLAGS, app.offers2.OffersFeatureFlags.isEnabled())
          .put(ClassNameKeys.ONBOARDING_FEATURE_FLAGS, app.onboarding3.OnboardingFeatureFlags.isEnabled())
          .put(ClassNameKeys.ORDERS_FEATURE, orders.OrdersFeature.create())
          .put(ClassNameKeys.ORDER_DETAILS_FEATURE, orderdetails.OrderDetailsFeature.isEnabled())
          .put(ClassNameKeys.PAGE_INFO_HOLDER, tracking.PageInfoHolder.create())
          .put(ClassNameKeys.PERSONAL_CAROUSEL_FEATURE, personalcarousel.PersonalCarouselFeature.create())
          .put(ClassNameKeys.PERSONAL_FEED_FEATURE, valdenor.ValdeNorFeature.create())
          .put(ClassNameKeys.PIN_CODE_FEATURE_FLAGS, app.pinentry.PinCodeFeatureFlags.isPinCodeEnabled())
          .put(ClassNameKeys.PIN_VERIFICATION_FEATURE_FLAGS, pinverify.PinVerificationFeatureFlags.isEnabled())
          .put(ClassNameKeys.CONSENT_FEATURE, consent.ConsentFeature.create())
          .put(ClassNameKeys.PRIVACY_FEATURE, consent.PrivacyFeature.create())
          .put(ClassNameKeys.LISTING_FEATURE, listing.ListingFeature.isEnabled())
          .put(ClassNameKeys.ACTION_FEATURE, actions.ActionFeature.create())
          .put(ClassNameKeys.PRODUCT_HISTORY_FLAGS, app.product.action2.ProductHistoryFlags.isEnabled())
          .put(ClassNameKeys.PRODUCT_IMAGE_FEATURE, productimage.ProductImageFeature.create())
          .put(ClassNameKeys.PRODUCT_LIST_FEATURE_FLAGS, app.productlist2.ProductListFeatureFlags.isEnabled())
          .put(ClassNameKeys.PROMOTION_FEATURE, promotion.PromotionFeature.create())
          .put(ClassNameKeys.PROMOTIONS_FEATURE_FLAGS, promotion.tracking.PromotionsFeatureFlags.isPromotionsEnabled())
          .put(ClassNameKeys.PUSH_FEATURE, pushsettings.PushFeature.create())
          .put(ClassNameKeys.REVIEWS_FEATURE, reviews.ReviewsFeature.create())
          .put(ClassNameKeys.SEARCH_REDESIGN_FLAG, app.search3.SearchRedesignFlag.isRedesignEnabled())
          .put(ClassNameKeys.CALCULATOR_FEATURE, calculator.CalculatorFeature.isEnabled())
          .put(ClassNameKeys.BASKET_SELECT_FLAGS, basketselect.BasketSelectFlags.create())
          .put(ClassNameKeys.FEATURE_TOGGLE, app.seller.FeatureToggle.isEnabled())
          .put(ClassNameKeys.SETTINGS_FEATURE_FLAGS, app.settings3.SettingsFeatureFlags.isEnabled())
          .put(ClassNameKeys.SETTINGS_FEATURE, settingsscreen.SettingsFeature.create())
          .put(ClassNameKeys.COUNTRY_SWITCHER_FEATURE, countryswitcher.CountrySwitcherFeature.create())
          .put(ClassNameKeys.PAGES_FEATURE, pages.PagesFeature.create())
          .put(ClassNameKeys.CATALOG_FEATURE, catalog.CatalogFeature.create())
          .put(ClassNameKeys.FEATURE_TOGGLES, app.spec.FeatureToggles.isEnabled())
          .put(ClassNameKeys.SEARCH_ANALYTICS_FLAGS, searchanalytics.SearchAnalyticsFlags.create())
          .put(ClassNameKeys.PROFILE_FEATURE, profile.ProfileFeature.create())
          .put(ClassNameKeys.SERVICES_FEATURE, services.ServicesFeature.create())
          .put(ClassNameKeys.SUSTAINABILITY_FEATURE_FLAGS, app.product.sustainability.SustainabilityFeatureFlags.isEnabled())
          .put(ClassNameKeys.GIFT_CARD_FEATURE, giftcards.GiftCardFeature.create())
          .put(ClassNameKeys.REVIEW_FEATURE, review.ReviewFeature.create())
          .put(ClassNameKeys.NEWSLETTER_FEATURE, newsletter.NewsletterFeature.create())
          .put(ClassNameKeys.USER_PAGE_FEATURE, userpage.UserPageFeature.isEnabled())
          .put(ClassNameKeys.INBOX_FEATURE, inbox.InboxFeature.isEnabled())
          .put(ClassNameKeys.PRODUCT_SELECTION_FEATURE, productselection.ProductSelectionFeature.create())
          .put(ClassNameKeys.WISHLIST_FEATURE, wishlist.WishlistFeature.create())
          .put(ClassNameKeys.OVERVIEW_FEATURE, overview.OverviewFeature.create())
          .put(ClassNameKeys.REVIEW_FEATURES, app.reviews.write.ReviewFeatures.isEnabled())
          .build());
    }

    @Override
    public void inject(WriteReviewActivity arg0) {
      injectWriteReviewActivity(arg0);
    }

    /**
     * Empty body: GameActivity receives no members here.
     */
    @Override
    public void inject(GameActivity arg0) {
    }
  }

  /**
   * Collects the two inputs a view-model component needs. Both getHiltViewModelFactoryBuilder and
   * viewModelComponentBuilder create it with the activity-retained parent.
   */
  private static final class ViewModelComponentBuilder implements ViewModelBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Holds the SavedStateHandle passed to androidContext.
     */
    private SavedStateHandle viewModelStoreOwner;

    private SavedStateOwner savedState;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder androidContext(SavedStateHandle androidContext) {
      // Null is rejected immediately, so build only fails here if this setter was never called.
      this.viewModelStoreOwner = Providers.checkNotNull(androidContext);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setSavedState(SavedStateOwner savedState) {
      this.savedState = Providers.checkNotNull(savedState);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both inputs are required. When both are missing, the SavedStateHandle check comes first
      // and is the one reported.
      Providers.checkBuilderRequirement(viewModelStoreOwner, SavedStateHandle.class);
      Providers.checkBuilderRequirement(savedState, SavedStateOwner.class);
      // Each build constructs new ConfigModule, RepositoryModule, PageLoaderFactory and
      // ServiceModule instances, so two view-model components from this builder never share these
      // module objects.
      return new ShopComponentImpl(appComponentImpl, activityRetainedComponentImpl, new ConfigModule(), new RepositoryModule(), new PageLoaderFactory(), new ServiceModule(), viewModelStoreOwner, savedState);
    }
  }
}
