/*
 * Wires up the app's object graph as a set of nested component classes. The Builder stores the app
 * module and creates an AppComponentImpl. An activity-retained component hands out activity
 * component builders and one provided object. A fragment builder stores a Fragment and then builds
 * a fragment component. A view-model component keeps one provider field per dependency and
 * resolves many of them through ViewModelSwitchingProvider, whose integer id chooses which
 * constructor or module method to call; an activity component exposes its providers and per-call
 * factory methods through static accessors that take the component as an argument.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.evsazo.shop.main.ui.MainActivity;

import retrofit2.Retrofit;

/**
 * Holds only nested types; none of the code here creates an instance of this class itself.
 */
public abstract class DaggerAppComponent {

  /**
   * The constructor is private, so a Builder can only be created from inside this class; callers
   * chain setAppModule and then build.
   */
  public static final class Builder {
    /**
     * Stays null until setAppModule runs; build() passes it to Preconditions.a together with
     * zg0.a_2.class before it constructs anything.
     */
    private zg0.a_2 appModule;

    /**
     * Null on a new Builder; build() fills it in when it is still null.
     */
    private modules.ActivityRetainedModule activityRetainedModule;

    private Builder() {}

    /**
     * Stores the value returned by Preconditions.b rather than the argument itself, and returns
     * this so calls can be chained.
     */
    public Builder setAppModule(zg0.a_2 appModule) {
      this.appModule = dagger.internal.Preconditions.b(appModule);
      return this;
    }

    /**
     * Each call returns a new AppComponentImpl, but the module fields stay on the Builder, so a
     * second build() reuses the app module and the ActivityRetainedModule instance created by the
     * first call.
     */
    public AppComponent build() {
      dagger.internal.Preconditions.a(appModule, zg0.a_2.class);
      // Defaults the module only when none is present, so AppComponentImpl always receives a
      // non-null ActivityRetainedModule from this method.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new modules.ActivityRetainedModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Builds activity components on demand through a() and serves one object of type sg0.a_2 through
   * b(), which reads from the provider built in initialize.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponent;

    /**
     * An alias of this, passed to child builders and providers so that they all refer back to the
     * same retained component.
     */
    private final ActivityRetainedComponentImpl componentImpl = this;

    /**
     * Not final because it is assigned in initialize() and not in a field initializer; it stays
     * null until the constructor has run initialize.
     */
    private dagger.internal.Provider componentProvider;

    /**
     * appComponent has to be assigned before initialize(), because initialize reads
     * this.appComponent when it creates the SwitchingProvider; in the reverse order, the provider
     * would capture null.
     */
    private ActivityRetainedComponentImpl(
        AppComponentImpl appComponent, yg0.h_2 componentManagerHandle) {

      this.appComponent = appComponent;
      initialize(componentManagerHandle);
    }

    /**
     * Builds a SwitchingProvider with id 0 for this component, wraps it with DoubleCheck.a and
     * stores the result, which b() then reads.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final yg0.h_2 componentManagerHandle) {
      this.componentProvider =
          dagger.internal.DoubleCheck.a(new SwitchingProvider(this.appComponent, this.componentImpl, 0));
    }

    /**
     * Returns a new builder on each call; all of them share this retained component and the same
     * app component.
     */
    @Override
    public wg0.a_2 a() {
      return new ActivityComponentBuilder(appComponent, componentImpl);
    }

    /**
     * componentProvider returns Object, so the result is cast here; if the provider returned a
     * different type, this line would throw ClassCastException.
     */
    @Override
    public sg0.a_2 b() {
      return (sg0.a_2) componentProvider.get();
    }

    /**
     * Serves every binding of this component through one class; the id given at construction
     * chooses which branch get() runs.
     */
    private static final class SwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl subcomponentImpl;

      /**
       * Fixed at construction; this component only ever creates it with 0.
       */
      private final int id;

      SwitchingProvider(
          AppComponentImpl appComponent, ActivityRetainedComponentImpl subcomponentImpl, int id) {
        this.appComponent = appComponent;
        this.subcomponentImpl = subcomponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 has a branch. Any other id, for example 1, reaches the default and throws
        // AssertionError carrying that id.
        switch (id) {
          case 0:
          return yg0.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Two-step builder: a(fragment) stores the fragment, then h() creates the component. If h() is
   * called first, it runs with the fragment field still null.
   */
  private static final class FragmentComponentBuilder implements wg0.c_2 {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl subcomponentImpl;

    private final ActivityComponentImpl activityComponent;

    /**
     * Null until a() is called; a later call to a() replaces the stored value.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(
        AppComponentImpl appComponent,
        ActivityRetainedComponentImpl subcomponentImpl,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.subcomponentImpl = subcomponentImpl;
      this.activityComponent = activityComponent;
    }

    /**
     * Every call builds a new FragmentComponentImpl, so calling h() twice gives two components
     * that share the same fragment and parent components.
     */
    @Override
    public FragmentComponent h() {
      dagger.internal.Preconditions.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, subcomponentImpl, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.b(fragment);
      return this;
    }
  }

  /**
   * Resolves view models and their collaborators for one view-model scope. Dependencies held at
   * this level sit in provider fields, and app-wide ones are read through AppComponentImpl's
   * static accessors.
   */
  private static final class ShopComponentImpl extends ShopComponent {
    /**
     * Every provider field here is the raw dagger.internal.Provider type, so get() returns Object;
     * each caller below casts the result to the type it needs.
     */
    private dagger.internal.Provider accountSettingsViewModelProvider;

    private dagger.internal.Provider loginViewModelProvider;

    private dagger.internal.Provider basketViewModelProvider;

    private dagger.internal.Provider basketConsentViewModelProvider;

    private dagger.internal.Provider campaignDetailsViewModelProvider;

    private dagger.internal.Provider categoryViewModelProvider;

    private dagger.internal.Provider customerServiceViewModelProvider;

    private dagger.internal.Provider filterStateProvider;

    private dagger.internal.Provider homeViewModelProvider;

    private dagger.internal.Provider launchViewModelProvider;

    private dagger.internal.Provider messageDispatcherProvider;

    private dagger.internal.Provider notificationSettingsViewModelProvider;

    private dagger.internal.Provider onboardingViewModelProvider;

    private dagger.internal.Provider productPageViewModelProvider;

    private dagger.internal.Provider promotionDialogViewModelProvider;

    private dagger.internal.Provider valdeNorViewModelProvider;

    private dagger.internal.Provider productListViewModelProvider;

    private dagger.internal.Provider wishlistItemMapperProvider;

    private dagger.internal.Provider promotionsViewModelProvider;

    private dagger.internal.Provider reviewsPageViewModelProvider;

    private dagger.internal.Provider overviewStateStoreProvider;

    private dagger.internal.Provider writeReviewViewModelProvider;

    private dagger.internal.Provider searchViewModelProvider;

    private dagger.internal.Provider selectCalculatorViewModelProvider;

    private dagger.internal.Provider sellerViewModelProvider;

    private dagger.internal.Provider settingsViewModelProvider;

    private dagger.internal.Provider settingsOverviewViewModelProvider;

    private dagger.internal.Provider authenticationSettingsViewModelProvider;

    private dagger.internal.Provider shopTheLookSummaryViewModelProvider;

    private dagger.internal.Provider simpleShopViewModelProvider;

    private dagger.internal.Provider specificationsViewModelProvider;

    private dagger.internal.Provider simpleShopCacheProvider;

    private dagger.internal.Provider storefrontViewModelProvider;

    private dagger.internal.Provider sustainabilityInfoViewModelProvider;

    private dagger.internal.Provider listingRepositoryProvider;

    private dagger.internal.Provider termsDetailsViewModelProvider;

    private dagger.internal.Provider prisaBexViewModelProvider;

    private dagger.internal.Provider simpleShopRepositoryProvider;

    private dagger.internal.Provider wishlistDetailsViewModelProvider;

    private dagger.internal.Provider wishlistOverviewViewModelProvider;

    private dagger.internal.Provider listPageViewModelProvider;

    private dagger.internal.Provider gridPageViewModelProvider;

    private dagger.internal.Provider reviewFormViewModelProvider;

    private dagger.internal.Provider wishlistApiProvider;

    private dagger.internal.Provider wishlistShareViewModelProvider;

    private dagger.internal.Provider wishlistPagerProvider;

    private dagger.internal.Provider webViewViewModelProvider;

    private dagger.internal.Provider productHighlightsViewModelProvider;

    private dagger.internal.Provider settingsOverviewTrackerProvider;

    private dagger.internal.Provider storefrontTrackerProvider;

    private dagger.internal.Provider membershipSavingsViewModelProvider;

    private dagger.internal.Provider wishlistOverviewTrackerProvider;

    private dagger.internal.Provider marketingViewModelProvider;

    private dagger.internal.Provider wishlistTrackerProvider;

    private dagger.internal.Provider moveItemActionProvider;

    private dagger.internal.Provider renameActionProvider;

    private dagger.internal.Provider placeholderViewModelProvider;

    private dagger.internal.Provider settingsTrackerProvider;

    private dagger.internal.Provider itemClickActionProvider;

    private dagger.internal.Provider selectionStoreProvider;

    private dagger.internal.Provider storefrontLoaderProvider;

    private dagger.internal.Provider termsDetailsSourceProvider;

    private dagger.internal.Provider termsDetailsRepositoryProvider;

    private dagger.internal.Provider storefrontInteractorProvider;

    private dagger.internal.Provider prisaBexRepositoryProvider;

    private dagger.internal.Provider prisaBexSourceProvider;

    private dagger.internal.Provider simpleShopProductsInteractorProvider;

    private dagger.internal.Provider simpleShopUserInteractorProvider;

    private dagger.internal.Provider wishlistDetailsStateProvider;

    private dagger.internal.Provider addToBasketActionProvider;

    private dagger.internal.Provider removeItemActionProvider;

    private dagger.internal.Provider shareActionProvider;

    private dagger.internal.Provider selectionActionProvider;

    private dagger.internal.Provider wishlistRemoteRepositoryProvider;

    private dagger.internal.Provider deleteListActionProvider;

    /**
     * The app component and the retained parent are kept so that providers created here can reach
     * app-wide and retained bindings.
     */
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl parentSubcomponent;

    /**
     * Final, so it cannot be replaced after construction; many cases below pass
     * ShopComponentImpl.savedStateHandle(viewModelComponent) into constructors.
     */
    private final SavedStateHandle savedStateHandle;

    private final s00.CategoryModule categoryModule;

    private final sg0.c_2 viewModelLifecycle;

    private final app.simple.home.ListModule listModule;

    private final u00.GridModule gridModule;

    /**
     * Serves many bindings of ShopComponentImpl through one class. get() splits the id into blocks
     * of one hundred, and each block's method then uses a switch to choose what to build.
     */
    private static final class ViewModelSwitchingProvider implements dagger.internal.Provider {
      private final AppComponentImpl appComponent;

      private final ShopComponentImpl viewModelComponent;

      /**
       * get() only accepts values whose quotient by 100 is 0 or 1, so 0 through 199; any other
       * value throws AssertionError.
       */
      private final int id;

      ViewModelSwitchingProvider(
          AppComponentImpl appComponent, ShopComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * Handles ids 100 to 144. Ids 145 to 199 also reach this method and fall through to the
       * default branch; for example, 150 gives 150 / 100 = 1, comes here and throws
       * AssertionError(150).
       */
      private Object createFrom100() {
        switch (id) {
          // Mixes bindings of this component (the interactor and the mapper) with app-wide ones
          // (the repository and the user session); the session comes from a provider, so it is
          // cast from Object.
          case 100:
            return new com.evsazo.shop.reviews.ui.reviewspage.i_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                ShopComponentImpl.reviewsInteractor(viewModelComponent),
                AppComponentImpl.reviewsRepository(appComponent),
                ShopComponentImpl.reviewsMapper(viewModelComponent),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get());
          // Search history and experiments come from app-level providers and are cast; country
          // settings and the search repository come from direct accessors that need no cast.
          case 101:
            return new com.evsazo.shop.search.ui.d_2(
                (searchhistory.SearchHistoryRepository) AppComponentImpl.searchHistoryRepositoryProvider(appComponent).get(),
                AppComponentImpl.countrySettings(appComponent),
                AppComponentImpl.searchRepository(appComponent),
                ShopComponentImpl.searchSuggestionsInteractor(viewModelComponent),
                (app.settings5.Experiments) AppComponentImpl.experimentsProvider(appComponent).get());
          // Takes six arguments. The user session and basket repository are fetched from app-level
          // providers each time this case runs.
          case 102:
            return new com.evsazo.shop.select.calculator.f_2(
                (membership.SelectMembershipRepository) AppComponentImpl.selectMembershipRepositoryProvider(appComponent).get(),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get(),
                ShopComponentImpl.selectMembershipInteractor(viewModelComponent),
                (basket.BasketRepository) AppComponentImpl.basketRepositoryProvider(appComponent).get(),
                ShopComponentImpl.selectCalculatorMapper(viewModelComponent),
                (app.settings2.UserSettings) AppComponentImpl.userSettingsProvider(appComponent).get());
          // Passes the membership interactor here as well as in case 102, so both branches depend
          // on ShopComponentImpl.selectMembershipInteractor.
          case 103:
            return new cz.i_2(
                ShopComponentImpl.selectSavingsInteractor(viewModelComponent),
                ShopComponentImpl.selectMembershipInteractor(viewModelComponent),
                ShopComponentImpl.selectSavingsMapper(viewModelComponent),
                AppComponentImpl.selectSavingsRepository(appComponent),
                (basket.BasketRepository) AppComponentImpl.basketRepositoryProvider(appComponent).get());
          // Creates a new SellerMapper inline on every call instead of taking one from a provider.
          case 104:
            return new com.evsazo.shop.seller.g_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                new com.evsazo.shop.seller.SellerMapper(),
                AppComponentImpl.sellerRepository(appComponent));
          // The tracker comes from this component's settingsOverviewTrackerProvider field, not
          // from the app component; case 106 constructs objects of that same tracker type.
          case 105:
            return new com.evsazo.shop.settings.overview.d_2(
                (com.evsazo.shop.settings.overview.SettingsOverviewTracker) ShopComponentImpl.settingsOverviewTrackerProvider(viewModelComponent).get(),
                ShopComponentImpl.settingsOverviewInteractor(viewModelComponent),
                ShopComponentImpl.settingsOverviewMapper(viewModelComponent),
                ShopComponentImpl.notificationSettingsInteractor(viewModelComponent),
                ShopComponentImpl.appVersionFormatter(viewModelComponent),
                (user.UserSessionObserver) AppComponentImpl.userSessionObserverProvider(appComponent).get());
          // Builds a tracker, not a view model; the only thing it needs is the app-wide
          // AnalyticsTracker.
          case 106:
            return new com.evsazo.shop.settings.overview.SettingsOverviewTracker(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          // Same shape as case 106: a tracker built only from the app-wide AnalyticsTracker.
          case 107:
            return new settingstracking.SettingsTracker(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          // Takes thirteen positional arguments. The dispatcher comes straight from
          // MainDispatcherModule.provide() and not from a provider field, and the message
          // dispatcher is read from this component's own provider.
          case 108:
            return new com.evsazo.shop.settings.ui.c_2(
                AppComponentImpl.appConfig(appComponent),
                coroutines.MainDispatcherModule.provide(),
                ShopComponentImpl.settingsMapper(viewModelComponent),
                AppComponentImpl.settingsRepository(appComponent),
                (pushnotifications.PushNotificationSettings) AppComponentImpl.pushNotificationSettingsProvider(appComponent).get(),
                AppComponentImpl.cacheRepository(appComponent),
                AppComponentImpl.languageSettings(appComponent),
                (app.messages.MessageDispatcher) ShopComponentImpl.messageDispatcherProvider(viewModelComponent).get(),
                (appsettings.AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(appComponent).get(),
                AppComponentImpl.countrySettings(appComponent),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get(),
                ShopComponentImpl.settingsInteractor(viewModelComponent),
                (app.settings2.UserSettings) AppComponentImpl.userSettingsProvider(appComponent).get());
          // Builds the dispatcher from whatever zg0.c_2.a returns for the app's
          // applicationContextModule; case 108 casts the result of messageDispatcherProvider to
          // this type.
          case 109:
            return new app.messages.MessageDispatcher(
                zg0.c_2.a(AppComponentImpl.applicationContextModule(appComponent)));
          case 110:
            return new m30.i_2(
                AppComponentImpl.urlRepository(appComponent),
                (app.settings2.UserSettings) AppComponentImpl.userSettingsProvider(appComponent).get());
          // Cases 111 and 118 take the same interactor, basket interactor, tracker and listing
          // repository. The only difference is the second mapper argument: productListMapper here,
          // productGridMapper there.
          case 111:
            return new t00.g_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                ShopComponentImpl.productListInteractor(viewModelComponent),
                ShopComponentImpl.productListMapper(viewModelComponent),
                ShopComponentImpl.addToBasketInteractor(viewModelComponent),
                ShopComponentImpl.productListTracker(viewModelComponent),
                (listing.ListingRepository) ShopComponentImpl.listingRepositoryProvider(viewModelComponent).get());
          case 112:
            // The only case here whose constructor takes no arguments.
            return new kj.a_2();
          case 113:
            return new ut.g_2(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                ShopComponentImpl.savedStateHandle(viewModelComponent));
          // Builds a fresh SpecificationMapper and SpecificationGrouper on each call; the other
          // arguments come from the app and from this component.
          case 114:
            return new com.evsazo.shop.product.specifications.ui.c_2(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
                new specificationsmapping.SpecificationMapper(),
                AppComponentImpl.specificationsRepository(appComponent),
                new specificationsgrouping.SpecificationGrouper(),
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                ShopComponentImpl.specificationsInteractor(viewModelComponent));
          // The interactor and tracker are read from this component's provider fields; cases 116
          // and 117 construct a StorefrontLoader and a StorefrontTracker.
          case 115:
            return new com.evsazo.shop.storefront.ui.d_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                (storefront.StorefrontInteractor) ShopComponentImpl.storefrontInteractorProvider(viewModelComponent).get(),
                (storefrontanalytics.StorefrontTracker) ShopComponentImpl.storefrontTrackerProvider(viewModelComponent).get(),
                ShopComponentImpl.pageStateMapper(viewModelComponent));
          // Builds the loader from the StorefrontApi that the app-level provider returns.
          case 116:
            return new storefront.StorefrontLoader(
                (storefront.StorefrontApi) AppComponentImpl.storefrontApiProvider(appComponent).get());
          case 117:
            return new storefrontanalytics.StorefrontTracker(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          case 118:
            return new u00.f_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                ShopComponentImpl.productListInteractor(viewModelComponent),
                ShopComponentImpl.productGridMapper(viewModelComponent),
                ShopComponentImpl.addToBasketInteractor(viewModelComponent),
                ShopComponentImpl.productListTracker(viewModelComponent),
                (listing.ListingRepository) ShopComponentImpl.listingRepositoryProvider(viewModelComponent).get());
          // The constructor receives only the saved state handle.
          case 119:
            return new com.evsazo.shop.product.sustainabilityinfo.ui.b_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent));
          // The repository comes from this component's termsDetailsRepositoryProvider; case 121
          // builds a TermsDetailsSource from the app's TermsApi.
          case 120:
            return new com.evsazo.shop.termsandconditions.details.ui.d_2(
                (termsdetails.TermsDetailsRepository) ShopComponentImpl.termsDetailsRepositoryProvider(viewModelComponent).get(),
                ShopComponentImpl.savedStateHandle(viewModelComponent));
          case 121:
            return new termsdata.TermsDetailsSource(
                (termsdata.TermsApi) AppComponentImpl.termsApiProvider(appComponent).get());
          case 122:
            // Takes a single argument, the review form interactor, which case 144 also receives.
            return new qx.b_2(ShopComponentImpl.reviewFormInteractor(viewModelComponent));
          case 123:
            // The repository comes from prisaBexRepositoryProvider, and feature toggles come from
            // the app level; case 124 builds the PrisaBexSource from PrisaBexApi.
            return new com.evsazo.shop.termsandconditions.overview.ui.d_2(
                (prisabex.PrisaBexRepository) ShopComponentImpl.prisaBexRepositoryProvider(viewModelComponent).get(),
                (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
          case 124:
            return new termslist.PrisaBexSource(
                (termslist.PrisaBexApi) AppComponentImpl.prisaBexApiProvider(appComponent).get());
          case 125:
            // Ten arguments. The filter state is read from this component's filterStateProvider,
            // whose result is cast to productfilters.FilterState, the same type that case 128
            // constructs.
            return new com.evsazo.shop.productlist.simpleshop.ui.b_2(
                (basket.BasketRepository) AppComponentImpl.basketRepositoryProvider(appComponent).get(),
                (simpleshopdata.SimpleShopRepository) ShopComponentImpl.simpleShopRepositoryProvider(viewModelComponent).get(),
                ShopComponentImpl.simpleShopInteractor(viewModelComponent),
                ShopComponentImpl.simpleShopMapper(viewModelComponent),
                (productfilters.FilterState) ShopComponentImpl.filterStateProvider(viewModelComponent).get(),
                ShopComponentImpl.addToBasketInteractor(viewModelComponent),
                ShopComponentImpl.simpleShopTracker(viewModelComponent),
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                (app.settings2.UserSettings) AppComponentImpl.userSettingsProvider(appComponent).get(),
                ShopComponentImpl.simpleShopNavigator(viewModelComponent));
          case 126:
            // Cases 126 and 127 both read AppComponentImpl.simpleShopApi. The products interactor
            // also uses this component's SimpleShopCache, while the user interactor uses the
            // app-wide user session.
            return new simpleshopdomain.SimpleShopProductsInteractor(
                AppComponentImpl.simpleShopApi(appComponent),
                (simpleshopdata.SimpleShopCache) ShopComponentImpl.simpleShopCacheProvider(viewModelComponent).get(),
                ShopComponentImpl.simpleShopProductsMapper(viewModelComponent));
          case 127:
            return new simpleshopdomain.SimpleShopUserInteractor(
                AppComponentImpl.simpleShopApi(appComponent),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get(),
                ShopComponentImpl.simpleShopUserMapper(viewModelComponent));
          case 128:
            // Combines the app-wide FilterRepository and feature toggles with this component's
            // saved state handle.
            return new productfilters.FilterState(
                (productfilters.FilterRepository) AppComponentImpl.filterRepositoryProvider(appComponent).get(),
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get());
          case 129:
            return new ii.s_2(
                (marketing.MarketingRepository) AppComponentImpl.marketingRepositoryProvider(appComponent).get());
          case 130:
            // Built from the wishlist overview repository accessor alone; case 141 reads that same
            // accessor.
            return new k40.d_2(AppComponentImpl.wishlistOverviewRepository(appComponent));
          case 131:
            // The widest case here, with twenty-one positional arguments. The casts only check
            // what each provider returns at runtime, so the argument order has to match the
            // constructor's parameter list exactly.
            return new com.evsazo.shop.wishlist.details.ui.i_2(
                ShopComponentImpl.wishlistDetailsInteractor(viewModelComponent),
                (wishlistdata.WishlistRepository) AppComponentImpl.wishlistRepositoryProvider(appComponent).get(),
                (wishlistselection.SelectionStore) ShopComponentImpl.selectionStoreProvider(viewModelComponent).get(),
                (wishlistactions.MoveItemAction) ShopComponentImpl.moveItemActionProvider(viewModelComponent).get(),
                (wishlistactions.RenameAction) ShopComponentImpl.renameActionProvider(viewModelComponent).get(),
                (wishlistactions.DeleteListAction) ShopComponentImpl.deleteListActionProvider(viewModelComponent).get(),
                (wishlistdata.WishlistItemsRepository) AppComponentImpl.wishlistItemsRepositoryProvider(appComponent).get(),
                ShopComponentImpl.wishlistShareInteractor(viewModelComponent),
                ShopComponentImpl.pageStateMapper(viewModelComponent),
                (user.UserSessionObserver) AppComponentImpl.userSessionObserverProvider(appComponent).get(),
                (wishlistpaging.WishlistPager) ShopComponentImpl.wishlistPagerProvider(viewModelComponent).get(),
                ShopComponentImpl.addToBasketInteractor(viewModelComponent),
                (wishlistmapping.WishlistItemMapper) ShopComponentImpl.wishlistItemMapperProvider(viewModelComponent).get(),
                ShopComponentImpl.wishlistDetailsMapper(viewModelComponent),
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                (addtobasket.AddToBasketHandler) AppComponentImpl.addToBasketHandlerProvider(appComponent).get(),
                (wishlisttracking.WishlistTracker) ShopComponentImpl.wishlistTrackerProvider(viewModelComponent).get(),
                (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(),
                AppComponentImpl.languageSettings(appComponent),
                AppComponentImpl.wishlistSharing(appComponent),
                AppComponentImpl.shareLinkBuilder(appComponent));
          case 132:
            // Cases 132, 135, 136 and 138 all take a WishlistDetailsState from
            // wishlistDetailsStateProvider, so whatever that provider returns is what these
            // actions work on.
            return new wishlistactions.RemoveItemAction(
                (wishlistdata.WishlistItemsRepository) AppComponentImpl.wishlistItemsRepositoryProvider(appComponent).get(),
                (wishlistactions.WishlistDetailsState) ShopComponentImpl.wishlistDetailsStateProvider(viewModelComponent).get(),
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          case 133:
            // The API object is read from this component's wishlistApiProvider, and the mappers
            // come from accessors on this component.
            return new wishlistapi.WishlistRemoteRepository(
                ShopComponentImpl.wishlistRequestMapper(viewModelComponent),
                (wishlistapi.WishlistApi) ShopComponentImpl.wishlistApiProvider(viewModelComponent).get(),
                ShopComponentImpl.wishlistResponseMapper(viewModelComponent),
                (basket.BasketRepository) AppComponentImpl.basketRepositoryProvider(appComponent).get(),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get());
          case 134:
            // Produced by a module factory method instead of a constructor. The argument is the
            // app-level API client cast to Retrofit.
            return wishlistapi.WishlistApiModule.provideWishlistApi(
                (Retrofit) AppComponentImpl.apiClientProvider(appComponent).get());
          case 135:
            // Takes only the wishlist details state from this component's provider.
            return new wishlistactions.ShareAction(
                (wishlistactions.WishlistDetailsState) ShopComponentImpl.wishlistDetailsStateProvider(viewModelComponent).get());
          case 136:
            // Combines the component's selection store and details state with the app-wide
            // WishlistShareRepository.
            return new wishlistactions.SelectionAction(
                (wishlistselection.SelectionStore) ShopComponentImpl.selectionStoreProvider(viewModelComponent).get(),
                (wishlistdata.WishlistShareRepository) AppComponentImpl.wishlistShareRepositoryProvider(appComponent).get(),
                (wishlistactions.WishlistDetailsState) ShopComponentImpl.wishlistDetailsStateProvider(viewModelComponent).get());
          case 137:
            // Built by calling a static method on WishlistDetailsModule rather than a constructor,
            // so whether each call returns a new object depends on that method.
            return wishlistmodule.WishlistDetailsModule.create(
                (wishlistactions.ItemClickAction) ShopComponentImpl.itemClickActionProvider(viewModelComponent).get(),
                (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProvider(appComponent).get(),
                ShopComponentImpl.wishlistDetailsInteractor(viewModelComponent),
                ShopComponentImpl.savedStateHandle(viewModelComponent));
          case 138:
            // Needs the details state and the app-wide user session, which is fetched again on
            // every call.
            return new wishlistactions.AddToBasketAction(
                (wishlistactions.WishlistDetailsState) ShopComponentImpl.wishlistDetailsStateProvider(viewModelComponent).get(),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get());
          case 139:
            // Like case 137, goes through a module method. It also reads the wishlist tracker from
            // this component's own provider field.
            return wishlistmodule.WishlistSharingModule.create(
                AppComponentImpl.wishlistSharing(appComponent),
                (wishlisttracking.WishlistTracker) ShopComponentImpl.wishlistTrackerProvider(viewModelComponent).get(),
                (wishlistdata.WishlistShareRepository) AppComponentImpl.wishlistShareRepositoryProvider(appComponent).get(),
                ShopComponentImpl.savedStateHandle(viewModelComponent));
          case 140:
            // Constructs WishlistAnalyticsTracker, while cases 131 and 139 cast the result of
            // wishlistTrackerProvider to wishlisttracking.WishlistTracker.
            return new wishlisttracking.WishlistAnalyticsTracker(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          case 141:
            // The state store and the overview tracker come from this component's provider fields;
            // the repositories and the user session come from the app level.
            return new com.evsazo.shop.wishlist.overview.ui.c_2(
                (accountstate.AccountStateRepository) AppComponentImpl.accountStateRepositoryProvider(appComponent).get(),
                AppComponentImpl.wishlistOverviewRepository(appComponent),
                (wishlistoverviewstate.OverviewStateStore) ShopComponentImpl.overviewStateStoreProvider(viewModelComponent).get(),
                (user.UserSession) AppComponentImpl.userSessionProvider(appComponent).get(),
                (wishlistdata.WishlistRepository) AppComponentImpl.wishlistRepositoryProvider(appComponent).get(),
                (com.evsazo.shop.wishlist.overview.ui.WishlistOverviewTracker) ShopComponentImpl.wishlistOverviewTrackerProvider(viewModelComponent).get(),
                ShopComponentImpl.wishlistOverviewInteractor(viewModelComponent),
                ShopComponentImpl.wishlistOverviewMapper(viewModelComponent));
          case 142:
            // Module method taking the overview config and the page state mapper; cases 115 and
            // 131 also use that page state mapper.
            return wishlistoverviewmodule.WishlistOverviewModule.create(
                AppComponentImpl.wishlistOverviewConfig(appComponent),
                ShopComponentImpl.pageStateMapper(viewModelComponent));
          case 143:
            // Another tracker built only from the app-wide AnalyticsTracker.
            return new com.evsazo.shop.wishlist.overview.ui.WishlistOverviewTracker(
                (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
          case 144:
            // Takes ten arguments. The image picker and review repository are the only ones
            // fetched from app-level providers; the rest come from this component.
            return new com.evsazo.shop.reviews.write.ui.g_2(
                ShopComponentImpl.savedStateHandle(viewModelComponent),
                ShopComponentImpl.reviewDraftInteractor(viewModelComponent),
                ShopComponentImpl.reviewPhotosInteractor(viewModelComponent),
                ShopComponentImpl.reviewRatingMapper(viewModelComponent),
                (imagepicker.ImagePicker) AppComponentImpl.imagePickerProvider(appComponent).get(),
                ShopComponentImpl.reviewValidationInteractor(viewModelComponent),
                ShopComponentImpl.reviewSubmitInteractor(viewModelComponent),
                ShopComponentImpl.reviewTracker(viewModelComponent),
                (review.steps.ReviewRepository) AppComponentImpl.reviewRepositoryProvider(appComponent).get(),
                ShopComponentImpl.reviewFormInteractor(viewModelComponent));
          // Reached for ids 145 to 199 once the block check in get() has sent them here.
          default:
            throw new AssertionError(id);
        }
      }

      // Ids are handled in blocks of one hundred.
      @Override
      public Object get() {
        // Integer division truncates toward zero. For example, 131 / 100 = 1, 42 / 100 = 0, 250 /
        // 100 = 2 and -5 / 100 = 0.
        int hundreds = id / 100;
        // A quotient of 0, which covers ids 0 to 99 and small negative ids such as -5, skips both
        // checks below and goes to createBelow100.
        if (hundreds != 0) {
          // Any block other than 0 or 1 fails here. For example, id 250 (block 2) and id -150
          // (block -1) both throw before any switch runs.
          if (hundreds != 1) {
            throw new AssertionError(id);
          }
          return createFrom100();
        }
        return createBelow100();
      }
    }

    // Class names used as keys of the lazily keyed view model map.
    private abstract static class LazyClassKeyProvider {
      /**
       * Each field name is its string value with every dot replaced by an underscore. For example,
       * "t00.g" is stored in t00_g, and "com.evsazo.shop.seller.g" is stored in
       * com_evsazo_shop_seller_g. The keys are plain strings, so a moved or renamed class is not
       * caught by the compiler here.
       */
      static String com_evsazo_shop_reviews_write_ui_g = "com.evsazo.shop.reviews.write.ui.g";
      /**
       * The fields are not in any sorted order, so look a key up by searching for its string
       * rather than by its position.
       */
      static String fd_b = "fd.b";
      static String com_evsazo_shop_account_settings_ui_c = "com.evsazo.shop.account.settings.ui.c";
      static String com_evsazo_shop_termsandconditions_details_ui_d = "com.evsazo.shop.termsandconditions.details.ui.d";
      static String bk_h = "bk.h";
      static String c50_b = "c50.b";
      static String com_evsazo_shop_promotions_ui_e = "com.evsazo.shop.promotions.ui.e";
      static String qq_a = "qq.a";
      static String com_evsazo_shop_productlist_ui_g = "com.evsazo.shop.productlist.ui.g";
      static String t00_g = "t00.g";
      static String s00_m = "s00.m";
      static String com_evsazo_shop_search_ui_d = "com.evsazo.shop.search.ui.d";
      static String vn_g = "vn.g";
      static String com_evsazo_shop_valdenor_ui_d = "com.evsazo.shop.valdenor.ui.d";
      static String ut_g = "ut.g";
      static String com_evsazo_shop_campaign_details_ui_d = "com.evsazo.shop.campaign.details.ui.d";
      static String lt_j = "lt.j";
      static String com_evsazo_shop_pdp_e = "com.evsazo.shop.pdp.e";
      static String mi_l = "mi.l";
      static String com_evsazo_shop_category_ui_d = "com.evsazo.shop.category.ui.d";
      static String ht_k = "ht.k";
      static String dp_c = "dp.c";
      static String com_evsazo_shop_wishlist_details_ui_i = "com.evsazo.shop.wishlist.details.ui.i";
      static String im_c = "im.c";
      static String com_evsazo_shop_storefront_ui_d = "com.evsazo.shop.storefront.ui.d";
      static String lj_b = "lj.b";
      static String u00_f = "u00.f";
      static String rz_c = "rz.c";
      static String tl_c = "tl.c";
      static String com_evsazo_shop_launch_ui_c = "com.evsazo.shop.launch.ui.c";
      static String com_evsazo_shop_settings_overview_d = "com.evsazo.shop.settings.overview.d";
      static String tp_b = "tp.b";
      static String com_evsazo_shop_auth_ui_login_d = "com.evsazo.shop.auth.ui.login.d";
      static String com_evsazo_shop_seller_g = "com.evsazo.shop.seller.g";
      static String ko_f = "ko.f";
      static String com_evsazo_shop_auth_ui_login_b = "com.evsazo.shop.auth.ui.login.b";
      static String qp_l = "qp.l";
      static String ex_e = "ex.e";
      static String en_d = "en.d";
      static String com_evsazo_shop_wishlist_overview_ui_c = "com.evsazo.shop.wishlist.overview.ui.c";
      static String qx_b = "qx.b";
      static String kr_e = "kr.e";
      static String k40_d = "k40.d";
      static String com_evsazo_shop_reviews_ui_reviewspage_i = "com.evsazo.shop.reviews.ui.reviewspage.i";
      static String com_evsazo_shop_settings_authentication_ui_b = "com.evsazo.shop.settings.authentication.ui.b";
      static String com_evsazo_shop_shopdelook_summary_ui_e = "com.evsazo.shop.shopdelook.summary.ui.e";
      static String com_evsazo_shop_product_specifications_ui_c = "com.evsazo.shop.product.specifications.ui.c";
      static String rq_c = "rq.c";
      static String com_evsazo_shop_settings_ui_c = "com.evsazo.shop.settings.ui.c";
      static String com_evsazo_shop_termsandconditions_overview_ui_d = "com.evsazo.shop.termsandconditions.overview.ui.d";
      static String m30_i = "m30.i";
      static String e00_c = "e00.c";
      static String pz_c = "pz.c";
      static String com_evsazo_shop_notification_settings_b = "com.evsazo.shop.notification.settings.b";
      static String ej_a = "ej.a";
      static String ii_s = "ii.s";
      static String s00_f = "s00.f";
      static String d30_a = "d30.a";
      static String com_evsazo_shop_onboarding_ui_b = "com.evsazo.shop.onboarding.ui.b";
      static String com_evsazo_shop_select_calculator_f = "com.evsazo.shop.select.calculator.f";
      static String com_evsazo_shop_home_ui_e = "com.evsazo.shop.home.ui.e";
      static String cz_i = "cz.i";
      static String tw_a = "tw.a";
      static String com_evsazo_shop_product_sustainabilityinfo_ui_b = "com.evsazo.shop.product.sustainabilityinfo.ui.b";
      static String zm_j = "zm.j";
      static String ar_d = "ar.d";
      static String br_c = "br.c";
      static String kr_b = "kr.b";
      static String yg_c = "yg.c";
      static String com_evsazo_shop_customerservice_ui_c = "com.evsazo.shop.customerservice.ui.c";
      static String uk_g = "uk.g";
      static String com_evsazo_shop_auth_ui_login_c = "com.evsazo.shop.auth.ui.login.c";
      static String sb_b = "sb.b";
      static String mo_c = "mo.c";
      static String ru_a = "ru.a";
      static String kj_a = "kj.a";
      static String com_evsazo_shop_basket2_consent_ui_c = "com.evsazo.shop.basket2.consent.ui.c";
      static String com_evsazo_shop_basket2_ui_g = "com.evsazo.shop.basket2.ui.g";
      static String eg_e = "eg.e";
      static String bn_b = "bn.b";
      static String b50_b = "b50.b";
      static String zt_e = "zt.e";
      static String com_evsazo_shop_productlist_simpleshop_ui_b = "com.evsazo.shop.productlist.simpleshop.ui.b";
      static String com_evsazo_shop_pdp_promotion_dialog_c = "com.evsazo.shop.pdp.promotion.dialog.c";
    }
  }

  /**
   * Serves objects tied to one Activity. Long-lived bindings are held in provider fields, and
   * helper objects are built fresh by private create methods, which static accessors make
   * reachable from code that holds the component.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl serviceComponent;

    /**
     * An alias of this, kept so that child builders and providers can be handed this same activity
     * component.
     */
    private final ActivityComponentImpl activityComponent = this;

    /**
     * The Activity this component was built for; createScreenTracker passes it on, so the trackers
     * made here are tied to this one activity.
     */
    private final Activity activity;

    /**
     * None of these fields are final; the constructor fills them through initProviders, and they
     * stay null until that call has run.
     */
    private dagger.internal.Provider onboardingNavigatorProvider;

    private dagger.internal.Provider mainActivityProvider;

    private dagger.internal.Provider launchProvider;

    private dagger.internal.Provider mainNavigatorProvider;

    private dagger.internal.Provider tripleProvider;

    private dagger.internal.Provider galleryNavProvider;

    private dagger.internal.Provider mainProvider;

    private dagger.internal.Provider maintenanceNavProvider;

    private dagger.internal.Provider onboardingProvider;

    private dagger.internal.Provider galleryProvider;

    private dagger.internal.Provider urlRedirectProvider;

    private dagger.internal.Provider pinCodeSetupProvider;

    private dagger.internal.Provider recommendationsProvider;

    private dagger.internal.Provider veltaToProvider;

    private dagger.internal.Provider preferenceStoreProvider;

    private dagger.internal.Provider recommendationsHelperProvider;

    private dagger.internal.Provider selectCalculatorProvider;

    private dagger.internal.Provider writeReviewProvider;

    private dagger.internal.Provider calculatorProvider;

    private dagger.internal.Provider specificationsProvider;

    private dagger.internal.Provider webViewProvider;

    private dagger.internal.Provider webViewSettingsProvider;

    private dagger.internal.Provider searchNavigatorProvider;

    private dagger.internal.Provider basketNavigatorProvider;

    private dagger.internal.Provider accountNavigatorProvider;

    private dagger.internal.Provider wishlistNavigatorProvider;

    private dagger.internal.Provider productNavigatorProvider;

    /**
     * The three references have to be assigned before initProviders runs, so that anything it sets
     * up already sees appComponent, serviceComponent and activity.
     */
    private ActivityComponentImpl(
        AppComponentImpl appComponent,
        ActivityRetainedComponentImpl serviceComponent,
        Activity activity) {

      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
      this.activity = activity;

      initProviders(activity);
    }

    /**
     * Each static accessor takes the component as an explicit argument and returns its provider
     * field as it is, so a caller gets null if it reads the field before initProviders has
     * assigned it.
     */
    static dagger.internal.Provider launchProvider(ActivityComponentImpl component) {
      return component.launchProvider;
    }

    /**
     * Builds a new ConsentResetter on every call, using the PrivacyRepository that the app-level
     * provider returns, cast from Object.
     */
    private privacy.ConsentResetter createPermissionHandler() {
      return new privacy.ConsentResetter(
          (app.consent.PrivacyRepository) AppComponentImpl.privacyRepositoryProvider(appComponent).get());
    }

    static dagger.internal.Provider urlRedirectProvider(ActivityComponentImpl component) {
      return component.urlRedirectProvider;
    }

    /**
     * Despite the method name, this returns a ThemeApplier built from the app-wide
     * ThemeRepository, and it is a new instance on each call.
     */
    private app.theme.ThemeApplier createDialogHandler() {
      return new app.theme.ThemeApplier(
          (app.theme.ThemeRepository) AppComponentImpl.themeRepositoryProvider(appComponent).get());
    }

    static dagger.internal.Provider galleryProvider(ActivityComponentImpl component) {
      return component.galleryProvider;
    }

    static dagger.internal.Provider onboardingProvider(ActivityComponentImpl component) {
      return component.onboardingProvider;
    }

    static dagger.internal.Provider tripleProvider(ActivityComponentImpl component) {
      return component.tripleProvider;
    }

    static dagger.internal.Provider searchNavigatorProvider(ActivityComponentImpl component) {
      return component.searchNavigatorProvider;
    }

    static dagger.internal.Provider basketNavigatorProvider(ActivityComponentImpl component) {
      return component.basketNavigatorProvider;
    }

    static dagger.internal.Provider productNavigatorProvider(ActivityComponentImpl component) {
      return component.productNavigatorProvider;
    }

    static dagger.internal.Provider maintenanceNavProvider(ActivityComponentImpl component) {
      return component.maintenanceNavProvider;
    }

    static dagger.internal.Provider recommendationsHelperProvider(ActivityComponentImpl component) {
      return component.recommendationsHelperProvider;
    }

    static dagger.internal.Provider mainNavigatorProvider(ActivityComponentImpl component) {
      return component.mainNavigatorProvider;
    }

    static dagger.internal.Provider onboardingNavigatorProvider(ActivityComponentImpl component) {
      return component.onboardingNavigatorProvider;
    }

    /**
     * Unlike the provider accessors above, this accessor and the ones after it call a create
     * method, so each call produces a new object instead of returning a stored provider.
     */
    static valledex.WebViewRequestTracker statisticsPresenter(ActivityComponentImpl component) {
      return component.createStatisticsPresenter();
    }

    static app.webview.TrackedUrlBuilder accountPresenter(ActivityComponentImpl component) {
      return component.createAccountPresenter();
    }

    static app.notifications2.NotificationPermissionController navigationHelper(ActivityComponentImpl component) {
      return component.createNavigationHelper();
    }

    static app.url.UrlRouter recommendationPresenter(ActivityComponentImpl component) {
      return component.createRecommendationPresenter();
    }

    static weburls.WebUrlHandler webUrlHandler(ActivityComponentImpl component) {
      return component.createWebUrlHandler();
    }

    static MainActivity mainActivity(ActivityComponentImpl component) {
      return component.getMainActivity();
    }

    static app.main.MainNavigator mainNavigator(ActivityComponentImpl component) {
      return component.createMainNavigator();
    }

    static privacy.ConsentResetter permissionHandler(ActivityComponentImpl component) {
      return component.createPermissionHandler();
    }

    /**
     * Runs its work on the dispatcher returned by IoDispatcherModule.INSTANCE.provide(), next to
     * the logger taken from the app-level provider.
     */
    private valledex.WebViewRequestTracker createStatisticsPresenter() {
      return new valledex.WebViewRequestTracker(
          (logging.TellerLogger) AppComponentImpl.tellerLoggerProvider(appComponent).get(),
          coroutines.IoDispatcherModule.INSTANCE.provide());
    }

    /**
     * Pairs the app-wide AnalyticsTracker with whatever createTrackingContext returns on this
     * call.
     */
    private app.analytics.DeepLinkTracker createSessionManager() {
      return new app.analytics.DeepLinkTracker(
          (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get(),
          createTrackingContext());
    }

    /**
     * Seven arguments. The default dispatcher comes straight from
     * DefaultDispatcherModule.provide(); the rest come from the app component, four of them
     * through providers that need a cast.
     */
    private app.webview.TrackedUrlBuilder createAccountPresenter() {
      return new app.webview.TrackedUrlBuilder(
          (app.analytics.adobe.AdobeUserIdProvider) AppComponentImpl.adobeUserIdProviderProvider(appComponent).get(),
          (app.settings2.UserSettings) AppComponentImpl.userSettingsProvider(appComponent).get(),
          AppComponentImpl.languageSettings(appComponent),
          (app.device.DeviceInfo) AppComponentImpl.deviceInfoProvider(appComponent).get(),
          coroutines.DefaultDispatcherModule.provide(),
          AppComponentImpl.appConfig(appComponent),
          (shop.pdp.prefs.AbTestConfig) AppComponentImpl.abTestConfigProvider(appComponent).get());
    }

    /**
     * Builds a new link checker and router through this component's own create methods, plus a new
     * logger, on every call; the URL parser and navigation helper come from the app component.
     */
    private deeplink.EmailDeepLinkHandler createSearchHandler() {
      return new deeplink.EmailDeepLinkHandler(
          createEmailLinkChecker(),
          new app.email.routing.SelligentLogger(),
          createRouter(),
          (app.url.UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(),
          AppComponentImpl.navigationHelper(appComponent));
    }

    private deeplink.WriteReviewIntentHandler createCustomerService() {
      return new deeplink.WriteReviewIntentHandler(
          (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
    }

    /**
     * Reads preferenceStoreProvider, a field of this component, so it depends on initProviders
     * having assigned that field; the coroutine scope comes from
     * AppScopeModule.INSTANCE.provide().
     */
    private app.notifications2.NotificationPermissionController createNavigationHelper() {
      return new app.notifications2.NotificationPermissionController(
          (preferences.PreferenceStore) preferenceStoreProvider.get(),
          coroutines.AppScopeModule.INSTANCE.provide(),
          AppComponentImpl.sdkVersion(appComponent));
    }

    /**
     * Combines the app-wide UrlParser with this component's urlRedirectProvider, so a router built
     * here uses the redirect binding of this activity component.
     */
    private app.url.UrlRouter createRecommendationPresenter() {
      return new app.url.UrlRouter(
          (app.url.UrlParser) AppComponentImpl.urlParserProvider(appComponent).get(),
          (app.url.UrlRedirect) urlRedirectProvider.get());
    }

    /**
     * Passes this component's own activity, so every tracker built here records screens for the
     * activity the component was created with.
     */
    private screentracking.ActivityScreenTracker createScreenTracker() {
      return new screentracking.ActivityScreenTracker(
          activity,
          (app.analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponent).get());
    }
  }
}
