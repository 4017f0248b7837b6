/*
 * Wires the application's object graph as a chain of nested components: an app-level component, an
 * activity-retained component holding a lifecycle object, an activity component, a fragment
 * component and a view-model component. Each level has a builder that keeps references to its
 * parent component implementations and requires one runtime object before build: a context module,
 * a component manager handle, an activity, a fragment, or a saved-state handle plus lifecycle.
 * Those parent references are passed down unchanged, so every fragment component can reach
 * activity-level and app-level bindings through static accessors on ActivityComponentImpl and
 * AppComponentImpl. The fragment level creates navigators, repositories and view-model factories
 * on demand through an id-keyed switching provider, and its inject methods hand each supported
 * fragment type to a matching helper.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.evsazo.shop.accessibility.ui.AccessibilitySettingsFragment;
import com.evsazo.shop.account.settings.ui.AccountSettingsFragment;
import com.evsazo.shop.basket2.ui.BasketFragment;
import com.evsazo.shop.category.ui.CategoryNavigationFragment;
import com.evsazo.shop.compose.markdown.MarkdownBottomSheetFragment;
import com.evsazo.shop.cui.CuiFragment;
import com.evsazo.shop.customerservice.faq.ui.FaqFragment;
import com.evsazo.shop.customerservice.ui.CustomerServiceFragment;
import com.evsazo.shop.offers.ui.OffersFragment;
import com.evsazo.shop.pdp.ProductDetailsFragment;
import com.evsazo.shop.pdp.promotion.dialog.PromotionBottomSheetFragment;
import com.evsazo.shop.valdenor.ui.ValdeNorFragment;
import com.evsazo.shop.privacy.ui.PrivacyConsentFragment;
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheet;
import com.evsazo.shop.productlist.ui.ProductListFragment;
import com.evsazo.shop.reviews.write.ui.termsandconditions.TermsAndConditionsBottomSheetFragment;
import com.evsazo.shop.search.ui.SearchFragment;
import com.evsazo.shop.select.precheckout.SelectPromoBeforeCheckoutDialogFragment;
import com.evsazo.shop.seller.SellerDetailsFragment;
import com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsFragment;
import com.evsazo.shop.settings.country.ui.CountrySelectionFragment;
import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment;
import com.evsazo.shop.settings.overview.SettingsOverviewMenuFragment;
import com.evsazo.shop.simple.brand.BrandCampaignPageFragment;
import com.evsazo.shop.simple.home.SimpleHomeFragment;
import com.evsazo.shop.simple.storefront.StorefrontFragment;
import com.evsazo.shop.storefront.ui.StorefrontDetailsFragment;
import com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment;
import com.evsazo.shop.user.country.ui.ShopContextChangeFragment;
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewFragment;
import com.evsazo.shop.wishlist.ui.add.AddWishListViewModel;
import com.evsazo.shop.productlist.filter.ui.FilterViewModel;
import com.evsazo.shop.productlist.filter.ui.SearchState;
import com.evsazo.shop.features.FeatureFlags;
import app.url.UrlParser;
import app.url.UrlRedirect;
import app.navigation4.Navigator;
import app.injection.SettingsNavigator;
import app.main.MainTabNavigator;
import app.navigation10.AppNavigator;
import app.deeplink2.DeepLinkRouter;
import app.settings.navigation.AppSettingsNavigator;
import app.settings.navigation.LegalDocumentNavigator;
import app.settings.navigation.SettingsMenuNavigator;
import app.settings.navigation.SupportNavigator;
import app.settings.navigation.TermsNavigator;
import app.settings.navigation.WebLinkNavigator;
import app.settings.navigation.WebPageNavigator;
import app.navigation5.ProductListNavigator;
import app.navigation5.ShopNavigator;
import app.events2.EventTracker;
import jalvonia.PromoNavigator;
import app.navigation7.ProductLinkHandler;
import app.navigation8.ProductNavigatorAdapter;
import app.navigation8.SettingsNavigatorAdapter;
import app.productlist.SearchApi;
import app.productlist.SearchFactory;
import app.productlist.SearchRepository;
import app.searchrequest.SearchRequestMapper;
import app.wishlist2.RefreshWishListInteractor;
import app.wishlist2.UpdateInteractor;
import app.wishlist2.WishListInteractor;
import app.wishlist2.WishListRepository;
import app.analytics.AnalyticsTracker;
import app.session.SessionManager;
import app.events.FilterMapper;
import app.filter.ui.DetailScreen;
import solvovel.SolvoVel;
import app.util.providers.DoubleCheck;
import app.util.providers.Preconditions;
import app.util.providers.Provider;
import app.di.contracts.ActivityComponentBuilderApi;
import app.di.contracts.ActivityRetainedComponentBuilderApi;
import app.di.contracts.FragmentComponentBuilderApi;
import app.di.contracts.ViewModelComponentBuilderApi;
import app.di.context.AppContextModule;
import app.di.handles.ComponentManagerFactory;
import app.di.handles.ComponentManagerHandle;
import app.di.lifecycle.RetainedLifecycle;
import app.di.lifecycle.ViewModelLifecycle;
import app.di.viewmodel.HiltViewModelFactory;
import app.productlist.filter.data.FilterRepository;
import app.productlist.filter.presentation.FilterPresenter;
import app.productlist.filter.sort.FilterSorter;
import app.productlist.filter.store.FilterStore;
import app.api.ApiConverter;
import app.coroutines.AppScope;
import app.customerservice.CustomerServiceNavigator;
import app.environment.AppEnvironment;
import app.locale.LocaleSettings;
import app.modules.AppModule;
import app.modules.tracking.TrackingModule;
import app.modules.user.UserModule;
import app.modules.viewmodel.ViewModelBindingsModule;
import app.modules.viewmodel.ViewModelModule;
import app.network.ApiClient;
import app.offers.OffersNavigator;
import app.storefront.StorefrontNavigator;
import java.util.Map;

/*
 * Generated dependency graph of the application component: component builders, component
 * implementations and the provider switch that creates the fragment-scoped bindings.
 */
public abstract class DaggerAppComponent {
  /**
   * Collects the modules for the app component; appContextModule has to be supplied, while
   * AppModule is filled in with a default instance at build time because this builder has no
   * setter for it.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * The argument passes through Preconditions.checkNotNull before it is stored, so a null module
     * is checked here at the call site rather than later in build; returns this so calls can be
     * chained.
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = (AppContextModule) Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * The requirement check runs before AppModule is created, so a builder without a context
     * module is rejected first. If build is called twice, the AppModule created the first time is
     * reused because the field is then non-null, but each call still returns a new
     * AppComponentImpl.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
      if (appModule == null) {
        appModule = new AppModule();
      }
      return new AppComponentImpl(appContextModule, appModule);
    }
  }

  /**
   * Component that lives across activity recreation; it owns the lifecycle provider and creates
   * activity component builders bound to itself and the shared app component.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private Provider lifecycleProvider;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize passes it to the switching provider.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * appComponent must be assigned before initialize runs, because initialize hands the field to
     * RetainedSwitchingProvider; reversing the two lines would make the provider capture null.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        ComponentManagerHandle handle) {
      this.appComponent = appComponent;
      initialize(handle);
    }

    private void initialize(ComponentManagerHandle handle) {
      // Id 0 is the only id RetainedSwitchingProvider accepts, so this provider always resolves to
      // ComponentManagerFactory.provideLifecycle().
      this.lifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider<>(appComponent, activityRetainedComponentImpl, 0));
    }

    /**
     * Returns a new builder on every call; each builder is tied to the same app component and this
     * retained component, so all activities built from it share them.
     */
    @Override
    public ActivityComponentBuilderApi activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
      // Reads through the DoubleCheck-wrapped provider instead of calling ComponentManagerFactory
      // directly, and casts the untyped result to RetainedLifecycle.
      return (RetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Single-binding provider keyed by an integer id; it keeps both component references although
     * only the static factory call is used for the one id it supports.
     */
    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      RetainedSwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 fails fast with an AssertionError carrying that id, for example id 1
        // throws AssertionError(1), instead of returning a wrong type.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ComponentManagerFactory.provideLifecycle();
      }
    }
  }

  /**
   * Per-fragment component: it keeps the four enclosing references and routes each fragment type's
   * inject call to its own helper.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private Provider addWishListViewModelFactoryProvider;

    private Provider webViewProvider;

    private Provider conditionsProvider;

    private Provider pushSettingsProvider;

    private Provider lookSummaryProvider;

    private Provider promotionsProvider;

    private Provider termsAndConditionDetailsProvider;

    private Provider webLoginProvider;

    private Provider orderOverviewProvider;

    private Provider appSettingsNavigatorProvider;

    private Provider appNavigatorProvider;

    private Provider productLinkHandlerProvider;

    private Provider webLinkNavigatorProvider;

    private Provider supportNavigatorProvider;

    private Provider settingsMenuNavigatorProvider;

    private Provider settingsNavigatorProvider;

    private Provider filterViewModelFactoryProvider;

    private Provider searchRepositoryProvider;

    private Provider searchApiProvider;

    private Provider settingsNavigatorAdapterProvider;

    private Provider productNavigatorAdapterProvider;

    private Provider offersNavigatorProvider;

    private Provider promoNavigatorProvider;

    private Provider legalDocumentNavigatorProvider;

    private Provider termsNavigatorProvider;

    private Provider customerServiceNavigatorProvider;

    private Provider storefrontNavigatorProvider;

    private Provider webPageNavigatorProvider;

    private Provider productListNavigatorProvider;

    private Provider shopNavigatorProvider;

    /**
     * Self-reference passed to providers so they can reach this component's private accessors such
     * as getSearchUseCase.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final Fragment fragment;

    /**
     * Only stores references; no binding is resolved until an inject method or a provider's get
     * runs.
     */
    private FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragment = fragment;
    }

    /**
     * Each inject overload is picked by the fragment's static type, so a subclass passed as its
     * base type reaches the base type's helper.
     */
    @Override
    public void inject(FilterBottomSheet sheet) {
      injectFilterBottomSheet(sheet);
    }

    @Override
    public HiltViewModelFactory.InternalFactoryFactory viewModelComponentBuilder() {
      // Fragment code gets the activity component's view-model builder, so view models requested
      // from a fragment are built from the activity's graph and not from this component.
      return activityComponent.viewModelComponentBuilder();
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(PromotionBottomSheetFragment fragment) {
      injectPromotionBottomSheetFragment(fragment);
    }

    @Override
    public void inject(CuiFragment fragment) {
      injectCuiFragment(fragment);
    }

    @Override
    public void inject(SelectPromoBeforeCheckoutDialogFragment fragment) {
      injectSelectPromoBeforeCheckoutDialogFragment(fragment);
    }

    /**
     * Empty body: injecting this fragment sets nothing on it.
     */
    @Override
    public void inject(TermsAndConditionsBottomSheetFragment fragment) {
    }

    @Override
    public void inject(StorefrontDetailsFragment fragment) {
      injectStorefrontDetailsFragment(fragment);
    }

    @Override
    public void inject(WishListOverviewFragment fragment) {
      injectWishListOverviewFragment(fragment);
    }

    @Override
    public void inject(SimpleHomeFragment fragment) {
      injectSimpleHomeFragment(fragment);
    }

    @Override
    public void inject(SellerDetailsFragment fragment) {
      injectSellerDetailsFragment(fragment);
    }

    @Override
    public void inject(PrivacyConsentFragment fragment) {
    }

    @Override
    public void inject(ShopContextChangeFragment fragment) {
    }

    @Override
    public void inject(CustomerServiceFragment fragment) {
      injectCustomerServiceFragment(fragment);
    }

    @Override
    public void inject(BrandCampaignPageFragment fragment) {
      injectBrandCampaignPageFragment(fragment);
    }

    @Override
    public void inject(ProductDetailsFragment fragment) {
      injectProductDetailsFragment(fragment);
    }

    @Override
    public void inject(ValdeNorFragment fragment) {
      injectValdeNorFragment(fragment);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
      injectCountrySelectionFragment(fragment);
    }

    @Override
    public void inject(FaqFragment fragment) {
      injectFaqFragment(fragment);
    }

    @Override
    public void inject(StorefrontFragment fragment) {
      injectStorefrontFragment(fragment);
    }

    @Override
    public void inject(SettingsOverviewHostFragment fragment) {
      injectSettingsOverviewHostFragment(fragment);
    }

    @Override
    public void inject(AccountSettingsFragment fragment) {
      injectAccountSettingsFragment(fragment);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductListFragment(fragment);
    }

    @Override
    public void inject(MarkdownBottomSheetFragment fragment) {
      injectMarkdownBottomSheetFragment(fragment);
    }

    @Override
    public void inject(CategoryNavigationFragment fragment) {
      injectCategoryNavigationFragment(fragment);
    }

    @Override
    public void inject(SettingsOverviewMenuFragment fragment) {
      injectSettingsOverviewMenuFragment(fragment);
    }

    @Override
    public void inject(AccessibilitySettingsFragment fragment) {
    }

    @Override
    public void inject(AuthenticationSettingsFragment fragment) {
      injectAuthenticationSettingsFragment(fragment);
    }

    @Override
    public void inject(BasketFragment fragment) {
      injectBasketFragment(fragment);
    }

    @Override
    public void inject(OffersFragment fragment) {
      injectOffersFragment(fragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment fragment) {
      injectTermsAndConditionsFragment(fragment);
    }

    /**
     * Provider that builds one fragment-level binding selected by id; it keeps all four component
     * references because different ids draw dependencies from the app, activity and fragment
     * levels.
     */
    private static final class FragmentSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponent;

      private final FragmentComponentImpl fragmentComponent;

      private final int id;

      FragmentSwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.id = id;
      }

      /**
       * Static accessor used by the anonymous factories in get, which reach the enclosing provider
       * through FragmentSwitchingProvider.this and read its fragment component at create time.
       */
      static FragmentComponentImpl fragmentComponentOf(FragmentSwitchingProvider<?> provider) {
        return provider.fragmentComponent;
      }

      /**
       * Counterpart of fragmentComponentOf for the app component, used by the wish-list factory to
       * fetch its seven app-level dependencies.
       */
      static AppComponentImpl appComponentOf(FragmentSwitchingProvider<?> provider) {
        return provider.appComponent;
      }

      // Builds the binding that belongs to this provider's id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Valid ids run from 0 to 21. Every case calls a constructor or factory method, so each
        // get builds a new object, and dependencies are fetched from parent providers at that
        // moment. For example, id 4 produces a SupportNavigator wrapping the activity's current
        // Navigator.
        switch (id) {
          case 0:
          // Id 0 needs only the activity-level Navigator, the same single argument that ids 4 and
          // 18 use.
          return (T) new AppSettingsNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get());

          case 1:
          // Id 1 takes the tab navigator, deep-link router, URL redirect and app-level URL parser,
          // in the same order and with the same types as OffersNavigator in id 12.
          return (T) new AppNavigator((MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), (UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get(),
                  (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get());

          case 2:
          // Id 2 passes redirect, parser, router in that order, the same order as
          // StorefrontNavigator in id 17, which differs from id 1's order.
          return (T) new ProductLinkHandler((UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get(), (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 3:
          // Id 3 mixes provider lookups with direct accessor calls such as remoteConfigRepository
          // and webshopUrlBuilder, and reads AppEnvironment.Companion.current() when get runs, so
          // a navigator built later reflects the environment current at that time.
          return (T) new WebLinkNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), AppComponentImpl.remoteConfigRepository(appComponent), AppComponentImpl.webshopUrlBuilder(appComponent),
                  (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(), AppEnvironment.Companion.current());

          case 4:
          return (T) new SupportNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get());

          case 5:
          // Id 5 uses the same remote config and URL builder accessors as id 3 but without the
          // router, feature flags or environment.
          return (T) new SettingsMenuNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get(), AppComponentImpl.remoteConfigRepository(appComponent), AppComponentImpl.webshopUrlBuilder(appComponent));

          case 6:
          // Id 6 repeats id 1's four dependencies and adds the app-level feature flags as a fifth
          // argument.
          return (T) new SettingsNavigator((MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), (UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get(),
                  (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(), (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());

          case 7:
          // Id 7 returns a factory rather than a view model; the six arguments of create come from
          // the caller, and the rest are resolved only when create is called.
          return (T) new FilterViewModel.Factory() {
            @Override
            public FilterViewModel create(FilterRepository filterRepository,
                    FilterStore searchFacade, SearchState searchState, DetailScreen detailScreen,
                    FilterMapper mapper, SolvoVel listStateSaver) {
              // Each create call asks the fragment component for the search use case and filter
              // menu tracker, and builds a new FilterSorter and FilterPresenter, so no sorter or
              // presenter is shared between two view models.
              return new FilterViewModel(filterRepository, searchFacade, searchState, detailScreen, mapper, listStateSaver,
                      FragmentComponentImpl.getSearchUseCase(FragmentSwitchingProvider.fragmentComponentOf(FragmentSwitchingProvider.this)), new FilterSorter(), new FilterPresenter(), FragmentComponentImpl.getFilterMenuTracker(FragmentSwitchingProvider.fragmentComponentOf(FragmentSwitchingProvider.this)));
            }
          };

          case 8:
          // Id 8 casts getSharedProvider's result to SearchApi and builds a new
          // SearchRequestMapper per repository; the event tracker and feature flags come from the
          // app level.
          return (T) new SearchRepository((SearchApi) FragmentComponentImpl.getSharedProvider(fragmentComponent).get(), new SearchRequestMapper(), FragmentComponentImpl.getSearchResultMapper(fragmentComponent), (EventTracker) AppComponentImpl.eventTrackerProvider(appComponent).get(),
                  (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(), FragmentComponentImpl.getProductFactory(fragmentComponent));

          case 9:
          // Id 9 delegates to SearchFactory.provideSearchApi with the app-level ApiClient,
          // coroutine scope and converter factory, each fetched from its provider at get time.
          return (T) SearchFactory.provideSearchApi((ApiClient) AppComponentImpl.retrofitProvider(appComponent).get(), (AppScope) AppComponentImpl.appScopeProvider(appComponent).get(), (ApiConverter.Factory) AppComponentImpl.converterFactoryProvider(appComponent).get());

          case 10:
          // Id 10 and id 11 both use the activity's screenHost and tab navigator; id 11 also takes
          // screenOpener as its first argument.
          return (T) new SettingsNavigatorAdapter((DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), ActivityComponentImpl.screenHost(activityComponent), (MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get());

          case 11:
          return (T) new ProductNavigatorAdapter(ActivityComponentImpl.screenOpener(activityComponent), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), ActivityComponentImpl.screenHost(activityComponent), (MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get());

          case 12:
          return (T) new OffersNavigator((MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), (UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get(),
                  (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get());

          case 13:
          return (T) new PromoNavigator((DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 14:
          return (T) new LegalDocumentNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get(), (LocaleSettings) AppComponentImpl.localeSettingsProvider(appComponent).get(), AppComponentImpl.remoteConfigRepository(appComponent), AppComponentImpl.webshopUrlBuilder(appComponent),
                  (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get());

          case 15:
          // Id 15 has the widest argument list here, eight values: navigator, router, the fragment
          // component's page link factory, remote config, URL builder, feature flags, URL parser
          // and URL redirect, in that order.
          return (T) new TermsNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get(), FragmentComponentImpl.getPageLinkFactory(fragmentComponent), AppComponentImpl.remoteConfigRepository(appComponent),
                  AppComponentImpl.webshopUrlBuilder(appComponent), (FeatureFlags) AppComponentImpl.featureFlagsProvider(appComponent).get(), (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(),
                  (UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get());

          case 16:
          return (T) new CustomerServiceNavigator((DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 17:
          return (T) new StorefrontNavigator((UrlRedirect) ActivityComponentImpl.urlRedirectProvider(activityComponent).get(), (UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 18:
          return (T) new WebPageNavigator((Navigator) ActivityComponentImpl.navigatorProvider(activityComponent).get());

          case 19:
          return (T) new ProductListNavigator((DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 20:
          return (T) new ShopNavigator((MainTabNavigator) ActivityComponentImpl.mainTabNavigatorProvider(activityComponent).get(), (DeepLinkRouter) ActivityComponentImpl.deepLinkRouterProvider(activityComponent).get());

          case 21:
          // Id 21 also returns a factory; the caller supplies productId, the untyped attribute map
          // and the context string, and create fetches the remaining seven app-level dependencies
          // on each call.
          return (T) new AddWishListViewModel.Factory() {
            @Override
            public AddWishListViewModel create(String productId, Map productAttributes,
                    String context) {
              // The seven lookups go through appComponentOf(FragmentSwitchingProvider.this)
              // because this anonymous class has no direct field of its own for the app component.
              return new AddWishListViewModel(productId, productAttributes, context,
                      (WishListInteractor) AppComponentImpl.wishListInteractorProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get(), (RefreshWishListInteractor) AppComponentImpl.refreshWishListInteractorProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get(),
                      (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get(), (SessionManager) AppComponentImpl.sessionManagerProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get(),
                      AppComponentImpl.wishListAddHandler(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)), (WishListRepository) AppComponentImpl.wishListRepositoryProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get(),
                      (UpdateInteractor) AppComponentImpl.updateInteractorProvider(FragmentSwitchingProvider.appComponentOf(FragmentSwitchingProvider.this)).get());
            }
          };

          // Any id outside 0 to 21 throws an AssertionError carrying the id; for example, id 22
          // throws AssertionError(22).
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for a view-model component; both a saved-state handle and a lifecycle must be set
   * before build, and both setters return this for chaining.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilderApi {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private ViewModelComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponent build() {
      // The saved-state handle is checked before the lifecycle, so a builder missing both reports
      // the handle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates fresh instances of the four modules, so two view-model components never
      // share module objects, while both keep the same app and retained components.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, new ViewModelModule(), new ViewModelBindingsModule(), new TrackingModule(), new UserModule(), savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl setSavedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl setViewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Builder for a per-fragment component; it carries the three parent components and requires the
   * fragment before build.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilderApi {
    private final AppComponentImpl appComponent;

    /**
     * Despite its name, this field holds the activity-retained component, and it is passed through
     * as FragmentComponentImpl's second constructor argument.
     */
    private final ActivityRetainedComponentImpl subcomponentImpl;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl subcomponentImpl,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.subcomponentImpl = subcomponentImpl;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build returns a separate FragmentComponentImpl; calling build twice on one builder
      // yields two components that share the same fragment and parent references.
      return new FragmentComponentImpl(appComponent, subcomponentImpl, activityComponent, fragment);
    }
  }

  /**
   * Builder for the activity component; the activity must be set before build, and the app and
   * retained components come from the creator.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilderApi {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl setActivity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new activity component is created per build, all sharing the retained component that
      // created this builder.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Builder for the activity-retained component; it requires the component manager handle and
   * holds only the app component.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilderApi {
    private ComponentManagerHandle handle;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
      // The handle is checked here and passed to the retained component's constructor, which
      // forwards it to initialize.
      Preconditions.checkBuilderRequirement(handle, ComponentManagerHandle.class);
      return new ActivityRetainedComponentImpl(appComponent, handle);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl setComponentManagerHandle(ComponentManagerHandle handle) {
      this.handle = (ComponentManagerHandle) Preconditions.checkNotNull(handle);
      return this;
    }
  }
}
