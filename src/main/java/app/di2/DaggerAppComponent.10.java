/*
 * Wires a layered Dagger object graph: an application component, an activity-retained scope,
 * per-activity and per-fragment components, and a view-model component. The outer Builder takes
 * the application module and creates the app component. ActivityRetainedComponentBuilder,
 * ActivityComponentBuilder, FragmentComponentBuilder and ViewModelComponentBuilder each take their
 * required inputs through setters and create the matching implementation in h(). Each
 * implementation is handed the enclosing components so that inner scopes can reach outer bindings.
 * Setters must run before h(), because h() passes the captured values straight into the new
 * component. Inside the activity scope, a SwitchingProvider chooses what to build from an integer
 * id, and the fragment scope fills fragment fields through static injector helpers.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.evsazo.shop.auth.ui.login.NativeLoginFragment;
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment;
import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.home.ui.HomeFragment;
import com.evsazo.shop.notification.settings.PushSettingsFragment;
import com.evsazo.shop.offers.ui.OffersFragment;
import com.evsazo.shop.orders.ui.OrderOverviewFragment;
import com.evsazo.shop.orders.ui.tabs.OrderTabFragment;
import com.evsazo.shop.pdp.ProductDetailsFragment;
import com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment;
import com.evsazo.shop.valdenor.ui.ValdeNorFragment;
import com.evsazo.shop.product.recommendations.addonpage.ui.AddOnPageViewModel;
import com.evsazo.shop.producthistory.ui.ProductHistoryFragment;
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheet;
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheetInjector;
import com.evsazo.shop.productlist.filter.ui.FilterViewModel;
import com.evsazo.shop.productlist.ui.ProductListFragment;
import com.evsazo.shop.productlist.ui.ProductListViewModelFactory;
import com.evsazo.shop.promotions.ui.PromotionsFragment;
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsFragment;
import com.evsazo.shop.search.ui.SearchFragment;
import com.evsazo.shop.select.precheckout.SelectPromoBeforeCheckoutDialogFragment;
import com.evsazo.shop.seller.SellerDetailsFragment;
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment;

import analytics.ScreenTracker;
import auth.AuthenticationGate;
import browser.BrowserOpener;
import clipboard.ClipboardHelper;
import config.AppConfiguration;
import coroutines.DispatcherProvider;
import dialogs.DialogPresenter;
import feed.PersonalFeedFragmentInjector;
import history.ProductHistoryFragmentInjector;
import home.HomeFragmentInjector;
import home.HomeViewModelFactory;
import homecontent.HomeContentSource;
import hostui.ActivityUiHost;
import imageloading.ImageLoader;
import input.KeyboardController;
import launchers.ExternalAppLauncher;
import linking.ActivityLinker;
import linking.LinkingModule;
import login.LoginFlow;
import login.LoginFragmentInjector;
import login.NativeLoginFragmentInjector;
import looksummary.LookSummaryFragmentInjector;
import looksummary.LookSummaryViewModelFactory;
import mainscreen.MainScreenController;
import mainscreen.MainScreenRouter;
import mainsupport.MainScreenSupport;
import markdown.MarkdownBottomSheetInjector;
import messages.MessageDisplay;
import modules.ActivityRetainedModule;
import navigation.ScreenNavigator;
import offers.OffersFragmentInjector;
import orderflow.OrderFlowLauncher;
import orderoverview.OrderOverviewFragmentInjector;
import orders.OrderActions;
import ordertab.OrderTabFragmentInjector;
import app.simple.home.PageLoaderFactory;
import pages.PageConfig;
import permissions.NotificationPermissionRequester;
import photos.PhotoPicker;
import platform.PlatformConfig;
import platform.PlatformModule;
import productdetails.ProductActions;
import productdetails.ProductDetailsFragmentInjector;
import productlistui.ProductListFragmentInjector;
import products.ProductItem;
import promotions.PromotionsFragmentInjector;
import promotions.PromotionsViewModelFactory;
import promotionsheet.PromotionBottomSheetInjector;
import pushsettings.PushSettingsFragmentInjector;
import rating.RatingPrompt;
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsViewModel;
import reviews.ReviewsFragmentInjector;
import scanner.ScannerLauncher;
import screens.ScreenModule;
import app.search3.SearchFragmentInjector;
import search.SearchViewModelFactory;
import selectpromo.SelectPromoDialogInjector;
import app.seller.SellerDetailsFragmentInjector;
import session.UserSession;
import sharing.ShareHandler;
import sharing.ShareTextBuilder;
import tracking.NotificationTracking;
import viewmodels.ViewModelBindings;
import viewmodels.ViewModelProvides;
import web.CookieSync;
import app.webview.ShopWebViewClient;
import webview.WebChromeHandler;
import webview.WebViewCookies;
import app.webview.WebViewHost;
import webviewsupport.DownloadHandler;
import webviewsupport.FileChooser;

/**
 * Abstract, so it is never instantiated itself; it only groups the builder and the nested
 * component implementations.
 */
public abstract class DaggerAppComponent {

  /**
   * The constructor is private, so only code inside DaggerAppComponent can create a Builder.
   */
  public static final class Builder {
    /**
     * Required input: build() hands it to Preconditions.a and then to AppComponentImpl.
     */
    private zg0.a_2 appModule;

    /**
     * No setter exists for this module, so build() supplies a default instance when it is still
     * null.
     */
    private ActivityRetainedModule activityRetainedModule;

    private Builder() {
    }

    public Builder appModule(zg0.a_2 appModule) {
      // The value returned by Preconditions.b is cast back to zg0.a_2 and stored; returning this
      // lets calls be chained.
      this.appModule = (zg0.a_2) dagger.internal.Preconditions.b(appModule);
      return this;
    }

    /**
     * appModule must be set before this call. Each call creates a new AppComponentImpl. The
     * retained module is created only on the first call, so repeated build() calls share that one
     * ActivityRetainedModule instance but get separate app components.
     */
    public AppComponent build() {
      dagger.internal.Preconditions.a(appModule, zg0.a_2.class);
      // The module is created lazily here, so callers need only the appModule setter to get a
      // working component.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Activity-retained scope. It hands out activity component builders and serves sg0.a_2 through
   * one provider that it creates once, during construction.
   */
  private static final class ActivityRetainedComponentImpl extends ScopeComponent {
    /**
     * Assigned once in initialize() and read by b(); it wraps a SwitchingProvider with id 0,
     * passed through DoubleCheck.a.
     */
    private dagger.internal.Provider componentProvider;

    /**
     * Self reference that is handed to child builders and to the SwitchingProvider, so each of
     * them keeps a link back to this scope.
     */
    private final ActivityRetainedComponentImpl componentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * The module argument goes to initialize(), which does not read it; only the app component
     * reference is kept.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponent, yg0.h_2 module) {
      this.appComponent = appComponent;
      initialize(module);
    }

    private void initialize(yg0.h_2 module) {
      // Id 0 is the only id the nested SwitchingProvider accepts, so this provider must be built
      // with 0.
      componentProvider = dagger.internal.DoubleCheck.a(new SwitchingProvider(appComponent, componentImpl, 0));
    }

    @Override
    public wg0.a_2 a() {
      // Returns a new builder on every call, bound to this retained scope and the app component.
      // The caller must set the Activity on it before calling h().
      return new ActivityComponentBuilder(appComponent, componentImpl);
    }

    @Override
    public sg0.a_2 b() {
      // Reads through componentProvider. The object ultimately comes from yg0.c_2.a() in
      // SwitchingProvider.get(), and is cast to sg0.a_2 here.
      return (sg0.a_2) componentProvider.get();
    }

    /**
     * Single provider class whose id selects the binding to create; this scope defines only id 0.
     */
    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any id other than 0 throws AssertionError carrying that id, so a wrong id fails on the
        // first get() instead of returning null.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return yg0.c_2.a();
      }
    }
  }

  /**
   * Collects two required inputs, a SavedStateHandle and an sg0.c_2, then creates a view-model
   * component tied to the app and retained scopes.
   */
  private static final class ViewModelComponentBuilder implements wg0.d_2 {
    /**
     * Despite its name, this field holds the SavedStateHandle passed to a().
     */
    private SavedStateHandle viewModelStoreOwner;

    private sg0.c_2 savedState;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl serviceComponent;

    private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    @Override
    public ViewModelComponent h() {
      // Both a() and b() must have been called before h(); the two inputs are checked in that
      // order, SavedStateHandle first.
      dagger.internal.Preconditions.a(viewModelStoreOwner, SavedStateHandle.class);
      dagger.internal.Preconditions.a(savedState, sg0.c_2.class);
      // Every h() call creates fresh ViewModelBindings, ViewModelProvides, PageLoaderFactory and
      // ScreenModule instances, so two view-model components never share these module objects.
      return new ViewModelComponentImpl(appComponent, serviceComponent, new ViewModelBindings(), new ViewModelProvides(), new PageLoaderFactory(), new ScreenModule(), viewModelStoreOwner, savedState);
    }

    @Override
    public ViewModelComponentBuilder a(SavedStateHandle viewModelStoreOwner) {
      // Stores the handle and returns this, so that a() and b() can be chained in either order
      // before h().
      this.viewModelStoreOwner = (SavedStateHandle) dagger.internal.Preconditions.b(viewModelStoreOwner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(sg0.c_2 savedState) {
      this.savedState = (sg0.c_2) dagger.internal.Preconditions.b(savedState);
      return this;
    }
  }

  /**
   * Carries all three enclosing components, so the fragment component it creates can reach app,
   * retained and activity bindings.
   */
  private static final class FragmentComponentBuilder implements wg0.c_2 {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl subcomponentImpl;

    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl subcomponentImpl, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.subcomponentImpl = subcomponentImpl;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponent h() {
      // The fragment must be set through a() first. Each h() call then creates a separate
      // FragmentComponentImpl for that fragment.
      dagger.internal.Preconditions.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, subcomponentImpl, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = (Fragment) dagger.internal.Preconditions.b(fragment);
      return this;
    }
  }

  /**
   * Creates an activity component for one Activity. The Activity must be set through a() before
   * h().
   */
  private static final class ActivityComponentBuilder implements wg0.a_2 {
    private Activity activity;

    private final AppComponentImpl appComponent;

    /**
     * Despite its name, holds the activity-retained component; h() passes it on as the new
     * component's service component.
     */
    private final ActivityRetainedComponentImpl koClassName;

    private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl koClassName) {
      this.appComponent = appComponent;
      this.koClassName = koClassName;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) dagger.internal.Preconditions.b(activity);
      return this;
    }

    @Override
    public ActivityComponent h() {
      dagger.internal.Preconditions.a(activity, Activity.class);
      // Each call creates a new ActivityComponentImpl, so two calls on the same builder give two
      // separate components for the same Activity.
      return new ActivityComponentImpl(appComponent, koClassName, activity);
    }
  }

  /**
   * Creates the activity-retained scope from a yg0.h_2 module, which must be set through a()
   * before h().
   */
  private static final class ActivityRetainedComponentBuilder implements wg0.b_2 {
    private yg0.h_2 module;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ScopeComponent h() {
      dagger.internal.Preconditions.a(module, yg0.h_2.class);
      // Passes the module on to the new retained component, whose constructor runs initialize()
      // straight away.
      return new ActivityRetainedComponentImpl(appComponent, module);
    }

    @Override
    public ActivityRetainedComponentBuilder a(yg0.h_2 module) {
      this.module = (yg0.h_2) dagger.internal.Preconditions.b(module);
      return this;
    }
  }

  /**
   * Per-activity scope. Its provider fields are shared by the nested SwitchingProvider and by
   * FragmentComponentImpl, so every fragment in the activity reads the same providers for order
   * actions, messages, navigation and login.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private dagger.internal.Provider orderActionsProvider;

    private dagger.internal.Provider messageDisplayProvider;

    private dagger.internal.Provider screenNavigatorProvider;

    private dagger.internal.Provider retainedProvider;

    private dagger.internal.Provider scopedProvider;

    private dagger.internal.Provider loginFlowProvider;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl serviceComponent;

    private final Activity activity;

    /**
     * Stores only the three references; no object is built here.
     */
    private ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl serviceComponent, Activity activity) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activity = activity;
    }

    /**
     * Builds activity-scope objects on demand. The integer id chosen at construction selects one
     * of the cases in get().
     */
    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl serviceComponent;

      private final ActivityComponentImpl activityComponent;

      /**
       * Valid ids are 0 through 22; get() throws AssertionError for any other value.
       */
      private final int providerId;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl serviceComponent,
          ActivityComponentImpl activityComponent, int providerId) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
        this.providerId = providerId;
      }

      /**
       * Static accessor used by the anonymous factories below: from SwitchingProvider.this they
       * reach the activity component whenever create() runs.
       */
      static ActivityComponentImpl activityComponentOf(SwitchingProvider provider) {
        return provider.activityComponent;
      }

      /**
       * Same idea for the app component: the factories look up app-wide providers through it on
       * each create() call.
       */
      static AppComponentImpl appComponentOf(SwitchingProvider provider) {
        return provider.appComponent;
      }

      @Override
      public Object get() {
        // get() keeps no cache itself. Every case that uses new returns a fresh object on each
        // call. For example, id 2 yields a new ActivityUiHost wrapping the main activity every
        // time get() runs.
        switch (providerId) {
          case 0:
            return new NotificationTracking();
          case 1:
            // Id 1 takes its UI host and message display from this activity component's providers
            // rather than creating them, so it uses the objects those providers return.
            return new MainScreenController(ActivityComponentImpl.getMainActivity(activityComponent),
                (DispatcherProvider) AppComponentImpl.dispatcherProvider(appComponent).get(),
                (AppConfiguration) AppComponentImpl.appConfigurationProvider(appComponent).get(), new MainScreenSupport(),
                (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get(),
                (ActivityUiHost) ActivityComponentImpl.activityUiHostProvider(activityComponent).get(),
                (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get(),
                AppComponentImpl.getWebshopUrlBuilder(appComponent));
          case 2:
            return new ActivityUiHost(ActivityComponentImpl.getMainActivity(activityComponent));
          case 3:
            // Id 3 builds the router from the main activity, the UI host provider, the screen
            // navigator provider and the app-wide feature flags.
            return new MainScreenRouter(ActivityComponentImpl.getMainActivity(activityComponent),
                (ActivityUiHost) ActivityComponentImpl.activityUiHostProvider(activityComponent).get(),
                (ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get(),
                (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get());
          case 4:
            return new ActivityLinker(ActivityComponentImpl.getActivity(activityComponent));
          case 5:
            // Id 5 combines activity-level dialog options with app-level feature flags and
            // configuration.
            return new DialogPresenter(ActivityComponentImpl.getActivity(activityComponent),
                ActivityComponentImpl.getDialogOptions(activityComponent),
                (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get(),
                (AppConfiguration) AppComponentImpl.appConfigurationProvider(appComponent).get());
          case 6:
            return new PhotoPicker(ActivityComponentImpl.getActivity(activityComponent));
          case 7:
            return new ScannerLauncher(ActivityComponentImpl.getActivity(activityComponent));
          case 8:
            // Id 8 delegates to PlatformModule.provide, passing a value that zg0.c_2.a derives
            // from the app module.
            return PlatformModule.provide(zg0.c_2.a(AppComponentImpl.getAppModule(appComponent)));
          case 9:
            return new KeyboardController(zg0.c_2.a(AppComponentImpl.getAppModule(appComponent)));
          case 10:
            // Id 10 returns a factory rather than a view model. The product item, recommendations
            // and saved state come from whoever calls create(), and only the dispatcher provider
            // is taken from the graph, looked up on every create() call.
            return new AddOnPageViewModel.Factory() {
              @Override
              public AddOnPageViewModel create(ProductItem productItem, RecommendationsViewModel recommendations,
                  SavedStateHandle savedStateHandle) {
                return new AddOnPageViewModel(productItem, recommendations, savedStateHandle,
                    (DispatcherProvider) AppComponentImpl.dispatcherProvider(SwitchingProvider.appComponentOf(SwitchingProvider.this)).get());
              }
            };
          case 11:
            return new ExternalAppLauncher(ActivityComponentImpl.getActivity(activityComponent));
          case 12:
            return new ClipboardHelper();
          case 13:
            return new ShareTextBuilder();
          case 14:
            // Id 14 returns a factory. Each create() reads PlatformConfig.INSTANCE.current() at
            // that moment, so a host built later sees the configuration current at that time. The
            // ShopWebViewClient.Factory it needs comes from this activity component's provider.
            return new WebViewHost.Factory() {
              @Override
              public WebViewHost create(Activity activity, WebView view, androidx.lifecycle.Lifecycle lifecycle) {
                return new WebViewHost(activity, view, lifecycle, PlatformConfig.INSTANCE.current(),
                    (ShopWebViewClient.Factory) ActivityComponentImpl.shopWebViewClientFactoryProvider(SwitchingProvider.activityComponentOf(SwitchingProvider.this)).get());
              }
            };
          case 15:
            // Id 15 builds one web client per Context. Session and cookie sync come from app-wide
            // providers, while the deep-link router and client callbacks come from the activity
            // component, all resolved on each create() call.
            return new ShopWebViewClient.Factory() {
              @Override
              public ShopWebViewClient create(Context context) {
                return new ShopWebViewClient(context,
                    AppComponentImpl.getWebClientConfig(SwitchingProvider.appComponentOf(SwitchingProvider.this)),
                    ActivityComponentImpl.getDeepLinkRouter(SwitchingProvider.activityComponentOf(SwitchingProvider.this)),
                    (UserSession) AppComponentImpl.userSessionProvider(SwitchingProvider.appComponentOf(SwitchingProvider.this)).get(),
                    (CookieSync) AppComponentImpl.cookieSyncProvider(SwitchingProvider.appComponentOf(SwitchingProvider.this)).get(),
                    AppComponentImpl.getWebshopUrlBuilder(SwitchingProvider.appComponentOf(SwitchingProvider.this)),
                    ActivityComponentImpl.getWebClientCallbacks(SwitchingProvider.activityComponentOf(SwitchingProvider.this)));
              }
            };
          case 16:
            return new RatingPrompt(ActivityComponentImpl.getActivity(activityComponent));
          case 17:
            // Id 17 gives every WebChromeHandler its own new WebViewCookies and FileChooser; only
            // the dispatcher provider is shared through the app component.
            return new WebChromeHandler.Factory() {
              @Override
              public WebChromeHandler create(boolean enabled, PageConfig pageConfig) {
                return new WebChromeHandler(enabled, pageConfig, new WebViewCookies(), new FileChooser(),
                    (DispatcherProvider) AppComponentImpl.dispatcherProvider(SwitchingProvider.appComponentOf(SwitchingProvider.this)).get());
              }
            };
          case 18:
            // Id 18 passes the activity's screen navigator to LinkingModule.provide, so the
            // resulting object depends on that provider being usable.
            return LinkingModule.provide((ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
          case 19:
            return new BrowserOpener(ActivityComponentImpl.getActivity(activityComponent), AppComponentImpl.getWebshopUrlBuilder(appComponent));
          case 20:
            // Id 20 gets app info, the URL builder and the user session from the app component
            // only; it does not use the Activity.
            return new ShareHandler(AppComponentImpl.getAppInfo(appComponent), AppComponentImpl.getWebshopUrlBuilder(appComponent),
                (UserSession) AppComponentImpl.userSessionProvider(appComponent).get());
          case 21:
            return new NotificationPermissionRequester(ActivityComponentImpl.getActivity(activityComponent));
          case 22:
            // Id 22 combines the Activity with order actions from this activity component and
            // cookie sync from the app component.
            return new OrderFlowLauncher(ActivityComponentImpl.getActivity(activityComponent),
                (OrderActions) ActivityComponentImpl.orderActionsProvider(activityComponent).get(),
                (CookieSync) AppComponentImpl.cookieSyncProvider(appComponent).get());
          // Ids above 22 reach this branch and fail at once, naming the id.
          default:
            throw new AssertionError(providerId);
        }
      }
    }

    // Class names used as keys of the lazily keyed view model map.
    private abstract static class LazyClassKeyProvider {
      static String mo_c = "mo.c";
      static String ar_d = "ar.d";
      static String u00_f = "u00.f";
      static String ii_s = "ii.s";
      static String ht_k = "ht.k";
      static String d30_a = "d30.a";
      static String kr_e = "kr.e";
      static String zm_j = "zm.j";
      static String com_evsazo_shop_settings_authentication_ui_b = "com.evsazo.shop.settings.authentication.ui.b";
      static String com_evsazo_shop_customerservice_ui_c = "com.evsazo.shop.customerservice.ui.c";
      static String com_evsazo_shop_shopdelook_summary_ui_e = "com.evsazo.shop.shopdelook.summary.ui.e";
      static String com_evsazo_shop_wishlist_details_ui_i = "com.evsazo.shop.wishlist.details.ui.i";
      static String com_evsazo_shop_valdenor_ui_d = "com.evsazo.shop.valdenor.ui.d";
      static String bk_h = "bk.h";
      static String k40_d = "k40.d";
      static String com_evsazo_shop_launch_ui_c = "com.evsazo.shop.launch.ui.c";
      static String com_evsazo_shop_auth_ui_login_d = "com.evsazo.shop.auth.ui.login.d";
      static String mi_l = "mi.l";
      static String yg_c = "yg.c";
      static String com_evsazo_shop_product_sustainabilityinfo_ui_b = "com.evsazo.shop.product.sustainabilityinfo.ui.b";
      static String com_evsazo_shop_productlist_simpleshop_ui_b = "com.evsazo.shop.productlist.simpleshop.ui.b";
      static String s00_m = "s00.m";
      static String lt_j = "lt.j";
      static String com_evsazo_shop_seller_g = "com.evsazo.shop.seller.g";
      static String com_evsazo_shop_termsandconditions_overview_ui_d = "com.evsazo.shop.termsandconditions.overview.ui.d";
      static String com_evsazo_shop_home_ui_e = "com.evsazo.shop.home.ui.e";
      static String t00_g = "t00.g";
      static String ut_g = "ut.g";
      static String uk_g = "uk.g";
      static String com_evsazo_shop_campaign_details_ui_d = "com.evsazo.shop.campaign.details.ui.d";
      static String ej_a = "ej.a";
      static String com_evsazo_shop_product_specifications_ui_c = "com.evsazo.shop.product.specifications.ui.c";
      static String com_evsazo_shop_onboarding_ui_b = "com.evsazo.shop.onboarding.ui.b";
      static String eg_e = "eg.e";
      static String com_evsazo_shop_pdp_e = "com.evsazo.shop.pdp.e";
      static String dp_c = "dp.c";
      static String c50_b = "c50.b";
      static String com_evsazo_shop_reviews_ui_reviewspage_i = "com.evsazo.shop.reviews.ui.reviewspage.i";
      static String com_evsazo_shop_promotions_ui_e = "com.evsazo.shop.promotions.ui.e";
      static String com_evsazo_shop_basket2_consent_ui_c = "com.evsazo.shop.basket2.consent.ui.c";
      static String pz_c = "pz.c";
      static String com_evsazo_shop_account_settings_ui_c = "com.evsazo.shop.account.settings.ui.c";
      static String com_evsazo_shop_settings_overview_d = "com.evsazo.shop.settings.overview.d";
      static String com_evsazo_shop_notification_settings_b = "com.evsazo.shop.notification.settings.b";
      static String com_evsazo_shop_settings_ui_c = "com.evsazo.shop.settings.ui.c";
      static String rz_c = "rz.c";
      static String sb_b = "sb.b";
      static String tp_b = "tp.b";
      static String com_evsazo_shop_auth_ui_login_b = "com.evsazo.shop.auth.ui.login.b";
      static String qp_l = "qp.l";
      static String kj_a = "kj.a";
      static String tw_a = "tw.a";
      static String e00_c = "e00.c";
      static String br_c = "br.c";
      static String vn_g = "vn.g";
      static String qx_b = "qx.b";
      static String rq_c = "rq.c";
      static String lj_b = "lj.b";
      static String com_evsazo_shop_wishlist_overview_ui_c = "com.evsazo.shop.wishlist.overview.ui.c";
      static String bn_b = "bn.b";
      static String cz_i = "cz.i";
      static String ko_f = "ko.f";
      static String im_c = "im.c";
      static String com_evsazo_shop_basket2_ui_g = "com.evsazo.shop.basket2.ui.g";
      static String com_evsazo_shop_search_ui_d = "com.evsazo.shop.search.ui.d";
      static String fd_b = "fd.b";
      static String b50_b = "b50.b";
      static String zt_e = "zt.e";
      static String tl_c = "tl.c";
      static String com_evsazo_shop_reviews_write_ui_g = "com.evsazo.shop.reviews.write.ui.g";
      static String com_evsazo_shop_productlist_ui_g = "com.evsazo.shop.productlist.ui.g";
      static String com_evsazo_shop_category_ui_d = "com.evsazo.shop.category.ui.d";
      static String com_evsazo_shop_pdp_promotion_dialog_c = "com.evsazo.shop.pdp.promotion.dialog.c";
      static String com_evsazo_shop_storefront_ui_d = "com.evsazo.shop.storefront.ui.d";
      static String com_evsazo_shop_termsandconditions_details_ui_d = "com.evsazo.shop.termsandconditions.details.ui.d";
      static String kr_b = "kr.b";
      static String ex_e = "ex.e";
      static String com_evsazo_shop_select_calculator_f = "com.evsazo.shop.select.calculator.f";
      static String en_d = "en.d";
      static String com_evsazo_shop_auth_ui_login_c = "com.evsazo.shop.auth.ui.login.c";
      static String ru_a = "ru.a";
      static String s00_f = "s00.f";
      static String m30_i = "m30.i";
      static String qq_a = "qq.a";
    }
  }

  /**
   * Per-fragment scope. Each inject method fills one fragment type's members through its static
   * injector class and returns the same instance. App-wide values come from the app component, and
   * activity-wide values from the activity component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private dagger.internal.Provider productListViewModelFactoryProvider;

    private dagger.internal.Provider reviewsProvider;

    private dagger.internal.Provider promotionsViewModelFactoryProvider;

    private dagger.internal.Provider writeReviewProvider;

    private dagger.internal.Provider searchViewModelFactoryProvider;

    private dagger.internal.Provider sellerProvider;

    private dagger.internal.Provider selectCalculatorProvider;

    private dagger.internal.Provider selectPromoProvider;

    private dagger.internal.Provider settingsProvider;

    private dagger.internal.Provider settingsOverviewProvider;

    private dagger.internal.Provider lookSummaryViewModelFactoryProvider;

    private dagger.internal.Provider simpleShopProvider;

    private dagger.internal.Provider storefrontProvider;

    private dagger.internal.Provider sustainabilityInfoProvider;

    private dagger.internal.Provider termsDetailsProvider;

    private dagger.internal.Provider prisaBexProvider;

    private dagger.internal.Provider webViewProvider;

    private dagger.internal.Provider wishListDetailsProvider;

    private dagger.internal.Provider wishListOverviewProvider;

    private dagger.internal.Provider markdownProvider;

    private dagger.internal.Provider accountSettingsProvider;

    private dagger.internal.Provider authenticationSettingsProvider;

    private dagger.internal.Provider basketProvider;

    private dagger.internal.Provider basketConsentProvider;

    private dagger.internal.Provider campaignDetailsProvider;

    private dagger.internal.Provider categoryProvider;

    private dagger.internal.Provider customerServiceProvider;

    private dagger.internal.Provider launchProvider;

    private dagger.internal.Provider loginProvider;

    private dagger.internal.Provider notificationSettingsProvider;

    private dagger.internal.Provider offersProvider;

    private dagger.internal.Provider onboardingProvider;

    private dagger.internal.Provider orderOverviewProvider;

    private dagger.internal.Provider homeViewModelFactoryProvider;

    private dagger.internal.Provider orderTabProvider;

    private dagger.internal.Provider valdeNorProvider;

    private dagger.internal.Provider productDetailsProvider;

    private dagger.internal.Provider filterViewModelFactoryProvider;

    private dagger.internal.Provider productHistoryProvider;

    private dagger.internal.Provider productSpecificationsProvider;

    private dagger.internal.Provider promotionSheetProvider;

    /**
     * Self reference for use by providers created inside this fragment component.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Only the fragment is passed to initialize(); the other three arguments are not stored by
     * this constructor.
     */
    private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
      initialize(fragment);
    }

    /**
     * The filter dependencies object is built by a fresh filterDependencies() call on each
     * injection, while the view-model factory comes from this fragment component's own provider.
     */
    private FilterBottomSheet injectFilterBottomSheetMembers(FilterBottomSheet sheet) {
      FilterBottomSheetInjector.injectAppConfiguration(sheet, (AppConfiguration) AppComponentImpl.appConfigurationProvider(appComponent).get());
      FilterBottomSheetInjector.injectFilterDependencies(sheet, filterDependencies());
      FilterBottomSheetInjector.injectViewModelFactory(sheet, (FilterViewModel.Factory) filterViewModelFactoryProvider.get());
      FilterBottomSheetInjector.injectScreenTracker(sheet, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      FilterBottomSheetInjector.injectKeyboardController(sheet, (KeyboardController) ActivityComponentImpl.keyboardControllerProvider(activityComponent).get());
      return sheet;
    }

    /**
     * The view-model factory comes from this fragment scope. The tracker, content source and image
     * loader come from app-wide providers.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment fragment) {
      HomeFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      HomeFragmentInjector.injectHomeContentSource(fragment, (HomeContentSource) AppComponentImpl.homeContentSourceProvider(appComponent).get());
      HomeFragmentInjector.injectViewModelFactory(fragment, (HomeViewModelFactory) homeViewModelFactoryProvider.get());
      HomeFragmentInjector.injectImageLoader(fragment, (ImageLoader) AppComponentImpl.imageLoaderProvider(appComponent).get());
      return fragment;
    }

    /**
     * The message display is fetched from the activity scope, so this screen and the other
     * fragments in the same activity read the same provider.
     */
    private LookSummaryFragment injectLookSummaryFragmentMembers(LookSummaryFragment fragment) {
      LookSummaryFragmentInjector.injectViewModelFactory(fragment, (LookSummaryViewModelFactory) lookSummaryViewModelFactoryProvider.get());
      LookSummaryFragmentInjector.injectImageLoader(fragment, (ImageLoader) AppComponentImpl.imageLoaderProvider(appComponent).get());
      LookSummaryFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      return fragment;
    }

    private MarkdownBottomSheetFragment injectMarkdownBottomSheetFragmentMembers(MarkdownBottomSheetFragment fragment) {
      // The link opener is obtained fresh from the activity component through getLinkOpener on
      // each injection; no provider field is used.
      MarkdownBottomSheetInjector.injectLinkOpener(fragment, ActivityComponentImpl.getLinkOpener(activityComponent));
      return fragment;
    }

    /**
     * Mixes two injector classes: LoginFragmentInjector sets the keyboard and login flow, and
     * NativeLoginFragmentInjector sets tracking and the authentication gate.
     */
    private NativeLoginFragment injectNativeLoginFragmentMembers(NativeLoginFragment fragment) {
      LoginFragmentInjector.injectKeyboardController(fragment, (KeyboardController) ActivityComponentImpl.keyboardControllerProvider(activityComponent).get());
      LoginFragmentInjector.injectLoginFlow(fragment, (LoginFlow) ActivityComponentImpl.loginFlowProvider(activityComponent).get());
      NativeLoginFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      NativeLoginFragmentInjector.injectAuthenticationGate(fragment, (AuthenticationGate) ActivityComponentImpl.authenticationGateProvider(activityComponent).get());
      return fragment;
    }

    private OffersFragment injectOffersFragmentMembers(OffersFragment fragment) {
      OffersFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get());
      OffersFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      OffersFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      return fragment;
    }

    /**
     * Order actions and the authentication gate come from the activity scope; the screen tracker
     * is app-wide.
     */
    private OrderOverviewFragment injectOrderOverviewFragmentMembers(OrderOverviewFragment fragment) {
      OrderOverviewFragmentInjector.injectOrderActions(fragment, (OrderActions) ActivityComponentImpl.orderActionsProvider(activityComponent).get());
      OrderOverviewFragmentInjector.injectAuthenticationGate(fragment, (AuthenticationGate) ActivityComponentImpl.authenticationGateProvider(activityComponent).get());
      OrderOverviewFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      return fragment;
    }

    private OrderTabFragment injectOrderTabFragmentMembers(OrderTabFragment fragment) {
      // Members are assigned in the order shown. The DownloadHandler is created new for each
      // injected fragment and is not shared with any other fragment.
      OrderTabFragmentInjector.injectWebViewHostFactory(fragment, (WebViewHost.Factory) ActivityComponentImpl.webViewHostFactoryProvider(activityComponent).get());
      OrderTabFragmentInjector.injectWebshopUrlBuilder(fragment, AppComponentImpl.getWebshopUrlBuilder(appComponent));
      OrderTabFragmentInjector.injectOrderActions(fragment, (OrderActions) ActivityComponentImpl.orderActionsProvider(activityComponent).get());
      OrderTabFragmentInjector.injectOrderNavigation(fragment, ActivityComponentImpl.getOrderNavigation(activityComponent));
      OrderTabFragmentInjector.injectOrderDialogs(fragment, ActivityComponentImpl.getOrderDialogs(activityComponent));
      OrderTabFragmentInjector.injectLinkOpener(fragment, ActivityComponentImpl.getLinkOpener(activityComponent));
      OrderTabFragmentInjector.injectAppInfo(fragment, AppComponentImpl.getAppInfo(appComponent));
      OrderTabFragmentInjector.injectDownloadHandler(fragment, new DownloadHandler());
      return fragment;
    }

    /**
     * Members are set through PersonalFeedFragmentInjector, and the notification permission
     * requester comes from the activity's provider.
     */
    private ValdeNorFragment injectValdeNorFragmentMembers(ValdeNorFragment fragment) {
      PersonalFeedFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      PersonalFeedFragmentInjector.injectNotificationSettingsNavigator(fragment, ActivityComponentImpl.getNotificationSettingsNavigator(activityComponent));
      PersonalFeedFragmentInjector.injectNotificationPermissionRequester(fragment, (NotificationPermissionRequester) ActivityComponentImpl.notificationPermissionProvider(activityComponent).get());
      return fragment;
    }

    /**
     * Five members are injected: the gate, product actions and message display from the activity
     * scope, and the tracker and feature flags from the app scope.
     */
    private ProductDetailsFragment injectProductDetailsFragmentMembers(ProductDetailsFragment fragment) {
      ProductDetailsFragmentInjector.injectAuthenticationGate(fragment, (AuthenticationGate) ActivityComponentImpl.authenticationGateProvider(activityComponent).get());
      ProductDetailsFragmentInjector.injectProductActions(fragment, (ProductActions) ActivityComponentImpl.productActionsProvider(activityComponent).get());
      ProductDetailsFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      ProductDetailsFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      ProductDetailsFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get());
      return fragment;
    }

    /**
     * The screen navigator is taken from the same activity provider that the router and linking
     * module use in the activity scope.
     */
    private ProductHistoryFragment injectProductHistoryFragmentMembers(ProductHistoryFragment fragment) {
      ProductHistoryFragmentInjector.injectScreenNavigator(fragment, (ScreenNavigator) ActivityComponentImpl.screenNavigatorProvider(activityComponent).get());
      ProductHistoryFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      ProductHistoryFragmentInjector.injectKeyboardController(fragment, (KeyboardController) ActivityComponentImpl.keyboardControllerProvider(activityComponent).get());
      ProductHistoryFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      return fragment;
    }

    /**
     * Only the view-model factory is specific to the fragment scope; the tracker and feature flags
     * come from app-wide providers.
     */
    private ProductListFragment injectProductListFragmentMembers(ProductListFragment fragment) {
      ProductListFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      ProductListFragmentInjector.injectViewModelFactory(fragment, (ProductListViewModelFactory) productListViewModelFactoryProvider.get());
      ProductListFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) AppComponentImpl.featuresProvider(appComponent).get());
      return fragment;
    }

    /**
     * Product actions come from the same activity provider that the product details screen uses.
     */
    private PromotionBottomSheetFragment injectPromotionBottomSheetFragmentMembers(PromotionBottomSheetFragment fragment) {
      PromotionBottomSheetInjector.injectProductActions(fragment, (ProductActions) ActivityComponentImpl.productActionsProvider(activityComponent).get());
      return fragment;
    }

    /**
     * Only one member is set: the view-model factory from this fragment scope.
     */
    private PromotionsFragment injectPromotionsFragmentMembers(PromotionsFragment fragment) {
      PromotionsFragmentInjector.injectViewModelFactory(fragment, (PromotionsViewModelFactory) promotionsViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Uses the same notification permission provider and navigator as ValdeNorFragment, so
     * both screens rely on the same activity bindings.
     */
    private PushSettingsFragment injectPushSettingsFragmentMembers(PushSettingsFragment fragment) {
      PushSettingsFragmentInjector.injectNotificationPermissionRequester(fragment, (NotificationPermissionRequester) ActivityComponentImpl.notificationPermissionProvider(activityComponent).get());
      PushSettingsFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      PushSettingsFragmentInjector.injectNotificationSettingsNavigator(fragment, ActivityComponentImpl.getNotificationSettingsNavigator(activityComponent));
      return fragment;
    }

    /**
     * Keyboard control, messages and the authentication gate come from the activity scope;
     * tracking comes from the app scope.
     */
    private ReviewsFragment injectReviewsFragmentMembers(ReviewsFragment fragment) {
      ReviewsFragmentInjector.injectMessageDisplay(fragment, (MessageDisplay) ActivityComponentImpl.messageDisplayProvider(activityComponent).get());
      ReviewsFragmentInjector.injectKeyboardController(fragment, (KeyboardController) ActivityComponentImpl.keyboardControllerProvider(activityComponent).get());
      ReviewsFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      ReviewsFragmentInjector.injectAuthenticationGate(fragment, (AuthenticationGate) ActivityComponentImpl.authenticationGateProvider(activityComponent).get());
      return fragment;
    }

    /**
     * The link opener is requested through getLinkOpener on each injection, and the view-model
     * factory comes from this fragment scope's provider.
     */
    private SearchFragment injectSearchFragmentMembers(SearchFragment fragment) {
      SearchFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      SearchFragmentInjector.injectViewModelFactory(fragment, (SearchViewModelFactory) searchViewModelFactoryProvider.get());
      SearchFragmentInjector.injectLinkOpener(fragment, ActivityComponentImpl.getLinkOpener(activityComponent));
      return fragment;
    }

    /**
     * Needs only the activity's keyboard controller.
     */
    private SelectPromoBeforeCheckoutDialogFragment injectSelectPromoBeforeCheckoutDialogFragmentMembers(SelectPromoBeforeCheckoutDialogFragment fragment) {
      SelectPromoDialogInjector.injectKeyboardController(fragment, (KeyboardController) ActivityComponentImpl.keyboardControllerProvider(activityComponent).get());
      return fragment;
    }

    /**
     * The link opener comes from the activity component and the tracker from the app component;
     * this fragment gets no view-model factory.
     */
    private SellerDetailsFragment injectSellerDetailsFragmentMembers(SellerDetailsFragment fragment) {
      SellerDetailsFragmentInjector.injectLinkOpener(fragment, ActivityComponentImpl.getLinkOpener(activityComponent));
      SellerDetailsFragmentInjector.injectScreenTracker(fragment, (ScreenTracker) AppComponentImpl.screenTrackerProvider(appComponent).get());
      return fragment;
    }
  }
}
