package app.di2;

import android.app.Activity;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import shop.pdp.prefs.AbTestConfig;
import appinfo.BaseUrlFactory;
import appinfo.ShopEnvironmentFactory;
import basket.mapper.MessageMapper;
import com.evsazo.shop.launch.ui.LaunchActivity;
import launcher.BottomSheetUi;
import launchinjection.LaunchActivity_GeneratedInjector;
import com.evsazo.shop.features.FeatureFlags;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment.ShopEnvironment;
import environment.ShopEnvironmentSource;
import modules.ActivityRetainedModule;
import app.player2.ExoPlayerFactory;
import session2.SessionErrorCheckerImpl;
import app.settings2.UserSettings;

import okhttp3.OkHttpClient;

import kotlin.coroutines.CoroutineContext;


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

    // The product page's snackbars: its view models show through one presenter, which the page collects.
    private com.evsazo.shop.pdp.SnackbarPresenter pdpSnackbars;

    synchronized com.evsazo.shop.pdp.SnackbarPresenter pdpSnackbars() {
      if (pdpSnackbars == null) {
        pdpSnackbars = new com.evsazo.shop.pdp.SnackbarPresenter();
      }
      return pdpSnackbars;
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

  private static final class ActivityComponentImpl extends ActivityComponent implements LaunchActivity_GeneratedInjector,
      maintenanceinjection.MaintenanceActivity_GeneratedInjector,
      // ---- part mainshell ----
      webinjection.WebViewActivity_GeneratedInjector,
      // ---- part onboarding ----
      onboardinginjection.OnboardingActivity_GeneratedInjector,
      // ---- part settings ----
      app.pinentry.PinCodeSetupInjector, auth.PinCodeVerificationInjector,
      // ---- part wishgame ----
      game.GameActivityInjector,
      // ---- part pdp ----
      com.evsazo.shop.product.specifications.ui.SpecificationsActivity_GeneratedInjector,
      app.product.sustainability.SustainabilityInfoInjector,
      // ---- part account ----
      auth.AuthenticationComponent, app.download.DownloaderActivityInjector,
      // ---- part basket ----
      consent.ConsentVisitor,
      // ---- part media ----
      video.VideoPlayerVisitor, app.gallery.GalleryNavigator,
      // ---- part calc ----
      com.evsazo.shop.select.calculator.SelectCalculatorActivity_GeneratedInjector,
      // ---- part reviews ----
      app.reviews.write.WriteReviewInjector,
      // ---- part reco ----
      app.recommendations.RecommendationsActivityInjector,
      // ---- part shell ----
      maininjection.MainActivity_GeneratedInjector,
      // ---- part push settings ----
      pushsettingsinjection.PushSettingsActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final Activity activity;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activity = activity;
    }

    @Override
    public app.di2.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the key set with a new ViewModelComponentBuilder under this component's
      // app and retained parents.
      return new DefaultViewModelFactories.InternalFactoryFactory(appComponentImpl.viewModelKeys(),
          new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    // ---- part settings ----
    // The PIN setup that the settings screen opens; its view model (PinEntryViewModel) is in the map.
    @Override
    public void inject(com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity activity) {
      app.pinentry.PinCodeSetupBindings.bindThemeApplier(activity, new app.theme.ThemeApplier(appComponentImpl.themeRepository()));
      app.pinentry.PinCodeSetupBindings.bindPageTracker(activity, appComponentImpl.pageTracker());
      app.pinentry.PinCodeSetupBindings.bindMessageDispatcher(activity, new app.messages.MessageDispatcher(appComponentImpl.context()));
    }

    // Asks for the PIN where the PIN is the login method; its view model (PinCodeViewModel) is in the map.
    @Override
    public void inject(com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity activity) {
      activity.themeHelper = new app.theme.ThemeApplier(appComponentImpl.themeRepository());
      activity.pageViewTracker = appComponentImpl.pageTracker();
    }
    // ---- end part settings ----

    // ---- part push settings ----
    // The notification settings as an activity of their own (the system's notification settings link to it).
    @Override
    public void injectPushSettingsActivity(com.evsazo.shop.notification.settings.PushSettingsActivity activity) {
      activity.themeHelper = new app.theme.ThemeApplier(appComponentImpl.themeRepository());
    }
    // ---- end part push settings ----

    // ---- part wishgame ----
    // The rocket game: nothing to inject, its view model (RocketGameViewModel) is in the map.
    @Override
    public void injectGameActivity(com.evsazo.shop.game.ui.GameActivity gameActivity) {
    }
    // ---- end part wishgame ----
    // ---- part account ----
    // The login screen: the session it follows (web login while anonymous, password/biometric
    // login once recognised) and the theme it applies.
    @Override
    public void injectAuthenticationActivity(com.evsazo.shop.auth.ui.login.AuthenticationActivity instance) {
      instance.sessionManager = appComponentImpl.sessionManager();
      instance.themeHelper = new app.theme.ThemeApplier(appComponentImpl.themeRepository());
    }

    // File downloads (the browser's and the orders' links): a page view and, for e-books, an action.
    @Override
    public void injectMembers(com.evsazo.shop.download.DownloaderActivity instance) {
      app.download.DownloaderActivityFields.setHandler(instance, appComponentImpl.analyticsTracker());
    }
    // ---- end part account ----
    // ---- part basket ----
    // The return-policy consent page has no injected fields; its view model is in the map.
    @Override
    public void bindActivity(com.evsazo.shop.basket2.consent.ui.ConsentActivity consentActivity) {
    }
    // ---- end part basket ----
    // ---- part calc ----
    // The Select calculator: its login result and page views; its view model is in the map.
    @Override
    public void injectSelectCalculatorActivity(com.evsazo.shop.select.calculator.SelectCalculatorActivity instance) {
      instance.authenticationActivityResults = new app.contracts.ActivityContracts();
      instance.pageViewTracker = appComponentImpl.pageTracker();
    }
    // ---- end part calc ----
    // ---- part reco ----
    // The add-on page: its view model's factory (the basket buttons' and the cards' view models come
    // from the map) and its router (the basket, a product page: both in the main shell below it).
    @Override
    public void inject(com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivity activity) {
      com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivityBinder.setViewModelFactory(activity,
          (basketButton, productCard, savedState) -> new com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsViewModel(
              basketButton, productCard, savedState, appComponentImpl.analyticsTracker()));
      com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivityBinder.setPresenter(activity,
          new addons.RecommendationsPresenter(activity));
    }
    // ---- end part reco ----

    @Override
    public void injectLaunchActivity(LaunchActivity arg0) {
      injectLaunchActivity2(arg0);
    }

    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      instance.setRouter(new BottomSheetUi());
      return instance;
    }

    // ---- part shell ----
    // The main shell: its tab switcher (MainTabNavigator), the bottom bar's TabNavigator, the app's
    // Navigator (MainNavigator) and the intents' IntentRouter, one each per main activity, kept here
    // so the tab screens' routers are built on the same ones; the deep-link handlers.
    private app.main.MainTabNavigator mainTabNavigator;
    private app.navigation9.MainNavigator mainNavigator;
    private app.navigation9.IntentRouter intentRouter;
    private app.fragment.TabNavigator tabNavigator;

    app.main.MainTabNavigator mainTabNavigator() {
      if (mainTabNavigator == null) {
        mainTabNavigator = new app.main.MainTabNavigator((com.evsazo.shop.main.ui.MainActivity) activity);
      }
      return mainTabNavigator;
    }

    app.navigation9.MainNavigator mainNavigator() {
      if (mainNavigator == null) {
        mainNavigator = new app.navigation9.MainNavigator((com.evsazo.shop.main.ui.MainActivity) activity, mainTabNavigator(),
            new app.injection.TabletLayoutChecker(activity), appComponentImpl.featureFlags());
      }
      return mainNavigator;
    }

    app.navigation9.IntentRouter intentRouter() {
      if (intentRouter == null) {
        intentRouter = new app.navigation9.IntentRouter((com.evsazo.shop.main.ui.MainActivity) activity,
            appComponentImpl.analyticsTracker(), appComponentImpl.experiments(), new app.browser.ExternalUrlOpener(),
            appComponentImpl.featureFlags(), mainTabNavigator(), mainNavigator(), appComponentImpl.webshopUrlCreator());
      }
      return intentRouter;
    }

    app.fragment.TabNavigator tabNavigator() {
      if (tabNavigator == null) {
        tabNavigator = new app.fragment.TabNavigator(activity, new app.main.BottomBarTracker(appComponentImpl.analyticsTracker()),
            appComponentImpl.featureFlags(), appComponentImpl.experiments());
      }
      return tabNavigator;
    }

    @Override
    public void inject(com.evsazo.shop.main.ui.MainActivity activity) {
      app.url.UrlParser urlParser = appComponentImpl.urlParser();
      app.settings.RemoteSettings remoteSettings = appComponentImpl.remoteSettings();
      activity.featureFlags = appComponentImpl.featureFlags();
      activity.experiments = appComponentImpl.experiments();
      activity.intentRouter = intentRouter();
      activity.redirectsResolver = new redirect.RedirectCoordinator(new redirect.RedirectResolver(appComponentImpl.webshopHost()));
      activity.urlParser = urlParser;
      activity.themeHelper = new app.theme.ThemeApplier(appComponentImpl.themeRepository());
      activity.deviceConfigTracker = new orientation.OrientationTracker(activity, appComponentImpl.analyticsTracker());
      activity.tabNavigation = tabNavigator();
      activity.deepLinkParser = new deeplink.EmailDeepLinkHandler(
          new app.email.routing.UrlIntentResolver(urlParser, remoteSettings, new app.email.routing.ExternalBrowserIntentCreator()),
          new app.email.routing.SelligentLogger(), new deeplink2.DeepLinkHandler(urlParser), urlParser,
          new deeplink.UrlBlockList(remoteSettings));
      activity.appLaunchTracker = new app.analytics.DeepLinkTracker(appComponentImpl.analyticsTracker(),
          new referrer2.ReferrerResolver(new referrer2.ReferrerCodeParser(), new referrer2.ReferringDomainParser(remoteSettings)));
      activity.rateThisApp = appComponentImpl.ratingTracker();
      activity.deepLinkTracker = new deeplink.WriteReviewIntentHandler(appComponentImpl.analyticsTracker());
      activity.appUpdate = appComponentImpl.appUpdate();
      activity.marcoPolo = mainNavigator();
      activity.windowInsetsUtils = appComponentImpl.visibilityHolder();
    }
    // ---- end part shell ----

    // ---- part onboarding ----
    @Override
    public void injectMaintenanceActivity(com.evsazo.shop.maintenance.ui.MaintenanceActivity arg0) {
      app.maintenance.MaintenanceBinder.bindController(arg0, new maintenance.MaintenanceNavigator(activity));
    }

    // ---- part mainshell ----
    // The in-app browser: its web view host and client (one client per host), the web-shop
    // addresses, the login and file-chooser contracts, its navigator and view model.
    @Override
    public void injectWebViewActivity(com.evsazo.shop.web.ui.WebViewActivity instance) {
      instance.setWebViewHelperFactory((hostActivity, webView, lifecycleOwner) ->
          new app.webview.WebViewHost(hostActivity, webView, lifecycleOwner, false, shopWebViewClientFactory()));
      instance.setBolUrlBuilder(appComponentImpl.trackedUrlBuilder());
      instance.setLoadBolUrlInteractor(new app.webview.WebViewLoader(appComponentImpl.deviceInfo(), appComponentImpl.sessionManager()));
      instance.setMessageDisplayer(new app.messages.MessageDispatcher(appComponentImpl.context()));
      instance.setAuthenticationActivityResults(new app.contracts.ActivityContracts());
      instance.setFileChooserResultContract(new filechooser.FileChooserContract());
      instance.setThemeHelper(new app.theme.ThemeApplier(appComponentImpl.themeRepository()));
      instance.setWebViewRouter(new routing.WebViewNavigator(activity));
      instance.setViewModelFactory((debugMode, navigationContext) -> new app.webview.WebViewModel(debugMode,
          navigationContext, new app.webview.PageTitleParser(), new filechooser.FileChooserClient(),
          appComponentImpl.analyticsTracker()));
      instance.setPageViewTracker(appComponentImpl.pageTracker());
      instance.setBuildType("release");
    }

    private app.webview.ShopWebViewClient.Factory shopWebViewClientFactory() {
      return context -> new app.webview.ShopWebViewClient(context, appComponentImpl.webshopHost(),
          new app.consent.ConsentReset(appComponentImpl.privacyRepository()), appComponentImpl.checkoutStateMachine(),
          appComponentImpl.urlParser(), appComponentImpl.webshopUrlCreator(),
          new valledex.WebViewRequestTracker(appComponentImpl.tellerLogger(), true));
    }

    // ---- part media ----
    // The full-screen player has no injected fields; its controller's view model comes from the map.
    @Override
    public void bindActivity(com.evsazo.shop.compose.ui.VideoPlayerActivity activity) {
    }

    // The gallery has no injected fields; its carousel's selection view model comes from the map.
    @Override
    public void attach(com.evsazo.shop.pdp.gallery.GalleryActivity activity) {
    }
    // ---- end part media ----

    // ---- part reviews ----
    // Writing a review: the login contract. Its router (navigation3.MainActivityIntentFactory, which
    // opens a link in the main activity) waits for the shell: not set yet.
    @Override
    public void inject(com.evsazo.shop.reviews.write.ui.WriteReviewActivity activity) {
      app.reviews.write.WriteReviewBinder.setPresenter(activity, new app.contracts.ActivityContracts());
      app.reviews.write.WriteReviewBinder.setNavigator(activity, new navigation3.MainActivityIntentFactory());
    }
    // ---- end part reviews ----

    // ---- part pdp ----
    // The specifications page has no injected fields; its view models come from the view model map.
    @Override
    public void injectSpecificationsActivity(com.evsazo.shop.product.specifications.ui.SpecificationsActivity activity) {
    }
    // The sustainability page (a dialog over the product page) has no injected fields either.
    @Override
    public void inject(com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoActivity activity) {
    }
    // ---- end part pdp ----

    // ---- part onboarding ----
    @Override
    public void injectOnboardingActivity(com.evsazo.shop.onboarding.ui.OnboardingActivity arg0) {
      app.onboarding3.OnboardingInjector.setOnboardingHandler(arg0, new app.onboarding3.OnboardingTracker(appComponentImpl.analyticsTracker()));
      app.onboarding3.OnboardingInjector.setOnboardingEventHandler(arg0, mainShellStarter());
      app.onboarding3.OnboardingInjector.setOnboardingTracker(arg0, appComponentImpl.pageTracker());
      app.onboarding3.OnboardingInjector.setOnboardingFeatureToggles(arg0, appComponentImpl.featureFlags());
      app.onboarding3.OnboardingInjector.setOnboardingRepository(arg0, notificationPermission());
    }

    private app.notifications2.PermissionRequester notificationPermission;

    // One notification-permission requester per activity, shared by the activity and its fragments.
    app.notifications2.PermissionRequester notificationPermission() {
      if (notificationPermission == null) {
        notificationPermission = new app.notifications2.NotificationPermissionController(appComponentImpl.userSettingsPreferences(),
            android.os.Build.VERSION.SDK_INT, new app.notifications2.NotificationPermissionPolicy(activity));
      }
      return notificationPermission;
    }

    // Onboarding ends in the main shell (launcher.MainActivityStartupHandler).
    private app.onboarding3.OnboardingEventHandler mainShellStarter() {
      return new launcher.MainActivityStartupHandler(activity);
    }
  }

  private static final class FragmentComponentImpl extends FragmentComponent
      implements DefaultViewModelFactories.FragmentEntryPoint,
      // ---- part search ----
      app.search3.SearchFragmentListener, app.category.nav.CategoryNavigationVisitor,
      // ---- part onboarding ----
      auth.WebLoginComponent, pushsettingsinjection.PushSettingsFragment_GeneratedInjector,
      // ---- part mainshell ----
      shopcontextdi.ShopContextChangeFragment_GeneratedInjector,
      // ---- part settings ----
      app.settings6.SettingsComponent, customerservice.CustomerServiceFragmentInjector, account.AccountSettingsComponent,
      consent.PrivacyConsentComponent, app.settings3.SettingsOverviewMenuInjector, app.notifications.CuiFragmentCallback, conditions.ConditionsInjector,
      languageselection2.LanguageSelectionInjector, accessibility.AccessibilitySettingsComponent,
      app.country.CountrySelectionInjector, faq.FaqFragmentInjector,
      // ---- part commerce ----
      com.evsazo.shop.wishlist.overview.ui.WishListOverviewFragment_GeneratedInjector,
      // ---- part account ----
      auth.NativeLoginComponent, webinjection.WebViewFragment_GeneratedInjector, app.auth.state.AuthenticationSettingsComponent,
      // ---- part home ----
      app.home2.HomeFragmentBinder, markdown.MarkdownVisitor,
      // ---- part reviews ----
      com.evsazo.shop.reviews.ui.reviewspage.ReviewsFragment_GeneratedInjector,
      // ---- part review ----
      app.seller.SellerDetailsBinder,
      // ---- part wishorders ----
      orderoverview.OrderOverviewComponent, app.orders.inject.OrderTabFragmentInjector,
      // ---- part deals ----
      offersinjection.OffersFragment_GeneratedInjector, promotion.tracking.PromotionsInjector,
      // ---- part wish ----
      com.evsazo.shop.wishlist.details.ui.WishListDetailsFragment_GeneratedInjector,
      // ---- part home2 ----
      valdenor.ValdeNorComponent,
      // ---- part simple ----
      simplehomedi.SimpleHomeFragment_GeneratedInjector, storefrontdi.StorefrontFragment_GeneratedInjector,
      brandinjection.BrandPageFragmentInjector, brandinjection.BrandCampaignPageFragmentInjector,
      // ---- part storefront ----
      storefrontdetailsdi.StorefrontDetailsFragment_GeneratedInjector,
      // ---- part camlook ----
      app.jalroren.LookSummaryFragmentInjector,
      // ---- part campaign ----
      campaign.CampaignDetailsVisitor, app.product.action2.ProductHistoryFragmentInjector,
      // ---- part plist ----
      app.productlist2.ProductListInjector, com.evsazo.shop.productlist.filter.ui.FilterBottomSheet_GeneratedInjector,
      // ---- part shell ----
      app.settings3.SettingsOverviewHostInjector, termsoverviewdi.TermsAndConditionsFragment_GeneratedInjector,
      termsdetailsdi.TermsAndConditionDetailsFragment_GeneratedInjector,
      // ---- part basket ----
      basket.BasketVisitor, app.basket.select.SelectPromoInjector,
      // ---- part toplist ----
      app.clickaction.TopListComponent,
      // ---- part pdp sheets ----
      promotion.PromotionBottomSheetInjector, app.pdp.extradelivery.ExtraDeliverySheetInjector,
      // ---- part pdp ----
      productdetails.ProductDetailsComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final Fragment fragment;

    private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    // ---- part settings ----
    // The app settings screen. Its router (AppSettingsNavigator) opens the rows' screens in the account
    // tab's detail pane; the extra settings are off, as in a release build.
    @Override
    public void inject(com.evsazo.shop.settings.ui.SettingsFragment fragment) {
      app.settings6.SettingsBindings.applyNavigator(fragment, appComponent.pageTracker());
      app.settings6.SettingsBindings.applyRepository(fragment, new app.contracts.ActivityContracts());
      app.settings6.SettingsBindings.applyViewModel(fragment, new app.settings.navigation.AppSettingsNavigator(hostSettingsNavigator(),
          activityComponent.mainNavigator(), appComponent.remoteSettings(), appComponent.webshopUrlCreator(), appComponent.featureFlags(), false));
    }

    // Customer service. Its router opens the FAQ, the chat and the chat history in the account tab's
    // detail pane.
    @Override
    public void inject(com.evsazo.shop.customerservice.ui.CustomerServiceFragment fragment) {
      customerservice.CustomerServiceFragmentSetters.injectNavigator(fragment, appComponent.pageTracker());
      customerservice.CustomerServiceFragmentSetters.injectFeatures(fragment, appComponent.featureFlags());
      customerservice.CustomerServiceFragmentSetters.injectPresenter(fragment, new app.settings.navigation.SupportNavigator(
          hostSettingsNavigator(), appComponent.remoteSettings(), appComponent.webshopUrlCreator()));
    }

    // The FAQ's topics; a topic's page opens in the account tab's detail pane.
    @Override
    public void injectFaqFragment(com.evsazo.shop.customerservice.faq.ui.FaqFragment fragment) {
      fragment.router = new app.settings.navigation.WebPageNavigator(hostSettingsNavigator());
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    // Account settings. Its router (app.settings.navigation.WebLinkNavigator over the host's
    // SettingsNavigator) waits for the shell: not set yet.
    @Override
    public void injectAccountSettingsFragment(com.evsazo.shop.account.settings.ui.AccountSettingsFragment fragment) {
      fragment.logoutDialogFactory = new logout.LogoutDialogFactory();
      fragment.pageViewTracker = appComponent.pageTracker();
      // ---- part shell ----
      fragment.router = new app.settings.navigation.WebLinkNavigator(hostSettingsNavigator());
      // ---- end part shell ----
    }

    // The language choice and the accessibility settings have no injected fields; the language's
    // view model (LanguageViewModel) is in the map.
    @Override
    public void inject(com.evsazo.shop.settings.language.ui.LanguageSelectionFragment fragment) {
    }

    @Override
    public void injectAccessibilitySettingsFragment(com.evsazo.shop.accessibility.ui.AccessibilitySettingsFragment fragment) {
    }

    // The consent popup has no injected fields; its view model (ConsentPopupViewModel) is in the map.
    @Override
    public void inject(com.evsazo.shop.privacy.ui.PrivacyConsentFragment fragment) {
    }

    // The conditions list (terms, safe ordering, privacy). Its router (app.settings.navigation.TermsNavigator
    // over the host's SettingsNavigator) waits for the shell and the legal-document screens: not set yet.
    @Override
    public void inject(com.evsazo.shop.settings.conditions.ui.ConditionsFragment fragment) {
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.featureFlags = appComponent.featureFlags();
      // ---- part shell ----
      fragment.conditionsRouter = new app.settings.navigation.TermsNavigator(hostSettingsNavigator(),
          appComponent.firebaseAnalytics(), appComponent.remoteSettings(), appComponent.webshopUrlCreator(), appComponent.featureFlags());
      // ---- end part shell ----
    }

    // The account tab's menu with the app's update observer. Its router
    // (app.settings.navigation.SettingsMenuNavigator over the host's SettingsNavigator and the
    // shell's Navigator) waits for the shell: not set yet.
    @Override
    public void inject(com.evsazo.shop.settings.overview.SettingsOverviewMenuFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new app.settings.navigation.SettingsMenuNavigator(hostSettingsNavigator(), activityComponent.mainNavigator(),
            new selectweb.SelectWebPage(appComponent.remoteSettings(), appComponent.webshopUrlCreator()), appComponent.remoteSettings(),
            appComponent.webshopUrlCreator(), appComponent.featureFlags(), appComponent.urlParser(), activityComponent.intentRouter());
      }
      // ---- end part shell ----
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.appUpdate = appComponent.appUpdate();
    }

    // The customer chat: the browser's web view client, loader, contracts and WebViewModel. Its
    // intentRouter is the shell's app.navigation9.IntentRouter; its settingsRouter (AppSettingsNavigator
    // over the host's SettingsNavigator) opens the notification settings where the chat sits in the account tab.
    @Override
    public void attach(com.evsazo.shop.cui.CuiFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.intentRouter = activityComponent.intentRouter();
      }
      if (inMainShell() && inAccountTab()) {
        fragment.settingsRouter = new app.settings.navigation.AppSettingsNavigator(hostSettingsNavigator(), activityComponent.mainNavigator(),
            appComponent.remoteSettings(), appComponent.webshopUrlCreator(), appComponent.featureFlags(), false);
      }
      // ---- end part shell ----
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.webViewHelperFactory = (hostActivity, webView, lifecycleOwner) -> new app.webview.WebViewHost(hostActivity, webView,
          lifecycleOwner, false, activityComponent.shopWebViewClientFactory());
      fragment.webViewModelFactory = (debugMode, navigationContext) -> new app.webview.WebViewModel(debugMode,
          navigationContext, new app.webview.PageTitleParser(), new filechooser.FileChooserClient(),
          appComponent.analyticsTracker());
      fragment.webshopUrlCreator = appComponent.webshopUrlCreator();
      fragment.authenticationActivityResults = new app.contracts.ActivityContracts();
      fragment.bolUrlBuilder = appComponent.trackedUrlBuilder();
      fragment.fileChooserResultContract = new filechooser.FileChooserContract();
      fragment.loadBolUrlInteractor = new app.webview.WebViewLoader(appComponent.deviceInfo(), appComponent.sessionManager());
    }

    // The country selection (the settings screen's Country row); its view model (CountrySelectViewModel) is in the map.
    @Override
    public void inject(com.evsazo.shop.settings.country.ui.CountrySelectionFragment fragment) {
      fragment.pageViewTracker = appComponent.pageTracker();
    }
    // ---- end part settings ----

    // ---- part search ----
    // The search tab's page views go to the app's analytics tracker. Its router (EventTracker over
    // the shell's Navigator) and link opener (UrlRouter over a UrlParser) wait for the shell's
    // navigator and url parser.
    @Override
    public void attachTo(com.evsazo.shop.search.ui.SearchFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        app.search3.SearchFragmentInjector.injectSearchListener(fragment, new app.events2.EventTracker(activityComponent.mainNavigator()));
        app.search3.SearchFragmentInjector.injectSearchSuggestions(fragment,
            new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
      // ---- end part shell ----
      app.search3.SearchFragmentInjector.injectTrackerDependency(fragment, appComponent.pageTracker());
    }

    // The category tree; a category's link opens through the shell's url router.
    @Override
    public void bindFragment(com.evsazo.shop.category.ui.CategoryNavigationFragment fragment) {
      if (inMainShell()) {
        app.category.nav.FragmentBinder.bindNavigation(fragment, new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
    }
    // ---- end part search ----
    // ---- part onboarding ----
    // The web login page (onboarding's login step), on the activity's web view client factory.
    @Override
    public void injectWebLoginFragment(com.evsazo.shop.auth.ui.login.WebLoginFragment arg0) {
      arg0.messageDisplayer = new app.messages.MessageDispatcher(appComponent.context());
      arg0.authenticationRouter = new app.pincode.navigation.WebshopNavigator(activityComponent.activity, appComponent.webshopUrlCreator());
      arg0.webViewHelperFactory = (hostActivity, webView, lifecycleOwner) -> new app.webview.WebViewHost(hostActivity, webView,
          lifecycleOwner, false, activityComponent.shopWebViewClientFactory());
      arg0.webshopUrlCreator = appComponent.webshopUrlCreator();
      arg0.bolUrlBuilder = appComponent.trackedUrlBuilder();
      arg0.loadBolUrlInteractor = new app.webview.WebViewLoader(appComponent.deviceInfo(), appComponent.sessionManager());
      arg0.pageViewTracker = appComponent.pageTracker();
    }

    // The notification settings (onboarding's last screen for a user who picks notifications).
    @Override
    public void injectPushSettingsFragment(com.evsazo.shop.notification.settings.PushSettingsFragment arg0) {
      arg0.notificationSystemSettingsRouter = new app.notifications2.NotificationSettingsNavigator(activityComponent.activity);
      arg0.pageViewTracker = appComponent.pageTracker();
      arg0.notificationPermissionManager = activityComponent.notificationPermission();
    }

    // ---- part camlook ----
    // Shop the look: the bottom bar's visibility follows the screen; its view models come from the
    // view model map. Its router (app.jalroren.BottomSheetUi) and its Navigator are the shell's Navigator.
    @Override
    public void inject(com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment fragment) {
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      if (inMainShell()) {
        fragment.router = new app.jalroren.BottomSheetUi(activityComponent.mainNavigator());
        fragment.analytics = activityComponent.mainNavigator();
      }
    }
    // ---- end part camlook ----

    // ---- part campaign ----
    // A campaign page; its view model comes from the view model map. Its router
    // (app.deeplink2.DeepLinkRouter) needs the shell's Navigator and url redirect: not set yet.
    @Override
    public void bindFragment(com.evsazo.shop.campaign.details.ui.CampaignDetailsFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new app.deeplink2.DeepLinkRouter(activityComponent.intentRouter(), appComponent.urlParser(), activityComponent.mainNavigator());
      }
      // ---- end part shell ----
    }

    // Product history (recently viewed). Its router (marcoPolo, the shell's Navigator) is not set yet.
    @Override
    public void inject(com.evsazo.shop.producthistory.ui.ProductHistoryFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        app.product.action2.ProductHistoryBindings.injectNavigator(fragment, activityComponent.mainNavigator());
      }
      // ---- end part shell ----
      app.product.action2.ProductHistoryBindings.injectMultiPaneNavigation(fragment, new app.injection.TabletLayoutChecker(activityComponent.activity));
      app.product.action2.ProductHistoryBindings.injectMessageDispatcher(fragment, new app.messages.MessageDispatcher(appComponent.context()));
      app.product.action2.ProductHistoryBindings.injectPageTracker(fragment, appComponent.pageTracker());
    }
    // ---- end part campaign ----

    // ---- part storefront ----
    // The storefront (CMS) page; its view model comes from the view model map. Its router
    // (routing.StorefrontRouter) needs the shell's Navigator and url redirect: not set yet.
    @Override
    public void inject(com.evsazo.shop.storefront.ui.StorefrontDetailsFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new routing.StorefrontRouter(activityComponent.mainNavigator(), appComponent.urlParser(), activityComponent.intentRouter());
      }
      // ---- end part shell ----
    }
    // ---- end part storefront ----

    // ---- part simple ----
    // The server-driven pages (simple home, storefront, brand, brand campaign): page views and the
    // bottom bar's visibility; their view models come from the view model map. Their router
    // (routing.ShopRouter) is the shell's Navigator: not set yet.
    @Override
    public void inject(com.evsazo.shop.simple.home.SimpleHomeFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new routing.NavigatorShopRouter(activityComponent.activity, activityComponent.mainNavigator(), new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
      // ---- end part shell ----
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    @Override
    public void inject(com.evsazo.shop.simple.storefront.StorefrontFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new routing.NavigatorShopRouter(activityComponent.activity, activityComponent.mainNavigator(), new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
      // ---- end part shell ----
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    @Override
    public void inject(com.evsazo.shop.simple.brand.BrandPageFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new routing.NavigatorShopRouter(activityComponent.activity, activityComponent.mainNavigator(), new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
      // ---- end part shell ----
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    @Override
    public void inject(com.evsazo.shop.simple.brand.BrandCampaignPageFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new routing.NavigatorShopRouter(activityComponent.activity, activityComponent.mainNavigator(), new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
      // ---- end part shell ----
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      fragment.pageViewTracker = appComponent.pageTracker();
    }
    // ---- end part simple ----

    // ---- part mainshell ----
    // The shop country sheet has no injected fields; its view model comes from the view model map.
    @Override
    public void inject(com.evsazo.shop.user.country.ui.ShopContextChangeFragment fragment) {
    }

    // ---- part home ----
    // The home tab: page views, the bottom bar's visibility and the rate-the-app prompt. Its router
    // (navigation.routing.FeatureNavigator, the HomeTracker) needs the shell's Navigator and the
    // ValdeNor and promotions screens, all still out: it is not set yet.
    @Override
    public void bindFragment(com.evsazo.shop.home.ui.HomeFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        app.home2.HomeFragmentInjectors.attachHomeTracker(fragment, new navigation.routing.FeatureNavigator(activityComponent.mainTabNavigator(),
            activityComponent.mainNavigator(), activityComponent.intentRouter(), appComponent.urlParser(), appComponent.featureFlags()));
      }
      // ---- end part shell ----
      app.home2.HomeFragmentInjectors.attachPageViewTracker(fragment, appComponent.pageTracker());
      app.home2.HomeFragmentInjectors.attachRateThisApp(fragment, appComponent.ratingTracker());
      app.home2.HomeFragmentInjectors.attachWindowInsetsUtils(fragment, appComponent.visibilityHolder());
    }

    // The markdown sheet (the list price's explanation) opens its links through the UrlRouter, which
    // waits for the shell's url redirect: not set yet.
    @Override
    public void bindFragment(com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.urlRouter = new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter());
      }
      // ---- end part shell ----
    }
    // ---- end part home ----

    // ---- part commerce ----
    // The overview's router (wishlist.overview.WishListNavigator, app.navigation8.SettingsNavigatorAdapter)
    // needs the shell's Navigator and the push settings screen, both still out: it is not set yet.
    @Override
    public void injectWishListOverviewFragment(com.evsazo.shop.wishlist.overview.ui.WishListOverviewFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.setRouter(new app.navigation8.SettingsNavigatorAdapter(activityComponent.mainTabNavigator(), activityComponent.mainNavigator()));
      }
      // ---- end part shell ----
      fragment.setPageViewTracker(appComponent.pageTracker());
    }

    // ---- part account ----
    // Password and biometric login for a recognised user; PIN setup and verification through the
    // web-shop navigator and the account contracts.
    @Override
    public void injectNativeLoginFragment(com.evsazo.shop.auth.ui.login.NativeLoginFragment fragment) {
      fragment.messageDisplayer = new app.messages.MessageDispatcher(appComponent.context());
      fragment.authenticationRouter = new app.pincode.navigation.WebshopNavigator(activityComponent.activity, appComponent.webshopUrlCreator());
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.authActivityResults = new app.contracts.ActivityContracts();
    }

    // The preferred login method setting (password, PIN or biometrics): the page tracker and the
    // account contracts (log in again before a change; the PIN setup is the fragment's own contract).
    @Override
    public void inject(com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsFragment fragment) {
      app.auth.state.AuthenticationSettingsBinder.setTracker(fragment, appComponent.pageTracker());
      app.auth.state.AuthenticationSettingsBinder.setNavigator(fragment, new app.contracts.ActivityContracts());
    }

    // The in-app browser as a fragment, with the browser activity's web view client, addresses,
    // contracts and view model. Its intentRouter (links the page hands on) is the shell's
    // app.navigation9.IntentRouter, still out: not set yet.
    @Override
    public void injectWebViewFragment(com.evsazo.shop.web.ui.WebViewFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.intentRouter = activityComponent.intentRouter();
      }
      // ---- end part shell ----
      fragment.webViewHelperFactory = (hostActivity, webView, lifecycleOwner) -> new app.webview.WebViewHost(hostActivity, webView,
          lifecycleOwner, false, activityComponent.shopWebViewClientFactory());
      fragment.refreshConsentInteractor = new app.consent.ConsentReset(appComponent.privacyRepository());
      fragment.bolUrlBuilder = appComponent.trackedUrlBuilder();
      fragment.loadBolUrlInteractor = new app.webview.WebViewLoader(appComponent.deviceInfo(), appComponent.sessionManager());
      fragment.printer = new app.webview.WebPrinter();
      fragment.authenticationActivityResults = new app.contracts.ActivityContracts();
      fragment.fileChooserResultContract = new filechooser.FileChooserContract();
      fragment.viewModelFactory = (debugMode, navigationContext) -> new app.webview.WebViewModel(debugMode,
          navigationContext, new app.webview.PageTitleParser(), new filechooser.FileChooserClient(),
          appComponent.analyticsTracker());
      fragment.pageViewTracker = appComponent.pageTracker();
    }
    // ---- end part account ----
    // ---- part reviews ----
    // A product's reviews. Its navigator (marcoPolo: write a review, an inherited product) is the
    // shell's Navigator, still out: it is not set yet.
    @Override
    public void injectReviewsFragment(com.evsazo.shop.reviews.ui.reviewspage.ReviewsFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.marcoPolo = activityComponent.mainNavigator();
      }
      // ---- end part shell ----
      fragment.messageDisplayer = new app.messages.MessageDispatcher(appComponent.context());
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.authenticationActivityResults = new app.contracts.ActivityContracts();
    }
    // ---- end part reviews ----
    // ---- part deals ----
    // The offers of a product (price overview). Its navigator (marcoPolo, opens a seller) is the
    // shell's Navigator, still out: not set yet.
    @Override
    public void injectOffersFragment(com.evsazo.shop.offers.ui.OffersFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.marcoPolo = activityComponent.mainNavigator();
      }
      // ---- end part shell ----
      app.offers2.OffersFragmentSetters.setFeatureFlags(fragment, appComponent.featureFlags());
      app.offers2.OffersFragmentSetters.setImageLoader(fragment, appComponent.pageTracker());
    }

    // The promotions overview. Its router (jalvonia.PromoNavigator, the PromotionsTracker) is built on
    // the shell's MainTabNavigator, Navigator and intent router.
    @Override
    public void inject(com.evsazo.shop.promotions.ui.PromotionsFragment fragment) {
      if (inMainShell()) {
        promotion.tracking.PromotionsFragmentBindings.bindTracker(fragment, new jalvonia.PromoNavigator(activityComponent.mainTabNavigator(),
            activityComponent.mainNavigator(), activityComponent.intentRouter(), appComponent.urlParser()));
      }
    }
    // ---- end part deals ----
    // ---- part toplist ----
    // The top-10 list. Its router (app.clickaction.TopListHandler: products, urls) is the shell's,
    // still out: not set yet.
    @Override
    public void inject(com.evsazo.shop.productlist.simpleshop.ui.TopListFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        app.clickaction.TopListBindings.applyRouter(fragment, new app.navigation5.ShopNavigator(activityComponent.mainNavigator(), new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()),
            activityComponent.mainTabNavigator()));
      }
      // ---- end part shell ----
    }
    // ---- end part toplist ----
    // ---- part review ----
    // A seller's page. Its link opener (app.url.UrlRouter over the shell's IntentRouter, the
    // UrlRedirect) waits for the shell: not set yet.
    @Override
    public void inject(com.evsazo.shop.seller.SellerDetailsFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter());
      }
      // ---- end part shell ----
      app.seller.SellerDetailsFragmentInjector.setTracker(fragment, appComponent.pageTracker());
    }
    // ---- end part review ----
    // ---- part plist ----
    // The product list. Its router (app.navigation5.ProductListNavigator) needs the shell's
    // Navigator, UrlRouter2 and MainTabNavigator: not set yet.
    @Override
    public void inject(com.evsazo.shop.productlist.ui.ProductListFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.productListRouter = new app.navigation5.ProductListNavigator(activityComponent.activity, activityComponent.mainNavigator(),
            new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()), activityComponent.mainTabNavigator());
      }
      // ---- end part shell ----
      app.productlist2.ProductListSetters.setTracker(fragment, appComponent.pageTracker());
      app.productlist2.ProductListSetters.setFeatures(fragment, appComponent.featureFlags());
    }

    // The list's filter and sort sheet; its view model asks the list's repository for counts.
    @Override
    public void injectFilterBottomSheet(com.evsazo.shop.productlist.filter.ui.FilterBottomSheet fragment) {
      fragment.eventFlow = new eventflow.EventFlow();
      fragment.messageDisplayer = new app.messages.MessageDispatcher(appComponent.context());
      fragment.pageViewTracker = appComponent.pageTracker();
      fragment.viewModelFactory = new com.evsazo.shop.productlist.filter.ui.FilterViewModel.FilterViewModelFactory(
          appComponent.productListRepository());
      fragment.filterSelection = new selection.FilterSelection();
    }
    // ---- end part plist ----
    // ---- part basket ----
    // The basket tab: checkout in the in-app browser, the return-policy consent page. Its router
    // (app.navigation10.AppNavigator) needs the shell's MainTabNavigator and Navigator: not set yet.
    @Override
    public void bindFragment(com.evsazo.shop.basket2.ui.BasketFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new app.navigation10.AppNavigator(activityComponent.mainTabNavigator(), activityComponent.mainNavigator(),
            activityComponent.intentRouter(), appComponent.urlParser());
      }
      // ---- end part shell ----
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
      app.contracts.CheckoutContract checkout = new app.contracts.CheckoutContract(appComponent.remoteSettings(),
          appComponent.webshopUrlCreator(), appComponent.checkoutStateMachine());
      // The checkout's result goes to the basket and to the main shell's payment notice.
      fragment.checkoutActivityResults = () -> new androidx.activity.result.contract.ActivityResultContract<kotlin.Unit, app.checkout.CheckoutResult>() {
        private final androidx.activity.result.contract.ActivityResultContract<kotlin.Unit, app.checkout.CheckoutResult> contract =
            checkout.createCheckoutContract();

        @Override
        public android.content.Intent createIntent(android.content.Context context, kotlin.Unit input) {
          return contract.createIntent(context, input);
        }

        @Override
        public app.checkout.CheckoutResult parseResult(int resultCode, android.content.Intent intent) {
          app.checkout.CheckoutResult result = contract.parseResult(resultCode, intent);
          appComponent.checkoutResults.tryEmit(result);
          return result;
        }
      };
      fragment.consentActivityResults = new com.evsazo.shop.basket2.consent.ui.ConsentContract();
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    @Override
    public void inject(com.evsazo.shop.select.precheckout.SelectPromoBeforeCheckoutDialogFragment fragment) {
      fragment.messageDisplayer = new app.messages.MessageDispatcher(appComponent.context());
    }
    // ---- end part basket ----
    // ---- part wishorders ----
    // The order overview and its web tabs. The routers (accountSession, the tabs' intentRouter) are the
    // shell's app.navigation9.IntentRouter, still out: not set yet; nor is the tabs' unused pageUrlResolver.
    @Override
    public void inject(com.evsazo.shop.orders.ui.OrderOverviewFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.accountSession = activityComponent.intentRouter();
      }
      // ---- end part shell ----
      fragment.authenticationActivityResults = new app.contracts.ActivityContracts();
      fragment.pageViewTracker = appComponent.pageTracker();
    }

    @Override
    public void inject(com.evsazo.shop.orders.ui.tabs.OrderTabFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.intentRouter = activityComponent.intentRouter();
      }
      // ---- end part shell ----
      app.orders.inject.OrderTabFragmentBinder.setReturnListener(fragment, (hostActivity, webView, lifecycleOwner) ->
          new app.webview.WebViewHost(hostActivity, webView, lifecycleOwner, false, activityComponent.shopWebViewClientFactory()));
      app.orders.inject.OrderTabFragmentBinder.setOrderPresenter(fragment, appComponent.webshopUrlCreator());
      app.orders.inject.OrderTabFragmentBinder.setTrackingListener(fragment, appComponent.trackedUrlBuilder());
      app.orders.inject.OrderTabFragmentBinder.setOrderFilter(fragment,
          new app.webview.WebViewLoader(appComponent.deviceInfo(), appComponent.sessionManager()));
      app.orders.inject.OrderTabFragmentBinder.setPaymentListener(fragment, appComponent.remoteSettings());
      app.orders.inject.OrderTabFragmentBinder.setOrderSummary(fragment, new filechooser.FileChooserContract());
      if (inMainShell()) {
        app.orders.inject.OrderTabFragmentBinder.setOrderSorter(fragment, new app.url.UrlRouter(appComponent.urlParser(), activityComponent.intentRouter()));
      }
    }
    // ---- end part wishorders ----
    // ---- part wish ----
    // A wish list's products. Its router (app.wishlist.ProductNavigator, which
    // app.navigation8.ProductNavigatorAdapter implements over the shell's Navigator) waits for the
    // shell: not set yet. The screen's visibility goes to the app's one visibility holder.
    @Override
    public void injectWishListDetailsFragment(com.evsazo.shop.wishlist.details.ui.WishListDetailsFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = new app.navigation8.ProductNavigatorAdapter(activityComponent.mainNavigator());
      }
      // ---- end part shell ----
      fragment.eventTracker = isVisible -> appComponent.visibilityHolder().emitVisibility(isVisible);
      fragment.windowInsetsUtils = appComponent.visibilityHolder();
    }
    // ---- end part wish ----
    // ---- part shell ----
    // The account tab's host: its SettingsNavigator (the menu and the detail pane), which the
    // account screens' routers are built on.
    @Override
    public void inject(com.evsazo.shop.settings.overview.SettingsOverviewHostFragment fragment) {
      fragment.router = app.injection.ComponentProvider.resolve(
          new app.injection.TabletLayoutChecker(activityComponent.activity));
    }

    // In the main shell, the screens' routers are built on the main activity's MainTabNavigator,
    // Navigator (MainNavigator) and IntentRouter (the UrlRedirect); in other activities they stay unset.
    // ---- part pdp ----
    // The product page: links through the shell's intent router, screens through its Navigator.
    @Override
    public void inject(com.evsazo.shop.pdp.ProductDetailsFragment fragment) {
      fragment.featureFlags = appComponent.featureFlags();
      if (inMainShell()) {
        fragment.router = new app.navigation5.UrlNavigator(activityComponent.activity, activityComponent.intentRouter(),
            appComponent.urlParser());
        fragment.marcoPolo = activityComponent.mainNavigator();
      }
      fragment.authenticationActivityResults = new app.contracts.ActivityContracts();
      fragment.pageViewTracker = appComponent.pageTracker();
    }
    // ---- end part pdp ----

    // ---- part pdp sheets ----
    // The product page's promotion sheet (its discount label) and extra delivery options sheet: their
    // links open through the shell's intent router, as the page's do.
    @Override
    public void inject(com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment fragment) {
      if (inMainShell()) {
        fragment.router = new app.navigation5.UrlNavigator(activityComponent.activity, activityComponent.intentRouter(),
            appComponent.urlParser());
      }
    }

    @Override
    public void inject(com.evsazo.shop.pdp.extradelivery.ExtraDeliveryOptionsBottomSheet sheet) {
      if (inMainShell()) {
        app.pdp.extradelivery.ExtraDeliverySheetBinder.setPresenter(sheet,
            new veltato.UrlOverrideWebViewClient(appComponent.urlParser(), activityComponent.intentRouter()));
      }
    }
    // ---- end part pdp sheets ----

    private boolean inMainShell() {
      return activityComponent.activity instanceof com.evsazo.shop.main.ui.MainActivity;
    }

    // The SettingsNavigator of the account tab host this fragment sits in.
    private app.injection.SettingsNavigator hostSettingsNavigator() {
      for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
        if (parent instanceof com.evsazo.shop.settings.overview.SettingsOverviewHostFragment) {
          return (app.injection.SettingsNavigator)
              ((com.evsazo.shop.settings.overview.SettingsOverviewHostFragment) parent).router;
        }
      }
      throw new IllegalStateException(fragment + " is not in the account tab");
    }

    private boolean inAccountTab() {
      for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
        if (parent instanceof com.evsazo.shop.settings.overview.SettingsOverviewHostFragment) {
          return true;
        }
      }
      return false;
    }

    // The legal documents overview: a document opens its details page or its web page in the
    // account tab's detail pane; the view model comes from the map.
    @Override
    public void inject(com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment fragment) {
      fragment.termsAndConditionsRouter = new app.settings.navigation.LegalDocumentNavigator(hostSettingsNavigator());
    }

    // A legal document's details with its print button.
    @Override
    public void inject(com.evsazo.shop.termsandconditions.details.ui.TermsAndConditionDetailsFragment fragment) {
      fragment.webViewPrinter2 = new app.webview.PagePrinter();
    }
    // ---- end part shell ----
    // ---- part home2 ----
    // A personal deal feed. Its router (the shell's Navigator, opens a product) is not set yet.
    @Override
    public void inject(com.evsazo.shop.valdenor.ui.ValdeNorFragment fragment) {
      // ---- part shell ----
      if (inMainShell()) {
        fragment.router = activityComponent.mainNavigator();
      }
      // ---- end part shell ----
      fragment.messageDisplay = new app.messages.MessageDispatcher(appComponent.context());
      fragment.notificationSettingsNavigator = new app.notifications2.NotificationSettingsNavigator(activityComponent.activity);
      fragment.notificationPermissionRequester = activityComponent.notificationPermission();
    }
    // ---- end part home2 ----
  }

  /**
   * Collects the per-ViewModel inputs. Both setters reject null, and build requires both values.
   */
  private static final class ViewModelComponentBuilder
      implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * A view model's component: the providers of the @HiltViewModel classes, each building its
   * view model from the app component and the view model's SavedStateHandle.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent, dagger.hilt.internal.GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    // The view model providers, keyed by class; a part adds its view model here and its class
    // to AppComponentImpl.viewModelKeys().
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      map.put(com.evsazo.shop.launch.ui.LaunchViewModel.class, () -> new com.evsazo.shop.launch.ui.LaunchViewModel(
          new ak.CookieManagerProvider(), appComponentImpl.languageConsentChecker(), appComponentImpl.sessionManager(),
          appComponentImpl.sessionRefresher(), appComponentImpl.experiments(), appComponentImpl.privacyRepository(),
          appComponentImpl.packageInfo().versionName, (int) appComponentImpl.packageInfo().getLongVersionCode(),
          savedStateHandle, new app.performance.DefaultPerformanceTracerFactory()));
      // ---- part wishgame ----
      map.put(game.RocketGameViewModel.class, () -> new game.RocketGameViewModel(appComponentImpl.gamePreferences(),
          new game.ScoreAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.featureFlags(),
          new game.HighScoreMigrator(appComponentImpl.context(), appComponentImpl.gamePreferences())));
      // ---- end part wishgame ----
      // ---- part onboarding ----
      map.put(app.maintenance.MaintenanceViewModel.class, () -> new app.maintenance.MaintenanceViewModel(appComponentImpl.maintenanceCheck()));
      map.put(com.evsazo.shop.onboarding.ui.OnboardingViewModel.class, () -> new com.evsazo.shop.onboarding.ui.OnboardingViewModel(
          new consent.OnboardingConsentViewModel(appComponentImpl.privacyRepository()),
          new app.screens.presenter.OnboardingViewModel(appComponentImpl.countrySwitchInteractor(),
              new app.language.LanguageSelectionInteractor(appComponentImpl.languageRepository()),
              appComponentImpl.languageRepository(), appComponentImpl.userSettings()),
          new app.player.UserSessionViewModel(appComponentImpl.pushOptIns(), appComponentImpl.sessionManager()),
          appComponentImpl.oneTimeFlags(), new app.onboarding3.OnboardingTracker(appComponentImpl.analyticsTracker()),
          appComponentImpl.languageConsentChecker()));
      map.put(com.evsazo.shop.auth.ui.login.LoginViewModel2.class, () -> new com.evsazo.shop.auth.ui.login.LoginViewModel2(
          io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), appComponentImpl.deviceInfo(),
          new app.login.LoginAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.loginWithTokenInteractor(),
          appComponentImpl.tokenRepository(), appComponentImpl.sessionManager(), new loading.LoadingDelegate()));
      map.put(com.evsazo.shop.auth.ui.login.AuthMethodSelectionViewModel.class,
          () -> new com.evsazo.shop.auth.ui.login.AuthMethodSelectionViewModel(appComponentImpl.authenticationManager(),
              appComponentImpl.sessionManager(), appComponentImpl.firebaseAnalytics(), savedStateHandle));
      map.put(com.evsazo.shop.notification.settings.NotificationSettingsViewModel.class,
          () -> new com.evsazo.shop.notification.settings.NotificationSettingsViewModel(
              new app.push2.PushAnalyticsTracker(appComponentImpl.analyticsTracker()), appComponentImpl.pushOptIns(),
              appComponentImpl.sessionRefresher(), new app.notifications2.DefaultPushOptInsStatusProvider(
                  new app.notifications2.NotificationPermissionPolicy(appComponentImpl.context()), appComponentImpl.pushOptIns(),
                  appComponentImpl.sessionManager())));
      // ---- part account ----
      map.put(app.auth.PinCodeViewModel.class,
          () -> new app.auth.PinCodeViewModel(appComponentImpl.authenticationManager()));
      map.put(app.pinentry.PinEntryViewModel.class,
          () -> new app.pinentry.PinEntryViewModel(appComponentImpl.authenticationManager(),
              new app.res.themes.PinCodeValidator(), app.pinentry.PinCodeConstants.INSTANCE.getPinLength()));
      map.put(com.evsazo.shop.settings.authentication.ui.AuthenticationMethodViewModel.class,
          () -> new com.evsazo.shop.settings.authentication.ui.AuthenticationMethodViewModel(appComponentImpl.authenticationManager()));
      map.put(com.evsazo.shop.auth.ui.login.LoginViewModel.class, () -> new com.evsazo.shop.auth.ui.login.LoginViewModel(
          new app.login.LoginAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.authenticationManager(),
          appComponentImpl.loginWithPasswordInteractor(), appComponentImpl.loginWithTokenInteractor(),
          appComponentImpl.sessionManager(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), savedStateHandle));
      // ---- end part account ----
      // ---- part settings ----
      map.put(com.evsazo.shop.settings.ui.SettingsViewModel.class, () -> new com.evsazo.shop.settings.ui.SettingsViewModel(
          (int) appComponentImpl.packageInfo().getLongVersionCode(), appComponentImpl.packageInfo().versionName,
          new app.settings6.SettingsAnalytics(appComponentImpl.firebaseAnalytics()), appComponentImpl.appReset(),
          appComponentImpl.authenticationManager(), new app.cache.CacheClearer(appComponentImpl.context(), io.reactivex.rxjava3.schedulers.Schedulers.io()),
          appComponentImpl.languageRepository(), new app.messages.MessageDispatcher(appComponentImpl.context()),
          appComponentImpl.productHistoryRepository(), appComponentImpl.searchHistory(), appComponentImpl.sessionManager(),
          new com.evsazo.shop.settings.ui.ThemeSettingsViewModel(new app.theme2.ThemeRepository(appComponentImpl.userSettingsPreferences()),
              android.os.Build.VERSION.SDK_INT), appComponentImpl.userSettings()));
      map.put(languageselection2.LanguageViewModel.class, () -> new languageselection2.LanguageViewModel(
          appComponentImpl.languageRepository(), new app.language.LanguageSelectionInteractor(appComponentImpl.languageRepository()),
          appComponentImpl.searchHistory()));
      map.put(app.productimage.ExplicitContentSettingsViewModel.class,
          () -> new app.productimage.ExplicitContentSettingsViewModel(appComponentImpl.oneTimeFlags(), appComponentImpl.userSettings()));
      map.put(com.evsazo.shop.customerservice.ui.CustomerServiceViewModel.class, () -> new com.evsazo.shop.customerservice.ui.CustomerServiceViewModel(
          new repository.FaqRepository(appComponentImpl.retrofit().create(com.evsazo.shop.customerservice.faq.data.FaqApi.class)),
          new faq.FaqTracker(appComponentImpl.analyticsTracker())));
      map.put(com.evsazo.shop.account.settings.ui.AccountSettingsViewModel.class, () -> new com.evsazo.shop.account.settings.ui.AccountSettingsViewModel(
          appComponentImpl.sessionManager(), new app.fennerix.AccountTracker(appComponentImpl.analyticsTracker()),
          new app.fennerix.WebshopUrlProvider(appComponentImpl.remoteSettings(), appComponentImpl.webshopUrlCreator()),
          appComponentImpl.privacyRepository()));
      map.put(com.evsazo.shop.cui.NotificationViewModel.class, () -> new com.evsazo.shop.cui.NotificationViewModel(
          appComponentImpl.pushOptIns(), appComponentImpl.oneTimeFlags()));
      map.put(privacy.consent.ConsentPopupViewModel.class, () -> new privacy.consent.ConsentPopupViewModel(appComponentImpl.privacyRepository(),
          new privacy.consent.ConsentAnalytics(appComponentImpl.analyticsTracker()), savedStateHandle));
      map.put(app.country.CountrySelectViewModel.class, () -> new app.country.CountrySelectViewModel(appComponentImpl.countrySwitchInteractor(),
          appComponentImpl.userSettings(), new app.basket2.BasketQuantityProvider(appComponentImpl.basketRepository())));
      // The shop-country sheet, which a failed country selection opens.
      map.put(app.country.switcher.CountrySwitchViewModel.class, () -> new app.country.switcher.CountrySwitchViewModel(
          appComponentImpl.countrySwitchInteractor(), appComponentImpl.userSettings()));
      // ---- end part settings ----
      // ---- part search ----
      map.put(com.evsazo.shop.search.ui.SearchViewModel.class, () -> new com.evsazo.shop.search.ui.SearchViewModel(
          new search.SearchSuggestionsViewModel(appComponentImpl.searchHistory(),
              new app.repository.RemoteSearchSuggestionsDataSource(
                  app.repository.RepositoryFactory.create(appComponentImpl.retrofit()))),
          appComponentImpl.searchHistory(), appComponentImpl.navigationRepository(),
          new app.search3.SearchSuggestionsAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.experiments()));
      map.put(com.evsazo.shop.category.ui.CategoryNavigationViewModel.class, () -> new com.evsazo.shop.category.ui.CategoryNavigationViewModel(
          appComponentImpl.navigationRepository(),
          new com.evsazo.shop.category.ui.CategoryNavigationStateMapper(appComponentImpl.shopEnvironment().getWebshopHost()),
          new app.category.nav.NavigationAnalytics(appComponentImpl.analyticsTracker()),
          new app.category.nav.CategoryNavigationStore(), savedStateHandle));
      // ---- end part search ----
      // ---- part productlist ----
      // The filter menu's detail page (one filter's values, narrowed by a search text).
      map.put(app.filter.ui.FilterMenuViewModel.class, () -> new app.filter.ui.FilterMenuViewModel(appComponentImpl.analyticsTracker()));
      // ---- end part productlist ----
      // ---- part plist2 ----
      // The product list's arguments and navigation context come from the fragment's arguments
      // (ProductListFragment.create, the navigator's addToFragment).
      map.put(com.evsazo.shop.productlist.ui.ProductListViewModel.class, () -> {
        com.evsazo.shop.productlist.ui.ProductListArguments arguments = app.productlist2.ProductListModule.provideController(savedStateHandle);
        Boolean redirectSingleProduct = savedStateHandle.get("ARGS_REDIRECT_SINGLE_PRODUCT");
        listviewtype.settings.ListViewController viewType = listviewtype.settings.ViewTypeSettingSelector.INSTANCE.select(
            new listviewtype.settings.UserPrefsViewTypeSetting(appComponentImpl.userSettingsPreferences()),
            new listviewtype.settings.TopListViewTypeSetting(), arguments);
        app.productui.ProductMapper productMapper = new app.productui.ProductMapper(new app.pricing2.RatingFactory());
        return new com.evsazo.shop.productlist.ui.ProductListViewModel(appComponentImpl.selectInteractor(),
            app.navigation6.NavigationContextKtKt.fromSavedStateHandle(savedStateHandle),
            appComponentImpl.productListAnalytics(), productMapper, viewType,
            new app.basket.summary.BasketSummaryMapperImpl(appComponentImpl.context()),
            new app.recommendation.analytics.ObjectRecommendationTracker(appComponentImpl.analyticsTracker()),
            appComponentImpl.userSettings(),
            new productlist.mapping.DefaultMappingSettingsSource(appComponentImpl.selectInteractor(), appComponentImpl.userSettings(),
                viewType, new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository())),
            new filtermapping.ProductFilterMapper(), appComponentImpl.productListRepository(),
            new productlist.mapping.ProductListItemMapper(productMapper, new app.recommendation.analytics.RecommendationMapper(),
                new telderen.SmartFilterMapper(), new velrovo.item.VelroVoItemMapper(),
                new advertisement3.AdBannerStateFactory(appComponentImpl.featureFlags()), new app.qualeza.QualeZaMapper(),
                new ads.ConsiderationAdMapper()),
            new wishlist.ui.add.WishListAddPresenter(appComponentImpl.featureFlags(),
                new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), appComponentImpl.wishlistSyncer()),
            new advertisement3.AdvertisementViewModel(appComponentImpl.advertisementRepository(), appComponentImpl.privacyRepository(),
                appComponentImpl.featureFlags()),
            new app.productimage.ExplicitContentViewModel(appComponentImpl.oneTimeFlags(), appComponentImpl.userSettings(),
                new app.productimage.ExplicitContentAnalytics(appComponentImpl.analyticsTracker())),
            appComponentImpl.featureFlags(), arguments, redirectSingleProduct == null || redirectSingleProduct);
      });
      // ---- end part plist2 ----
      // ---- part toplist ----
      // The top-10 list of the category its saved state names ("ARG_CATEGORY_ID").
      map.put(com.evsazo.shop.productlist.simpleshop.ui.ProductListViewModel.class,
          () -> appComponentImpl.topListViewModel(savedStateHandle));
      // ---- end part toplist ----
      // ---- part mainshell ----
      map.put(main.MainViewModel.class, () -> new main.MainViewModel(
          new app.basket2.BasketQuantityProvider(appComponentImpl.basketRepository()), appComponentImpl.appUpdate(),
          appComponentImpl.userSettings(), appComponentImpl.bottomNavigationVisibility(),
          appComponentImpl.maintenanceCheck()));
      map.put(app.update.ui.CompatibilityViewModel.class, () -> new app.update.ui.CompatibilityViewModel(appComponentImpl.compatibilityStatus()));
      // The basket's checkout contract hands each checkout's result on (checkoutResults), for the payment notice.
      map.put(com.evsazo.shop.main.ui.payment.PaymentViewModel.class, () -> new com.evsazo.shop.main.ui.payment.PaymentViewModel(
          appComponentImpl.checkoutResults));
      map.put(privacy.consent.PrivacyViewModel.class, () -> new privacy.consent.PrivacyViewModel(appComponentImpl.privacyRepository(),
          appComponentImpl.oneTimeFlags()));
      // ---- part wish ----
      map.put(com.evsazo.shop.wishlist.details.ui.WishListDetailsViewModel.class, () -> appComponentImpl.wishListDetailsViewModel(savedStateHandle));
      map.put(app.productselection.WishListCreateViewModel.class, () -> new app.productselection.WishListCreateViewModel(appComponentImpl.wishListAdder()));
      // ---- end part wish ----
      // ---- part commerce ----
      map.put(com.evsazo.shop.wishlist.overview.ui.WishListOverviewViewModel.class, () -> {
        com.evsazo.shop.wishlist.overview.ui.WishListOverviewTracker tracker =
            new com.evsazo.shop.wishlist.overview.ui.WishListOverviewTracker(appComponentImpl.analyticsTracker());
        com.evsazo.shop.wishlist.overview.data.WishListOverviewApi api =
            appComponentImpl.retrofit().create(com.evsazo.shop.wishlist.overview.data.WishListOverviewApi.class);
        return new com.evsazo.shop.wishlist.overview.ui.WishListOverviewViewModel(appComponentImpl.pushOptIns(),
            appComponentImpl.wishListAdder(),
            new androidx.paging.InvalidatingPagingSourceFactory<>(() -> new com.evsazo.shop.wishlist.overview.data.WishListOverviewPagingSource(api)),
            appComponentImpl.sessionManager(), new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), tracker,
            new wishlist.overview.DefaultWishListStateProvider(appComponentImpl.oneTimeFlags(), tracker),
            new wishlist.overview.DefaultWishListItemMapper(appComponentImpl.userSettings(), appComponentImpl.sessionManager()));
      });
      // ---- part pdp ----
      // The specifications page (its search filters the loaded sections) and its rows' tooltips.
      map.put(com.evsazo.shop.product.specifications.ui.SpecificationsViewModel.class,
          () -> new com.evsazo.shop.product.specifications.ui.SpecificationsViewModel(appComponentImpl.analyticsTracker(),
              new app.specifications.ui.SpecificationsPageStateMapper(),
              new specifications.SpecificationsRepository(kotlinx.coroutines.Dispatchers.getIO(), new specifications.SpecificationsMapper(),
                  specifications.SpecificationsServices.ServiceFactory.createService(appComponentImpl.retrofit())),
              new app.search2.SearchFilter(), savedStateHandle,
              new app.search.analytics.SearchProductSpecTracker(appComponentImpl.analyticsTracker())));
      // The sustainability page: the SustainabilityInfo from its intent, kept in the saved state.
      map.put(com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoViewModel.class,
          () -> new com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoViewModel(savedStateHandle));
      map.put(app.spec.SpecificationViewModel.class,
          () -> new app.spec.SpecificationViewModel(appComponentImpl.analyticsTracker(), savedStateHandle));
      // ---- end part pdp ----
      // ---- part pdp sheets ----
      map.put(com.evsazo.shop.pdp.promotion.dialog.PromotionViewModel.class,
          () -> new com.evsazo.shop.pdp.promotion.dialog.PromotionViewModel(new app.promotion.PromotionInfoMapper(), savedStateHandle));
      // ---- end part pdp sheets ----
      // ---- part home ----
      map.put(com.evsazo.shop.home.ui.HomeViewModel.class, () -> {
        app.home2.HomeAnalyticsTracker analytics = new app.home2.HomeAnalyticsTracker(appComponentImpl.analyticsTracker(), appComponentImpl.featureFlags());
        app.chat.HomeRepositoryImpl repository = appComponentImpl.homeRepository();
        return new com.evsazo.shop.home.ui.HomeViewModel(analytics, appComponentImpl.experiments(), appComponentImpl.oneTimeFlags(),
            repository, repository, appComponentImpl.emergencyStore(),
            new wishlist.ui.add.WishListAddPresenter(appComponentImpl.featureFlags(),
                new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), appComponentImpl.wishlistSyncer()),
            new app.analytics.page.PageRequestFactory(appComponentImpl.installationIdLoader(), null), appComponentImpl.featureFlags(),
            savedStateHandle.get("PAGE_VARIANT_VIEW_MODEL_ARG"));
      });
      map.put(app.ads.AdvertisementViewModel.class, () -> new app.ads.AdvertisementViewModel(appComponentImpl.advertisementRepository(),
          new app.home2.HomeAnalyticsTracker(appComponentImpl.analyticsTracker(), appComponentImpl.featureFlags()),
          appComponentImpl.privacyRepository(), appComponentImpl.featureFlags()));
      map.put(wishlist.icon.WishListViewModel.class, () -> new wishlist.icon.WishListViewModel(
          new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository())));
      map.put(app.wishlist.host.WishListHostViewModel.class, () -> new app.wishlist.host.WishListHostViewModel(
          appComponentImpl.wishlistSyncer(), new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository())));
      map.put(dsa.ui.EventFlow.class, () -> new dsa.ui.EventFlow(new dsa.DsaRepository(
          dsa.DsaServiceModule.Companion.createService(appComponentImpl.retrofit()), new dsa.DsaInfoMapper())));
      // ---- end part home ----
      // ---- part basket ----
      // The pre-checkout Select offer: its switch puts the membership into the basket and takes it out.
      map.put(app.basket.select.BasketSelectViewModel.class, () -> {
        app.basket2.BasketTracker basketTracker = new app.basket2.BasketTracker(appComponentImpl.analyticsTracker());
        return new app.basket.select.BasketSelectViewModel(new app.basket.select.SelectPromoAnalytics(appComponentImpl.analyticsTracker()),
            new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(basketTracker, appComponentImpl.installationIdLoader(),
                appComponentImpl.basketRepository()), appComponentImpl.userSettings()),
            new app.basket2.BasketRemovalFacade(new app.basket2.BasketAnalyticsReporter(basketTracker, appComponentImpl.basketRepository(),
                appComponentImpl.userSettings())),
            new app.basket2.BasketFlowProvider(new app.basket2.BasketQuantityProvider(appComponentImpl.basketRepository())),
            appComponentImpl.selectInteractor());
      });
      map.put(com.evsazo.shop.basket2.consent.ui.ConsentViewModel.class, () ->
          new com.evsazo.shop.basket2.consent.ui.ConsentViewModel(appComponentImpl.analyticsTracker(),
              new app.consent.state.ConsentScreenStateMapper(), appComponentImpl.consentSyncRepository()));
      // ---- end part basket ----
      // ---- part calc ----
      // The Select calculator: the savings from GET app/v2/calculator, Select put into the basket.
      map.put(com.evsazo.shop.select.calculator.SelectCalculatorViewModel.class, () ->
          new com.evsazo.shop.select.calculator.SelectCalculatorViewModel(
              new app.di3.SelectCalculatorRepositoryImpl(
                  app.di3.ServiceModule.provideService(appComponentImpl.retrofit())),
              appComponentImpl.sessionManager(),
              new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(
                  new app.basket2.BasketTracker(appComponentImpl.analyticsTracker()), appComponentImpl.installationIdLoader(),
                  appComponentImpl.basketRepository()), appComponentImpl.userSettings()),
              appComponentImpl.selectInteractor(),
              new com.evsazo.shop.select.calculator.CalculatorAnalyticsTracker(appComponentImpl.analyticsTracker(), false),
              appComponentImpl.userSettings()));
      // ---- part shell ----
      // The legal documents overview (GET app/v2/cms/legal-overview) and a document's details
      // (GET app/v2/cms/legal-page-detail).
      map.put(com.evsazo.shop.termsandconditions.overview.ui.TermsConditionsViewModel.class, () ->
          new com.evsazo.shop.termsandconditions.overview.ui.TermsConditionsViewModel(
              new app.terms.TermsRepositoryImpl(new app.prisabex.PrisaBexRepositoryImpl(
                  app.prisabex.PrisaBexModule.Factory.createService(appComponentImpl.retrofit()),
                  new app.terms.mapper.PrisaBexMapper(new app.terms.mapper.TermsSectionMapper(
                      new app.terms.mapper.TermsSectionDetailsMapper())))),
              appComponentImpl.featureFlags()));
      // The basket tab (the main shell creates every tab's root): the backend's basket, the
      // return-policy consents, the personal deals carousel, recently viewed products (logged in only).
      map.put(com.evsazo.shop.basket2.ui.BasketViewModel.class, () -> {
        app.basket2.BasketTracker basketTracker = new app.basket2.BasketTracker(appComponentImpl.analyticsTracker());
        app.analytics.page.PageRequestFactory pageRequests = new app.analytics.page.PageRequestFactory(appComponentImpl.installationIdLoader(), null);
        return new com.evsazo.shop.basket2.ui.BasketViewModel(
            new com.evsazo.shop.basket2.ui.BasketTracker(appComponentImpl.analyticsTracker(), appComponentImpl.featureFlags()),
            new app.basket2.BasketAnalyticsRepository(basketTracker, appComponentImpl.installationIdLoader(), appComponentImpl.basketRepository()),
            appComponentImpl.consentSyncRepository(), appComponentImpl.featureFlags(),
            new app.basket2.BasketQuantityProvider(appComponentImpl.basketRepository()),
            new app.basket2.PageRequestSender(appComponentImpl.basketRepository()),
            new app.basket2.BasketAnalyticsReporter(basketTracker, appComponentImpl.basketRepository(), appComponentImpl.userSettings()),
            new app.basket2.BasketEventForwarder(basketTracker, appComponentImpl.basketRepository()),
            savedStateHandle,
            new com.evsazo.shop.basket2.ui.BasketStateLoader(appComponentImpl.context(),
                new app.data.AdRepositoryImpl(appComponentImpl.valdeNorRepository())),
            appComponentImpl.selectInteractor(),
            continuation -> pageRequests.createPageRequest("Basket", continuation),
            new app.campaign2.RecentlyViewedRepository(new app.campaign.mapper.CampaignMapper(new app.campaign.mapper.CampaignProductMapper(
                new app.pricing2.PriceInfoMapper(), new app.pricing2.SelectProductMapper())),
                appComponentImpl.retrofit().create(app.campaign2.RecentlyViewedApi.class), appComponentImpl.selectInteractor(),
                appComponentImpl.sessionManager(), new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository())));
      });
      map.put(com.evsazo.shop.termsandconditions.details.ui.TermsDetailsViewModel.class, () ->
          new com.evsazo.shop.termsandconditions.details.ui.TermsDetailsViewModel(
              new di.TermsDetailsRepository(di.ServiceInjector.provideTermsDetailsService(appComponentImpl.retrofit()),
                  new mapping.TermsDetailsMapper()), savedStateHandle));
      // ---- end part shell ----
      // The account tab's menu: the app update, the feedback popup, the My Select entries and header
      // (GET app/v2/dashboard/select-header), a chat with pending actions.
      map.put(com.evsazo.shop.settings.overview.SettingsOverviewViewModel.class, () ->
          new com.evsazo.shop.settings.overview.SettingsOverviewViewModel(
              new com.evsazo.shop.settings.overview.SettingsOverviewTracker(appComponentImpl.analyticsTracker()),
              new appupdate3.AppUpdatePresenter(new appupdate3.AppUpdateAnalytics(appComponentImpl.analyticsTracker()),
                  appComponentImpl.appUpdate(), appComponentImpl.schedulerProvider()),
              new app.settings4.FeedbackPopupViewModel(new app.settings4.FeedbackPopupAnalytics(appComponentImpl.analyticsTracker())),
              new dashboard.selectoverview.SelectOverviewViewModel(
                  new selectweb.SelectWebPage(appComponentImpl.remoteSettings(), appComponentImpl.webshopUrlCreator()),
                  appComponentImpl.selectInteractor(), appComponentImpl.sessionManager(),
                  new dashboard.DashboardSelectHeaderRepository(
                      dashboard.DashboardServiceFactory.Companion.createService(appComponentImpl.retrofit()))),
              new chat.pending.ChatPendingActionsReader(appComponentImpl.userSettingsPreferences()),
              appComponentImpl.sessionManager()));
      // ---- end part calc ----
      // ---- part home2 ----
      // The personal deal feeds (top deals, new for you, top picks for you): pages from the
      // personal feed, the view type kept in the user settings, the notification opt-in of the
      // promotions category.
      map.put(com.evsazo.shop.valdenor.ui.ValdeNorViewModel.class, () -> {
        app.data.AdRepositoryDelegate feed = new app.data.AdRepositoryDelegate(appComponentImpl.valdeNorRepository());
        return new com.evsazo.shop.valdenor.ui.ValdeNorViewModel(
            (title, pageSize, dealType, totalCountState) ->
                new com.evsazo.shop.valdenor.ui.ValdeNorPagingSource(title, pageSize, dealType, totalCountState, feed),
            new valdenor.PromotionalFeedViewPreferences(appComponentImpl.userSettingsPreferences()),
            new wishlist.ui.add.WishListAddPresenter(appComponentImpl.featureFlags(),
                new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), appComponentImpl.wishlistSyncer()),
            app.notifications2.NotificationOptInFactory.INSTANCE.create(appComponentImpl.pushOptIns(),
                new app.notifications2.DefaultPushOptInsStatusProvider(
                    new app.notifications2.NotificationPermissionPolicy(appComponentImpl.context()), appComponentImpl.pushOptIns(),
                    appComponentImpl.sessionManager()),
                new app.notifications2.NotificationOptInAnalytics(appComponentImpl.analyticsTracker(), false)),
            savedStateHandle, new valdenor.ValdeNorTracker(appComponentImpl.analyticsTracker()));
      });
      // The promotions overview: the day deal and the pages of promoted categories. No page
      // request is built for the pages: M2_RENDER_PROMOTIONS is off in the backend's flags.
      map.put(com.evsazo.shop.promotions.ui.PromotionsViewModel.class, () -> {
        app.page.data.RemotePageSource promotions = new app.page.data.PageDataSourceImpl(appComponentImpl.promotionsRepository());
        return new com.evsazo.shop.promotions.ui.PromotionsViewModel(appComponentImpl.experiments(), promotions,
            (pageSize, totalCountState) -> new com.evsazo.shop.promotions.ui.PagedPromotionsLoader(pageSize, totalCountState,
                promotions, appComponentImpl.featureFlags(), appComponentImpl.promotionsPageRequests()),
            new wishlist.ui.add.WishListAddPresenter(appComponentImpl.featureFlags(),
                new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), appComponentImpl.wishlistSyncer()),
            new promotion.tracking.PromotionTracker(appComponentImpl.analyticsTracker()),
            new solvovel.SavedStateSolvoVel(savedStateHandle), savedStateHandle);
      });
      // ---- end part home2 ----
      // ---- part deals ----
      // The offers of a product: new and second-hand offers from the catalog, added to the basket.
      map.put(app.offers2.OffersViewModel.class, () -> new app.offers2.OffersViewModel(
          new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(
              new app.basket2.BasketTracker(appComponentImpl.analyticsTracker()), appComponentImpl.installationIdLoader(),
              appComponentImpl.basketRepository()), appComponentImpl.userSettings()),
          new offers.OffersRepository(appComponentImpl.retrofit().create(app.offers.OfferApi.class)),
          appComponentImpl.analyticsTracker(), savedStateHandle));
      // The carousel of a personal deal feed (on the promotions overview).
      map.put(valdenor.carousel.ValdeNorCarouselViewModel.class, () -> new valdenor.carousel.ValdeNorCarouselViewModel(
          new app.data.AdRepositoryImpl(appComponentImpl.valdeNorRepository())));
      // ---- end part deals ----
      // ---- part shome ----
      // The ads of the server-driven pages (simple home, storefront and brand pages): no ad server,
      // so the repository loads none.
      map.put(advertisement2.AdvertisementViewModel.class, () -> new advertisement2.AdvertisementViewModel(
          appComponentImpl.advertisementRepository(), appComponentImpl.privacyRepository(), appComponentImpl.featureFlags()));
      // ---- end part shome ----
      // ---- part simple ----
      // The server-driven pages: each its page loader (/app/priratro/...), one page mapper, the
      // wish-list heart, the actions' converter and what reloads the page.
      map.put(app.simple.home.SimpleHomeViewModel.class, () -> new app.simple.home.SimpleHomeViewModel(savedStateHandle,
          appComponentImpl.simplePageMapper(), appComponentImpl.simpleHomePageLoader(), appComponentImpl.simplePageWishListAdd(),
          new action.mapper.ActionConverter(appComponentImpl.analyticsTracker()), appComponentImpl.refreshTriggerProvider()));
      map.put(storefront.StorefrontViewModel.class, () -> new storefront.StorefrontViewModel(savedStateHandle,
          appComponentImpl.simplePageMapper(), appComponentImpl.storefrontPageLoader(), appComponentImpl.simplePageWishListAdd(),
          new action.mapper.ActionConverter(appComponentImpl.analyticsTracker()), appComponentImpl.refreshTriggerProvider()));
      map.put(brandpage.BrandPageViewModel.class, () -> new brandpage.BrandPageViewModel(savedStateHandle,
          appComponentImpl.simplePageMapper(), appComponentImpl.brandPageLoader(), appComponentImpl.simplePageWishListAdd(),
          new action.mapper.ActionConverter(appComponentImpl.analyticsTracker()), appComponentImpl.refreshTriggerProvider()));
      map.put(brandpage.BrandCampaignPageViewModel.class, () -> new brandpage.BrandCampaignPageViewModel(savedStateHandle,
          appComponentImpl.simplePageMapper(), appComponentImpl.brandCampaignPageLoader(), appComponentImpl.simplePageWishListAdd(),
          new action.mapper.ActionConverter(appComponentImpl.analyticsTracker()), appComponentImpl.refreshTriggerProvider()));
      // ---- end part simple ----
      // ---- part reviews ----
      map.put(com.evsazo.shop.reviews.ui.reviewspage.ReviewsViewModel.class, () -> new com.evsazo.shop.reviews.ui.reviewspage.ReviewsViewModel(
          savedStateHandle, new reviews.ReviewsAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.reviewsRepository(),
          new app.reviews.feedback2.ReviewFeedbackUseCase(appComponentImpl.reviewsRepository(), appComponentImpl.sessionManager()),
          appComponentImpl.sessionManager()));
      // ---- end part reviews ----
      // ---- part review ----
      // A seller's page from GET app/v2/sellers/{seller-id}.
      map.put(com.evsazo.shop.seller.SellerDetailsViewModel.class, () -> new com.evsazo.shop.seller.SellerDetailsViewModel(
          savedStateHandle, new com.evsazo.shop.seller.SellerDetailsMapper(),
          new app.seller2.SellerRepositoryImpl(app.seller2.SellerApiProvider.Companion.create(appComponentImpl.retrofit()))));
      // Writing a review: the steps from GET /app/catalog/v1/reviews/{id}/steps, each step's view model over one tracker.
      map.put(com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel.class, () -> {
        zalraria.ReviewNavigationTracker tracker = new zalraria.ReviewNavigationTracker(appComponentImpl.analyticsTracker());
        app.accessibility.AccessibilityManager accessibility = new app.accessibility.AccessibilityManager(appComponentImpl.context());
        return new com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel(savedStateHandle,
            new title.TitleViewModel(accessibility, tracker), new app.reviews.description.DescriptionViewModel(accessibility, tracker),
            new app.profile.ReviewWritePresenter(accessibility, tracker), accessibility,
            new fendelix.RateStepViewModel(savedStateHandle, tracker), new reviews.write.recommendation.RecommendationViewModel(tracker),
            new app.review.tags.ReviewTagsViewModel(tracker), appComponentImpl.writeReviewRepository(), tracker);
      });
      // ---- end part review ----
      // ---- part camlook ----
      // One look (its picture, creative and products) from the look endpoint, with the page
      // request of the look's page view.
      map.put(veldenor.LookViewModel.class, () -> new veldenor.LookViewModel(
          new veldenor.LookAnalyticsTracker(appComponentImpl.analyticsTracker()),
          new app.interactor.LookInteractor(appComponentImpl.lookService()), appComponentImpl.lookPageRequests()));
      // A campaign page (POST /app/v2/cms/campaign-details) by the campaign id and shelves of its
      // arguments, with the page request of the campaign's page view.
      map.put(com.evsazo.shop.campaign.details.ui.CampaignDetailsViewModel.class, () ->
          new com.evsazo.shop.campaign.details.ui.CampaignDetailsViewModel(appComponentImpl.campaignDetailsInteractor(),
              savedStateHandle, new app.campaign4.CampaignTracker(appComponentImpl.analyticsTracker()),
              appComponentImpl.campaignPageRequests()));
      // ---- end part camlook ----
      // ---- part campaign ----
      // Product history: GET/DELETE /app/v2/product-history, page by page, with add to basket and the wish-list heart.
      map.put(app.product.action2.ProductHistoryViewModel.class, () -> new app.product.action2.ProductHistoryViewModel(
          new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(
              new app.basket2.BasketTracker(appComponentImpl.analyticsTracker()), appComponentImpl.installationIdLoader(),
              appComponentImpl.basketRepository()), appComponentImpl.userSettings()),
          (pageSize, totalCountState) -> new app.producthistory.ProductHistoryPagingSource(
              appComponentImpl.productHistoryRepository(), pageSize, totalCountState),
          new app.product.action2.ProductItemMapper(new app.pricing2.RatingFactory(), appComponentImpl.featureFlags()),
          appComponentImpl.productHistoryRepository(),
          new wishlist.ui.add.WishListAddPresenter(appComponentImpl.featureFlags(),
              new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()), appComponentImpl.wishlistSyncer())));
      // ---- end part campaign ----
      // ---- part storefront ----
      // Shop the look: the category tree and each category's looks from the look endpoints.
      map.put(com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel.class, () -> {
        app.interactor.LookService service = appComponentImpl.lookService();
        return new com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel(
            new app.jalroren.ShopDeLookTracker(appComponentImpl.analyticsTracker()),
            new app.categories.GeCategoriesInteractor(service),
            new app.jalroren.LookPagerProvider(new app.interactor.LookInteractor(service)), savedStateHandle);
      });
      // The storefront (CMS) page (GET /app/v2/cms/storefront-details), with the page request of
      // the storefront's page view.
      map.put(com.evsazo.shop.storefront.ui.StorefrontViewModel.class, () -> new com.evsazo.shop.storefront.ui.StorefrontViewModel(
          savedStateHandle, new storefrontdomain.StorefrontDetailsInteractor(appComponentImpl.storefrontDetailsRepository()),
          new storefrontanalytics.StorefrontAnalytics(appComponentImpl.analyticsTracker()), appComponentImpl.storefrontPageRequests()));
      // ---- end part storefront ----
      // ---- part media ----
      // Each video controller's view model: players by id from the app's one PlayerManager.
      map.put(app.video.SnackbarMessages.class, () -> new app.video.SnackbarMessages(appComponentImpl.playerManager()));
      // The gallery's video previews open the full-screen player.
      map.put(app.gallery.FullScreenVideoViewModel.class, () -> new app.gallery.FullScreenVideoViewModel(
          appComponentImpl.analyticsTracker(), new app.gallery.VideoPlayerLauncher()));
      // The gallery's selected item, kept in the saved state (the start index from the intent).
      map.put(pdp.compose.CarouselSelectionViewModel.class, () -> new pdp.compose.CarouselSelectionViewModel(savedStateHandle));
      // ---- end part media ----
      // ---- part wishorders ----
      map.put(orders.OrderOverviewViewModel.class, () -> new orders.OrderOverviewViewModel());
      map.put(app.orders.inject.WebViewViewModel.class, () -> new app.orders.inject.WebViewViewModel(appComponentImpl.analyticsTracker(),
          new filechooser.FileChooserClient(), new app.webview.PageTitleParser(), new app.loadstate.LoadStateViewModel()));
      // ---- end part wishorders ----
      // ---- part reco ----
      // The add-on page's basket buttons: a recommendation put into the basket and taken out again.
      map.put(basket.button.BasketButtonViewModel2.class, () -> {
        app.basket2.BasketTracker tracker = new app.basket2.BasketTracker(appComponentImpl.analyticsTracker());
        return new basket.button.BasketButtonViewModel2(
            new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(tracker,
                appComponentImpl.installationIdLoader(), appComponentImpl.basketRepository()), appComponentImpl.userSettings()),
            new app.basket2.BasketFlowProvider(new app.basket2.BasketQuantityProvider(appComponentImpl.basketRepository())),
            new app.basket2.BasketRemovalFacade(new app.basket2.BasketAnalyticsReporter(tracker,
                appComponentImpl.basketRepository(), appComponentImpl.userSettings())));
      });
      // The add-on page's product cards: a card opens its product, its list price its price sheet.
      map.put(app.productcard.ProductCardViewModel.class, () -> new app.productcard.ProductCardViewModel(appComponentImpl.analyticsTracker()));
      // ---- end part reco ----
      // ---- part pdp ----
      // The review carousel's scroll position, kept in its saved state.
      map.put(app.reviews4.ScrollingStateViewModel.class, () -> new app.reviews4.ScrollingStateViewModel(
          new solvovel.SavedStateSolvoVel(savedStateHandle), savedStateHandle));
      // The product page's back-in-stock alert (POST/DELETE /app/v2/alert/product/{id}) over the page's controller.
      map.put(app.pdp.outofstock.ProductAlertViewModel.class, () -> {
        app.actions.ProductPageController controller = pdpController();
        return new app.pdp.outofstock.ProductAlertViewModel(new app.pdp.outofstock.AlertInteractorImpl(
            new app.alert2.AlertRepository(app.alert2.AlertServices.Factory.createService(appComponentImpl.retrofit())),
            controller, appComponentImpl.sessionManager()), appComponentImpl.pdpAnalyticsTracker(),
            new app.pdp.outofstock.OutOfStockStateMapper(), appComponentImpl.applicationScope(),
            activityRetainedComponentImpl.pdpSnackbars(), controller);
      });
      // The product page: its sections from the page's details in the remote settings' order, add to
      // basket, Select, wish list, ads, videos, subscriptions and downloads.
      map.put(com.evsazo.shop.pdp.ProductDetailViewModel.class, () -> {
        com.evsazo.shop.features.FeatureFlags flags = appComponentImpl.featureFlags();
        app.settings5.Experiments experiments = appComponentImpl.experiments();
        app.pdp.analytics.PdpAnalyticsTracker pdpTracker = appComponentImpl.pdpAnalyticsTracker();
        app.actions.ProductPageController controller = pdpController();
        // A page opened without a navigation context (not through the Navigator) gets an empty one.
        app.navigation6.NavigationContext navigationContext = app.navigation6.NavigationContextKtKt.fromSavedStateHandle(savedStateHandle);
        if (navigationContext == null) navigationContext = new app.navigation6.NavigationContext();
        app.analytics.page.PageRequestFactory pageRequests = new app.analytics.page.PageRequestFactory(
            appComponentImpl.installationIdLoader(), navigationContext);
        app.basket2.BasketTracker basketTracker = new app.basket2.BasketTracker(appComponentImpl.analyticsTracker());
        app.basket2.AddToBasketUseCase addToBasket = new app.basket2.AddToBasketUseCase(new app.basket2.BasketAnalyticsRepository(
            basketTracker, appComponentImpl.installationIdLoader(), appComponentImpl.basketRepository()), appComponentImpl.userSettings());
        app.product.sustainability2.SustainabilityInfoMapper sustainability = new app.product.sustainability2.SustainabilityInfoMapper();
        app.actions.ProductComponentMapper sections = new app.actions.ProductComponentMapper(
            new pdp.advertisement.PdpAdvertisementFactory(flags), new app.offers3.AlternativeOffersMapper(),
            new app.pdp.brandusps.UspsStateMapper(), new zendavan.ZendaVanStateFactory(flags, experiments),
            new app.ralbemex.BuyButtonStateMapper(new mapper.RegularBuyButtonStateMapper()),
            new app.pdp.carousel.CarouselSectionMapper(new app.pdp.carousel.ProductCarouselItemMapper(
                new app.pdp.carousel.LookCardMapper(), new app.pdp.carousel.RecommendationMapper())),
            new pdp.categories.CategoriesStateFactory(), new app.pdp.compare.CompareSectionMapper(), new condition.ConditionMapper(),
            new delivery.DeliveryStateMapper(), new app.description.DescriptionStateMapper(),
            new app.pdp.features.FeatureStateMapper(new app.pdp.features.SizeGuideMapper(), new featureselection.FeatureSelectionStateMapper()),
            new app.sheet.SheetMapper(),
            new app.pdp.extradelivery.ExtraDeliveryOptionsMapper(),
            new app.mediacomponent.MediaCarouselMapper(new featureselection.FeatureSelectionStateMapper()),
            new app.notification.NotificationStateMapper(), new app.feed.mapper.ProductCardFactory(),
            new app.pdp.carousel.ProductCarouselMapper(new app.pdp.carousel.RecommendationCarouselMapper(
                new app.pdp.carousel.RecommendationMapper())),
            new app.pdp.ad.IxdaRiaFactory(), new app.factory.ReportProductStateMapper(), new pdp.returns.ReturnConditionsFactory(),
            new app.reviews.ReviewsMapper(), new selectblock.SelectBlockMapper(), new app.pdp.select.IncentiveMapper(),
            new pdp.select.points.SelectPointsStateFactory(experiments), new seller.ui.SellerDisclaimerMapper(),
            new seller.ui.SellerStateMapper(), new app.modules.DefaultButtonMapper(), new app.subscription.SubscriptionInfoStateMapper(),
            new sustainability.SustainabilityLabelFactory(sustainability), new sustainability.SustainabilitySectionFactory(sustainability),
            new app.pdp.review.ReviewHeaderMapper(), new app.pdp.tracklist.TrackListMapper(),
            new translation.TranslationDisclaimerMapper(), new usps.UspsMapper());
        return new com.evsazo.shop.pdp.ProductDetailViewModel(navigationContext, addToBasket, pdpTracker,
            new analytics.adobe.SubscriptionAdder(pdpTracker,
                app.subscription.api.ComponentFactory.create(appComponentImpl.retrofit()),
                new analytics.adobe.SubscriptionErrorParser(appComponentImpl.moshi(), appComponentImpl.context())),
            new pdp.advertisement.PdpAdvertisementPresenter(appComponentImpl.advertisementRepository(), pdpTracker, flags,
                appComponentImpl.privacyRepository()),
            new app.pdp.ad.ProductAdTracker(pdpTracker, appComponentImpl.sponsoredEventListener()),
            new selectblock.SelectBlockPresenter(addToBasket, controller, new app.basket2.BasketRemovalFacade(
                new app.basket2.BasketAnalyticsReporter(basketTracker, appComponentImpl.basketRepository(), appComponentImpl.userSettings())),
                pdpTracker, appComponentImpl.selectInteractor()),
            new wishlist.ui.add.WishListAddPresenter(flags, new app.wishlist2.WishlistFlowSource(appComponentImpl.wishListRepository()),
                appComponentImpl.wishlistSyncer()),
            flags, new app.download.DownloadManager2(appComponentImpl.context()), appComponentImpl.emergencyStore(),
            new zendavan.ZendaVanClickTracker(flags, pageRequests, pdpTracker),
            new com.evsazo.shop.pdp.ProductDetailStateMapper(new app.product.PdpSectionConfig(appComponentImpl.remoteSettings()), sections),
            controller, new accessibility.AccessibilityToolStatus(appComponentImpl.context()), pageRequests,
            new app.performance.DefaultPerformanceTracerFactory(), activityRetainedComponentImpl.pdpSnackbars(),
            new solvovel.SavedStateSolvoVel(savedStateHandle));
      });
      // ---- end part pdp ----
      // ---- part unicorn ----
      // The error page's unicorn: feeding it is tracked, and offered while UNICORN_ERROR_INTERACTION is on.
      map.put(app.feed.UnicornFeedViewModel.class, () -> new app.feed.UnicornFeedViewModel(appComponentImpl.featureFlags(),
          appComponentImpl.analyticsTracker()));
      // ---- end part unicorn ----
      return map;
    }

    // The product page's details (GET /app/v3/product-details-page), one controller per page id.
    private app.actions.ProductPageController pdpController() {
      return app.actions.PdpControllerFactory.Factory.getController(appComponentImpl.pdpControllers(),
          () -> new app.actions.PdpViewModel(new app.analytics.page.PageRequestFactory(appComponentImpl.installationIdLoader(),
              app.navigation6.NavigationContextKtKt.fromSavedStateHandle(savedStateHandle)),
              appComponentImpl.productDetailRepository(), savedStateHandle, appComponentImpl.applicationScope()),
          savedStateHandle);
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
  private static final class AppComponentImpl extends AppComponent
      // ---- part onboarding ----
      implements com.evsazo.shop.onboarding.ui.OnboardingActivity.OnboardingEntryPoint,
      // ---- part shell ----
      com.evsazo.shop.main.ui.MainActivity.ContextEntryPoint,
      // ---- part settings ----
      bottomnavigation.BottomNavigationEntryPoint,
      // ---- part downloads ----
      app.download.FileDownloadReceiverInjector,
      // ---- part widgets ----
      com.evsazo.shop.widget.AppWidgetReceiver.WidgetDependencies {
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
      this.shopEnvironmentSourceProvider = DoubleCheck.provider((Provider) () ->
          new ShopEnvironmentSource(System::getProperty, System::getenv));
    }

    /** The @HiltViewModel classes that ViewModelComponentImpl provides. */
    // ---- part settings ----
    // The shell's bottom-bar visibility for the screens that hide the bar (the customer chat).
    @Override
    public bottomnavigation.BottomNavigationViewVisibilityHelper bottomNavigationBar() {
      return bottomNavigationVisibility();
    }
    // ---- end part settings ----

    Map<Class<?>, Boolean> viewModelKeys() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      keys.put(com.evsazo.shop.launch.ui.LaunchViewModel.class, true);
      // ---- part simple ----
      keys.put(app.simple.home.SimpleHomeViewModel.class, true);
      keys.put(storefront.StorefrontViewModel.class, true);
      keys.put(brandpage.BrandPageViewModel.class, true);
      keys.put(brandpage.BrandCampaignPageViewModel.class, true);
      // ---- end part simple ----
      // ---- part wishgame ----
      keys.put(game.RocketGameViewModel.class, true);
      // ---- end part wishgame ----
      // ---- part onboarding ----
      keys.put(app.maintenance.MaintenanceViewModel.class, Boolean.TRUE);
      keys.put(com.evsazo.shop.onboarding.ui.OnboardingViewModel.class, Boolean.TRUE);
      keys.put(com.evsazo.shop.auth.ui.login.LoginViewModel2.class, Boolean.TRUE);
      keys.put(com.evsazo.shop.notification.settings.NotificationSettingsViewModel.class, Boolean.TRUE);
      keys.put(com.evsazo.shop.auth.ui.login.AuthMethodSelectionViewModel.class, Boolean.TRUE);
      // ---- part account ----
      keys.put(app.auth.PinCodeViewModel.class, true);
      keys.put(app.pinentry.PinEntryViewModel.class, true);
      keys.put(com.evsazo.shop.settings.authentication.ui.AuthenticationMethodViewModel.class, true);
      keys.put(com.evsazo.shop.auth.ui.login.LoginViewModel.class, true);
      // ---- end part account ----
      // ---- part settings ----
      keys.put(com.evsazo.shop.settings.ui.SettingsViewModel.class, true);
      keys.put(languageselection2.LanguageViewModel.class, true);
      keys.put(app.productimage.ExplicitContentSettingsViewModel.class, true);
      keys.put(com.evsazo.shop.customerservice.ui.CustomerServiceViewModel.class, true);
      keys.put(com.evsazo.shop.account.settings.ui.AccountSettingsViewModel.class, true);
      keys.put(privacy.consent.ConsentPopupViewModel.class, true);
      keys.put(com.evsazo.shop.cui.NotificationViewModel.class, true);
      keys.put(app.country.CountrySelectViewModel.class, true);
      keys.put(app.country.switcher.CountrySwitchViewModel.class, true);
      // ---- end part settings ----
      // ---- part wish ----
      keys.put(com.evsazo.shop.wishlist.details.ui.WishListDetailsViewModel.class, true);
      keys.put(app.productselection.WishListCreateViewModel.class, true);
      // ---- end part wish ----
      // ---- part search ----
      keys.put(com.evsazo.shop.search.ui.SearchViewModel.class, true);
      keys.put(com.evsazo.shop.category.ui.CategoryNavigationViewModel.class, true);
      // ---- end part search ----
      // ---- part productlist ----
      keys.put(app.filter.ui.FilterMenuViewModel.class, true);
      // ---- end part productlist ----
      // ---- part plist2 ----
      keys.put(com.evsazo.shop.productlist.ui.ProductListViewModel.class, true);
      // ---- end part plist2 ----
      // ---- part toplist ----
      keys.put(com.evsazo.shop.productlist.simpleshop.ui.ProductListViewModel.class, true);
      // ---- end part toplist ----
      // ---- part mainshell ----
      keys.put(main.MainViewModel.class, true);
      keys.put(app.update.ui.CompatibilityViewModel.class, true);
      keys.put(com.evsazo.shop.main.ui.payment.PaymentViewModel.class, true);
      keys.put(privacy.consent.PrivacyViewModel.class, true);
      // ---- part commerce ----
      keys.put(com.evsazo.shop.wishlist.overview.ui.WishListOverviewViewModel.class, true);
      // ---- part pdp ----
      keys.put(com.evsazo.shop.product.specifications.ui.SpecificationsViewModel.class, true);
      keys.put(app.spec.SpecificationViewModel.class, true);
      keys.put(com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoViewModel.class, true);
      // ---- end part pdp ----
      // ---- part pdp sheets ----
      keys.put(com.evsazo.shop.pdp.promotion.dialog.PromotionViewModel.class, true);
      // ---- end part pdp sheets ----
      // ---- part home ----
      keys.put(com.evsazo.shop.home.ui.HomeViewModel.class, true);
      keys.put(app.ads.AdvertisementViewModel.class, true);
      keys.put(wishlist.icon.WishListViewModel.class, true);
      keys.put(app.wishlist.host.WishListHostViewModel.class, true);
      keys.put(dsa.ui.EventFlow.class, true);
      // ---- end part home ----
      // ---- part basket ----
      keys.put(com.evsazo.shop.basket2.consent.ui.ConsentViewModel.class, true);
      keys.put(app.basket.select.BasketSelectViewModel.class, true);
      // ---- end part basket ----
      // ---- part calc ----
      keys.put(com.evsazo.shop.select.calculator.SelectCalculatorViewModel.class, true);
      keys.put(com.evsazo.shop.settings.overview.SettingsOverviewViewModel.class, true);
      // ---- part shell ----
      keys.put(com.evsazo.shop.termsandconditions.overview.ui.TermsConditionsViewModel.class, true);
      keys.put(com.evsazo.shop.termsandconditions.details.ui.TermsDetailsViewModel.class, true);
      keys.put(com.evsazo.shop.basket2.ui.BasketViewModel.class, true);
      // ---- end part shell ----
      // ---- end part calc ----
      // ---- part home2 ----
      keys.put(com.evsazo.shop.valdenor.ui.ValdeNorViewModel.class, true);
      keys.put(com.evsazo.shop.promotions.ui.PromotionsViewModel.class, true);
      // ---- end part home2 ----
      // ---- part deals ----
      keys.put(app.offers2.OffersViewModel.class, true);
      keys.put(valdenor.carousel.ValdeNorCarouselViewModel.class, true);
      // ---- end part deals ----
      // ---- part shome ----
      keys.put(advertisement2.AdvertisementViewModel.class, true);
      // ---- end part shome ----
      // ---- part reviews ----
      keys.put(com.evsazo.shop.reviews.ui.reviewspage.ReviewsViewModel.class, true);
      // ---- end part reviews ----
      // ---- part review ----
      keys.put(com.evsazo.shop.seller.SellerDetailsViewModel.class, true);
      keys.put(com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel.class, true);
      // ---- end part review ----
      // ---- part camlook ----
      keys.put(veldenor.LookViewModel.class, true);
      keys.put(com.evsazo.shop.campaign.details.ui.CampaignDetailsViewModel.class, true);
      // ---- end part camlook ----
      // ---- part campaign ----
      keys.put(app.product.action2.ProductHistoryViewModel.class, true);
      // ---- end part campaign ----
      // ---- part storefront ----
      keys.put(com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel.class, true);
      keys.put(com.evsazo.shop.storefront.ui.StorefrontViewModel.class, true);
      // ---- end part storefront ----
      // ---- part media ----
      keys.put(app.video.SnackbarMessages.class, true);
      keys.put(app.gallery.FullScreenVideoViewModel.class, true);
      keys.put(pdp.compose.CarouselSelectionViewModel.class, true);
      // ---- end part media ----
      keys.put(app.reviews4.ScrollingStateViewModel.class, true);
      keys.put(app.pdp.outofstock.ProductAlertViewModel.class, true);
      keys.put(com.evsazo.shop.pdp.ProductDetailViewModel.class, true);
      // ---- part wishorders ----
      keys.put(orders.OrderOverviewViewModel.class, true);
      keys.put(app.orders.inject.WebViewViewModel.class, true);
      // ---- end part wishorders ----
      // ---- part reco ----
      keys.put(basket.button.BasketButtonViewModel2.class, true);
      keys.put(app.productcard.ProductCardViewModel.class, true);
      // ---- end part reco ----
      // ---- part unicorn ----
      keys.put(app.feed.UnicornFeedViewModel.class, true);
      // ---- end part unicorn ----
      return keys;
    }

    @Override
    public app.di2.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a fresh builder. No retained component exists until build() is
      // called on it.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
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
     * Recomputed on every call from the current ShopEnvironmentSource, because shopEnvironment()
     * is not cached here either.
     */
    private String baseUrl() {
      return BaseUrlFactory.create(shopEnvironment());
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

    static Provider getBinding190Provider(AppComponentImpl component) {
      return component.binding190Provider;
    }

    static Provider getBinding96Provider(AppComponentImpl component) {
      return component.binding96Provider;
    }

    static Provider getBinding146Provider(AppComponentImpl component) {
      return component.binding146Provider;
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

    static Provider getBinding33Provider(AppComponentImpl component) {
      return component.binding33Provider;
    }

    static Provider getBinding129Provider(AppComponentImpl component) {
      return component.binding129Provider;
    }

    static Provider getBinding153Provider(AppComponentImpl component) {
      return component.binding153Provider;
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

    static Provider getBinding98Provider(AppComponentImpl component) {
      return component.binding98Provider;
    }

    static Provider getOfferRepositoryProvider(AppComponentImpl component) {
      return component.offerRepositoryProvider;
    }

    static Provider getBinding91Provider(AppComponentImpl component) {
      return component.binding91Provider;
    }

    private SessionErrorCheckerImpl sessionErrorChecker() {
      return new SessionErrorCheckerImpl((com.squareup.moshi.Moshi) serializerProvider.get());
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

    static Provider getBinding178Provider(AppComponentImpl component) {
      return component.binding178Provider;
    }

    static Provider getBinding36Provider(AppComponentImpl component) {
      return component.binding36Provider;
    }

    static Provider getBinding95Provider(AppComponentImpl component) {
      return component.binding95Provider;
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

    // ---- part onboarding ----
    // Done before an activity's base context is attached: the app's language becomes the default
    // locale and the app's locale, so the activity's resources and formats follow it.
    @Override
    public appinit.ContextInitializer getComponent() {
      return () -> {
        String localeTag = languageRepository().getLanguage().getLocaleTag();
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag(localeTag));
        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.forLanguageTags(localeTag));
      };
    }

    // ---- part shell ----
    // The main activity's context initializer: the same as the onboarding's.
    @Override
    public appinit.ContextInitializer contextInitializer() {
      return getComponent();
    }
    // ---- end part shell ----

    countryswitch.CountrySwitchInteractor countrySwitchInteractor() {
      return new countryswitch.CountrySwitchInteractor(new app.basket2.CountryUpdateFacade(
          new app.basket2.BasketEventForwarder(new app.basket2.BasketTracker(analyticsTracker()), basketRepository())),
          userSettings());
    }

    private app.cart.PushOptInRepository pushOptIns;

    // The user's push categories (Airship tags of the logged-in user), one per app.
    synchronized app.cart.PushOptInRepository pushOptIns() {
      if (pushOptIns == null) {
        pushOptIns = new app.cart.PushOptInRepository(sessionManager(), app.cart.CartModule.provideCartController(retrofit()),
            airshipController(), applicationScope(),
            new app.search.loader.AirshipUserIdRepository(app.search.loader.ItemLoaderFactory.create(retrofit())));
      }
      return pushOptIns;
    }

    app.auth3.AuthTokenRepository tokenRepository() {
      sessionManager();
      return tokenRepository;
    }

    private app.components.factory.MaintenanceCheck maintenanceCheck() {
      return new app.components.factory.MaintenanceCheck(basicClient(), baseUrl());
    }

    private ShopEnvironment shopEnvironment() {
      // ShopEnvironmentFactory runs on every use, so each caller gets an environment built from
      // the source as it is at that moment.
      return ShopEnvironmentFactory.create((ShopEnvironmentSource) shopEnvironmentSourceProvider.get());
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

    static Provider getPaymentMethodStoreProvider(AppComponentImpl component) {
      return component.paymentMethodStoreProvider;
    }

    static Provider getUserSettingsProvider(AppComponentImpl component) {
      return component.userSettingsProvider;
    }

    static Provider getRetrofitProvider(AppComponentImpl component) {
      return component.retrofitProvider;
    }

    // ---- shared ----
    // App-level objects, each built once on first use from the classes in the build. App's
    // members and AppInitializer's arguments come from here; parts reuse them.

    private android.content.Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private android.app.Application application() {
      return (android.app.Application) context().getApplicationContext();
    }

    private kotlinx.coroutines.CoroutineScope applicationScope;

    synchronized kotlinx.coroutines.CoroutineScope applicationScope() {
      if (applicationScope == null) {
        applicationScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));
      }
      return applicationScope;
    }

    // ---- part wishgame ----
    private preferences.PreferenceStore gamePreferences;

    /** The rocket game's store: its best score and music setting (the old encrypted "game" file is migrated into it). */
    synchronized preferences.PreferenceStore gamePreferences() {
      if (gamePreferences == null) {
        gamePreferences = new preferences.SharedPreferencesStore("game_store", context());
      }
      return gamePreferences;
    }
    // ---- end part wishgame ----

    private preferences.PreferenceStore userSettingsPreferences;

    synchronized preferences.PreferenceStore userSettingsPreferences() {
      if (userSettingsPreferences == null) {
        userSettingsPreferences = new preferences.SharedPreferencesStore("USER_SETTINGS", context());
      }
      return userSettingsPreferences;
    }

    private com.squareup.moshi.Moshi moshi;

    synchronized com.squareup.moshi.Moshi moshi() {
      if (moshi == null) {
        moshi = new com.squareup.moshi.Moshi.Builder()
            .add(new com.evsazo.shop.money.json.CurrencyAdapter())
            .add(new com.evsazo.shop.money.json.BigDecimalAdapter())
            .add(new com.evsazo.shop.money.json.MonetaryValueAdapter())
            .addLast(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build();
      }
      return moshi;
    }

    private OkHttpClient okHttpClient;

    // The app's API client (app.di.NetworkModule): the app's headers, the API key, the session (a
    // missing one is fetched, an expired one refreshed and the call retried), the experiments and
    // the consent choices, over an HTTP cache.
    synchronized OkHttpClient okHttpClient() {
      if (okHttpClient == null) {
        okHttpClient = app.di.ProvideFacade.provide(baseClient(), defaultUserInfoInterceptor(),
            new apikey.ApiKeyInterceptor(apiKeys()), new app.di.SessionInterceptor(sessionManager(), sessionRefresher()),
            experimentInterceptor(), new app.coroutines.ConsentChoicesInterceptor(privacyInteractor()), userAgentInterceptor(),
            new app.environment.PassthroughInterceptor(),
            new app.di.SessionRefreshInterceptor(sessionManager(), sessionRefresher(), new SessionErrorCheckerImpl(moshi())),
            loggingInterceptor(), chuckerInterceptor(), httpCache("http"));
      }
      return okHttpClient;
    }

    private OkHttpClient baseClient;

    // Every client of NetworkModule is built on this one and shares its connections.
    synchronized OkHttpClient baseClient() {
      if (baseClient == null) {
        baseClient = app.di.ProvideDefaults.provide();
      }
      return baseClient;
    }

    private app.di.DefaultUserInfoInterceptor defaultUserInfoInterceptor() {
      return new app.di.DefaultUserInfoInterceptor(userSettings(), languageRepository(), context().getPackageName(),
          packageInfo().versionName, (int) packageInfo().getLongVersionCode());
    }

    private app.di.UserAgentInterceptor userAgentInterceptor() {
      int versionCode = (int) packageInfo().getLongVersionCode();
      return new app.di.UserAgentInterceptor(new app.di.AnalyticsUserContext(userSettings(),
          new app.analytics.AnalyticsLocaleProvider(languageRepository(), userSettings()), sessionManager(),
          versionCode, versionCode, deviceInfo()));
    }

    private app.di.ExperimentInterceptor experimentInterceptor() {
      return new app.di.ExperimentInterceptor(new app.experiment2.ExperimentBucketStore(experiments(), applicationScope()));
    }

    private okhttp3.logging.HttpLoggingInterceptor loggingInterceptor() {
      return app.di.ProvideDispatcher.provide();
    }

    private app.network2.PassthroughInterceptor chuckerInterceptor() {
      return app.di.ProvideResources.provide(context());
    }

    // Each cached client is built once, so each cache folder has one Cache.
    private okhttp3.Cache httpCache(String dir) {
      return new okhttp3.Cache(new java.io.File(context().getCacheDir(), dir), 10L * 1024 * 1024);
    }

    // Without the API key or session: what asks for the API key, and the maintenance check, whose
    // answer is the status code itself.
    private OkHttpClient basicClient;

    synchronized OkHttpClient basicClient() {
      if (basicClient == null) {
        basicClient = app.di.ProvideLoader.provide(baseClient(), defaultUserInfoInterceptor(),
            loggingInterceptor(), chuckerInterceptor());
      }
      return basicClient;
    }

    // The API key but no experiments: what fetches the experiments. Its own dispatcher: the calls of
    // the other clients wait in ExperimentInterceptor for this fetch, and would fill a shared one.
    private OkHttpClient apiKeyClient() {
      return app.di.ProvideRepository.provide(app.di.ProvideDefaults.provide(), defaultUserInfoInterceptor(),
          new apikey.ApiKeyInterceptor(apiKeys()), new app.environment.PassthroughInterceptor(), loggingInterceptor(),
          chuckerInterceptor());
    }

    // The consent service's client: the main chain without the consent choices, which it serves.
    private OkHttpClient privacyClient() {
      return app.di.ProvideGateway.provide(baseClient(), defaultUserInfoInterceptor(),
          new apikey.ApiKeyInterceptor(apiKeys()), new app.di.SessionInterceptor(sessionManager(), sessionRefresher()),
          experimentInterceptor(), userAgentInterceptor(), new app.environment.PassthroughInterceptor(),
          new app.di.SessionRefreshInterceptor(sessionManager(), sessionRefresher(), new SessionErrorCheckerImpl(moshi())),
          loggingInterceptor(), chuckerInterceptor(), httpCache("consent"));
    }

    private Retrofit retrofit;

    synchronized Retrofit retrofit() {
      if (retrofit == null) {
        retrofit = app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), okHttpClient(), baseUrl());
      }
      return retrofit;
    }

    private app.coroutines2.SuspendingLoader installationIdLoader;

    synchronized app.coroutines2.SuspendingLoader installationIdLoader() {
      if (installationIdLoader == null) {
        installationIdLoader = new app.coroutines2.InstallationIdLoader();
      }
      return installationIdLoader;
    }

    private app.device.DeviceInfo deviceInfo() {
      return new app.device.DeviceInfoProvider(context(), installationIdLoader());
    }

    private scheduler.SchedulerProvider schedulerProvider() {
      return new scheduler.SchedulerProvider();
    }

    private app.session.SessionManagerImpl sessionManager;

    private session.SessionApi sessionApi;

    private sessionid.ApplicationSessionIdRepository applicationSessionIds;

    private app.session.SessionLoader sessionLoader;

    private app.auth3.AuthTokenRepository tokenRepository;

    private app.auth2.PinCodeAuthenticator authentication;

    synchronized app.session.SessionManagerImpl sessionManager() {
      if (sessionManager == null) {
        // The session stack has its own client without the session header, which reads this
        // manager.
        Retrofit sessionRetrofit = app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), new OkHttpClient(), baseUrl());
        sessionApi = session.SessionApiProvider.INSTANCE.createApi(sessionRetrofit);
        applicationSessionIds = new sessionid.ApplicationSessionIdRepository();
        io.reactivex.rxjava3.core.Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        sessionLoader = new app.session.SessionLoader(sessionApi, ioScheduler, applicationSessionIds);
        secureprefs.DefaultSecureStoreProvider secureStore = new secureprefs.DefaultSecureStoreProvider(context());
        tokenRepository = new app.auth3.AuthTokenRepository(
            new app.auth2.SecureTokenStorage(secureStore, new app.settings.SharedPreferencesStore(context())),
            app.auth3.AuthTokenServiceFactory.Companion.createService(sessionRetrofit));
        authentication = new app.auth2.PinCodeAuthenticator(deviceInfo(),
            new app.auth2.SharedPreferencesBiometricSettings(context()),
            new app.pincode.PinCodeRepository(secureStore.getStore()));
        sessionManager = new app.session.SessionManagerImpl(new app.session.SessionStateHolder(), sessionLoader,
            new app.session.LogoutInteractor(sessionApi, new app.cache.CacheClearer(context(), ioScheduler), schedulerProvider()),
            tokenRepository, applicationSessionIds, authentication, schedulerProvider());
      }
      return sessionManager;
    }

    private com.evsazo.shop.features.FeatureFlags featureFlags;

    synchronized com.evsazo.shop.features.FeatureFlags featureFlags() {
      if (featureFlags == null) {
        featureFlags = new com.evsazo.shop.features.FeatureFlagRepository(
            onboarding.TrackerProvider.provideTracker(context()), remoteSettings(),
            new crashreporting.DefaultCrashlyticsKeyLogger());
      }
      return featureFlags;
    }

    private com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig;

    private app.settings.RemoteSettings remoteSettings() {
      // Configured and fetched once: each getRemoteConfig() runs the whole chain again.
      if (firebaseRemoteConfig == null) firebaseRemoteConfig = remoteconfig.RemoteConfigHolder.Companion.getRemoteConfig();
      return new remoteconfig.RemoteConfigRepository(firebaseRemoteConfig);
    }

    private app.settings5.ExperimentRepository experiments;

    synchronized app.settings5.ExperimentRepository experiments() {
      if (experiments == null) {
        // The experiments the code names; the backend's (GET /app/v1/experiments) give their active variants.
        java.util.Set<app.settings5.Experiment> known = kotlin.collections.SetsKt.setOf(app.main.HomeConfig.INSTANCE.getConfig(),
            app.search3.SearchExperiment.INSTANCE.getExperiment(), app.home2.DealDayOverview.INSTANCE.getDealOverview(),
            promotion.tracking.PromotionsCarouselConfig.INSTANCE.getCarouselConfig(), evlerix.ui.EvleRixResize.INSTANCE.getExperiment(),
            productdetail.LookCarouselAnalytics.INSTANCE.getCarouselConfig());
        experiments = new app.settings5.ExperimentRepository(known,
            new app.experiment.ExperimentCache(app.settings5.PreferencesFactory.Factory.xpmtPreferences(context()),
                app.settings5.PreferencesFactory.Factory.abPreferences(context())),
            new app.experiment.VariantStore(known, app.settings5.PreferencesFactory.Factory.abPreferences(context())),
            new crashreporting.DefaultCrashlyticsKeyLogger(), new remote.ExperimentMapper(), applicationScope(),
            app.settings5.PreferencesFactory.Factory.createApiService(
                app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), apiKeyClient(), baseUrl())));
      }
      return experiments;
    }

    private app.component.PrivacyConsentRepository privacyRepository;

    synchronized app.component.PrivacyConsentRepository privacyRepository() {
      if (privacyRepository == null) {
        privacyRepository = new app.component.PrivacyConsentRepository(applicationScope(), sessionManager(),
            analytics.factory.AdobeAnalyticsFactory.create(
                app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), privacyClient(), baseUrl())));
      }
      return privacyRepository;
    }

    private app.consent.ConsentManager privacyInteractor;

    synchronized app.consent.ConsentManager privacyInteractor() {
      if (privacyInteractor == null) {
        privacyInteractor = new app.consent.ConsentManager(privacyRepository());
      }
      return privacyInteractor;
    }

    private app.logging.teller.TellerLogger tellerLogger() {
      return new app.logging.teller.TellerLogger();
    }

    private analytics.AppsFlyerAnalytics appsFlyerTracker;

    synchronized analytics.AppsFlyerAnalytics appsFlyerTracker() {
      if (appsFlyerTracker == null) {
        appsFlyerTracker = new analytics.AppsFlyerAnalytics(application(), context(), false,
            app.component.ContextualComponentFactory.create(
                app.component.ComponentBinder.create(retrofit()), context()),
            tellerLogger());
      }
      return appsFlyerTracker;
    }

    private app.checkout.CheckoutStateMachine checkoutStateMachine;

    synchronized app.checkout.CheckoutStateMachine checkoutStateMachine() {
      if (checkoutStateMachine == null) {
        checkoutStateMachine = new app.checkout.CheckoutStateMachine();
      }
      return checkoutStateMachine;
    }

    // The results of the basket's checkouts, for the main shell's payment notice.
    private final kotlinx.coroutines.flow.MutableSharedFlow<app.checkout.CheckoutResult> checkoutResults =
        kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    // One repository: it keeps the chosen country, which every reader must see at once.
    private app.settings2.SettingsRepository userSettings;

    private synchronized app.settings2.SettingsRepository userSettings() {
      if (userSettings == null) {
        userSettings = new app.settings2.SettingsRepository(userSettingsPreferences(),
            new app.settings.SharedPreferencesStore(context()), new country.CountryProvider());
      }
      return userSettings;
    }

    private app.basket.BasketRepositoryImpl basketRepository;

    synchronized app.basket.BasketRepositoryImpl basketRepository() {
      if (basketRepository == null) {
        basket.mapper.SubscriptionMapper subscriptions = new basket.mapper.SubscriptionMapper();
        basket.mapper.BasketMapper mapper = new basket.mapper.BasketMapper(new basket.mapper.BasketButtonController(),
            new basket.mapper.EndorsementMapper(), new basket.mapper.BasketItemMapper(), new basket.mapper.MessageMapper(),
            new basket.mapper.ErrorMessageMapper(), new basket.mapper.BasketResultMapper(subscriptions), subscriptions,
            new basket.mapper.SummaryMapper(), new basket.mapper.BasketButtonStateHolder(), sessionManager(), userSettings());
        basketRepository = new app.basket.BasketRepositoryImpl(applicationScope(),
            app.basket.BasketApiFactory.Companion.createApi(retrofit()), mapper, new basket.mapper.BasketRequestMapper(),
            privacyInteractor(), sessionManager());
      }
      return basketRepository;
    }

    private app.basket.BasketCheckoutSynchronizer basketSynchronizer() {
      app.norroria.LocalBasketStorage storage = new app.norroria.LocalBasketStorage(applicationScope(),
          userSettingsPreferences(), new com.evsazo.shop.basket2.data.local.LocalBasketMapper(), sessionManager());
      return new app.basket.BasketCheckoutSynchronizer(checkoutStateMachine(),
          new app.norroria.BasketPersister(applicationScope(), storage,
              new app.basket2.BasketQuantityProvider(basketRepository()), sessionManager()),
          storage,
          new com.evsazo.shop.basket2.data.local.LocalBasketSyncer(applicationScope(), storage, basketRepository(), sessionManager()),
          basketRepository());
    }

    private wishlist2.WishListRepository wishListRepository;

    synchronized wishlist2.WishListRepository wishListRepository() {
      if (wishListRepository == null) {
        wishListRepository = new wishlist2.WishListRepository(applicationScope(), installationIdLoader(), featureFlags(),
            retrofit().create(wishlist2.WishListApi.class), new wishlist.mapper.WishListMapper(), sessionManager());
      }
      return wishListRepository;
    }

    private subscription.SubscriptionStore subscriptionRepository;

    synchronized subscription.SubscriptionStore subscriptionRepository() {
      if (subscriptionRepository == null) {
        subscriptionRepository = new subscription.SubscriptionStore(sessionManager(), applicationScope(),
            subscription.SubscriptionServiceModule.Companion.createSubscriptionService(retrofit()));
      }
      return subscriptionRepository;
    }

    private app.language.LanguageRepository languageRepository() {
      return new app.language.LanguageRepository(userSettingsPreferences(), new app.language.SystemLanguageProvider());
    }

    private AppInitializer appInitializer() {
      app.language.LanguageRepository languages = languageRepository();
      wishlist.sync.LocalWishListStorage localWishLists = new wishlist.sync.LocalWishListStorage(context());
      return new AppInitializer(new app.analytics.adobe.AdobeAnalyticsInitializer(), application(), basketSynchronizer(),
          deviceInfo(), experiments(), new app.imageloading.ImageLoading(), languages,
          new app.language.sync.LanguageSync(languages, applicationScope()), privacyInteractor(),
          new wishlist.sync.WishListSessionRefresher(
              new wishlist.sync.RemoteWishListRepository(retrofit().create(wishlist.sync.WishListApi.class),
                  new app.wishlist2.WishlistClearer(wishListRepository())),
              localWishLists, sessionManager(), applicationScope()),
          new wishlist.sync.WishListSyncManager(localWishLists, new app.wishlist2.WishlistFlowSource(wishListRepository()),
              sessionManager(), applicationScope()),
          new app.session2.SessionCookieSync(shopEnvironment().getShoppingContextCookieDomain(), shopEnvironment().getWebshopHost(), false,
              new ak.CookieManagerProvider(), sessionManager(), installationIdLoader(), schedulerProvider()),
          new airship.push.AirshipInitializer(airshipController()),
          new app.theme2.ThemeRepository(userSettingsPreferences()),
          new app.ads2.MobileAdsInitializer(experiments()),
          new subscription.checkout.SubscriptionCheckoutPresenter(subscriptionRepository(), checkoutStateMachine()),
          new app.checkout.CheckoutTracker(checkoutStateMachine(), analyticsTracker()),
          new app.analytics.M2Dispatcher(applicationScope(), installationIdLoader(), remoteSettings(), featureFlags(),
              retrofit(), okHttpClient(), new app.analytics.M2EventLogger(tellerLogger())),
          simpleShopM2(),
          new app.database.DatabaseRemover(context(), java.util.Collections.<String>emptyList()),
          androidx.lifecycle.ProcessLifecycleOwner.get());
    }

    private airship.push.AirshipController airshipController;

    synchronized airship.push.AirshipController airshipController() {
      if (airshipController == null) {
        airshipController = new airship.push.AirshipController();
      }
      return airshipController;
    }

    // The display ads of the home, product list, product page and simple shop slots: Google Ad Manager's
    // custom-native ads in the production ad environment.
    advertisement.AdvertisementRepository advertisementRepository() {
      return new app.ads2.AdvertisementLoader(new ads2.GoogleAdProvider(context(), new ads2.DefaultConfigProvider().getEnvironment()));
    }

    private searchhistory.SearchHistoryRepository searchHistory;

    synchronized searchhistory.SearchHistoryRepository searchHistory() {
      if (searchHistory == null) {
        searchHistory = new searchhistory.SearchHistoryRepository(context());
      }
      return searchHistory;
    }

    private app.theme.ThemeRepositoryImpl themeRepository;

    synchronized app.theme.ThemeRepositoryImpl themeRepository() {
      if (themeRepository == null) {
        themeRepository = new app.theme.ThemeRepositoryImpl(applicationScope(),
            app.theme.ThemeServiceProvider.Companion.createService(retrofit()), userSettingsPreferences(), false);
      }
      return themeRepository;
    }

    private app.flags2.FlagRepository oneTimeFlags() {
      return new onboarding.PreferenceFlagStore(new preferences.SharedPreferencesStore("FLAGS", context()));
    }

    app.consent2.LanguageConsentChecker languageConsentChecker() {
      return new app.consent2.LanguageConsentChecker(languageRepository(), new app.language.SystemLanguageProvider(),
          oneTimeFlags(), privacyRepository(), sessionManager());
    }

    session2.SessionRefresherImpl sessionRefresher() {
      app.session.SessionManagerImpl sessions = sessionManager();
      return new session2.SessionRefresherImpl(tokenRepository, new app.session.SessionRefresher(sessions, sessionLoader),
          loginWithTokenInteractor());
    }

    android.content.pm.PackageInfo packageInfo() {
      try {
        return context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
      } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }

    private app.analytics.AnalyticsTracker analyticsTracker;

    // The app's one analytics tracker: Adobe (through the merging queue, with the base context data
    // of TrackingParams), Firebase Analytics, AppsFlyer and Airship screen views.
    private analytics.events.Analytics2 firebase;

    // Firebase Analytics, the one the app's tracker sends to.
    analytics.events.Analytics2 firebaseAnalytics() {
      analyticsTracker();
      return firebase;
    }

    public synchronized app.analytics.AnalyticsTracker analyticsTracker() {
      if (analyticsTracker == null) {
        app.analytics.adobe.AdobeAnalytics adobeAnalytics = new app.analytics.adobe.AdobeAnalytics(tellerLogger());
        app.analytics.adobe.TrackingParams trackingParams = new app.analytics.adobe.TrackingParams(
            String.valueOf(packageInfo().versionName), adobeAnalytics,
            new app.analytics.AnalyticsLocaleProvider(languageRepository(), userSettings()),
            new app.analytics.DayNightThemeAnalytics(new app.theme2.ThemeRepository(userSettingsPreferences())),
            new app.experiment2.ExperimentBucketStore(experiments(), applicationScope()), languageRepository(),
            privacyInteractor(), sessionManager(), subscriptionRepository(), userSettings());
        firebase = new analytics2.AnalyticsTracker(featureFlags(),
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context()),
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(),
            new app.analytics3.ProductAnalyticsRepository(
                app.analytics3.ProductAnalyticsServiceFactory.Companion.createService(retrofit())),
            tellerLogger(), privacyRepository(), languageRepository(), userSettings(), subscriptionRepository(),
            applicationScope());
        analyticsTracker = new app.analytics.AnalyticsTrackerImpl(
            new app.analytics.adobe.AdobeAnalyticsQueue(adobeAnalytics, trackingParams, featureFlags(), applicationScope()),
            firebase, appsFlyerTracker(), new airship.AirshipTracker(tellerLogger()), installationIdLoader(),
            featureFlags());
      }
      return analyticsTracker;
    }

    // Forwards the pages' views to the app's analytics tracker.
    app.pageview.PageTracker pageTracker() {
      return new app.pageview.PageTracker(analyticsTracker());
    }

    private select.SelectInteractor selectInteractor;

    // The Select membership, from the customer's subscriptions.
    synchronized select.SelectInteractor selectInteractor() {
      if (selectInteractor == null) {
        selectInteractor = new select.SelectInteractorImpl(subscriptionRepository());
      }
      return selectInteractor;
    }

    private app.producthistory.ProductHistoryRepository productHistoryRepository;

    synchronized app.producthistory.ProductHistoryRepository productHistoryRepository() {
      if (productHistoryRepository == null) {
        productHistoryRepository = new app.producthistory.ProductHistoryRepositoryImpl(
            new app.history.ProductHistoryMapper(new app.history.HistoryItemMapper(new app.pricing2.PriceInfoMapper())),
            app.producthistory.ProductHistoryService.Companion.createService(retrofit()), selectInteractor());
      }
      return productHistoryRepository;
    }

    private final app.download.LongFilter downloadFlagStore = new app.download.SeenLongFilter();

    @Override
    public void injectReceiver(com.evsazo.shop.download.FileDownloadBroadcastReceiver receiver) {
      app.download.FileDownloadReceiverFields.setCallback(receiver, downloadFlagStore);
    }

    @Override
    public void inject(com.evsazo.shop.App app) {
      app.setAppInitializer(appInitializer());
      app.setApplicationScope(applicationScope());
      app.setAppsFlyerTracker(appsFlyerTracker());
      app.setNotificationCheck(new airship.push.NotificationCheck(context()));
      app.setPrivacyInteractor(privacyInteractor());
      app.setThemeRepository(themeRepository());
      app.setWorkManagerConfiguration(work.config.WorkManagerProvider.INSTANCE.createConfiguration(false,
          new work.config.AppWorkerFactory(java.util.Collections.singleton(sponsoredWorkerFactory()))));
      app.setAirshipController(airshipController());
      app.setWorkScheduler(new work.WorkScheduler());
      app.setReviewStore(searchHistory());
      app.setAnalyticsTracker(analyticsTracker());
      app.setProductHistoryRepository(productHistoryRepository());
    }
    // ---- end shared ----

    // ---- part wish ----
    private wishlistdata.WishListRepositoryImpl wishListDetailsRepository;

    /** The wish lists' details page by page, with rename, privacy and delete. */
    synchronized wishlistdata.WishListRepositoryImpl wishListDetailsRepository() {
      if (wishListDetailsRepository == null) {
        wishlistdata.WishListPreferences preferences = new wishlistdata.WishListPreferences(new preferences.SharedPreferencesStore(
            context().getSharedPreferences("wishlists", android.content.Context.MODE_PRIVATE)));
        wishListDetailsRepository = new wishlistdata.WishListRepositoryImpl(
            new shop.wishlist.mapping.WishListMapper(
                new shop.wishlist.mapping.WishListItemMapper(new app.pricing2.PromotionLabelMapper(), new app.pricing2.PriceInfoMapper(),
                    new app.pricing2.RatingFactory(), new app.pricing2.ProductScarcityMapper(), new app.pricing2.SelectProductMapper()),
                new shop.wishlist.mapping.WishListSortOptionsMapper(new sorting.SortingMapper(), preferences)),
            wishlistdata.WishListApiFactory.Companion.createApi(retrofit()), preferences, selectInteractor(), sessionManager());
      }
      return wishListDetailsRepository;
    }

    /** The screen of the wish list its saved state names ("WishListId", "WishListName", "WishListIsShared"). */
    com.evsazo.shop.wishlist.details.ui.WishListDetailsViewModel wishListDetailsViewModel(SavedStateHandle savedStateHandle) {
      com.evsazo.shop.wishlist.details.ui.WishListTracker tracker =
          new com.evsazo.shop.wishlist.details.ui.WishListTracker(analyticsTracker());
      boolean isShared = Boolean.TRUE.equals(savedStateHandle.get("WishListIsShared"));
      wishlistdata.WishListRepositoryImpl repository = wishListDetailsRepository();
      app.wishlist2.WishlistFlowSource wishLists = new app.wishlist2.WishlistFlowSource(wishListRepository());
      app.wishlist2.WishlistClearer refresher = new app.wishlist2.WishlistClearer(wishListRepository());
      bulkedit.BulkEditAnalytics bulkEditAnalytics = new bulkedit.BulkEditAnalytics(analyticsTracker());
      app.analytics.page.PageRequestFactory pageRequests = new app.analytics.page.PageRequestFactory(installationIdLoader(), null);
      pagerequest.M2PageRequestDataProvider pageRequest = continuation -> pageRequests.createPageRequest(tracker.pageName(isShared), continuation);
      app.basket2.AddToBasketInteractor basket =
          new app.basket2.BasketAnalyticsRepository(new app.basket2.BasketTracker(analyticsTracker()), installationIdLoader(), basketRepository());
      return new com.evsazo.shop.wishlist.details.ui.WishListDetailsViewModel(tracker, wishLists, basket,
          new wishlist3.WishListRefresher(refresher, repository, analyticsTracker()),
          new wishlist3.ViewTypeListenerAdapter(repository),
          new wishlist3.WishListService(basket, wishlistSyncer(), repository),
          refresher,
          new com.evsazo.shop.wishlist.details.ui.WishListDetailsStateMapper(new wishlistmapper.DefaultWishListItemStateMapper(), sessionManager()),
          pageRequest, sessionManager(),
          app.wishlist.WishListViewModels.Factory.createWishListDetailsViewModel(
              new wishlist3.PageRequestRouter(repository, sessionManager()), featureFlags(), tracker, savedStateHandle),
          new wishlist.ui.add.WishListAddPresenter(featureFlags(), wishLists, wishlistSyncer()),
          app.wishlist.WishListViewModels.Factory.createBulkEditViewModel(remoteSettings(), bulkEditAnalytics, wishlistSyncer(), savedStateHandle),
          new solvovel.SavedStateSolvoVel(savedStateHandle), savedStateHandle, bottomNavigationVisibility(), bulkEditAnalytics,
          featureFlags(), languageRepository(), remoteSettings(), webshopUrlCreator());
    }
    // ---- end part wish ----

    // The API key, fetched with the app secret; the app reset clears it.
    private apikey.ApiKeyStore apiKeys;

    synchronized apikey.ApiKeyStore apiKeys() {
      if (apiKeys == null) {
        apiKeys = new apikey.CachedApiKeyProvider(new apikey.AppSecret(),
            app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), basicClient(), baseUrl()).create(apikey.ApiKeyService.class),
            java.time.Clock.systemUTC());
      }
      return apiKeys;
    }

    // The settings' app reset: clears the app's stores, logs out and opens the launcher again.
    id.AppResetter appReset() {
      return new id.AppResetter(new preferences.SharedPreferencesStore("DEFAULT_OPT_IN", context()), analyticsTracker(), apiKeys(),
          new wishlist.sync.LocalWishListStorage(context()), searchHistory(), sessionManager(), productHistoryRepository(),
          tokenRepository(), ratingTracker(), new app.settings.SharedPreferencesStore(context()),
          new environment.EnvironmentStorage(new preferences.SharedPreferencesStore("ENVIRONMENT", context())),
          new app.theme2.ThemeRepository(userSettingsPreferences()), remoteSettings(), themeRepository(),
          new app.cache.CacheClearer(context(), io.reactivex.rxjava3.schedulers.Schedulers.io()), oneTimeFlags(), schedulerProvider(),
          new app.norroria.LocalBasketStorage(applicationScope(), userSettingsPreferences(),
              new com.evsazo.shop.basket2.data.local.LocalBasketMapper(), sessionManager()), gamePreferences());
    }

    // ---- part toplist ----
    // The GraphQL client of the simple shop (the top list): the shop API's host with the app's
    // headers; the API key is fetched with the app secret.
    private com.apollographql.apollo3.ApolloClient apolloClient;

    synchronized com.apollographql.apollo3.ApolloClient apolloClient() {
      if (apolloClient == null) {
        String versionName = packageInfo().versionName;
        int versionCode = (int) packageInfo().getLongVersionCode();
        apolloClient = app.network.ApolloClientProvider.INSTANCE.createClient(
            new apikey.ApiKeyInterceptor(apiKeys()),
            new app.network.ClientHeaderInterceptor(installationIdLoader(), deviceInfo(), android.os.Build.VERSION.SDK_INT, versionName, versionCode),
            new app.network.SessionHeaderInterceptor(sessionManager(), installationIdLoader()),
            new app.network.ClientInfoHeaderInterceptor(versionName, versionCode),
            new app.network.LanguageCountryHeaderInterceptor(languageRepository(), userSettings()),
            new app.network.CustomerContextHeadersInterceptor(userSettings()),
            chuckerInterceptor(),
            shopEnvironment(), featureFlags());
      }
      return apolloClient;
    }

    // The app's M2 measurements (renders and views of the top list's parts), started with the
    // process by the AppInitializer; their batches go out as the GraphQL Measure mutation.
    private app.analytics2.M2Listener simpleShopM2;

    synchronized app.analytics2.M2Listener simpleShopM2() {
      if (simpleShopM2 == null) {
        simpleShopM2 = new app.analytics2.M2Dispatcher(new app.m2.MutationM2Service(retrofit().create(app.m2.M2Service.class),
            new app.m2.M2MutationSender(new app.coroutine2.M2Client(apolloClient(), applicationScope()), new app.m2.MutationMapper())),
            applicationScope(), java.time.Clock.systemUTC());
      }
      return simpleShopM2;
    }

    com.evsazo.shop.productlist.simpleshop.ui.ProductListViewModel topListViewModel(SavedStateHandle savedStateHandle) {
      app.search.repository.Top10Repository service = new app.search.repository.Top10Repository(apolloClient(),
          new app.performance.DefaultPerformanceTracerFactory());
      offer.BestOfferMapper bestOffers = new offer.BestOfferMapper();
      app.search.repository.SearchRepository search = new app.search.repository.SearchRepository(service,
          new app.search.repository.RecentlyViewedRepository(service, sessionManager(), new offer.ProductAttributesMapper(bestOffers)),
          new offer.TopListMapper(bestOffers, new offer.ProductTypeMapper(), new offer.ObjectRecommendationMapper(),
              new app.analytics2.UuidIdGenerator()));
      shop.pricing.PriceFormatter prices = new shop.pricing.PriceFormatter();
      return new com.evsazo.shop.productlist.simpleshop.ui.ProductListViewModel(selectInteractor(), search,
          app.navigation6.NavigationContextKtKt.fromSavedStateHandle(savedStateHandle),
          new widget.mapping.WidgetMapper(context(), new widget.mapping.PriceMapper(context(), prices),
              new widget.mapping.SelectDealMapper(context(), prices)),
          new app.analytics2.M2Tracker(simpleShopM2(), savedStateHandle, featureFlags()),
          new wishlist.ui.add.WishListAddPresenter(featureFlags(), new app.wishlist2.WishlistFlowSource(wishListRepository()), wishlistSyncer()),
          new app.productimage.ExplicitContentViewModel(oneTimeFlags(), userSettings(),
              new app.productimage.ExplicitContentAnalytics(analyticsTracker())),
          savedStateHandle, userSettings(), new analytics.promotions.CatalogAnalyticsTracker(analyticsTracker()));
    }
    // ---- end part toplist ----

    // ---- part home ----
    // The emergency message the home shows (the backend's, when it shows one) and its dismissal.
    private emergency.EmergencyStore emergencyStore;

    synchronized emergency.EmergencyStore emergencyStore() {
      if (emergencyStore == null) {
        emergencyStore = new emergency.EmergencyStore(retrofit().create(emergency.EmergencyApi.class), featureFlags());
      }
      return emergencyStore;
    }

    // Adding to and removing from a wish list, with its analytics.
    app.wishlist2.WishlistSyncer wishlistSyncer() {
      return new app.wishlist2.WishlistSyncer(wishListRepository(), new app.wishlist2.WishlistAnalyticsTracker(analyticsTracker()));
    }

    // The home feed: the home API on the shared Retrofit's address with the home's polymorphic
    // converter, its components mapped with the catalog's products.
    private app.chat.HomeRepositoryImpl homeRepository;

    // ---- part home2 ----
    private app.valdenor.ValdeNorRepository valdeNorRepository;

    /** The personal deal feeds and the personal deals carousel, from the backend's personal feed. */
    synchronized app.valdenor.ValdeNorRepository valdeNorRepository() {
      if (valdeNorRepository == null) {
        valdenor.mapper.ProductMapper products = new valdenor.mapper.ProductMapper(new app.pricing2.PromotionLabelMapper(),
            new app.pricing2.PriceInfoMapper(), new app.pricing2.RatingFactory(), new app.pricing2.SelectProductMapper());
        valdeNorRepository = new app.valdenor.ValdeNorRepository(new valdenor.mapper.ValdeNorCarouselMapper(products),
            new valdenor.mapper.ValdeNorMapper(products), app.valdenor.ValdeNorServiceFactory.Companion.create4(retrofit()),
            selectInteractor());
      }
      return valdeNorRepository;
    }

    private promotions.PromotionsRepository promotionsRepository;

    /** The day deal and the promoted categories; their responses carry dates, read by the app's Moshi with a LocalDate adapter. */
    synchronized promotions.PromotionsRepository promotionsRepository() {
      if (promotionsRepository == null) {
        com.squareup.moshi.Moshi dated = moshi().newBuilder().add(new com.evsazo.shop.network.json.LocalDateAdapter()).build();
        promotionsRepository = new promotions.PromotionsRepository(new evlerix.EvleRixMapper(),
            new promotions.mapper.PromotionsResponseMapper(new promotions.mapper.CategoryMapper(
                new promotions.mapper.ProductMapper(new app.pricing2.PriceInfoMapper()))),
            promotions.PromotionsApi.Factory.create(app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(dated, okHttpClient(), baseUrl())),
            selectInteractor());
      }
      return promotionsRepository;
    }

    /** The M2 page request of the promotions overview's pages, under the page name its page view uses. */
    pagerequest.M2PageRequestDataProvider promotionsPageRequests() {
      app.analytics.page.PageRequestFactory factory = new app.analytics.page.PageRequestFactory(installationIdLoader(), null);
      return continuation -> factory.createPageRequest("Promotion page", continuation);
    }
    // ---- end part home2 ----

    synchronized app.chat.HomeRepositoryImpl homeRepository() {
      if (homeRepository == null) {
        com.evsazo.shop.features.FeatureFlags flags = featureFlags();
        app.campaign.mapper.CampaignProductMapper products = new app.campaign.mapper.CampaignProductMapper(
            new app.pricing2.PriceInfoMapper(), new app.pricing2.SelectProductMapper());
        app.home.HomeComponentMapper mapper = new app.home.HomeComponentMapper(
            new app.home.HomeBannerCarouselMapper(flags), new app.home.HomeBrandCampaignsMapper(), new app.home.HomeBrandsCarouselMapper(flags),
            new app.home.HomeBrandsDealsCarouselMapper(flags, products), new app.home.HomeCampaignMapper(flags, products),
            new app.home.HomeCompatibilityMapper(),
            new app.home.HomeEvleRixMapper(java.time.Clock.systemUTC(), new evlerix.EvleRixMapper(), flags),
            new app.home.HomeEvleRixOverviewMapper(flags, products), new app.home.EvleRixOverviewLinker(),
            new app.home.HomeDisplayAdMapper(flags), new app.home.HomeVelroVoMapper(flags), new app.home.HomeFooterMapper(flags),
            new app.home.HomeHorizontalLayoutMapper(), new app.home.MainBannerMapper(flags),
            new app.home.PersonalDealsCarouselMapper(flags, products), new app.home.PromotionsBannerMapper(flags),
            new app.home.NewForYouCarouselMapper(flags, products), new app.home.SearchBarMapper(flags),
            new app.home.ShopDeLookBannerMapper(), new app.home.TopPicksCarouselMapper(flags, products),
            new app.home.TriggersMapper(flags));
        homeRepository = new app.chat.HomeRepositoryImpl((int) packageInfo().getLongVersionCode(), packageInfo().versionName, mapper,
            app.chat.ChatComponentFactory.create(retrofit(), okHttpClient(),
                moshi().newBuilder().add(new com.evsazo.shop.network.json.LocalDateAdapter())),
            emergencyStore(), privacyRepository(), selectInteractor(), sessionManager());
      }
      return homeRepository;
    }
    // ---- end part home ----
    // ---- part account ----
    // The PIN/biometric AuthenticationManager of the app's session manager, and the logins.
    app.auth2.AuthenticationManager authenticationManager() {
      sessionManager();
      return authentication;
    }

    private OkHttpClient loginClient;

    // Logging in refreshes a session that fails itself (LoginWithTokenSessionRefresh), so its client
    // sends the session without the refresh of the app's API client.
    synchronized OkHttpClient loginClient() {
      if (loginClient == null) {
        loginClient = app.di.ProvideStore.provide(baseClient(), defaultUserInfoInterceptor(),
            new apikey.ApiKeyInterceptor(apiKeys()), new app.di.SessionHeaderInterceptor(sessionManager()),
            experimentInterceptor(), userAgentInterceptor(), new app.environment.PassthroughInterceptor(),
            loggingInterceptor(), chuckerInterceptor());
      }
      return loginClient;
    }

    private login.LoginService loginService() {
      return login.LoginServiceFactory.INSTANCE.createLoginService(
          app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(moshi(), loginClient(), baseUrl()));
    }

    login.LoginWithTokenInteractor loginWithTokenInteractor() {
      app.session.SessionManagerImpl sessions = sessionManager();
      return new login.LoginWithTokenInteractor(loginService(),
          tokenRepository, sessions, io.reactivex.rxjava3.schedulers.Schedulers.io(),
          new login.LoginWithTokenSessionRefresh(new SessionErrorCheckerImpl(moshi()),
              new app.session.SessionRefresher(sessions, sessionLoader)),
          applicationSessionIds);
    }

    login.LoginWithPasswordInteractor loginWithPasswordInteractor() {
      return new login.LoginWithPasswordInteractor(loginService(),
          sessionManager(), io.reactivex.rxjava3.schedulers.Schedulers.io(),
          new login.LoginWithPasswordSessionRefresh(new SessionErrorCheckerImpl(moshi()), loginWithTokenInteractor()));
    }
    // ---- end part account ----
    // ---- part search ----
    // The category tree of the search tab and the category pages (GET /app/v1/navigation).
    private app.navigation11.NavigationRepository navigationRepository() {
      return new app.navigation11.NavigationRepository(app.navigation11.NavigationServices.Companion.createService(retrofit()));
    }
    // ---- end part search ----

    // ---- part productlist ----
    // Product lists and search results (POST /app/v3/search): the search service with its own
    // converter for the list's item types, the request and result mappers; one per app.
    private app.search.ProductListRepository productListRepository;

    synchronized app.search.ProductListRepository productListRepository() {
      if (productListRepository == null) {
        app.pricing2.PriceInfoMapper priceInfoMapper = new app.pricing2.PriceInfoMapper();
        productListRepository = new app.productlist.SearchRepository(
            app.productlist.ServiceFactory.Companion.createService(retrofit(), okHttpClient(), moshi().newBuilder()),
            new app.searchrequest.SearchRequestMapper(),
            new app.productlist.SearchResultMapper(
                new app.productlist.SearchProductMapper(priceInfoMapper, new app.pricing2.SelectProductMapper()),
                new app.productlist.FilterMapper(), new app.productlist.SortingExplainerMapper(),
                new app.productlist.ConsiderationMapper(priceInfoMapper), featureFlags()),
            selectInteractor(), featureFlags(), new app.analytics.page.PageRequestFactory(installationIdLoader(), null));
      }
      return productListRepository;
    }

    // The product pages' controllers by page id, kept while a page holds its id.
    private app.actions.WeakUuidMap pdpControllers;

    synchronized app.actions.WeakUuidMap pdpControllers() {
      if (pdpControllers == null) {
        pdpControllers = new app.actions.WeakUuidMap();
      }
      return pdpControllers;
    }

    app.pdp.analytics.PdpAnalyticsTracker pdpAnalyticsTracker() {
      return new app.pdp.analytics.PdpAnalyticsTracker(applicationScope(), analyticsTracker(), sponsoredEventListener(), featureFlags());
    }

    // A product page's details with the emergency message, the Select data, the session and the wish lists.
    productdetail.ProductDetailRepository productDetailRepository() {
      com.evsazo.shop.features.FeatureFlags flags = featureFlags();
      app.pricing2.PriceInfoMapper priceInfo = new app.pricing2.PriceInfoMapper();
      app.pricing2.RatingFactory ratings = new app.pricing2.RatingFactory();
      com.evsazo.shop.product.detail.data.media.VideoPreviewMapper videoPreviews = new com.evsazo.shop.product.detail.data.media.VideoPreviewMapper();
      promotion.PromotionMapper promotions = new promotion.PromotionMapper();
      app.product.feature.DistinctiveFeatureMapper features = new app.product.feature.DistinctiveFeatureMapper(new app.product.feature.SizeGuideMapperImpl());
      com.evsazo.shop.product.detail.data.recommendation.RecommendationMapper recommendations =
          new com.evsazo.shop.product.detail.data.recommendation.RecommendationMapper(new app.recommendation.RecommendationMapper(),
              priceInfo, ratings, new app.pricing2.SelectProductMapper());
      productdetail.ProductDetailsMapper mapper = new productdetail.ProductDetailsMapper(
          new com.evsazo.shop.product.detail.data.brand.BrandUspsMapper(flags),
          new com.evsazo.shop.product.detail.data.fendetia.FendeTiaMapper(flags, videoPreviews),
          new app.melbera.MelbeRaMapper(new app.melbera.MultiBundleMapper()),
          new com.evsazo.shop.product.detail.data.compare.CompareResponseMapper(priceInfo), experiments(),
          new delivery.extras.ExtraDeliveryOptionsMapper(), features,
          new product.energy.MediaBlockMapper(promotions, features,
              new com.evsazo.shop.product.detail.data.media.MediaPreviewMapper(flags, videoPreviews)),
          new product.notifications.ProductNotificationMapper(),
          new app.pricing.PriceMapper(new app.pricing.PriceParser(), new app.promotion.mapper.PromotionLabelMapper(promotions)),
          new app.productads.IxdaRiaMapper(priceInfo, ratings), recommendations,
          new recommendations.mapping.RecommendationPageMapper(new recommendations.mapping.RecommendationMapper(priceInfo)), new product.returns.ReturnConditionsMapper(),
          new jalmenex.ReviewSectionMapper(),
          new com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityLabelMapper(),
          new com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityDetailsMapper(),
          new com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilitySectionMapper(),
          new app.carousel.TitleBlockMapper(new app.condition.ConditionMapper()), flags,
          new com.evsazo.shop.product.detail.data.report.ReportProductMapper(flags));
      return new productdetail.ProductDetailRepository(mapper, new productdetail.ProductDetailRemoteSource(
          productdetail.ProductDetailsServiceFactory.Companion.create(retrofit())), emergencyStore(), selectInteractor(),
          sessionManager(), new app.wishlist2.WishlistFlowSource(wishListRepository()));
    }

    // Sponsored products' impressions and clicks, queued for the sponsored measurement worker.
    private app.analytics.sponsored.SponsoredEventListener sponsoredEventListener;

    synchronized app.analytics.sponsored.SponsoredEventListener sponsoredEventListener() {
      if (sponsoredEventListener == null) {
        sponsoredEventListener = new app.analytics.sponsored.SponsoredAnalyticsReporter(
            new app.analytics.sponsored.SponsoredMeasurementEnqueuer(androidx.work.WorkManager.getInstance(context()),
                sponsoredQueue()));
      }
      return sponsoredEventListener;
    }

    // ---- part widgets ----
    private queue.MeasurementQueue sponsoredQueue;

    /** The sponsored beacons waiting for the sponsored worker: the enqueuer adds, the worker's transmitter sends. */
    synchronized queue.MeasurementQueue sponsoredQueue() {
      if (sponsoredQueue == null) {
        sponsoredQueue = com.evsazo.shop.analytics.sponsored.work.SponsoredWorkerModule.INSTANCE.provideQueue();
      }
      return sponsoredQueue;
    }

    androidx.work.WorkerFactory sponsoredWorkerFactory() {
      return com.evsazo.shop.analytics.sponsored.work.SponsoredWorkerModule.INSTANCE.provideWorkerFactory(
          new com.evsazo.shop.analytics.sponsored.work.SponsoredWorker.SponsoredWorkerFactory(new app.analytics.sponsored.BeaconTransmitter(
              sponsoredQueue(), app.analytics.sponsored.SponsoredBeaconApi.Companion.createApi(retrofit()))));
    }

    @Override
    public app.evleRix.PromotionsProvider evleRixService() {
      return new app.evleRix.PromotionsProvider(new app.page.data.PageDataSourceImpl(promotionsRepository()));
    }
    // ---- end part widgets ----

    // The product lists' analytics: screen views and actions to the app's tracker, the list or
    // grid the user chose (kept in the user settings' preferences).
    productlist.tracking.ProductListAnalytics productListAnalytics() {
      return new productlist.tracking.ProductListAnalytics(analyticsTracker(),
          new listviewtype.settings.UserPrefsViewTypeSetting(userSettingsPreferences()), sponsoredEventListener());
    }
    // ---- end part productlist ----

    // ---- part mainshell ----
    // The app-update observer is one per app: the main shell observes its activity's lifecycle
    // with it, and the shell's settings badge and the settings screen read its status.
    private appupdate2.AppUpdateLifecycleObserver appUpdate;

    synchronized appupdate2.AppUpdateLifecycleObserver appUpdate() {
      if (appUpdate == null) {
        appUpdate = new appupdate2.AppUpdateLifecycleObserver(appupdate2.AppUpdateManagerProvider.get(context()));
      }
      return appUpdate;
    }

    // This app version's compatibility (update required, OS unsupported), from the backend or the
    // remote settings as the COMPATIBILITY_ENDPOINT flag says.
    private app.compatibility.CompatibilityStatusRepository compatibilityStatus;

    synchronized app.compatibility.CompatibilityStatusRepository compatibilityStatus() {
      if (compatibilityStatus == null) {
        int versionCode = (int) packageInfo().getLongVersionCode();
        app.compatibility.CompatibilityDataSource source = appupdate2.AppUpdateRequestProvider.get(featureFlags(),
            new app.compatibility.CompatibilityRepository(appupdate2.AppUpdateServiceProvider.get(retrofit()),
                android.os.Build.VERSION.SDK_INT, packageInfo().versionName, versionCode),
            new app.compatibility.RemoteCompatibilityDataSource(versionCode, remoteSettings()));
        compatibilityStatus = new app.compatibility.CompatibilityStatusRepository(source, applicationScope(), languageRepository());
      }
      return compatibilityStatus;
    }

    // Whether the shell's bottom bar shows; the shell and the tab screens that pad for it share one.
    private app.visibility.VisibilityHolder visibilityHolder;

    synchronized app.visibility.VisibilityHolder visibilityHolder() {
      if (visibilityHolder == null) {
        visibilityHolder = new app.visibility.VisibilityHolder();
      }
      return visibilityHolder;
    }

    // The rate-the-app prompt's launch count and opt-out, kept across restarts.
    private app.rating.RatingTracker ratingTracker;

    synchronized app.rating.RatingTracker ratingTracker() {
      if (ratingTracker == null) {
        ratingTracker = new app.rating.RateThisAppController(new preferences.SharedPreferencesStore("RATE_THIS_APP", context()),
            false, new app.rating.PlayStoreReviewFlow());
      }
      return ratingTracker;
    }

    private bottomnavigation.BottomNavigationViewVisibilityHelper bottomNavigationVisibility;

    synchronized bottomnavigation.BottomNavigationViewVisibilityHelper bottomNavigationVisibility() {
      if (bottomNavigationVisibility == null) {
        bottomNavigationVisibility = new bottomnavigation.BottomNavigationViewVisibilityHelper();
      }
      return bottomNavigationVisibility;
    }

    // The web shop's base address (no trailing slash) that links and the in-app browser use.
    String webshopHost() {
      return shopEnvironment().getWebshopHost();
    }

    // Adobe's visitor id, read through the Adobe wrapper (which keeps no state of its own).
    app.analytics.adobe.AdobeUserIdProvider adobeUserIdProvider() {
      return new app.analytics.adobe.AdobeVisitorIdProvider(new app.analytics.adobe.AdobeAnalytics(tellerLogger()));
    }

    app.url.WebshopUrlCreator webshopUrlCreator() {
      return new app.url.WebshopUrlBuilder(webshopHost(), packageInfo().versionCode, adobeUserIdProvider(),
          userSettings(), languageRepository());
    }

    // Shop addresses with the app's tracking parameters, for the web views.
    app.webview.TrackedUrlBuilder trackedUrlBuilder() {
      int buildNumber = packageInfo().versionCode;
      return new app.webview.TrackedUrlBuilder(adobeUserIdProvider(), userSettings(), languageRepository(), deviceInfo(),
          "release", buildNumber, new shop.pdp.prefs.AbTestConfig(buildNumber, userSettingsPreferences()));
    }

    // Web-shop links by page type (the backend's url rule set) to the handlers that open them.
    private app.network.prisabex.DeepLinkRouter deepLinkRouter;

    synchronized app.network.prisabex.DeepLinkRouter deepLinkRouter() {
      if (deepLinkRouter == null) {
        Map<String, app.deeplink.DeepLinkHandler> handlers = new HashMap<>();
        handlers.put("productDetailPage", new app.deeplink.ReviewEmailDeepLink());
        handlers.put("productFamilyPage", new app.deeplink.ProductFamilyDeepLink());
        handlers.put("sellerPage", new app.deeplink.SellerDeepLink());
        handlers.put("shopInShopPage", new app.deeplink.PartyOffersHandler());
        handlers.put("brandCampaignPage", new app.deeplink.BrandCampaignHandler(featureFlags()));
        handlers.put("homePage", new app.deeplink.HomeHandler());
        handlers.put("wishListPage", new app.deeplink.WishListHandler());
        handlers.put("campaignPage", new app.deeplink.CampaignHandler(featureFlags()));
        handlers.put("checkoutPage", new app.deeplink.CheckoutHandler());
        handlers.put("cmsPage", new app.deeplink.CmsPageHandler(webshopUrlCreator()));
        handlers.put("customerServicePage", new app.deeplink.CustomerServiceHandler());
        handlers.put("fileDownload", new app.deeplink.DownloadHandler());
        handlers.put("listPage", new app.deeplink.ProductListHandler());
        handlers.put("retailActionPage", new app.deeplink.SlugDeepLink());
        handlers.put("seriesPage", new app.deeplink.SeriesDeepLink());
        handlers.put("creatorPage", new app.deeplink.PartyProductListHandler());
        handlers.put("brandPage", new app.deeplink.BrandPageHandler());
        handlers.put("basketPage", new app.deeplink.BasketHandler(analyticsTracker()));
        handlers.put("searchPage", new app.deeplink.SearchDeepLink());
        handlers.put("loginPage", new app.deeplink.LogInHandler());
        handlers.put("logoutPage", new app.deeplink.LogOutHandler());
        handlers.put("priceOverviewPage", new app.deeplink.PriceOverviewDeepLink());
        handlers.put("reviewPage", new app.deeplink.WriteReviewDeepLink());
        handlers.put("settingsPage", new app.deeplink.NotificationSettingsHandler());
        handlers.put("shopTheLookPage", new app.deeplink.ShopDeLookHandler());
        handlers.put("storeFrontPage", new app.deeplink.StorefrontHandler(featureFlags()));
        handlers.put("topListPage", new app.deeplink.ProductListRequestHandler());
        handlers.put("accountPage", new app.deeplink.AccountLinkHandler());
        handlers.put("selectPage", new app.deeplink.AccountLinkHandler());
        handlers.put("promotionsPage", new app.deeplink.PromotionsDeepLink());
        handlers.put("unknown", new app.deeplink.UnknownUrlHandler(analyticsTracker()));
        deepLinkRouter = new app.network.prisabex.DeepLinkRouter(
            new app.network.prisabex.RemoteUrlParserProvider(
                app.network.service.ServiceModule.Factory.createService(app.network.service.ServiceModule.Factory.withoutCache(retrofit())),
                new preferences.SharedPreferencesStore("URL_PARSER", context()), kotlinx.coroutines.Dispatchers.getIO()),
            handlers, analyticsTracker());
      }
      return deepLinkRouter;
    }

    // The app's UrlParser: any link (web shop, app scheme, tel, intent, outside) to the intent
    // that opens it.
    private app.url.UrlParser urlParser;

    synchronized app.url.UrlParser urlParser() {
      if (urlParser == null) {
        app.settings.RemoteSettings settings = remoteSettings();
        urlParser = new app.navigation3.UrlNavigator(webshopHost(), settings,
            new app.navigation6.DeepLinkContextFactory(new referrer2.ReferrerResolver(new referrer2.ReferrerCodeParser(),
                new referrer2.ReferringDomainParser(settings))),
            new app.navigation3.SupportedBolUrls(settings), new app.navigation3.AppSchemeParser(),
            new app.navigation3.IntentUrlParser(), deepLinkRouter(), new app.domains.DomainWhitelist(settings));
      }
      return urlParser;
    }

    // ---- part commerce ----
    // Creates wish lists on the backend and refreshes the app's lists after it.
    app.wishlist.add.WishListAdder wishListAdder() {
      return new app.wishlist.add.WishListAddHandler(new app.wishlist2.WishlistClearer(wishListRepository()),
          new app.wishlist.create.WishListRepositoryImpl(app.wishlist.create.WishListApiFactory.Companion.createService(retrofit()),
              new app.wishlist.create.WishListErrorParser(moshi())),
          new app.wishlist2.WishlistAnalyticsTracker(analyticsTracker()));
    }

    // ---- part simpleshop ----
    // The server-driven pages (/app/priratro/...): the app's Moshi with the SDUI adapters
    // (slots, actions, colours, navigation, columns, ... by "__typename"), on the backend address.
    private Retrofit pageRetrofit;

    synchronized Retrofit pageRetrofit() {
      if (pageRetrofit == null) {
        pageRetrofit = app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(
            sdui.jsonadapters.SduiAdaptersKt.registerAdapters(moshi().newBuilder()).build(), okHttpClient(), baseUrl());
      }
      return pageRetrofit;
    }

    // The simple home's page loader (GET /app/priratro/home/).
    app.priratro.client.PageLoader simpleHomePageLoader() {
      return new app.simple.home.PageLoaderFactory().createPageLoader(pageRetrofit());
    }
    // ---- end part simpleshop ----
    // ---- part simple ----
    // The server-driven pages' slots as composers (prices as a Select member sees them).
    app.priratro.mapping.PageMapper simplePageMapper() {
      app.priratro.mapper.PricingMapper pricing = new app.priratro.mapper.PricingMapper(selectInteractor());
      app.priratro.mapper.ProductMapper products = new app.priratro.mapper.ProductMapper(pricing);
      return new app.priratro.mapping.PageMapper(new app.priratro.mapping.SlotMapper(
          new app.priratro.mapper.AdvertisementMapper(), new app.priratro.mapper.AlertBannerMapper(),
          new app.priratro.mapper.BannerGridMapper(), new app.priratro.mapper.NorleRelMapper(),
          new app.priratro.mapper.BannerMapper(), new app.priratro.mapper.SolraTroSlotMapper(),
          new app.priratro.mapper.DrasaViaMapper(products), new app.priratro.mapper.CatalogSlotMapper(pricing),
          new app.priratro.mapper.CountDownSlotMapper(pricing), new app.priratro.mapper.DividerSlotMapper(),
          new app.priratro.mapper.CategoryNavigationSlotMapper(), new app.priratro.mapper.FooterSlotMapper(), featureFlags(),
          new app.priratro.mapper.LorsarioGridMapper(new app.priratro.mapper.LorsarioCardMapper()),
          new app.priratro.mapper.ProductGroupMapper(products), new app.priratro.mapper.TextSnippetMapper(),
          new app.priratro.mapper.GiftCardCheckerSlotMapper()));
    }

    // The wish-list heart of the pages' products.
    wishlist.ui.add.WishListAddView simplePageWishListAdd() {
      return new wishlist.ui.add.WishListAddPresenter(featureFlags(),
          new app.wishlist2.WishlistFlowSource(wishListRepository()), wishlistSyncer());
    }
    // ---- end part simple ----
    // ---- part shome ----
    // What reloads the simple home: a new shopping session. The other steps it names (consent,
    // language, Select) have flows of their values in the code, but none of the markers the
    // provider takes, as SessionFlowProvider gives for the session.
    app.onboarding2.RefreshTriggerProvider refreshTriggerProvider() {
      return new app.onboarding2.RefreshTriggerProvider(java.util.Collections.singletonMap(
          app.onboarding2.OnboardingStep.SESSION, new app.onboarding2.SessionFlowProvider(sessionManager()).observeDistinctSessions()));
    }
    // ---- end part shome ----
    // ---- part basket ----
    private app.consent.sync.ConsentSyncRepository consentSyncRepository;

    // The return-policy consents of the basket's products (asked before checkout), one per app.
    synchronized app.consent.sync.ConsentSyncRepository consentSyncRepository() {
      if (consentSyncRepository == null) {
        consentSyncRepository = new app.consent.sync.ConsentSyncRepository(applicationScope(),
            new app.basket2.BasketQuantityProvider(basketRepository()), new app.consent.sync.ConsentPageCache(),
            new app.consent.sync.ConsentPageMapper(new app.consent.sync.BasketProductsMapper()),
            retrofit().create(app.consent.sync.ConsentApi.class));
      }
      return consentSyncRepository;
    }
    // ---- end part basket ----
    // ---- part reviews ----
    private app.reviews2.ReviewsRepository reviewsRepository;

    /** A product's reviews and the feedback on them (GET/POST /app/catalog/v1/reviews/...). */
    synchronized app.reviews2.ReviewsRepository reviewsRepository() {
      if (reviewsRepository == null) {
        reviewsRepository = new app.reviews2.ReviewsRepository(retrofit().create(app.reviews2.ReviewsService.class));
      }
      return reviewsRepository;
    }
    // ---- end part reviews ----
    // ---- part review ----
    private review.steps.ReviewRepository writeReviewRepository;

    /** The write-a-review steps, the nickname check and the submission (/app/catalog/v1/reviews...). */
    synchronized review.steps.ReviewRepository writeReviewRepository() {
      if (writeReviewRepository == null) {
        writeReviewRepository = new reviews.write.ReviewRepositoryImpl(
            app.di.modules.ApiModule.provideApi(retrofit(), okHttpClient(),
                app.di.modules.MoshiModule.provideMoshi(new com.squareup.moshi.Moshi.Builder())),
            new app.severity.ReviewStepMapper(new app.severity.ErrorStepMapper(), new app.severity.InputTextStepMapper(),
                new app.severity.LastStepMapper(featureFlags()), new app.severity.PersonalDetailsStepMapper(featureFlags()),
                new app.severity.PreviewStepMapper(), new app.severity.RateStepMapper(), new app.severity.RecommendationStepMapper(),
                new app.severity.StartStepMapper(), new app.severity.TagStepMapper()),
            sessionManager());
      }
      return writeReviewRepository;
    }
    // ---- end part review ----
    // ---- part storefront ----
    private app.interactor.LookService lookService;

    /** The shop-the-look endpoints (/app/v2/shop-the-look/...). */
    synchronized app.interactor.LookService lookService() {
      if (lookService == null) {
        lookService = retrofit().create(app.interactor.LookService.class);
      }
      return lookService;
    }

    // The simple-shop storefront, brand and brand-campaign pages, on the simple home's page Retrofit.
    app.priratro.client.PageLoader storefrontPageLoader() {
      return new app.priratro.client.PageLoader(new storefront.StorefrontPageSource(
          pageRetrofit().create(storefront.StorefrontPageService.class)));
    }

    app.priratro.client.PageLoader brandPageLoader() {
      return new app.priratro.client.PageLoader(new brandpage.BrandPageSource(
          pageRetrofit().create(brandpage.BrandPageService.class)));
    }

    private app.repository.StorefrontDetailsRepository storefrontDetailsRepository;

    /** The storefront (CMS) pages, on their own converter of the middle slot's component types. */
    synchronized app.repository.StorefrontDetailsRepository storefrontDetailsRepository() {
      if (storefrontDetailsRepository == null) {
        storefrontDetailsRepository = new app.storefront.StorefrontDetailsRepositoryImpl(
            app.storefront.StorefrontServiceFactory.Companion.createService(retrofit(), okHttpClient(), moshi().newBuilder()),
            new app.mapper.StorefrontMapper());
      }
      return storefrontDetailsRepository;
    }

    /** The M2 page request of the storefront page, under the page type its fragment reports. */
    pagerequest.M2PageRequestDataProvider storefrontPageRequests() {
      app.analytics.page.PageRequestFactory factory = new app.analytics.page.PageRequestFactory(installationIdLoader(), null);
      return continuation -> factory.createPageRequest("Storefront", continuation);
    }

    app.priratro.client.PageLoader brandCampaignPageLoader() {
      return new app.priratro.client.PageLoader(new brandpage.BrandCampaignPageSource(
          pageRetrofit().create(brandpage.BrandPageService.class)));
    }
    // ---- end part storefront ----
    // ---- part camlook ----
    /** The M2 page request of a look's page view. */
    pagerequest.M2PageRequestDataProvider lookPageRequests() {
      app.analytics.page.PageRequestFactory factory = new app.analytics.page.PageRequestFactory(installationIdLoader(), null);
      return continuation -> factory.createPageRequest("Shop the look", continuation);
    }

    /** The M2 page request of a campaign page's page view. */
    pagerequest.M2PageRequestDataProvider campaignPageRequests() {
      app.analytics.page.PageRequestFactory factory = new app.analytics.page.PageRequestFactory(installationIdLoader(), null);
      return continuation -> factory.createPageRequest("Campaign page", continuation);
    }

    private interactor.CampaignDetailsInteractor campaignDetailsInteractor;

    /** The campaign pages; their day deals carry dates, read by the app's Moshi with a LocalDate adapter. */
    synchronized interactor.CampaignDetailsInteractor campaignDetailsInteractor() {
      if (campaignDetailsInteractor == null) {
        com.squareup.moshi.Moshi dated = moshi().newBuilder().add(new com.evsazo.shop.network.json.LocalDateAdapter()).build();
        campaignDetailsInteractor = new interactor.CampaignDetailsInteractor(
            app.di.RetrofitFactory.INSTANCE.provideMainRetrofit(dated, okHttpClient(), baseUrl()).create(interactor.CampaignDetailsService.class),
            new app.mapper.StorefrontMapper(), new evlerix.EvleRixMapper());
      }
      return campaignDetailsInteractor;
    }
    // ---- end part camlook ----
    // ---- part media ----
    private app.player2.PlayerManager playerManager;

    /** The app's video players, one per id (gallery, full-screen player, video cards). */
    synchronized app.player2.PlayerManager playerManager() {
      if (playerManager == null) {
        playerManager = new app.player2.PlayerManager(
            app.player2.SchedulerProvider.INSTANCE.createScheduler(java.util.concurrent.Executors.newSingleThreadScheduledExecutor()),
            new ExoPlayerFactory(context()));
      }
      return playerManager;
    }
    // ---- end part media ----
  }
}
