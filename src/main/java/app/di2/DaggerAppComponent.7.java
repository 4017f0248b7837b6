/*
 * Wires the app's object graph. A Builder takes a ContextModule and creates the root
 * AppComponentImpl. ActivityComponentBuilder combines a parent app component, a retained component
 * and an Activity into an ActivityComponentImpl. ShopComponentImpl holds one InstanceProvider
 * field per binding it offers. Its nested SwitchingProvider keeps an integer id, and
 * createInstance switches on that id to construct the matching object. Each dependency comes
 * either from the app component, through static AppComponentImpl accessors, or from the shop
 * component, through static ShopComponentImpl accessors. Both builders need their required input
 * before build is called.
 */
package app.di2;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;

import http.HttpClient;

import inject.InstanceProvider;

import scope.TaskScope;

import api.ApiBuilder;

/**
 * Being abstract, it cannot be instantiated directly; it acts as the enclosing scope for the
 * builders and component implementations nested inside it.
 */
public abstract class DaggerAppComponent {

  /**
   * Collects the modules for the root component: appModule must be supplied before build, while
   * the retained module gets a default.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build checks it before creating anything.
     */
    private context.ContextModule appModule;

    /**
     * This Builder has no method that sets it, so build fills it with a new RetainedModule while
     * it is still null.
     */
    private retained.RetainedModule activityRetainedModule;

    /**
     * Private, so only code nested in DaggerAppComponent can create a Builder.
     */
    private Builder() {
    }

    /**
     * Passes the module through inject.Checks.notNull, stores it and returns the same Builder so
     * calls can be chained; a second call replaces the module stored by the first.
     */
    public Builder appModule(context.ContextModule appModule) {
      this.appModule = inject.Checks.notNull(appModule);
      return this;
    }

    /**
     * Each call makes a new AppComponentImpl, so building twice from one Builder gives two
     * separate components that receive the same module references.
     */
    public AppComponent build() {
      // The requireSet check on appModule runs before the retained default or the component is
      // created.
      inject.Checks.requireSet(appModule, context.ContextModule.class);
      // Lazy default: only the first build creates the RetainedModule, and a later build on the
      // same Builder finds the field already set and reuses that same object.
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new retained.RetainedModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Builds an ActivityComponent under an existing app component and retained component; both
   * parents are fixed at construction, and the Activity is supplied afterwards and must be set
   * before build runs.
   */
  private static final class ActivityComponentBuilder implements builders.ActivityScopeBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Not final because it is supplied after construction through activity(...); it is null until
     * then.
     */
    private Activity activity;

    /**
     * Private, so only code inside DaggerAppComponent can create one; the parent components are
     * stored as given, with no check here.
     */
    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Passes the Activity through inject.Checks.notNull, stores it and returns this builder, so
     * build() can be chained; calling it again replaces the stored Activity.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = inject.Checks.notNull(activity);
      return this;
    }

    /**
     * Checks with requireSet that an Activity was set, then creates a fresh ActivityComponentImpl
     * from both parents and that Activity; the builder keeps its state, so a second build gives a
     * second component for the same Activity.
     */
    @Override
    public ActivityComponent build() {
      inject.Checks.requireSet(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Child component that extends ShopComponent and holds a saved-state handle, a few module
   * references and a provider field for each binding; its SwitchingProvider instances point back
   * at it and at both parent components.
   */
  private static final class ShopComponentImpl extends ShopComponent {
    /**
     * These five references are final, so Java requires each one to be assigned exactly once
     * during construction, and none can change afterwards.
     */
    private final SavedStateHandle savedStateHandle;

    private final pageviews.ViewModelStoreOwnerModule viewModelStoreOwner;

    private final pageviews.SavedStateModule savedState;

    private final viewmodel.ComponentFactory componentFactory;

    private final app.simple.home.PageLoaderFactory pageLoaderFactory;

    /**
     * Points at this same instance; it is initialized in its declaration, so it is set before any
     * constructor body runs.
     */
    private final ShopComponentImpl self = this;

    /**
     * None of these InstanceProvider fields is final, so each can be assigned after construction;
     * createInstance reaches this component's providers through static ShopComponentImpl accessors
     * that are passed shopComponent.
     */
    private InstanceProvider retainedSessionProvider;

    private InstanceProvider membershipStatusViewModelProvider;

    private InstanceProvider pageListViewModelProvider;

    private InstanceProvider loginCodeViewModelProvider;

    private InstanceProvider returnFormViewModelProvider;

    private InstanceProvider campaignDetailsViewModelProvider;

    private InstanceProvider notificationCenterViewModelProvider;

    private InstanceProvider orderCancellationViewModelProvider;

    private InstanceProvider campaignDataSourceProvider;

    private InstanceProvider onboardingApiProvider;

    private InstanceProvider membershipSignupViewModelProvider;

    private InstanceProvider campaignContentRepositoryProvider;

    private InstanceProvider onboardingViewModelProvider;

    private InstanceProvider membershipCancellationViewModelProvider;

    private InstanceProvider categoryViewModelProvider;

    private InstanceProvider onboardingStepsViewModelProvider;

    private InstanceProvider consentLoaderProvider;

    private InstanceProvider orderListViewModelProvider;

    private InstanceProvider giftCardBalanceViewModelProvider;

    private InstanceProvider basketConsentViewModelProvider;

    private InstanceProvider passwordResetViewModelProvider;

    private InstanceProvider feedbackFormViewModelProvider;

    private InstanceProvider dealsBannerViewModelProvider;

    private InstanceProvider customerAccountViewModelProvider;

    private InstanceProvider storageProvider;

    private InstanceProvider filterOptionsViewModelProvider;

    private InstanceProvider customerServiceViewModelProvider;

    private InstanceProvider dealsPagerProvider;

    private InstanceProvider languageOverviewViewModelProvider;

    private InstanceProvider orderTrackingViewModelProvider;

    private InstanceProvider orderDetailsViewModelProvider;

    private InstanceProvider accountDeletionViewModelProvider;

    private InstanceProvider giftCardViewModelProvider;

    private InstanceProvider returnsLoaderProvider;

    private InstanceProvider pushOptInViewModelProvider;

    private InstanceProvider productImagesViewModelProvider;

    private InstanceProvider reviewsViewModelProvider;

    private InstanceProvider productHistoryViewModelProvider;

    private InstanceProvider customerServiceChatViewModelProvider;

    private InstanceProvider recommendationsRepositoryProvider;

    private InstanceProvider historyPagingFactoryProvider;

    private InstanceProvider recommendationsApiProvider;

    private InstanceProvider filterViewModelProvider;

    private InstanceProvider productListViewModelProvider;

    private InstanceProvider assistedFactoriesProvider;

    private InstanceProvider searchResultsViewModelProvider;

    private InstanceProvider searchApiProvider;

    private InstanceProvider sellerInfoViewModelProvider;

    private InstanceProvider promotionDialogViewModelProvider;

    private InstanceProvider promotionsViewModelProvider;

    private InstanceProvider privacySettingsViewModelProvider;

    private InstanceProvider promotionsFactoryProvider;

    private InstanceProvider privacyPreferencesViewModelProvider;

    private InstanceProvider promotionCategoriesRepositoryProvider;

    private InstanceProvider priceAlertViewModelProvider;

    private InstanceProvider notificationSettingsViewModelProvider;

    private InstanceProvider priceAlertRepositoryProvider;

    private InstanceProvider dealsRepositoryProvider;

    private InstanceProvider feedbackViewModelProvider;

    private InstanceProvider taskScopeProvider;

    private InstanceProvider questionsViewModelProvider;

    private InstanceProvider homeContentViewModelProvider;

    private InstanceProvider offersInfoFactoryProvider;

    private InstanceProvider accountOverviewViewModelProvider;

    private InstanceProvider homeWidgetsViewModelProvider;

    private InstanceProvider campaignRepositoryProvider;

    private InstanceProvider accountSettingsViewModelProvider;

    private InstanceProvider homeRepositoryProvider;

    private InstanceProvider searchSuggestionsViewModelProvider;

    private InstanceProvider accountSettingsLoaderProvider;

    private InstanceProvider homeViewModelProvider;

    private InstanceProvider searchFiltersViewModelProvider;

    private InstanceProvider accountSettingsUpdaterProvider;

    private InstanceProvider languageSelectionViewModelProvider;

    private InstanceProvider settingsViewModelProvider;

    private InstanceProvider accountMenuViewModelProvider;

    private InstanceProvider launchViewModelProvider;

    private InstanceProvider sellerReviewsViewModelProvider;

    private InstanceProvider pendingDeepLinkHolderProvider;

    private InstanceProvider sellerOffersViewModelProvider;

    private InstanceProvider loginViewModelProvider;

    private InstanceProvider loginFormViewModelProvider;

    private InstanceProvider shopTheVeldeNorViewModelProvider;

    private InstanceProvider basketViewModelProvider;

    private InstanceProvider loginFactoriesProvider;

    private InstanceProvider wishlistViewModelProvider;

    private InstanceProvider basketFetcherProvider;

    private InstanceProvider wishlistSharingViewModelProvider;

    private InstanceProvider basketRemovalProvider;

    private InstanceProvider shopTheLookLoaderProvider;

    private InstanceProvider reviewsOverviewViewModelProvider;

    private InstanceProvider basketQuantityChangeProvider;

    private InstanceProvider shopTheLookSummaryViewModelProvider;

    private InstanceProvider reviewFormViewModelProvider;

    private InstanceProvider summaryLoaderProvider;

    private InstanceProvider questionFormViewModelProvider;

    private InstanceProvider dealsLoaderProvider;

    private InstanceProvider priceAlertsOverviewViewModelProvider;

    private InstanceProvider dealsOverviewViewModelProvider;

    private InstanceProvider orderHistoryViewModelProvider;

    private InstanceProvider dealsApiProvider;

    private InstanceProvider membershipViewModelProvider;

    private InstanceProvider privacyOverviewViewModelProvider;

    private InstanceProvider dealsFilterViewModelProvider;

    private InstanceProvider pageViewModelProvider;

    private InstanceProvider membershipRepositoryProvider;

    private InstanceProvider pushOnboardingViewModelProvider;

    private InstanceProvider membershipApiProvider;

    private InstanceProvider returnsOverviewViewModelProvider;

    /**
     * A single class serves every binding: each instance carries a providerId, and createInstance
     * maps ids 0 to 99 to a construction expression. Because it holds the app, retained and shop
     * components, a provider keeps all three reachable for as long as it lives.
     */
    private static final class SwitchingProvider implements InstanceProvider {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ShopComponentImpl shopComponent;

      /**
       * Chooses the case in createInstance and cannot change after construction, so a given
       * provider always builds the same kind of object; only 0 through 99 have a case.
       */
      private final int providerId;

      /**
       * Stores the components and the id as given; the id is not checked until createInstance
       * runs.
       */
      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, ShopComponentImpl shopComponent,
          int providerId) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.shopComponent = shopComponent;
        this.providerId = providerId;
      }

      // Creates the instance bound to providerId.
      private Object createInstance() {
        // Java evaluates each case's constructor arguments left to right, so the listed get()
        // calls run in that order, and an exception from any of them stops the case before the
        // object is built. Casts on get() results are checked at run time, so a provider returning
        // another type ends in ClassCastException.
        switch (providerId) {
          case 0:
          // Id 0 builds a new AccountOverviewViewModel on each call, taking whatever the app's
          // session repository provider returns at that moment.
          return new accountoverview.AccountOverviewViewModel((session.SessionRepository) AppComponentImpl.sessionRepositoryProviderOf(appComponent).get());
          case 1:
          // The user repository and router come from the app component, while the settings loader
          // and updater are fetched through ShopComponentImpl accessors on shopComponent.
          return new com.evsazo.shop.account.settings.ui.AccountSettingsViewModel((user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (accountsettings.AccountSettingsLoader) ShopComponentImpl.accountSettingsLoaderProviderOf(shopComponent).get(), (accountsettings.AccountSettingsUpdater) ShopComponentImpl.accountSettingsUpdaterProviderOf(shopComponent).get(), (routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get());
          case 2:
          return new accountsettings.AccountSettingsLoader((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 3:
          // accountSettingsService and accountPreferences are direct AppComponentImpl accessor
          // calls rather than provider lookups, so no cast is applied to them.
          return new accountsettings.AccountSettingsUpdater(AppComponentImpl.accountSettingsService(appComponent), AppComponentImpl.accountPreferences(appComponent));
          case 4:
          // menuEntries is passed as returned by AppComponentImpl.menuEntries; id 52 calls the
          // same accessor.
          return new accountmenu.AccountMenuViewModel(AppComponentImpl.menuEntries(appComponent), (routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get());
          case 5:
          return new com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsViewModel((auth.AuthRepository) AppComponentImpl.authRepositoryProviderOf(appComponent).get());
          case 6:
          // navigationArguments(shopComponent) appears in many cases; it is a direct accessor call
          // made again each time an object is built, not a provider lookup.
          return new com.evsazo.shop.auth.ui.login.LoginViewModel((auth.AuthRepository) AppComponentImpl.authRepositoryProviderOf(appComponent).get(), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (credentials.CredentialStore) AppComponentImpl.credentialStoreProviderOf(appComponent).get(), ShopComponentImpl.navigationArguments(shopComponent));
          case 7:
          // Thirteen arguments from both components, including three basket operations from
          // shop-level providers (remover, quantity changer, saver) and a checkout helper taken
          // directly from the app component.
          return new com.evsazo.shop.basket2.ui.BasketViewModel((com.evsazo.shop.basket2.ui.BasketStateHolder) AppComponentImpl.basketStateHolderProviderOf(appComponent).get(), (basket.BasketLoader) ShopComponentImpl.basketLoaderProviderOf(shopComponent).get(), (basketcount.BasketCounter) AppComponentImpl.basketCounterProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), (basket.BasketEvents) AppComponentImpl.basketEventsProviderOf(appComponent).get(), (basket.BasketItemRemover) ShopComponentImpl.basketItemRemoverProviderOf(shopComponent).get(), (basket.BasketQuantityChanger) ShopComponentImpl.basketQuantityChangerProviderOf(shopComponent).get(), (basket.BasketItemSaver) ShopComponentImpl.basketItemSaverProviderOf(shopComponent).get(), ShopComponentImpl.navigationArguments(shopComponent), ShopComponentImpl.basketPromotions(shopComponent), (tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get(), ShopComponentImpl.screenTracking(shopComponent), AppComponentImpl.basketCheckout(appComponent));
          case 8:
          // Ids 8, 10 and 11 each call basketMapper(shopComponent) separately, and all three read
          // the same app-level basketRepository provider.
          return new basket.BasketFetcher(ShopComponentImpl.basketMapper(shopComponent), (pricing.PriceFormatter) AppComponentImpl.priceFormatterProviderOf(appComponent).get(), (app.basket2.BasketRepository) AppComponentImpl.basketRepositoryProviderOf(appComponent).get());
          case 9:
          return new basket.BasketRemoval((app.basket2.BasketRepository) AppComponentImpl.basketRepositoryProviderOf(appComponent).get());
          case 10:
          return new basket.BasketQuantityChange(ShopComponentImpl.basketMapper(shopComponent), (app.basket2.BasketRepository) AppComponentImpl.basketRepositoryProviderOf(appComponent).get(), (config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get());
          case 11:
          return new basket.BasketSaveForLater(ShopComponentImpl.basketMapper(shopComponent), (app.basket2.BasketRepository) AppComponentImpl.basketRepositoryProviderOf(appComponent).get());
          case 12:
          // Ids 12 and 80 both wrap the object from dealsRepositoryProviderOf(shopComponent): with
          // providerId 12 the result is a new DealsLoader around it, and with 80 a new DealsPager
          // around it.
          return new deals.DealsLoader((deals.DealsRepository) ShopComponentImpl.dealsRepositoryProviderOf(shopComponent).get());
          case 13:
          // Filters and sorting come from direct shop accessors, while the API is fetched through
          // dealsApiProviderOf and cast to DealsApi.
          return new dealsoverview.DealsOverviewViewModel(ShopComponentImpl.dealsFilters(shopComponent), ShopComponentImpl.dealsSorting(shopComponent), (dealsoverview.DealsApi) ShopComponentImpl.dealsApiProviderOf(shopComponent).get(), (tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get());
          case 14:
          // Ids 14, 39, 72 and 88 share this shape, where a static provideApi receives the app's
          // ApiBuilder; id 94 also passes the HTTP client and serializer builder, and id 68 draws
          // on a separate membership ApiBuilder provider.
          return dealsoverview.DealsApiModule.provideApi((ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get());
          case 15:
          // Ids 15 and 18 differ only in their third argument, pageSections here and
          // pageListSections in id 18; content, tile mapping, tracking and the offers info factory
          // are the same.
          return new pageviews.PageViewModel(ShopComponentImpl.navigationArguments(shopComponent), ShopComponentImpl.pageContent(shopComponent), ShopComponentImpl.pageSections(shopComponent), ShopComponentImpl.productTileMapper(shopComponent), ShopComponentImpl.pageTracking(shopComponent), (offers.OffersInfoFactory) ShopComponentImpl.offersInfoFactoryProviderOf(shopComponent).get());
          case 16:
          // Ids 16 and 17 pass the RetainedModule returned by AppComponentImpl.retainedModule as
          // the first argument to a static provide method, followed by their other dependencies.
          return retained.RetainedApiModule.provide(AppComponentImpl.retainedModule(appComponent), (ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get(), AppComponentImpl.apiEnvironment(appComponent), (serialization.Serializer.Builder) AppComponentImpl.serializerBuilderProviderOf(appComponent).get());
          case 17:
          // sessionCookies is a direct app accessor, unlike the three provider lookups before it.
          return retained.RetainedSessionModule.provide(AppComponentImpl.retainedModule(appComponent), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get(), (routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), AppComponentImpl.sessionCookies(appComponent));
          case 18:
          return new pageviews.PageListViewModel(ShopComponentImpl.navigationArguments(shopComponent), ShopComponentImpl.pageContent(shopComponent), ShopComponentImpl.pageListSections(shopComponent), ShopComponentImpl.productTileMapper(shopComponent), ShopComponentImpl.pageTracking(shopComponent), (offers.OffersInfoFactory) ShopComponentImpl.offersInfoFactoryProviderOf(shopComponent).get());
          case 19:
          return new com.evsazo.shop.campaign.details.ui.CampaignDetailsViewModel((campaign.CampaignRepository) ShopComponentImpl.campaignRepositoryProviderOf(shopComponent).get(), ShopComponentImpl.navigationArguments(shopComponent), (campaigncontent.CampaignContentRepository) ShopComponentImpl.campaignContentRepositoryProviderOf(shopComponent).get(), ShopComponentImpl.screenTracking(shopComponent));
          case 20:
          // Ids 20 and 21 are built over the app's campaign API and GraphQL client respectively.
          return new campaigndata.CampaignDataSource((campaigndata.CampaignApi) AppComponentImpl.campaignApiProviderOf(appComponent).get());
          case 21:
          return new campaigncontent.CampaignContentRepository((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 22:
          // A new CategoryMapper is created inline on each call, so no two CategoryViewModels
          // share one.
          return new com.evsazo.shop.category.ui.CategoryViewModel(AppComponentImpl.categoryNavigation(appComponent), ShopComponentImpl.categoryTree(shopComponent), ShopComponentImpl.categoryBanners(shopComponent), new categorymapping.CategoryMapper(), ShopComponentImpl.navigationArguments(shopComponent));
          case 23:
          return new consent.ConsentLoader((consentdata.ConsentRepository) AppComponentImpl.consentRepositoryProviderOf(appComponent).get());
          case 24:
          return new com.evsazo.shop.basket2.consent.ui.BasketConsentViewModel((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), ShopComponentImpl.consentLoading(shopComponent), (basketcount.BasketCounter) AppComponentImpl.basketCounterProviderOf(appComponent).get());
          case 25:
          // appLocale is also passed in ids 30 and 66; here it joins the country repository and
          // the app config.
          return new countryselection.CountrySelectionViewModel(AppComponentImpl.countryRepository(appComponent), (config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get(), AppComponentImpl.appLocale(appComponent));
          case 26:
          return new customeraccount.CustomerAccountViewModel(ShopComponentImpl.customerAccountLoading(shopComponent), (notifications.NotificationRepository) AppComponentImpl.notificationRepositoryProviderOf(appComponent).get(), ShopComponentImpl.customerAccountMenu(shopComponent), AppComponentImpl.customerAccountService(appComponent), (pushmessages.PushRegistrationRepository) AppComponentImpl.pushRegistrationRepositoryProviderOf(appComponent).get());
          case 27:
          // Id 27 first gets a Context by handing the app's ContextModule to
          // ContextProvision.provideContext, then passes that Context to StorageModule.provide.
          return onboarding.StorageModule.provide(context.ContextProvision.provideContext(AppComponentImpl.appModule(appComponent)));
          case 28:
          return new com.evsazo.shop.customerservice.ui.CustomerServiceViewModel(AppComponentImpl.customerServiceLinks(appComponent), ShopComponentImpl.customerServiceTopics(shopComponent));
          case 29:
          return new ordertracking.OrderTrackingViewModel((session.SessionRepository) AppComponentImpl.sessionRepositoryProviderOf(appComponent).get(), ShopComponentImpl.orderTracking(shopComponent));
          case 30:
          // itemLookup(shopComponent) is also used by ids 71, 87 and 89.
          return new orderdetails.OrderDetailsViewModel(ShopComponentImpl.itemLookup(shopComponent), AppComponentImpl.appLocale(appComponent), ShopComponentImpl.orderDetailsMapper(shopComponent));
          case 31:
          return new accountdelete.AccountDeletionViewModel((session.SessionRepository) AppComponentImpl.sessionRepositoryProviderOf(appComponent).get());
          case 32:
          return new giftcard.GiftCardViewModel((com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), (graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 33:
          return new returns.ReturnsLoader((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 34:
          // Id 34 needs only the navigation arguments.
          return new productimages.ProductImagesViewModel(ShopComponentImpl.navigationArguments(shopComponent));
          case 35:
          // The VariantMapper is built new on each call. The selection object is cast to
          // ProductSelectionState here, while id 87 casts the result of the same accessor to
          // ReviewSelectionState, so whatever that provider returns must satisfy both casts.
          return new productvariants.ProductVariantsViewModel(ShopComponentImpl.variantSelection(shopComponent), ShopComponentImpl.productLoading(shopComponent), new productvariants.VariantMapper(), (TaskScope) ShopComponentImpl.taskScopeProviderOf(shopComponent).get(), (com.evsazo.shop.pdp.ProductSelectionState) ShopComponentImpl.productSelectionHolderProviderOf(shopComponent).get(), ShopComponentImpl.variantTracking(shopComponent));
          case 36:
          return new reviews.ReviewsViewModel(ShopComponentImpl.screenTracking(shopComponent), (recommendations.RecommendationsFeed) ShopComponentImpl.recommendationsFeedProviderOf(shopComponent).get(), ShopComponentImpl.navigationArguments(shopComponent), (TaskScope) ShopComponentImpl.taskScopeProviderOf(shopComponent).get());
          case 37:
          // The wishlist dependency comes through wishlistProviderOf and is cast to WishlistStatus
          // here; ids 54 and 87 cast the same accessor's result to WishlistActions, so that object
          // must satisfy both.
          return new recommendations.RecommendationsLoader(ShopComponentImpl.recommendationsMapper(shopComponent), (recommendations.RecommendationsSource) ShopComponentImpl.recommendationsSourceProviderOf(shopComponent).get(), (wishlist.WishlistStatus) ShopComponentImpl.wishlistProviderOf(shopComponent).get(), (tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get(), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (privacy.PrivacySettings) AppComponentImpl.privacySettingsProviderOf(appComponent).get());
          case 38:
          // The repository receives its API from recommendationsApiProviderOf, cast to
          // RecommendationsApi.
          return new recommendations.RecommendationsRepository((recommendations.RecommendationsApi) ShopComponentImpl.recommendationsApiProviderOf(shopComponent).get());
          case 39:
          return recommendations.RecommendationsApiModule.provideApi((ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get());
          case 40:
          return new wishlist.WishlistManager((wishlist.WishlistRepository) AppComponentImpl.wishlistRepositoryProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), (graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 41:
          // The value from assistedFactories(shopComponent) goes to
          // AssistedFactoriesModule.provide, and whatever that returns is returned unchanged.
          return factories.AssistedFactoriesModule.provide(ShopComponentImpl.assistedFactories(shopComponent));
          case 42:
          // Id 42 takes no dependencies, so each call yields a new ProductSelectionHolder; ids 57,
          // 74 and 76 likewise construct with no arguments.
          return new com.evsazo.shop.pdp.ProductSelectionHolder();
          case 43:
          return new sellerinfo.SellerInfoViewModel(ShopComponentImpl.sellerLookup(shopComponent), ShopComponentImpl.navigationArguments(shopComponent));
          case 44:
          return new featuretoggle.FeatureToggleViewModel((com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get());
          case 45:
          return new privacysettings.PrivacySettingsViewModel((privacy.PrivacyConsentStore) AppComponentImpl.privacyConsentStoreProviderOf(appComponent).get(), (privacy.PrivacySettings) AppComponentImpl.privacySettingsProviderOf(appComponent).get());
          case 46:
          return new privacypreferences.PrivacyPreferencesViewModel((privacy.PrivacyPreferences) AppComponentImpl.privacyPreferencesProviderOf(appComponent).get());
          case 47:
          // Id 47 gets its PriceAlertRepository through priceAlertRepositoryProviderOf; id 48
          // constructs a PriceAlertRepository directly on the GraphQL client.
          return new pricealerts.PriceAlertViewModel((config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get(), (privacy.PrivacySettings) AppComponentImpl.privacySettingsProviderOf(appComponent).get(), (pricealerts.PriceAlertRepository) ShopComponentImpl.priceAlertRepositoryProviderOf(shopComponent).get());
          case 48:
          return new pricealerts.PriceAlertRepository((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 49:
          // feedbackService is a direct app accessor, so this case performs no cast.
          return new feedback.FeedbackViewModel(AppComponentImpl.feedbackService(appComponent));
          case 50:
          // A QuestionMapper is constructed inline, one per QuestionsViewModel.
          return new questions.QuestionsViewModel((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), new questions.QuestionMapper());
          case 51:
          return new homecontent.HomeContentViewModel((content.ContentRepository) AppComponentImpl.contentRepositoryProviderOf(appComponent).get(), ShopComponentImpl.homeContentLoading(shopComponent), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), ShopComponentImpl.homeContentTracking(shopComponent));
          case 52:
          return new homewidgets.HomeWidgetsViewModel(AppComponentImpl.menuEntries(appComponent), (homedata.HomeRepository) ShopComponentImpl.homeRepositoryProviderOf(shopComponent).get(), (routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get());
          case 53:
          return new homedata.HomeRepository((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get());
          case 54:
          // Ten arguments: home repository, user session, wishlist, tile mapper, screen tracking
          // and refresh come from the shop component; app state, layout, banners and feature
          // toggles come from the app component.
          return new com.evsazo.shop.home.ui.HomeViewModel((homedata.HomeRepository) ShopComponentImpl.homeRepositoryProviderOf(shopComponent).get(), (appstate.AppStateStore) AppComponentImpl.appStateStoreProviderOf(appComponent).get(), ShopComponentImpl.userSession(shopComponent), AppComponentImpl.homeLayout(appComponent), AppComponentImpl.homeBanners(appComponent), (wishlist.WishlistActions) ShopComponentImpl.wishlistProviderOf(shopComponent).get(), ShopComponentImpl.productTileMapper(shopComponent), ShopComponentImpl.screenTracking(shopComponent), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), ShopComponentImpl.homeRefresh(shopComponent));
          case 55:
          return new languageselection.LanguageSelectionViewModel((locale.LocaleRepository) AppComponentImpl.localeRepositoryProviderOf(appComponent).get(), (localeprefs.LocalePreferences) AppComponentImpl.localePreferencesProviderOf(appComponent).get(), AppComponentImpl.languageOptions(appComponent));
          case 56:
          // The clock comes from calling the static TimeModule.provideClock() here rather than
          // from a provider; the pending deep link store comes from a shop accessor that id 87
          // also reads.
          return new com.evsazo.shop.launch.ui.LaunchViewModel((startup.StartupRepository) AppComponentImpl.startupRepositoryProviderOf(appComponent).get(), AppComponentImpl.onboardingPreferences(appComponent), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (pushsettings.PushSettingsStore) AppComponentImpl.pushSettingsStoreProviderOf(appComponent).get(), (appstate.AppStateStore) AppComponentImpl.appStateStoreProviderOf(appComponent).get(), (routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), time.TimeModule.provideClock(), AppComponentImpl.launchRouting(appComponent), ShopComponentImpl.navigationArguments(shopComponent), (deeplinks.PendingDeepLinkStore) ShopComponentImpl.pendingDeepLinkStoreProviderOf(shopComponent).get());
          case 57:
          return new deeplinkstate.PendingDeepLinkHolder();
          case 58:
          // Ids 58 and 70 both call loginFlowStateProviderOf(shopComponent), loginValidation and
          // loginConfiguration, so the form and code view models are built from the same
          // accessors.
          return new com.evsazo.shop.auth.ui.login.LoginFormViewModel(ShopComponentImpl.loginValidation(shopComponent), (auth.AuthRepository) AppComponentImpl.authRepositoryProviderOf(appComponent).get(), ShopComponentImpl.loginTracking(shopComponent), AppComponentImpl.loginConfiguration(appComponent), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), (loginflow.LoginFlowState) ShopComponentImpl.loginFlowStateProviderOf(shopComponent).get(), ShopComponentImpl.navigationArguments(shopComponent));
          case 59:
          // The app's FactoryRegistry, cast to that type, is handed to
          // LoginFactoriesModule.provide.
          return factories.LoginFactoriesModule.provide((factories.FactoryRegistry) AppComponentImpl.factoryRegistryProviderOf(appComponent).get());
          case 60:
          return new shopthelook.ShopTheLookViewModel(ShopComponentImpl.shopTheLookLoading(shopComponent), (shopthelookdata.ShopTheLookSource) ShopComponentImpl.shopTheLookSourceProviderOf(shopComponent).get(), ShopComponentImpl.screenTracking(shopComponent));
          case 61:
          return new shopthelookdata.ShopTheLookLoader((shopthelookdata.ShopTheLookRepository) AppComponentImpl.shopTheLookRepositoryProviderOf(appComponent).get());
          case 62:
          // summaryLoading, summaryTracking and navigationArguments are direct shop accessors;
          // only the summary source is a provider lookup with a cast.
          return new com.evsazo.shop.shopdelook.summary.ui.ShopTheLookSummaryViewModel(ShopComponentImpl.summaryLoading(shopComponent), (lookssummary.SummarySource) ShopComponentImpl.summarySourceProviderOf(shopComponent).get(), ShopComponentImpl.summaryTracking(shopComponent), ShopComponentImpl.navigationArguments(shopComponent));
          case 63:
          // Ids 63 and 64 both wrap the app-level summaryRepository provider: one builds a
          // SummaryLoader, the other a SummaryUpdater.
          return new lookssummary.SummaryLoader((lookssummary.SummaryRepository) AppComponentImpl.summaryRepositoryProviderOf(appComponent).get());
          case 64:
          return new lookssummary.SummaryUpdater((lookssummary.SummaryRepository) AppComponentImpl.summaryRepositoryProviderOf(appComponent).get());
          case 65:
          return new orderhistory.OrderHistoryViewModel((orders.OrderRepository) AppComponentImpl.orderRepositoryProviderOf(appComponent).get());
          case 66:
          // Six arguments: three app provider lookups (analytics, config, membership settings),
          // one shop provider lookup for the MembershipRepository, and two direct calls, appLocale
          // and membershipTracking.
          return new membership.MembershipViewModel((analytics.AnalyticsClient) AppComponentImpl.analyticsClientProviderOf(appComponent).get(), AppComponentImpl.appLocale(appComponent), (config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get(), (membershipdata.MembershipRepository) ShopComponentImpl.membershipRepositoryProviderOf(shopComponent).get(), ShopComponentImpl.membershipTracking(shopComponent), (membership.MembershipSettings) AppComponentImpl.membershipSettingsProviderOf(appComponent).get());
          case 67:
          // Combines the API from membershipApiProviderOf with the app's TokenStore; id 69 needs
          // only the repository.
          return new membershipdata.MembershipRepository((membershipdata.MembershipApi) ShopComponentImpl.membershipApiProviderOf(shopComponent).get(), (authtoken.TokenStore) AppComponentImpl.tokenStoreProviderOf(appComponent).get());
          case 68:
          return membershipdata.MembershipApiModule.provideApi((ApiBuilder) AppComponentImpl.membershipApiBuilderProviderOf(appComponent).get());
          case 69:
          return new membershipstatus.MembershipStatusViewModel((membershipdata.MembershipRepository) ShopComponentImpl.membershipRepositoryProviderOf(shopComponent).get());
          case 70:
          // A new LoginCodeValidator is created inline for each LoginCodeViewModel.
          return new com.evsazo.shop.auth.ui.login.LoginCodeViewModel((loginflow.LoginFlowState) ShopComponentImpl.loginFlowStateProviderOf(shopComponent).get(), (authclient.AuthClient) AppComponentImpl.authClientProviderOf(appComponent).get(), ShopComponentImpl.loginValidation(shopComponent), AppComponentImpl.loginConfiguration(appComponent), (authevents.AuthEventBus) AppComponentImpl.authEventBusProviderOf(appComponent).get(), (user.UserRepository) AppComponentImpl.userRepositoryProviderOf(appComponent).get(), new loginvalidation.LoginCodeValidator());
          case 71:
          return new notificationcenter.NotificationCenterViewModel(ShopComponentImpl.itemLookup(shopComponent), ShopComponentImpl.notificationCenterLoading(shopComponent), (graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), ShopComponentImpl.navigationArguments(shopComponent));
          case 72:
          return onboardingdata.OnboardingApiModule.provideApi((ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get());
          case 73:
          // All six arguments are direct accessor calls, five on the shop component and
          // onboardingPreferences on the app component, so this case has no casts.
          return new com.evsazo.shop.onboarding.ui.OnboardingViewModel(ShopComponentImpl.onboardingSteps(shopComponent), ShopComponentImpl.onboardingConsent(shopComponent), ShopComponentImpl.onboardingTracking(shopComponent), ShopComponentImpl.userSession(shopComponent), ShopComponentImpl.onboardingPush(shopComponent), AppComponentImpl.onboardingPreferences(appComponent));
          case 74:
          return new onboardingsteps.OnboardingStepsViewModel();
          case 75:
          // The date, price and address formatters are each created new here and are not shared
          // with other cases.
          return new orderlist.OrderListViewModel((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), new dates.DateFormatter(), new prices.PriceFormatting(), new addresses.AddressFormatter());
          case 76:
          return new passwordreset.PasswordResetViewModel();
          case 77:
          return new dealsbanner.DealsBannerViewModel((deals.DealsSource) ShopComponentImpl.dealsSourceProviderOf(shopComponent).get());
          case 78:
          // The paging-source factory comes from valdeNorFactoryProviderOf; id 79 is an anonymous
          // implementation of that same factory type.
          return new com.evsazo.shop.valdenor.ui.ValdeNorViewModel((com.evsazo.shop.valdenor.ui.ValdeNorPagingSource.Factory) ShopComponentImpl.valdeNorFactoryProviderOf(shopComponent).get(), ShopComponentImpl.valdeNorLoading(shopComponent), ShopComponentImpl.productTileMapper(shopComponent), ShopComponentImpl.valdeNorTracking(shopComponent), ShopComponentImpl.navigationArguments(shopComponent), ShopComponentImpl.valdeNorRefresh(shopComponent));
          case 79:
          // The anonymous factory captures shopComponent, and each create call looks up
          // dealsPageSourceProviderOf at that moment rather than when the factory was made. For
          // example, create calls for pages 1 and 2 yield two sources, each holding its own get()
          // result.
          return new com.evsazo.shop.valdenor.ui.ValdeNorPagingSource.Factory() {
            @Override
            public com.evsazo.shop.valdenor.ui.ValdeNorPagingSource create(streams.StateStream owner, int page, app.deals3.DealType dealType, streams.StateStream savedState) {
              return new com.evsazo.shop.valdenor.ui.ValdeNorPagingSource(owner, page, dealType, savedState, (deals.DealsPageSource) ShopComponentImpl.dealsPageSourceProviderOf(shopComponent).get());
            }
          };
          case 80:
          return new deals.DealsPager((deals.DealsRepository) ShopComponentImpl.dealsRepositoryProviderOf(shopComponent).get());
          case 81:
          // TimeSource.INSTANCE.now() is evaluated when this case runs, so the loader receives the
          // instant taken at its construction.
          return new notifications.NotificationSettingsLoader((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get(), time.TimeSource.INSTANCE.now());
          case 82:
          // PasswordRules is built new on each call; the length comes from
          // passwordLengthProviderOf and is cast to Integer.
          return new passwordchange.ChangePasswordViewModel((auth.AuthRepository) AppComponentImpl.authRepositoryProviderOf(appComponent).get(), new passwordrules.PasswordRules(), (Integer) AppComponentImpl.passwordLengthProviderOf(appComponent).get());
          case 83:
          return new emailchange.ChangeEmailViewModel((auth.AuthRepository) AppComponentImpl.authRepositoryProviderOf(appComponent).get());
          case 84:
          // Ids 84 and 85 both take the app's DeepLinkRouter; 84 adds userSession, and 85 adds
          // push opt-in tracking and navigation arguments.
          return new pushpermission.PushPermissionViewModel((routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), ShopComponentImpl.userSession(shopComponent));
          case 85:
          return new pushpermission.PushOptInViewModel((routing.DeepLinkRouter) AppComponentImpl.deepLinkRouterProviderOf(appComponent).get(), ShopComponentImpl.pushOptInTracking(shopComponent), ShopComponentImpl.navigationArguments(shopComponent));
          case 86:
          return new productdata.ProductRepository((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 87:
          // Nineteen arguments, most of them direct shop accessors; only feature toggles, the
          // wishlist, the session store, the pending deep link store and the selection holder go
          // through provider get() calls with casts.
          return new com.evsazo.shop.pdp.ProductDetailViewModel(ShopComponentImpl.productFetching(shopComponent), ShopComponentImpl.itemLookup(shopComponent), ShopComponentImpl.productLoading(shopComponent), ShopComponentImpl.productOffers(shopComponent), ShopComponentImpl.productDelivery(shopComponent), ShopComponentImpl.productSpecifications(shopComponent), ShopComponentImpl.productReviews(shopComponent), ShopComponentImpl.productTileMapper(shopComponent), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), ShopComponentImpl.productImages(shopComponent), (wishlist.WishlistActions) ShopComponentImpl.wishlistProviderOf(shopComponent).get(), ShopComponentImpl.productPromotions(shopComponent), ShopComponentImpl.productRecommendations(shopComponent), ShopComponentImpl.variantTracking(shopComponent), (session.SessionStore) AppComponentImpl.sessionStoreProviderOf(appComponent).get(), ShopComponentImpl.screenTracking(shopComponent), (deeplinks.PendingDeepLinkStore) ShopComponentImpl.pendingDeepLinkStoreProviderOf(shopComponent).get(), (reviews.ReviewSelectionState) ShopComponentImpl.productSelectionHolderProviderOf(shopComponent).get(), ShopComponentImpl.sellerLookup(shopComponent));
          case 88:
          return productapi.ProductApiModule.provideApi((ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get());
          case 89:
          // The paging-source factory comes from historyPagingFactoryProviderOf, and the history
          // repository provider is also read directly here.
          return new app.product.action2.ProductHistoryViewModel(ShopComponentImpl.itemLookup(shopComponent), (historyitems.HistoryPagingSource.Factory) ShopComponentImpl.historyPagingFactoryProviderOf(shopComponent).get(), ShopComponentImpl.historyTracking(shopComponent), (historyitems.HistoryRepository) AppComponentImpl.historyRepositoryProviderOf(appComponent).get(), ShopComponentImpl.productTileMapper(shopComponent));
          case 90:
          // Like id 79, the anonymous factory calls
          // historyRepositoryProviderOf(appComponent).get() inside create, so each paging source
          // gets whatever that provider returns at create time; the parameter order here is page,
          // then owner.
          return new historyitems.HistoryPagingSource.Factory() {
            @Override
            public historyitems.HistoryPagingSource create(int page, streams.StateStream owner) {
              return new historyitems.HistoryPagingSource((historyitems.HistoryRepository) AppComponentImpl.historyRepositoryProviderOf(appComponent).get(), page, owner);
            }
          };
          case 91:
          return new filters.FilterViewModel(ShopComponentImpl.userSession(shopComponent), (config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get());
          case 92:
          // Eighteen arguments; one ProductListMapper is created inline while another value comes
          // from productListMapper(shopComponent), so the constructor receives both.
          return new com.evsazo.shop.productlist.ui.ProductListViewModel((tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get(), ShopComponentImpl.productFetching(shopComponent), ShopComponentImpl.productListFilters(shopComponent), ShopComponentImpl.productListSorting(shopComponent), ShopComponentImpl.productListPaging(shopComponent), ShopComponentImpl.productListTracking(shopComponent), ShopComponentImpl.productListBanners(shopComponent), (config.AppConfig) AppComponentImpl.appConfigProviderOf(appComponent).get(), ShopComponentImpl.productListSearch(shopComponent), new productlistmapping.ProductListMapper(), (search.SearchSuggestions) ShopComponentImpl.searchSuggestionsProviderOf(shopComponent).get(), ShopComponentImpl.productListCategories(shopComponent), ShopComponentImpl.productTileMapper(shopComponent), ShopComponentImpl.productListMapper(shopComponent), ShopComponentImpl.productListState(shopComponent), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), ShopComponentImpl.productListAds(shopComponent), ShopComponentImpl.productListSponsored(shopComponent));
          case 93:
          // A SearchResultMapper is constructed inline, and the search API comes from
          // searchApiProviderOf, cast to SearchApi.
          return new searchresults.SearchResultsViewModel((app.productlist.SearchApi) ShopComponentImpl.searchApiProviderOf(shopComponent).get(), new searchmapping.SearchResultMapper(), ShopComponentImpl.searchTracking(shopComponent), (tracking.EventTracker) AppComponentImpl.eventTrackerProviderOf(appComponent).get(), (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(), ShopComponentImpl.screenTracking(shopComponent));
          case 94:
          // Unlike the other provideApi cases, this one also passes the app's HttpClient and
          // serializer builder, each cast after get().
          return searchresults.SearchApiModule.provideApi((ApiBuilder) AppComponentImpl.apiBuilderProviderOf(appComponent).get(), (HttpClient) AppComponentImpl.httpClientProviderOf(appComponent).get(), (serialization.Serializer.Builder) AppComponentImpl.serializerBuilderProviderOf(appComponent).get());
          case 95:
          // No provider lookups here: a fresh PromotionMapper plus the navigation arguments.
          return new com.evsazo.shop.pdp.promotion.dialog.PromotionDialogViewModel(new promotionmapping.PromotionMapper(), ShopComponentImpl.navigationArguments(shopComponent));
          case 96:
          // Seven arguments; the paging-source factory comes from promotionsFactoryProviderOf, and
          // id 97 is an anonymous implementation of that factory type.
          return new com.evsazo.shop.promotions.ui.PromotionsViewModel((appstate.AppStateStore) AppComponentImpl.appStateStoreProviderOf(appComponent).get(), (promotionsdata.PromotionsRepository) AppComponentImpl.promotionsRepositoryProviderOf(appComponent).get(), (com.evsazo.shop.promotions.ui.PromotionsPagingSource.Factory) ShopComponentImpl.promotionsFactoryProviderOf(shopComponent).get(), ShopComponentImpl.productTileMapper(shopComponent), (promotioncategories.PromotionCategoriesRepository) ShopComponentImpl.promotionCategoriesRepositoryProviderOf(shopComponent).get(), ShopComponentImpl.sellerLookup(shopComponent), ShopComponentImpl.navigationArguments(shopComponent));
          case 97:
          // Each create call builds a new PromotionsPagingSource and reads the promotions
          // repository provider, the feature toggles provider and screenTracking at that moment;
          // for example, create(3, owner) passes 3 as the page and owner unchanged.
          return new com.evsazo.shop.promotions.ui.PromotionsPagingSource.Factory() {
            @Override
            public com.evsazo.shop.promotions.ui.PromotionsPagingSource create(int page, streams.StateStream owner) {
              return new com.evsazo.shop.promotions.ui.PromotionsPagingSource(page,
                      owner,
                      (promotionsdata.PromotionsRepository) AppComponentImpl.promotionsRepositoryProviderOf(appComponent).get(),
                      (com.evsazo.shop.features.FeatureToggles) AppComponentImpl.featureTogglesProviderOf(appComponent).get(),
                      ShopComponentImpl.screenTracking(shopComponent));
            }
          };
          case 98:
          return new promotioncategories.PromotionCategoriesRepository((graphql.GraphQlClient) AppComponentImpl.graphQlClientProviderOf(appComponent).get());
          case 99:
          // notificationPreferences is a shop accessor and notificationChannels an app accessor;
          // the push registration repository and push settings store are provider lookups.
          return new com.evsazo.shop.notification.settings.NotificationSettingsViewModel(ShopComponentImpl.notificationPreferences(shopComponent), (pushmessages.PushRegistrationRepository) AppComponentImpl.pushRegistrationRepositoryProviderOf(appComponent).get(), (pushsettings.PushSettingsStore) AppComponentImpl.pushSettingsStoreProviderOf(appComponent).get(), AppComponentImpl.notificationChannels(appComponent));
          // Any providerId outside 0 to 99 ends here. AssertionError(int) uses the id's string
          // form as its message, so id 100 gives the message 100, and the failure shows only when
          // createInstance runs, not when the provider is constructed.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
