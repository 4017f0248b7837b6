/*
 * Wires the app's object graph with Dagger and Hilt: a root builder that needs an
 * ApplicationContextModule, an activity-retained component that hands out one cached lifecycle
 * object and builds activity components, and a view-model component that turns app-level
 * dependencies and per-screen saved state into mappers, trackers, presenters and view models.
 * Construction runs top-down: build the app component, then a retained component from a
 * SavedStateHandleHolder, then activity and view-model components from it. Each builder refuses to
 * build until its required inputs are set. Inside ShopComponentImpl the create methods call one
 * another to assemble nested objects fresh on every call, pulling shared dependencies from
 * AppComponentImpl accessors and from this component's provider fields.
 */
package app.di2;

import accessibility.AccessibilityHelper;
import action.mapper.ActionConverter;
import ads.ConsiderationAdMapper;
import advertisement3.AdBannerStateFactory;
import advertisement3.AdvertisementViewModel;
import com.squareup.moshi.Moshi;
import analytics.adobe.SubscriptionErrorParser;
import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import app.actions.CacheValue;
import app.actions.ProductComponentMapper;
import app.analytics.AnalyticsTracker;
import app.basket.select.SelectPromoAnalytics;
import app.basket.summary.BasketSummaryMapperImpl;
import app.basket2.AddToBasketInteractor;
import app.basket2.AddToBasketUseCase;
import app.basket2.BasketRemovalFacade;
import app.qualeza.QualeZaMapper;
import app.carousel.TitleBlockMapper;
import app.condition.ConditionMapper;
import app.consent.PrivacyRepository;
import app.consent.ui.ConsentPresenter;
import app.description.DescriptionStateMapper;
import app.di.modules.ActivityRetainedModule;
import app.flow.SuspendSource;
import app.home2.HomeStateReader;
import app.inbox.CountrySelector;
import app.modules.DefaultButtonMapper;
import app.notifications2.PermissionController;
import app.offers3.AlternativeOffersMapper;
import app.screens.presenter.OnboardingViewModel;
import app.pdp.ad.ProductAdComponentMapper;
import app.pdp.ad.ProductAdTracker;
import app.pdp.analytics.PdpAnalyticsTracker;
import app.pdp.brandusps.UspsStateMapper;
import app.pdp.carousel.ProductCarouselMapper;
import app.pdp.carousel.RecommendationCarouselMapper;
import app.pdp.carousel.RecommendationMapper;
import app.pdp.compare.CompareSectionMapper;
import app.modules.ModuleFactory;
import app.pdp.review.ReviewHeaderMapper;
import app.pdp.select.IncentiveMapper;
import app.pdp.specifications.SpecificationsMapper;
import app.pdp.tracklist.TrackListMapper;
import app.pdp.variants.VariantsMapper;
import app.pdp.video.VideoSectionMapper;
import app.pdp.warranty.WarrantyMapper;
import app.pdp.wishlist.WishListButtonMapper;
import app.player.UserSessionViewModel;
import app.pricing.PriceMapper;
import app.pricing.PriceParser;
import app.pricing2.PriceInfoMapper;
import app.pricing2.ProductScarcityMapper;
import app.pricing2.PromotionLabelMapper;
import app.pricing2.RatingFactory;
import app.pricing2.SelectProductMapper;
import app.product.action2.ProductItemMapper;
import app.product.sustainability2.SustainabilityInfoMapper;
import app.productads.IxdaRiaMapper;
import app.productimage.ExplicitContentViewModel;
import app.productlist.SearchResultMapper;
import app.push2.PushAnalyticsTracker;
import app.recommendation.analytics.ObjectRecommendationTracker;
import app.recommendation.analytics.RecommendationItemMapper;
import app.review.tags.ReviewTagsViewModel;
import app.reviews.ReviewsMapper;
import app.reviews.feedback2.ReviewFeedbackUseCase;
import app.priratro.mapper.PricingMapper;
import app.priratro.mapper.ProductGroupMapper;
import app.priratro.mapping.PageMapper;
import app.search.analytics.SearchProductSpecTracker;
import app.search3.SearchSuggestionsAnalytics;
import app.select.SelectInteractor;
import app.select.webpage.SelectWebPageFactory;
import app.session.SessionManager;
import app.session.SessionStore;
import app.settings2.UserSettings;
import app.settings5.Experiments;
import app.settings6.SettingsAnalytics;
import app.sheet.SheetMapper;
import app.subscription.SubscriptionInfoStateMapper;
import app.subscription.SubscriptionPriceMapper;
import app.wishlist2.UpdateInteractor;
import app.wishlist2.WishListInteractor;
import analytics.promotions.CatalogAnalyticsTracker;
import chat.pending.ChatPendingActionsReader;
import com.evsazo.shop.features.FeatureFlags;
import com.evsazo.shop.pdp.ProductDetailStateMapper;
import com.evsazo.shop.product.detail.data.media.MediaPreviewMapper;
import com.evsazo.shop.product.detail.data.media.VideoPreviewMapper;
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityDetailsMapper;
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityLabelMapper;
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilitySectionMapper;
import com.evsazo.shop.productlist.ui.ProductListArguments;
import com.evsazo.shop.select.calculator.CalculatorAnalyticsTracker;
import com.evsazo.shop.settings.ui.ThemeSettingsViewModel;
import com.evsazo.shop.wishlist.details.ui.WishListDetailsStateMapper;
import com.evsazo.shop.wishlist.details.ui.WishListTracker;
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewTracker;
import privacy.consent.ConsentAnalytics;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dashboard.selectoverview.SelectOverviewViewModel;
import delivery.extras.ExtraDeliveryOptionsMapper;
import velrovo.item.VelroVoItemMapper;
import game.ScoreAnalytics;
import listviewtype.settings.ListViewController;
import app.coroutines.threading.l0_2;
import offer.ProductAttributesMapper;
import offer.TopListMapper;
import onboarding.PreferenceFlagStore;
import pdp.advertisement.PdpAdvertisementPresenter;
import pdp.categories.CategoriesStateFactory;
import pdp.returns.ReturnConditionsFactory;
import valdenor.ValdeNorTracker;
import valdenor.PromotionalFeedViewPreferences;
import valdenor.mapper.ValdeNorCarouselMapper;
import valdenor.mapper.ValdeNorMapper;
import valdenor.mapper.ProductMapper;
import preferences.PreferenceStore;
import product.notifications.ProductNotificationMapper;
import product.returns.ReturnConditionsMapper;
import productdetail.ProductDetailsMapper;
import productdetail.recommendation.RecommendationSectionMapper;
import productlist.filters.SmartFilterMapper;
import productlist.mapping.DefaultMappingSettingsSource;
import productlist.mapping.ProductListItemMapper;
import productlist.tile.ProductTileMapper;
import productlist.tracking.ProductListAnalytics;
import fendelix.RateStepViewModel;
import jalmenex.ReviewSectionMapper;
import reviews.ReviewsAnalytics;
import zalraria.ReviewNavigationTracker;
import title.TitleViewModel;
import reviews.write.recommendation.RecommendationViewModel;
import app.simple.home.PageLoaderFactory;
import sdui.page.PageModule;
import sdui.screen.ScreenActionModule;
import sdui.screen.ScreenModule;
import selectblock.SelectBlockMapper;
import selectblock.SelectBlockPresenter;
import seller.ui.SellerDisclaimerMapper;
import seller.ui.SellerStateMapper;
import settings.theme.ThemeOptions;
import shop.wishlist.mapping.WishListItemMapper;
import shop.wishlist.mapping.WishListMapper;
import shop.wishlist.mapping.WishListSortOptionsMapper;
import sorting.SortingMapper;
import sustainability.SustainabilityLabelFactory;
import sustainability.SustainabilitySectionFactory;
import theme.ThemeRepository;
import widget.mapping.WidgetMapper;
import wishlist.details.WishListViewPreferences;
import wishlist.overview.DefaultWishListItemMapper;
import wishlist.overview.DefaultWishListStateProvider;
import wishlistdata.WishListPreferences;
import wishlist.ui.add.WishListAddPresenter;

/**
 * Holds only nested types and is never instantiated. Builder's constructor is private, so only
 * code inside this class can start a graph.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the root modules. build() is the single way to turn them into an AppComponent.
     */
    public static final class Builder {
        /**
         * Required: build() throws if setAppModule was never called.
         */
        private ApplicationContextModule appModule;
        /**
         * Optional. No setter in this Builder assigns it, so build() supplies a default when it is
         * still null.
         */
        private ActivityRetainedModule activityRetainedModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on null, so once set this field can never go
         * back to null. A second call replaces the earlier module. Returns this so calls can be
         * chained before build().
         */
        public Builder setAppModule(ApplicationContextModule module) {
            this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks appModule first, so a missing module fails with IllegalStateException before any
         * object is created. Each call returns a new AppComponentImpl, but the default
         * ActivityRetainedModule is created once per Builder: the first build() fills the field
         * and later build() calls on the same Builder find it non-null and reuse it.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            if (activityRetainedModule == null) {
                this.activityRetainedModule = new ActivityRetainedModule();
            }
            return new AppComponentImpl(appModule, activityRetainedModule);
        }
    }

    /**
     * Holds state that must outlive a single activity instance and acts as the parent for activity
     * components built from it.
     */
    private static final class ActivityRetainedComponentImpl extends ScopeComponent {
        /**
         * Wraps SwitchingProvider id 0 in DoubleCheck. The first get() runs the switch, and every
         * later get() returns that same cached object, so all callers on this component see one
         * lifecycle.
         */
        private Provider lifecycleProvider;
        /**
         * A reference to this component that is handed to builders and SwitchingProvider, so
         * children can reach their parent's bindings.
         */
        private final ActivityRetainedComponentImpl componentImpl = this;
        private final AppComponentImpl appComponent;

        /**
         * appComponent is assigned before initialize runs because initialize passes it into the
         * SwitchingProvider. Calling them in the other order would capture null.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        /**
         * Creates the provider lazily. Nothing is built until getActivityRetainedLifecycle first
         * calls get().
         */
        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, componentImpl, 0));
        }

        /**
         * Returns a fresh builder on each call. Every activity component built through any of them
         * points back to this same retained component, and so to the same cached lifecycle.
         */
        @Override
        public app.di2.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, componentImpl);
        }

        /**
         * The raw Provider returns Object, so the result is cast. Repeated calls return the
         * identical instance because of the DoubleCheck wrapper.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Serves bindings by integer id from one class instead of one class per binding. It keeps
         * both components so that each case can reach dependencies at either level.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl subcomponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl subcomponentImpl, int id) {
                this.appComponent = appComponent;
                this.subcomponentImpl = subcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 is defined. Any other id throws AssertionError carrying that id, so a
                // new binding needs both a case here and a matching id where the provider is
                // constructed.
                switch (id) {
                    case 0:
                        return yg0.c_2.a();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Gathers the per-view-model inputs, then creates a ShopComponentImpl bound to the given app
     * and retained components.
     */
    private static final class ViewModelComponentBuilder implements app.di2.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl serviceComponent;

        private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl serviceComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
        }

        /**
         * Both inputs are mandatory, and a missing one throws IllegalStateException naming its
         * class. New ScreenModule, ScreenActionModule, PageLoaderFactory and PageModule objects
         * are made on each build, so no two ShopComponentImpl instances share module objects. The
         * argument order must match the constructor's parameter order.
         */
        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ShopComponentImpl(appComponent, serviceComponent, new ScreenModule(), new ScreenActionModule(), new PageLoaderFactory(), new PageModule(), savedStateHandle, viewModelLifecycle);
        }

        /**
         * Rejects null with NullPointerException and returns this for chaining. A later call
         * overwrites the earlier handle.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Binds one Activity to a new activity component that shares this builder's app and retained
     * parents.
     */
    private static final class ActivityComponentBuilder implements app.di2.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, componentImpl, activity);
        }
    }

    /**
     * Builds the activity-retained level from a SavedStateHandleHolder and the app component it
     * was created with.
     */
    private static final class ActivityRetainedComponentBuilder implements app.di2.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ScopeComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * One instance per view-model scope. It owns that scope's SavedStateHandle and
     * ViewModelLifecycle and builds the objects the scope's view models and screens need, mostly
     * through private create methods that allocate new instances on every call.
     */
    private static final class ShopComponentImpl extends ViewModelComponent {
        /**
         * Raw Provider fields. The static getProvider accessors return them as stored, and
         * preferenceStoreProvider, addToBasketInteractorProvider and
         * wishListOverviewTrackerProvider are also read by the create methods below. Because get()
         * returns Object, each use casts at the call site, and a wrong type would surface as
         * ClassCastException there.
         */
        private Provider providerA;
        private Provider providerA0;
        private Provider providerA1;
        private Provider providerB;
        private Provider providerB0;
        private Provider providerB1;
        private Provider providerC;
        private Provider providerC0;
        private Provider providerC1;
        private Provider providerD;
        private Provider providerD0;
        private Provider providerD1;
        private Provider providerE;
        private Provider providerE0;
        private Provider providerE1;
        private Provider providerE2b;
        private Provider providerF;
        private Provider providerF0;
        private Provider providerF1;
        private Provider providerF0b;
        private Provider providerG;
        private Provider providerG0;
        private Provider providerG1;
        private Provider providerH;
        private Provider providerH0;
        private Provider providerH1;
        private Provider providerI;
        private Provider providerI0;
        private Provider providerI1;
        private Provider providerJ;
        private Provider providerJ0;
        private Provider providerJ1;
        private Provider providerK;
        private Provider providerK0;
        private Provider providerK1;
        private Provider providerL;
        private Provider providerL0;
        private Provider providerL1b;
        private Provider providerN;
        private Provider providerN1b;
        private Provider preferenceStoreProvider;
        private Provider providerT;
        private Provider providerY;
        private Provider providerY0;
        private Provider providerY1;
        private Provider providerX1;
        private Provider providerZ;
        private Provider providerZ1;
        private Provider providerA2b;
        private Provider providerC0b;
        private Provider providerD2b;
        private Provider providerH0b;
        private Provider providerH2b;
        private Provider providerI1b;
        private Provider providerMb;
        private Provider providerM0b;
        private Provider providerO0b;
        private Provider providerO2b;
        private Provider providerP1b;
        private Provider providerP2b;
        private Provider providerQb;
        private Provider providerQ0b;
        private Provider providerQ1b;
        private Provider providerQ2b;
        private Provider addToBasketInteractorProvider;
        private Provider providerR0b;
        private Provider providerR1b;
        private Provider providerR2b;
        private Provider providerSb;
        private Provider providerS0b;
        private Provider providerS1b;
        private Provider providerS2b;
        private Provider providerTb;
        private Provider providerT0b;
        private Provider providerT1b;
        private Provider providerT2b;
        private Provider providerUb;
        private Provider providerU0b;
        private Provider providerU1b;
        private Provider providerU2b;
        private Provider providerVb;
        private Provider providerV0b;
        private Provider providerV1b;
        private Provider wishListOverviewTrackerProvider;
        private Provider providerWb;
        private Provider providerW0b;
        private Provider providerW1b;
        private Provider providerW2b;
        private Provider providerXb;
        private Provider providerX0b;
        private Provider providerX1b;
        private Provider providerX2b;
        private Provider providerYb;
        private Provider providerY0b;
        private Provider providerY1b;
        private Provider providerZb;
        private Provider providerZ0b;
        private Provider providerZ1b;
        /**
         * Self reference kept alongside the other component references, in the same way as the
         * retained component's componentImpl field.
         */
        private final ShopComponentImpl self = this;
        private final AppComponentImpl appImpl;
        private final ActivityRetainedComponentImpl parentSubcomponent;
        /**
         * State saved for this view model. It is read directly by createHomeTextState and
         * createRateStepViewModel, so both see this scope's values and not another screen's.
         */
        private final SavedStateHandle savedStateHandle;
        private final ScreenModule screenModule;
        private final ScreenActionModule screenActionModule;
        private final ViewModelLifecycle viewModelLifecycle;
        private final PageLoaderFactory pageLoaderFactory;
        private final PageModule pageModule;

        /**
         * Assigns every field before the two initialization calls, so anything those calls read
         * from the fields is already set.
         */
        private ShopComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl parentSubcomponent, ScreenModule screenModule, ScreenActionModule screenActionModule, PageLoaderFactory pageLoaderFactory, PageModule pageModule, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appImpl = appImpl;
            this.parentSubcomponent = parentSubcomponent;
            this.savedStateHandle = savedStateHandle;
            this.screenModule = screenModule;
            this.screenActionModule = screenActionModule;
            this.viewModelLifecycle = viewModelLifecycle;
            this.pageLoaderFactory = pageLoaderFactory;
            this.pageModule = pageModule;
            // initialize runs before initialize2. Keep this order when editing, since the second
            // call may rely on what the first assigned.
            initialize(screenModule, screenActionModule, pageLoaderFactory, pageModule, savedStateHandle, viewModelLifecycle);
            initialize2(screenModule, screenActionModule, pageLoaderFactory, pageModule, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Static accessor that returns providerK unchanged, letting other code in
         * DaggerAppComponent reach the private field. Every getProvider accessor below follows
         * this pattern.
         */
        static Provider getProviderK(ShopComponentImpl impl) {
            return impl.providerK;
        }

        /**
         * Static accessors that delegate to a private create method return a brand-new object per
         * call, not a cached one.
         */
        static OnboardingViewModel getOnboardingViewModel(ShopComponentImpl impl) {
            return impl.createOnboardingViewModel();
        }

        static CatalogAnalyticsTracker getCatalogAnalyticsTracker(ShopComponentImpl impl) {
            return impl.createCatalogAnalyticsTracker();
        }

        /**
         * Combines three app-level dependencies, each obtained by calling get() on its provider,
         * with a product-list settings object built locally. The argument order matches the
         * DefaultMappingSettingsSource constructor.
         */
        private DefaultMappingSettingsSource createMappingSettingsSource() {
            return new DefaultMappingSettingsSource((SelectInteractor) AppComponentImpl.getSelectInteractor(this.appImpl).get(), (UserSettings) AppComponentImpl.getUserSettings(this.appImpl).get(), createProductListSettings(), (WishListInteractor) AppComponentImpl.getWishListInteractor(this.appImpl).get());
        }

        /**
         * The coroutine scope, analytics tracker and feature flags go through get() and a cast.
         * The sponsored-item tracker is passed exactly as AppComponentImpl returns it, with no
         * get(). Each call builds a separate tracker, and several presenters below each receive
         * their own.
         */
        private PdpAnalyticsTracker createPdpAnalyticsTracker() {
            return new PdpAnalyticsTracker((l0_2) AppComponentImpl.getCoroutineScope(this.appImpl).get(), (AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get(), AppComponentImpl.getSponsoredItemTracker(this.appImpl),
                    (FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get());
        }

        /**
         * Pairs the app's Moshi instance with the result of zg0.c_2.a applied to the application
         * context module.
         */
        private SubscriptionErrorParser createSubscriptionErrorParser() {
            return new SubscriptionErrorParser((Moshi) AppComponentImpl.getMoshi(this.appImpl).get(), zg0.c_2.a(AppComponentImpl.getApplicationContextModule(this.appImpl)));
        }

        static Provider getProviderC0b(ShopComponentImpl impl) {
            return impl.providerC0b;
        }

        static UserSessionViewModel getUserSessionViewModel(ShopComponentImpl impl) {
            return impl.createUserSessionViewModel();
        }

        static ProductListArguments getProductListArguments(ShopComponentImpl impl) {
            return impl.createProductListArguments();
        }

        /**
         * All three settings objects are passed exactly as AppComponentImpl returns them, without
         * a get() call.
         */
        private SelectWebPageFactory createSelectWebPageFactory() {
            return new SelectWebPageFactory(AppComponentImpl.getSettingsRepository(this.appImpl), AppComponentImpl.getLocalSettings(this.appImpl), AppComponentImpl.getConsentRepository(this.appImpl));
        }

        /**
         * Wraps a newly built page component mapper, so each PageMapper gets its own mapper chain.
         */
        private PageMapper createPageMapper() {
            return new PageMapper(createPageComponentMapper());
        }

        /**
         * Gets its own SustainabilityInfoMapper. createSustainabilitySectionFactory below builds
         * another, so the two factories never share one.
         */
        private SustainabilityLabelFactory createSustainabilityLabelFactory() {
            return new SustainabilityLabelFactory(new SustainabilityInfoMapper());
        }

        static Provider getProviderH0b(ShopComponentImpl impl) {
            return impl.providerH0b;
        }

        static PreferenceFlagStore getPreferenceFlagStore(ShopComponentImpl impl) {
            return impl.createPreferenceFlagStore();
        }

        static CacheValue getCacheValue(ShopComponentImpl impl) {
            return impl.createCacheValue();
        }

        /**
         * Builds a new PreferenceFlagStore for each presenter. Presenters therefore share at most
         * the underlying PreferenceStore from preferenceStoreProvider, never the flag store object
         * itself.
         */
        private ConsentPresenter createConsentPresenter() {
            return new ConsentPresenter(createPreferenceFlagStore(), (PrivacyRepository) AppComponentImpl.getPrivacyRepository(this.appImpl).get(), createConsentOptions());
        }

        /**
         * Reads from this scope's SavedStateHandle at call time, so the string reflects whatever
         * state the handle holds when the method runs.
         */
        private String createHomeTextState() {
            return HomeStateReader.readTextState(this.savedStateHandle);
        }

        private SustainabilitySectionFactory createSustainabilitySectionFactory() {
            return new SustainabilitySectionFactory(new SustainabilityInfoMapper());
        }

        static Provider getProviderY0(ShopComponentImpl impl) {
            return impl.providerY0;
        }

        static PdpAdvertisementPresenter getPdpAdvertisementPresenter(ShopComponentImpl impl) {
            return impl.createPdpAdvertisementPresenter();
        }

        static PermissionController getPermissionController(ShopComponentImpl impl) {
            return impl.createPermissionController();
        }

        /**
         * Language and settings repositories are passed as returned. The suspend source and user
         * settings come from providers through get().
         */
        private OnboardingViewModel createOnboardingViewModel() {
            return new OnboardingViewModel(AppComponentImpl.getLanguageSettings(this.appImpl), (SuspendSource) AppComponentImpl.getSuspendSource(this.appImpl).get(), AppComponentImpl.getSettingsRepository(this.appImpl), (UserSettings) AppComponentImpl.getUserSettings(this.appImpl).get());
        }

        /**
         * Built around the shared AnalyticsTracker obtained through get().
         */
        private ValdeNorTracker createValdeNorTracker() {
            return new ValdeNorTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        /**
         * Each title block mapper receives its own ConditionMapper.
         */
        private TitleBlockMapper createTitleBlockMapper() {
            return new TitleBlockMapper(new ConditionMapper());
        }

        static Provider getProviderI1b(ShopComponentImpl impl) {
            return impl.providerI1b;
        }

        static ReviewWritePresenter getReviewWritePresenter(ShopComponentImpl impl) {
            return impl.createReviewWritePresenter();
        }

        static PushAnalyticsTracker getPushAnalyticsTracker(ShopComponentImpl impl) {
            return impl.createPushAnalyticsTracker();
        }

        /**
         * Both dependencies come from app-level providers, so this view model sees the same
         * country selector and session store as any other code that reads those providers.
         */
        private UserSessionViewModel createUserSessionViewModel() {
            return new UserSessionViewModel((CountrySelector) AppComponentImpl.getCountrySelector(this.appImpl).get(), (SessionStore) AppComponentImpl.getSessionStore(this.appImpl).get());
        }

        /**
         * Builds a separate ProductMapper via createValdeNorProductMapper. createValdeNorMapper
         * does the same, so the carousel and list mappers never share a product mapper.
         */
        private ValdeNorCarouselMapper createValdeNorCarouselMapper() {
            return new ValdeNorCarouselMapper(createValdeNorProductMapper());
        }

        private WishListTracker createWishListTracker() {
            return new WishListTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        static Provider getProviderQ1b(ShopComponentImpl impl) {
            return impl.providerQ1b;
        }

        static ProductDetailStateMapper getProductDetailStateMapper(ShopComponentImpl impl) {
            return impl.createProductDetailStateMapper();
        }

        static ProductAttributesMapper getProductAttributesMapper(ShopComponentImpl impl) {
            return impl.createProductAttributesMapper();
        }

        /**
         * Reads the PreferenceStore from this component's own preferenceStoreProvider. The
         * wish-list and promotional-feed preferences below read it from AppComponentImpl instead.
         */
        private PreferenceFlagStore createPreferenceFlagStore() {
            return new PreferenceFlagStore((PreferenceStore) this.preferenceStoreProvider.get());
        }

        private ValdeNorMapper createValdeNorMapper() {
            return new ValdeNorMapper(createValdeNorProductMapper());
        }

        /**
         * Combines a new SortingMapper with a freshly created WishListPreferences, so the
         * sort-options mapper and any other WishListPreferences user hold different instances.
         */
        private WishListSortOptionsMapper createWishListSortOptionsMapper() {
            return new WishListSortOptionsMapper(new SortingMapper(), createWishListPreferences());
        }

        static Provider getProviderS0b(ShopComponentImpl impl) {
            return impl.providerS0b;
        }

        static ProductAdTracker getProductAdTracker(ShopComponentImpl impl) {
            return impl.createProductAdTracker();
        }

        static ObjectRecommendationTracker getObjectRecommendationTracker(ShopComponentImpl impl) {
            return impl.createObjectRecommendationTracker();
        }

        /**
         * The advertisement repository is passed as returned. The analytics tracker is built new
         * for this presenter, while the feature flags and privacy repository come through get().
         */
        private PdpAdvertisementPresenter createPdpAdvertisementPresenter() {
            return new PdpAdvertisementPresenter(AppComponentImpl.getAdvertisementRepository(this.appImpl), createPdpAnalyticsTracker(), (FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get(), (PrivacyRepository) AppComponentImpl.getPrivacyRepository(this.appImpl).get());
        }

        /**
         * Assembles four stateless-looking sub-mappers, each newly constructed. Both ValdeNor
         * mappers depend on this method.
         */
        private ProductMapper createValdeNorProductMapper() {
            return new ProductMapper(new PromotionLabelMapper(), new PriceInfoMapper(), new RatingFactory(), new SelectProductMapper());
        }

        /**
         * Uses the same sub-mappers as the ValdeNor product mapper plus a ProductScarcityMapper,
         * each a new instance.
         */
        private WishListItemMapper createWishListItemMapper() {
            return new WishListItemMapper(new PromotionLabelMapper(), new PriceInfoMapper(), new RatingFactory(), new ProductScarcityMapper(), new SelectProductMapper());
        }

        static Provider getProviderA2b(ShopComponentImpl impl) {
            return impl.providerA2b;
        }

        static ExplicitContentViewModel getExplicitContentViewModel(ShopComponentImpl impl) {
            return impl.createExplicitContentViewModel();
        }

        static BasketRemovalFacade getBasketRemovalFacade(ShopComponentImpl impl) {
            return impl.createBasketRemovalFacade();
        }

        /**
         * Passes 35 positional sub-mappers in the exact order the ProductComponentMapper
         * constructor declares. Some are plain new objects, others come from create methods that
         * build their own nested graphs. Because nothing is cached, each call rebuilds the whole
         * tree, including two separate SustainabilityInfoMapper instances.
         */
        private ProductComponentMapper createProductComponentMapper() {
            return new ProductComponentMapper(createPdpAdvertisementMapper(), new AlternativeOffersMapper(), new UspsStateMapper(), createBrandSectionMapper(), createDeliveryPromiseMapper(), createMelbeRaMapper(), new CategoriesStateFactory(), new CompareSectionMapper(),
                    new DefaultButtonMapper(), new DescriptionStateMapper(), new IncentiveMapper(), createExplicitContentMapper(), new ModuleFactory(), new ProductNotificationMapper(), createPriceSectionMapper(), new ReturnConditionsFactory(),
                    new ReviewHeaderMapper(), createProductCarouselMapper(), new ProductAdComponentMapper(), new ReviewsMapper(), new SellerDisclaimerMapper(), new SellerStateMapper(), new SelectBlockMapper(),
                    new SheetMapper(), createSpecialOffersMapper(), new SubscriptionInfoStateMapper(), new SubscriptionPriceMapper(), new TrackListMapper(), new SpecificationsMapper(), createSustainabilityLabelFactory(), createSustainabilitySectionFactory(),
                    new VariantsMapper(), new VideoSectionMapper(), new WarrantyMapper(), new WishListButtonMapper());
        }

        /**
         * Gets the PreferenceStore from AppComponentImpl through get(), not from this component's
         * preferenceStoreProvider.
         */
        private PromotionalFeedViewPreferences createPromotionalFeedViewPreferences() {
            return new PromotionalFeedViewPreferences((PreferenceStore) AppComponentImpl.getPreferenceStore(this.appImpl).get());
        }

        /**
         * Depends only on the feature flags obtained through get().
         */
        private WishListViewPreferences createWishListViewPreferences() {
            return new WishListViewPreferences((FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get());
        }

        static Provider getProviderC1(ShopComponentImpl impl) {
            return impl.providerC1;
        }

        static AdvertisementViewModel getAdvertisementViewModel(ShopComponentImpl impl) {
            return impl.createAdvertisementViewModel();
        }

        static ReviewsAnalytics getReviewsAnalytics(ShopComponentImpl impl) {
            return impl.createReviewsAnalytics();
        }

        private ReviewWritePresenter createReviewWritePresenter() {
            return new ReviewWritePresenter((AccessibilityHelper) AppComponentImpl.getAccessibilityHelper(this.appImpl).get(), createReviewNavigationTracker());
        }

        /**
         * Feature flags come from the app provider. The video preview mapper is created new for
         * each media preview mapper.
         */
        private MediaPreviewMapper createMediaPreviewMapper() {
            return new MediaPreviewMapper((FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get(),
                    new VideoPreviewMapper());
        }

        /**
         * Both parts are built fresh, so each WishListMapper has its own item mapper and its own
         * sort-options mapper with its own preferences.
         */
        private WishListMapper createWishListMapper() {
            return new WishListMapper(createWishListItemMapper(), createWishListSortOptionsMapper());
        }

        static Provider getProviderR1b(ShopComponentImpl impl) {
            return impl.providerR1b;
        }

        static RateStepViewModel getRateStepViewModel(ShopComponentImpl impl) {
            return impl.createRateStepViewModel();
        }

        static SearchSuggestionsAnalytics getSearchSuggestionsAnalytics(ShopComponentImpl impl) {
            return impl.createSearchSuggestionsAnalytics();
        }

        /**
         * Combines a new repository from createProductDetailRepository with a full new
         * ProductComponentMapper tree, which makes this one of the heavier create calls.
         */
        private ProductDetailStateMapper createProductDetailStateMapper() {
            return new ProductDetailStateMapper(createProductDetailRepository(), createProductComponentMapper());
        }

        /**
         * PriceParser is new, and the promotion mapper comes from its own create method.
         */
        private PriceMapper createPriceMapper() {
            return new PriceMapper(new PriceParser(), createPromotionMapper());
        }

        /**
         * Same source as createPromotionalFeedViewPreferences: the app component's PreferenceStore
         * through get().
         */
        private WishListPreferences createWishListPreferences() {
            return new WishListPreferences((PreferenceStore) AppComponentImpl.getPreferenceStore(this.appImpl).get());
        }

        static Provider getProviderK0(ShopComponentImpl impl) {
            return impl.providerK0;
        }

        static RecommendationViewModel getRecommendationViewModel(ShopComponentImpl impl) {
            return impl.createRecommendationViewModel();
        }

        static SearchResultMapper getSearchResultMapper(ShopComponentImpl impl) {
            return impl.createSearchResultMapper();
        }

        /**
         * Receives its own PdpAnalyticsTracker and the sponsored-item tracker exactly as
         * AppComponentImpl returns it, so ad tracking and PDP analytics in one tracker use those
         * two collaborators.
         */
        private ProductAdTracker createProductAdTracker() {
            return new ProductAdTracker(createPdpAnalyticsTracker(), AppComponentImpl.getSponsoredItemTracker(this.appImpl));
        }

        /**
         * The only input is the SelectInteractor from the app provider.
         */
        private PricingMapper createPricingMapper() {
            return new PricingMapper((SelectInteractor) AppComponentImpl.getSelectInteractor(this.appImpl).get());
        }

        /**
         * Shared by the review write presenter and the rate-step, recommendation, review-tags and
         * title view models, though each of them receives a separate tracker instance.
         */
        private ReviewNavigationTracker createReviewNavigationTracker() {
            return new ReviewNavigationTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        static Provider getProviderS2b(ShopComponentImpl impl) {
            return impl.providerS2b;
        }

        static SelectBlockPresenter getSelectBlockPresenter(ShopComponentImpl impl) {
            return impl.createSelectBlockPresenter();
        }

        static TopListMapper getTopListMapper(ShopComponentImpl impl) {
            return impl.createTopListMapper();
        }

        /**
         * Uses a new PreferenceFlagStore, the app's UserSettings and a freshly built
         * explicit-content preferences object.
         */
        private ExplicitContentViewModel createExplicitContentViewModel() {
            return new ExplicitContentViewModel(createPreferenceFlagStore(), (UserSettings) AppComponentImpl.getUserSettings(this.appImpl).get(), createExplicitContentPreferences());
        }

        /**
         * Wraps the app-level AnalyticsTracker obtained through get().
         */
        private ConsentAnalytics createConsentAnalytics() {
            return new ConsentAnalytics((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        static Provider getProviderU2b(ShopComponentImpl impl) {
            return impl.providerU2b;
        }

        static SelectOverviewViewModel getSelectOverviewViewModel(ShopComponentImpl impl) {
            return impl.createSelectOverviewViewModel();
        }

        static CalculatorAnalyticsTracker getCalculatorAnalyticsTracker(ShopComponentImpl impl) {
            return impl.createCalculatorAnalyticsTracker();
        }

        /**
         * The repository is passed as returned. Privacy and feature-flag objects come through
         * get(), so ad visibility uses the same privacy state as the PDP advertisement presenter.
         */
        private AdvertisementViewModel createAdvertisementViewModel() {
            return new AdvertisementViewModel(AppComponentImpl.getAdvertisementRepository(this.appImpl), (PrivacyRepository) AppComponentImpl.getPrivacyRepository(this.appImpl).get(), (FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get());
        }

        /**
         * Each carousel mapper receives its own RecommendationMapper.
         */
        private RecommendationCarouselMapper createRecommendationCarouselMapper() {
            return new RecommendationCarouselMapper(new RecommendationMapper());
        }

        static Provider getProviderZ0b(ShopComponentImpl impl) {
            return impl.providerZ0b;
        }

        static ReviewTagsViewModel getReviewTagsViewModel(ShopComponentImpl impl) {
            return impl.createReviewTagsViewModel();
        }

        static SelectPromoAnalytics getSelectPromoAnalytics(ShopComponentImpl impl) {
            return impl.createSelectPromoAnalytics();
        }

        /**
         * Passes this scope's SavedStateHandle directly, so the view model reads and writes the
         * same handle the builder received.
         */
        private RateStepViewModel createRateStepViewModel() {
            return new RateStepViewModel(this.savedStateHandle, createReviewNavigationTracker());
        }

        /**
         * Delegates the recommendation part to a new RecommendationCarouselMapper.
         */
        private ProductCarouselMapper createProductCarouselMapper() {
            return new ProductCarouselMapper(createRecommendationCarouselMapper());
        }

        static Provider getProviderZ(ShopComponentImpl impl) {
            return impl.providerZ;
        }

        static ThemeSettingsViewModel getThemeSettingsViewModel(ShopComponentImpl impl) {
            return impl.createThemeSettingsViewModel();
        }

        static ReviewFeedbackUseCase getReviewFeedbackUseCase(ShopComponentImpl impl) {
            return impl.createReviewFeedbackUseCase();
        }

        /**
         * Its only dependency is a new review navigation tracker.
         */
        private RecommendationViewModel createRecommendationViewModel() {
            return new RecommendationViewModel(createReviewNavigationTracker());
        }

        /**
         * Positional arguments must follow the ProductDetailsMapper constructor order. Several are
         * built by create methods with their own nested graphs. Experiments and feature flags come
         * through get(), while the details source and recommendations helper are passed as
         * AppComponentImpl returns them.
         */
        private ProductDetailsMapper createProductDetailsMapper() {
            return new ProductDetailsMapper(AppComponentImpl.getProductDetailsSource(this.appImpl), createFendeTiaMapper(), createProductInfoMapper(), createBundleMapper(), (Experiments) AppComponentImpl.getExperiments(this.appImpl).get(), new ExtraDeliveryOptionsMapper(), createDeliveryStateMapper(), createOfferMapper(),
                    new RecommendationSectionMapper(), createPriceMapper(), createIxdaRiaMapper(), createSellerInfoMapper(), createStockInfoMapper(), new ReturnConditionsMapper(), new ReviewSectionMapper(),
                    new SustainabilityLabelMapper(),
                    new SustainabilityDetailsMapper(),
                    new SustainabilitySectionMapper(), createTitleBlockMapper(),
                    (FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get(), AppComponentImpl.getRecommendationsHelper(this.appImpl));
        }

        static Provider getProviderN1b(ShopComponentImpl impl) {
            return impl.providerN1b;
        }

        static TitleViewModel getTitleViewModel(ShopComponentImpl impl) {
            return impl.createTitleViewModel();
        }

        static SettingsAnalytics getSettingsAnalytics(ShopComponentImpl impl) {
            return impl.createSettingsAnalytics();
        }

        /**
         * Builds the add-to-basket use case, cache value, removal facade and PDP tracker anew for
         * each presenter. Only the SelectInteractor comes from a shared app provider.
         */
        private SelectBlockPresenter createSelectBlockPresenter() {
            return new SelectBlockPresenter(createAddToBasketUseCase(), createCacheValue(), createBasketRemovalFacade(), createPdpAnalyticsTracker(), (SelectInteractor) AppComponentImpl.getSelectInteractor(this.appImpl).get());
        }

        /**
         * Gets new price and rating helpers, separate from those used by the product mappers
         * above.
         */
        private IxdaRiaMapper createIxdaRiaMapper() {
            return new IxdaRiaMapper(new PriceInfoMapper(), new RatingFactory());
        }

        static Provider getProviderX1(ShopComponentImpl impl) {
            return impl.providerX1;
        }

        static WishListAddPresenter getWishListAddPresenter(ShopComponentImpl impl) {
            return impl.createWishListAddPresenter();
        }

        static SearchProductSpecTracker getSearchProductSpecTracker(ShopComponentImpl impl) {
            return impl.createSearchProductSpecTracker();
        }

        /**
         * The web page factory is built fresh. The interactor and session manager come through
         * get(), and the delivery helper is passed as returned.
         */
        private SelectOverviewViewModel createSelectOverviewViewModel() {
            return new SelectOverviewViewModel(createSelectWebPageFactory(), (SelectInteractor) AppComponentImpl.getSelectInteractor(this.appImpl).get(), (SessionManager) AppComponentImpl.getSessionManager(this.appImpl).get(), AppComponentImpl.getDeliveryHelper(this.appImpl));
        }

        /**
         * Wraps a newly created group item mapper.
         */
        private ProductGroupMapper createProductGroupMapper() {
            return new ProductGroupMapper(createProductGroupItemMapper());
        }

        static Provider getProviderF(ShopComponentImpl impl) {
            return impl.providerF;
        }

        static WishListDetailsStateMapper getWishListDetailsStateMapper(ShopComponentImpl impl) {
            return impl.createWishListDetailsStateMapper();
        }

        static WishListTracker getWishListTracker(ShopComponentImpl impl) {
            return impl.createWishListTracker();
        }

        /**
         * Its only dependency is a new review navigation tracker.
         */
        private ReviewTagsViewModel createReviewTagsViewModel() {
            return new ReviewTagsViewModel(createReviewNavigationTracker());
        }

        /**
         * Combines a new RatingFactory with the app's feature flags.
         */
        private ProductItemMapper createProductItemMapper() {
            return new ProductItemMapper(new RatingFactory(), (FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get());
        }

        static Provider getProviderZ1(ShopComponentImpl impl) {
            return impl.providerZ1;
        }

        static DefaultWishListItemMapper getDefaultWishListItemMapper(ShopComponentImpl impl) {
            return impl.createDefaultWishListItemMapper();
        }

        static WishListMapper getWishListMapper(ShopComponentImpl impl) {
            return impl.createWishListMapper();
        }

        /**
         * Default theme options come from ThemeOptions.Companion.defaults() and are paired with
         * the app's ThemeRepository.
         */
        private ThemeSettingsViewModel createThemeSettingsViewModel() {
            return new ThemeSettingsViewModel((ThemeRepository) AppComponentImpl.getThemeRepository(this.appImpl).get(), ThemeOptions.Companion.defaults());
        }

        /**
         * The first argument is zg0.c_2.a applied to the application context module, the same
         * expression createSubscriptionErrorParser uses. The item and action mappers are built
         * new.
         */
        private WidgetMapper createWidgetMapper() {
            return new WidgetMapper(zg0.c_2.a(AppComponentImpl.getApplicationContextModule(this.appImpl)), createWidgetItemMapper(), createWidgetActionMapper());
        }

        static Provider getProviderL1b(ShopComponentImpl impl) {
            return impl.providerL1b;
        }

        static DefaultWishListStateProvider getDefaultWishListStateProvider(ShopComponentImpl impl) {
            return impl.createDefaultWishListStateProvider();
        }

        static WishListPreferences getWishListPreferences(ShopComponentImpl impl) {
            return impl.createWishListPreferences();
        }

        /**
         * Pairs the app's AccessibilityHelper with a new review navigation tracker, mirroring
         * createReviewWritePresenter.
         */
        private TitleViewModel createTitleViewModel() {
            return new TitleViewModel((AccessibilityHelper) AppComponentImpl.getAccessibilityHelper(this.appImpl).get(), createReviewNavigationTracker());
        }

        /**
         * Seven positional sub-mappers in constructor order. The tile mapper and ad banner factory
         * come from create methods, and the rest are new plain instances.
         */
        private ProductListItemMapper createProductListItemMapper() {
            return new ProductListItemMapper(createProductTileMapper(), new RecommendationItemMapper(), new SmartFilterMapper(), new VelroVoItemMapper(), createAdBannerStateFactory(), new QualeZaMapper(), new ConsiderationAdMapper());
        }

        static Provider getProviderE2b(ShopComponentImpl impl) {
            return impl.providerE2b;
        }

        static ListViewController getListViewController(ShopComponentImpl impl) {
            return impl.createListViewController();
        }

        static ReviewNavigationTracker getReviewNavigationTracker(ShopComponentImpl impl) {
            return impl.createReviewNavigationTracker();
        }

        /**
         * All three dependencies come from app-level providers through get(), so the presenter
         * works against the same wish-list and update interactors as the rest of the app.
         */
        private WishListAddPresenter createWishListAddPresenter() {
            return new WishListAddPresenter((FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get(), (WishListInteractor) AppComponentImpl.getWishListInteractor(this.appImpl).get(),
                    (UpdateInteractor) AppComponentImpl.getUpdateInteractor(this.appImpl).get());
        }

        /**
         * Each tile mapper gets its own RatingFactory.
         */
        private ProductTileMapper createProductTileMapper() {
            return new ProductTileMapper(new RatingFactory());
        }

        static Provider getProviderYb(ShopComponentImpl impl) {
            return impl.providerYb;
        }

        static BasketSummaryMapperImpl getBasketSummaryMapper(ShopComponentImpl impl) {
            return impl.createBasketSummaryMapper();
        }

        /**
         * Wraps the app's AnalyticsTracker obtained through get().
         */
        private ActionConverter createActionConverter() {
            return new ActionConverter((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        /**
         * Combines new view preferences with the app's SessionManager.
         */
        private WishListDetailsStateMapper createWishListDetailsStateMapper() {
            return new WishListDetailsStateMapper(createWishListViewPreferences(), (SessionManager) AppComponentImpl.getSessionManager(this.appImpl).get());
        }

        /**
         * Product-list settings are built fresh, the analytics tracker comes through get(), and
         * the sponsored-item tracker is passed as returned.
         */
        private ProductListAnalytics createProductListAnalytics() {
            return new ProductListAnalytics((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get(), createProductListSettings(), AppComponentImpl.getSponsoredItemTracker(this.appImpl));
        }

        static Provider getProviderF0b(ShopComponentImpl impl) {
            return impl.providerF0b;
        }

        static ScoreAnalytics getScoreAnalytics(ShopComponentImpl impl) {
            return impl.createScoreAnalytics();
        }

        /**
         * The interactor comes from this component's addToBasketInteractorProvider, not from
         * AppComponentImpl, while UserSettings comes from the app level.
         */
        private AddToBasketUseCase createAddToBasketUseCase() {
            return new AddToBasketUseCase((AddToBasketInteractor) this.addToBasketInteractorProvider.get(), (UserSettings) AppComponentImpl.getUserSettings(this.appImpl).get());
        }

        /**
         * Both dependencies come from app-level providers through get().
         */
        private DefaultWishListItemMapper createDefaultWishListItemMapper() {
            return new DefaultWishListItemMapper((UserSettings) AppComponentImpl.getUserSettings(this.appImpl).get(), (SessionManager) AppComponentImpl.getSessionManager(this.appImpl).get());
        }

        /**
         * Wraps the app's AnalyticsTracker obtained through get().
         */
        private CatalogAnalyticsTracker createCatalogAnalyticsTracker() {
            return new CatalogAnalyticsTracker((AnalyticsTracker) AppComponentImpl.getAnalyticsTracker(this.appImpl).get());
        }

        static Provider getProviderP2b(ShopComponentImpl impl) {
            return impl.providerP2b;
        }

        static ChatPendingActionsReader getChatPendingActionsReader(ShopComponentImpl impl) {
            return impl.createChatPendingActionsReader();
        }

        /**
         * The ad banner state depends only on the feature flags obtained through get().
         */
        private AdBannerStateFactory createAdBannerStateFactory() {
            return new AdBannerStateFactory((FeatureFlags) AppComponentImpl.getFeatureFlags(this.appImpl).get());
        }

        /**
         * Pairs a new PreferenceFlagStore with the tracker from this component's
         * wishListOverviewTrackerProvider. Whether that tracker is shared across calls depends on
         * how that provider field was set up.
         */
        private DefaultWishListStateProvider createDefaultWishListStateProvider() {
            return new DefaultWishListStateProvider(createPreferenceFlagStore(), (WishListOverviewTracker) this.wishListOverviewTrackerProvider.get());
        }
    }
}
