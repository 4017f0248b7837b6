/*
 * Builds a chain of nested Dagger/Hilt dependency scopes for an Android app. An app-level
 * component feeds an activity-retained component, and that component hands out builders for
 * activity, fragment and view-model (ShopComponent) components. Each builder gathers the runtime
 * inputs its component needs, rejects nulls in its setters and refuses to build until every
 * required input is set. Each child implementation keeps references to its parent implementations,
 * so its factory methods can pull shared bindings from the parents' providers and create the rest
 * fresh. The view-model component publishes its view models as a class-keyed map of providers.
 */
package app.di2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.priratro.mapper.TextSnippetMapper;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import app.di2.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Serves only as the enclosing namespace for the component implementations and builders below,
 * which are private nested classes that refer to one another directly.
 */
public abstract class DaggerAppComponent {

    /**
     * Activity-retained scope: it lives longer than a single Activity instance and is the parent
     * from which every activity component is built, as activityComponentBuilder shows.
     */
    private static final class ActivityRetainedComponentImpl extends ScopeComponent {
        /**
         * Set once in initialize() and then only read; the raw Provider type is why callers cast
         * the result.
         */
        private Provider activityRetainedLifecycleProvider;
        /**
         * Lets SwitchingProvider and child builders receive this exact instance, so every child
         * built here shares one retained parent.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
                SavedStateHandleHolder savedStateHandleHolder) {
            // Must be assigned before initialize() runs, because initialize passes
            // appComponentImpl into the SwitchingProvider; reversing the two lines would make that
            // provider capture null.
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck.provider wraps the switching provider so the first get() computes the
            // lifecycle and every later get() returns the same cached object, giving one lifecycle
            // per retained component even under concurrent calls.
            activityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * Returns a new builder on each call; all activity components built from these builders
         * share this retained component as parent.
         */
        @Override
        public app.di2.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because the provider is raw; thanks to the DoubleCheck wrapper,
            // repeated calls return the same lifecycle object.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * Maps an integer id to one binding, so one class can serve several bindings; in this
         * component only id 0 exists.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Chosen at construction and never changed; it selects the branch taken in get().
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
                // Only id 0 is bound in this component.
                if (id != 0) {
                    // Any other id fails fast instead of returning a wrong object, e.g. a provider
                    // built with id 1 throws AssertionError(1) on its first get().
                    throw new AssertionError(id);
                }
                // Delegates to Hilt's lifecycle module factory; since the DoubleCheck in
                // initialize() wraps this provider, the factory runs at most once per retained
                // component after a successful call.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Collects the two inputs a view-model component needs; both setters must be called before
     * build(), in any order.
     */
    private static final class ShopComponentBuilder implements ViewModelComponentBuilder {
        /**
         * Both input fields start null and stay null until their setters run, which is what
         * build() checks.
         */
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ShopComponentBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ShopComponent build() {
            // The requirements are checked in this order, so if neither input was set, the
            // reported missing type is SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // New module objects are created on every build, so two view-model components never
            // share module instances; only the parent component implementations are shared.
            return new ShopComponentImpl(appComponentImpl, activityRetainedComponentImpl,
                    new servicehandlers.CommonProductServiceHandlerModule(),
                    new servicehandlers.ProductGradeServiceHandlerModule(),
                    new recommendationhandlers.RecommendationsServiceHandlerModule(),
                    new sliderhandlers.VerticalSliderServiceHandlerModule(), savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ShopComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Null is rejected here at the setter with a NullPointerException instead of surfacing
            // later at build time.
            savedStateHandle = Preconditions.checkNotNull(handle);
            // Returning this lets callers chain
            // savedStateHandle(...).viewModelLifecycle(...).build().
            return this;
        }

        @Override
        public ShopComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Same null rule as savedStateHandle: a null lifecycle is rejected immediately.
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Fragment components sit below activity components, so this builder carries all three
     * ancestors: app, retained and activity.
     */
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
            // Building without calling fragment() first throws, so a fragment component can never
            // exist without its Fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl,
                    fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Stores the fragment only after the null check passes; calling this setter again
            // replaces the earlier fragment.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Built only through ActivityRetainedComponentImpl.activityComponentBuilder(), which supplies
     * both parents; the caller adds just the Activity.
     */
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
            // A null Activity is rejected at once, so build() only has to check that the setter
            // was called.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // The new activity component keeps references to the app and retained implementations
            // it was built from.
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs only the app component as parent; the SavedStateHandleHolder is the single runtime
     * input.
     */
    private static final class ActivityRetainedComponentBuilder
            implements app.di2.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ScopeComponent build() {
            // Throws if savedStateHandleHolder() was never called, so a retained component is
            // never created without a holder.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build creates a new retained component with its own DoubleCheck-cached
            // lifecycle provider.
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Rejects null on entry; the holder is handed on to the component constructor in
            // build().
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }

    /**
     * View-model scope: the factory methods below build most collaborators fresh on every call and
     * take shared ones from this component's provider fields or from the app component.
     */
    private static final class ShopComponentImpl extends ShopComponent {
        /**
         * Provider fields are read by reference; the viewModelNProvider fields are the values
         * placed into getHiltViewModelMap, and scopedDependency fields are reached only through
         * the shown factory methods and that map.
         */
        private Provider scopedDependency1Provider;
        private Provider viewModel36Provider;
        private Provider scopedDependency2Provider;
        private Provider offerStoreProvider;
        private Provider scopedDependency3Provider;
        private Provider scopedDependency4Provider;
        private Provider viewModel16Provider;
        private Provider scopedDependency5Provider;
        private Provider customerRepositoryProvider;
        private Provider scopedDependency6Provider;
        private Provider scopedDependency7Provider;
        private Provider viewModel2Provider;
        private Provider viewModel26Provider;
        private Provider scopedDependency8Provider;
        private Provider scopedDependency9Provider;
        private Provider viewModel3Provider;
        private Provider scopedDependency10Provider;
        private Provider scopedDependency11Provider;
        private Provider scopedDependency12Provider;
        private Provider viewModel4Provider;
        private Provider viewModel27Provider;
        private Provider viewModel57Provider;
        private Provider scopedDependency13Provider;
        private Provider viewModel5Provider;
        private Provider viewModel28Provider;
        private Provider viewModel58Provider;
        private Provider scopedDependency14Provider;
        private Provider scopedDependency15Provider;
        private Provider viewModel29Provider;
        private Provider scopedDependency16Provider;
        private Provider scopedDependency17Provider;
        private Provider scopedDependency18Provider;
        private Provider viewModel30Provider;
        private Provider scopedDependency19Provider;
        private Provider scopedDependency20Provider;
        private Provider scopedDependency21Provider;
        private Provider scopedDependency22Provider;
        private Provider viewModel59Provider;
        private Provider scopedDependency23Provider;
        private Provider scopedDependency24Provider;
        private Provider viewModel31Provider;
        private Provider viewModel82Provider;
        private Provider scopedDependency25Provider;
        private Provider viewModel63Provider;
        private Provider scopedDependency26Provider;
        /**
         * The app component is the source of application-wide singletons such as string resources,
         * dispatchers and feature flags.
         */
        private final AppComponentImpl appComponentImpl;
        /**
         * Read by productArguments() and navigationArguments(), so both see the values of the
         * handle this component was built with.
         */
        private final SavedStateHandle savedStateHandle;
        /**
         * Kept as a field because productGradeServiceHandler() passes it to its module factory on
         * every call.
         */
        private final servicehandlers.ProductGradeServiceHandlerModule productGradeServiceHandlerModule;

        private ShopComponentImpl(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                servicehandlers.CommonProductServiceHandlerModule commonProductServiceHandlerModule,
                servicehandlers.ProductGradeServiceHandlerModule productGradeServiceHandlerModule,
                recommendationhandlers.RecommendationsServiceHandlerModule recommendationsServiceHandlerModule,
                sliderhandlers.VerticalSliderServiceHandlerModule verticalSliderServiceHandlerModule,
                SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponentImpl = appComponentImpl;
            this.savedStateHandle = savedStateHandle;
            this.productGradeServiceHandlerModule = productGradeServiceHandlerModule;
        }

        /**
         * No caching: each call creates a new PriceFormatter with its own PriceFormat.
         */
        private shop.pricing.PriceFormatter priceFormatter() {
            return new shop.pricing.PriceFormatter(new pricing.PriceFormat());
        }

        /**
         * Mixes shared and fresh dependencies: the repository, dispatchers and scheduler come from
         * app-level providers, while accountSettings() builds a new AccountSettings for each use
         * case.
         */
        private account.AccountUseCase accountUseCase() {
            return new account.AccountUseCase((account.AccountRepository) appComponentImpl.accountRepositoryProvider.get(),
                    (dispatchers.AppDispatchers) appComponentImpl.appDispatchersProvider.get(),
                    (io.reactivex.rxjava3.core.Scheduler) appComponentImpl.applicationScopeProvider.get(), accountSettings());
        }

        /**
         * Like the other *Labels factories, this wraps the one app-wide StringResources from the
         * app component in a new labels object on each call.
         */
        private wishlist.WishlistLabels wishlistLabels() {
            return new wishlist.WishlistLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private app.priratro.mapper.CarouselMapper carouselMapper() {
            // Delegates construction of its item mapper to carouselItemMapper(), so a carousel
            // mapper built here never shares an item mapper with another call.
            return new app.priratro.mapper.CarouselMapper(carouselItemMapper());
        }

        private account.AccountSettings accountSettings() {
            // Uses app component methods rather than providers, so the preferences and flags
            // objects are obtained anew for each call.
            return new account.AccountSettings(appComponentImpl.accountPreferences(), appComponentImpl.accountFlags());
        }

        private reviews.ReviewLabels reviewLabels() {
            return new reviews.ReviewLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private basket.BasketLabels basketLabels() {
            return new basket.BasketLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private shipping.ShippingLabels shippingLabels() {
            return new shipping.ShippingLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private filters.FilterOptionMapper filterOptionMapper() {
            return new filters.FilterOptionMapper(new filterdata.FilterValueParser());
        }

        private recommendations.RecommendationsUseCase recommendationsUseCase() {
            // The customer repository comes from this component's provider field, so every use
            // case built here shares whatever that provider returns, while productRepository() and
            // recommendationsTracker() are called afresh.
            return new recommendations.RecommendationsUseCase(productRepository(),
                    (customer.CustomerRepository) customerRepositoryProvider.get(), recommendationsTracker());
        }

        private offers.OfferLabels offerLabels() {
            return new offers.OfferLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private filters.FilterGroupMapper filterGroupMapper() {
            // Each call builds its own value and count parsers; see filterMapper for how this adds
            // up.
            return new filters.FilterGroupMapper(new filterdata.FilterValueParser(), new filterdata.FilterCountParser());
        }

        private questions.QuestionsUseCase questionsUseCase() {
            // The questions API comes from an app component method, while the repository comes
            // from this component's questionsRepository() factory.
            return new questions.QuestionsUseCase(appComponentImpl.questionsApi(), questionsRepository(),
                    (dispatchers.AppDispatchers) appComponentImpl.appDispatchersProvider.get());
        }

        private offers.OfferStateMapper offerStateMapper() {
            // The offer store is read from a component-level provider, so every OfferStateMapper
            // built here sees the same store that provider returns.
            return new offers.OfferStateMapper((offerdata.OfferStore) offerStoreProvider.get());
        }

        private app.productlist.FilterMapper filterMapper() {
            // A single call builds the whole filter tree: filterGroupMapper() creates a
            // FilterValueParser and a FilterCountParser, and filterOptionMapper() creates a second
            // FilterValueParser, so one FilterMapper holds two separate value parser instances.
            return new app.productlist.FilterMapper(filterGroupMapper(), new filters.FilterRangeMapper(),
                    new filters.FilterToggleMapper(), filterOptionMapper(),
                    (com.evsazo.shop.features.FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        private sellers.SellerLabels sellerLabels() {
            return new sellers.SellerLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private share.ShareMapper shareMapper() {
            // Each ShareMapper gets its own ShareLinkBuilder; nothing is shared between calls.
            return new share.ShareMapper(new sharing.ShareLinkBuilder());
        }

        private variants.VariantMapper variantMapper() {
            // Four sub-mappers are created per call, one for each variant form: color, size, text
            // and swatch.
            return new variants.VariantMapper(new variants.ColorVariantMapper(), new variants.SizeVariantMapper(),
                    new variants.TextVariantMapper(), new swatches.SwatchMapper());
        }

        private sellers.SellerMapper sellerMapper() {
            // The labels are built fresh, while remote config and locale settings are the app-wide
            // instances from the app component providers.
            return new sellers.SellerMapper(sellerLabels(), (config.RemoteConfig) appComponentImpl.remoteConfigProvider.get(),
                    (locale.LocaleSettings) appComponentImpl.localeSettingsProvider.get());
        }

        private gallery.GalleryMapper galleryMapper() {
            // The image URL builder is new per call; the video and media repositories come from
            // their own factory methods.
            return new gallery.GalleryMapper(new imaging.ImageUrlBuilder(), videoRepository(), mediaRepository());
        }

        private com.evsazo.shop.select.calculator.SavingsCalculator savingsCalculator() {
            return new com.evsazo.shop.select.calculator.SavingsCalculator(
                    (resources.StringResources) appComponentImpl.stringResourcesProvider.get(), time.AppClock.INSTANCE.now());
        }

        private pdp.ProductDetailUseCase productDetailUseCase() {
            // productStateHolder() is built fresh here, and it reads the SavedStateHandle through
            // productArguments().
            return new pdp.ProductDetailUseCase((com.evsazo.shop.features.FeatureFlags) appComponentImpl.featureFlagsProvider.get(),
                    productStateHolder(), productRepository());
        }

        private handlers.ServiceHandler commonProductServiceHandler() {
            // Passes a module instance and the shared Retrofit client to the module's static
            // factory; the three other handler methods follow the same pattern with their own
            // modules.
            return servicehandlers.CommonProductServiceHandlerModule_ProvideFactory.provide(commonProductServiceHandlerModule,
                    (Retrofit) serviceClientProvider.get());
        }

        private contact.ExternalLinkOpener externalLinkOpener() {
            return new contact.ExternalLinkOpener(zg0.c_2.a(appComponentImpl.applicationContextModule), new links.LinkParser());
        }

        private compare.CompareMapper compareMapper() {
            // The item mapper is new for each CompareMapper.
            return new compare.CompareMapper(new comparedata.CompareItemMapper());
        }

        private handlers.ServiceHandler productGradeServiceHandler() {
            // Uses the module object stored by the constructor, so every handler built by this
            // component comes from the same module instance.
            return servicehandlers.ProductGradeServiceHandlerModule_ProvideFactory.provide(productGradeServiceHandlerModule,
                    (Retrofit) serviceClientProvider.get());
        }

        private pdpexperiments.PdpExperiments pdpExperiments() {
            // Wraps the app-wide experiment repository, so experiment assignments are read from
            // one shared source.
            return new pdpexperiments.PdpExperiments((abtest.ExperimentRepository) appComponentImpl.experimentRepositoryProvider.get());
        }

        private addtobasket.AddToBasketUseCase addToBasketUseCase() {
            // Pulls the basket repository, dispatchers and analytics from the app component, then
            // adds a basket event bus and fresh basket labels as its last two arguments.
            return new addtobasket.AddToBasketUseCase((basketdata.BasketRepository) appComponentImpl.basketRepositoryProvider.get(),
                    appComponentImpl.basketAnalytics(), (dispatchers.AppDispatchers) appComponentImpl.appDispatchersProvider.get(),
                    basketEventBus(), basketLabels());
        }

        private handlers.ServiceHandler recommendationsServiceHandler() {
            return recommendationhandlers.RecommendationsServiceHandlerModule_ProvideFactory.provide(
                    recommendationsServiceHandlerModule, (Retrofit) serviceClientProvider.get());
        }

        private coupons.CouponLabels couponLabels() {
            return new coupons.CouponLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private favorites.FavoriteToggler favoriteToggler() {
            // Login state is app-wide, so every toggler built here reads the same login state
            // instance.
            return new favorites.FavoriteToggler((auth.LoginState) appComponentImpl.loginStateProvider.get(), favoritesRepository());
        }

        private handlers.ServiceHandler verticalSliderServiceHandler() {
            return sliderhandlers.VerticalSliderServiceHandlerModule_ProvideFactory.provide(verticalSliderServiceHandlerModule,
                    (Retrofit) serviceClientProvider.get());
        }

        private notifications.NotificationPermissionChecker notificationPermissionChecker() {
            // The notification settings come from an app component method and the dispatchers from
            // its provider.
            return new notifications.NotificationPermissionChecker(appComponentImpl.notificationSettings(),
                    (dispatchers.AppDispatchers) appComponentImpl.appDispatchersProvider.get());
        }

        private stock.StockAlertUseCase stockAlertUseCase() {
            // The repository comes from a provider outside the factory methods shown here, so
            // repeated calls can share one repository while each call creates a new use case.
            return new stock.StockAlertUseCase((stock.StockAlertRepository) stockAlertRepositoryProvider.get());
        }

        private arguments.ProductArguments productArguments() {
            // Re-derived from the SavedStateHandle on every call, so two calls read the same
            // handle but each produces its own result.
            return arguments.ProductArgumentsFactory.create(savedStateHandle);
        }

        private analytics.ScreenTracker screenTracker() {
            // Every tracker built here reports through the single app-wide analytics client.
            return new analytics.ScreenTracker((analyticscore.AnalyticsClient) appComponentImpl.analyticsClientProvider.get());
        }

        private navigationargs.NavigationArguments navigationArguments() {
            // Wraps the same SavedStateHandle as productArguments(), so both see identical stored
            // values.
            return new navigationargs.NavigationArguments(savedStateHandle);
        }

        private delivery.DeliveryOptionsUseCase deliveryOptionsUseCase() {
            // The repository comes from a provider field, while the use case itself is new on
            // every call.
            return new delivery.DeliveryOptionsUseCase((deliverydata.DeliveryOptionsRepository) deliveryOptionsRepositoryProvider.get());
        }

        private blocks.BlockMapper blockMapper() {
            // One call builds the whole content mapper tree: 11 mappers are created directly, 5
            // come from factory methods (link, list, carousel, product tile and table) and 1 is
            // the shared feature flags object, 17 arguments in all. The constructor takes them by
            // position, so the order here must match its parameter list.
            return new blocks.BlockMapper(new app.priratro.mapper.HeadingMapper(), new app.priratro.mapper.ParagraphMapper(),
                    new app.priratro.mapper.ImageMapper(), new app.priratro.mapper.ButtonMapper(),
                    new app.priratro.mapper.DividerMapper(), new app.priratro.mapper.SpacerMapper(),
                    linkMapper(), listMapper(), carouselMapper(), new app.priratro.mapper.BadgeMapper(),
                    new app.priratro.mapper.IconMapper(), new app.priratro.mapper.BannerMapper(),
                    (com.evsazo.shop.features.FeatureFlags) appComponentImpl.featureFlagsProvider.get(), productTileMapper(),
                    tableMapper(), new TextSnippetMapper(), new app.priratro.mapper.VideoMapper());
        }

        private state.ProductStateHolder productStateHolder() {
            // Combines the app-wide key-value store with the arguments derived from this
            // component's SavedStateHandle.
            return new state.ProductStateHolder((storage.KeyValueStore) appComponentImpl.keyValueStoreProvider.get(),
                    productArguments());
        }

        private navigation.NavigationLabels navigationLabels() {
            return new navigation.NavigationLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        private returns.ReturnLabels returnLabels() {
            return new returns.ReturnLabels((resources.StringResources) appComponentImpl.stringResourcesProvider.get());
        }

        // ViewModel providers keyed by class name; the classes are resolved only on lookup.
        @Override
        public Map getHiltViewModelMap() {
            // A new map is built on every call. The size hint 84 equals the number of entries, but
            // Guava's builder uses it only to presize, so a mismatch affects capacity, not
            // behavior. build() throws IllegalArgumentException on duplicate keys, so each
            // LazyClassKeyProvider constant must be distinct.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(84)
                    .put(LazyClassKeyProvider.viewModel1, viewModel1Provider)
                    .put(LazyClassKeyProvider.viewModel2, viewModel2Provider)
                    .put(LazyClassKeyProvider.viewModel3, viewModel3Provider)
                    .put(LazyClassKeyProvider.viewModel4, viewModel4Provider)
                    .put(LazyClassKeyProvider.viewModel5, viewModel5Provider)
                    .put(LazyClassKeyProvider.viewModel6, viewModel6Provider)
                    .put(LazyClassKeyProvider.viewModel7, viewModel7Provider)
                    .put(LazyClassKeyProvider.viewModel8, viewModel8Provider)
                    .put(LazyClassKeyProvider.viewModel9, viewModel9Provider)
                    .put(LazyClassKeyProvider.viewModel10, viewModel10Provider)
                    .put(LazyClassKeyProvider.viewModel11, viewModel11Provider)
                    .put(LazyClassKeyProvider.viewModel12, viewModel12Provider)
                    .put(LazyClassKeyProvider.viewModel13, viewModel13Provider)
                    .put(LazyClassKeyProvider.viewModel14, viewModel14Provider)
                    .put(LazyClassKeyProvider.viewModel15, viewModel15Provider)
                    .put(LazyClassKeyProvider.viewModel16, viewModel16Provider)
                    .put(LazyClassKeyProvider.viewModel17, viewModel17Provider)
                    .put(LazyClassKeyProvider.viewModel18, viewModel18Provider)
                    .put(LazyClassKeyProvider.viewModel19, viewModel19Provider)
                    .put(LazyClassKeyProvider.viewModel20, viewModel20Provider)
                    .put(LazyClassKeyProvider.viewModel21, viewModel21Provider)
                    .put(LazyClassKeyProvider.viewModel22, viewModel22Provider)
                    .put(LazyClassKeyProvider.viewModel23, viewModel23Provider)
                    .put(LazyClassKeyProvider.viewModel24, viewModel24Provider)
                    .put(LazyClassKeyProvider.viewModel25, viewModel25Provider)
                    .put(LazyClassKeyProvider.viewModel26, viewModel26Provider)
                    .put(LazyClassKeyProvider.viewModel27, viewModel27Provider)
                    .put(LazyClassKeyProvider.viewModel28, viewModel28Provider)
                    .put(LazyClassKeyProvider.viewModel29, viewModel29Provider)
                    .put(LazyClassKeyProvider.viewModel30, viewModel30Provider)
                    .put(LazyClassKeyProvider.viewModel31, viewModel31Provider)
                    .put(LazyClassKeyProvider.viewModel32, viewModel32Provider)
                    .put(LazyClassKeyProvider.viewModel33, viewModel33Provider)
                    .put(LazyClassKeyProvider.viewModel34, viewModel34Provider)
                    .put(LazyClassKeyProvider.viewModel35, viewModel35Provider)
                    .put(LazyClassKeyProvider.viewModel36, viewModel36Provider)
                    .put(LazyClassKeyProvider.viewModel37, viewModel37Provider)
                    .put(LazyClassKeyProvider.viewModel38, viewModel38Provider)
                    .put(LazyClassKeyProvider.viewModel39, viewModel39Provider)
                    .put(LazyClassKeyProvider.viewModel40, viewModel40Provider)
                    .put(LazyClassKeyProvider.viewModel41, viewModel41Provider)
                    .put(LazyClassKeyProvider.viewModel42, viewModel42Provider)
                    .put(LazyClassKeyProvider.viewModel43, viewModel43Provider)
                    .put(LazyClassKeyProvider.viewModel44, viewModel44Provider)
                    .put(LazyClassKeyProvider.viewModel45, viewModel45Provider)
                    .put(LazyClassKeyProvider.viewModel46, viewModel46Provider)
                    .put(LazyClassKeyProvider.viewModel47, viewModel47Provider)
                    .put(LazyClassKeyProvider.viewModel48, viewModel48Provider)
                    .put(LazyClassKeyProvider.viewModel49, viewModel49Provider)
                    .put(LazyClassKeyProvider.viewModel50, viewModel50Provider)
                    .put(LazyClassKeyProvider.viewModel51, viewModel51Provider)
                    .put(LazyClassKeyProvider.viewModel52, viewModel52Provider)
                    .put(LazyClassKeyProvider.viewModel53, viewModel53Provider)
                    .put(LazyClassKeyProvider.viewModel54, viewModel54Provider)
                    .put(LazyClassKeyProvider.viewModel55, viewModel55Provider)
                    .put(LazyClassKeyProvider.viewModel56, viewModel56Provider)
                    .put(LazyClassKeyProvider.viewModel57, viewModel57Provider)
                    .put(LazyClassKeyProvider.viewModel58, viewModel58Provider)
                    .put(LazyClassKeyProvider.viewModel59, viewModel59Provider)
                    .put(LazyClassKeyProvider.viewModel60, viewModel60Provider)
                    .put(LazyClassKeyProvider.viewModel61, viewModel61Provider)
                    .put(LazyClassKeyProvider.viewModel62, viewModel62Provider)
                    .put(LazyClassKeyProvider.viewModel63, viewModel63Provider)
                    .put(LazyClassKeyProvider.viewModel64, viewModel64Provider)
                    .put(LazyClassKeyProvider.viewModel65, viewModel65Provider)
                    .put(LazyClassKeyProvider.viewModel66, viewModel66Provider)
                    .put(LazyClassKeyProvider.viewModel67, viewModel67Provider)
                    .put(LazyClassKeyProvider.viewModel68, viewModel68Provider)
                    .put(LazyClassKeyProvider.viewModel69, viewModel69Provider)
                    .put(LazyClassKeyProvider.viewModel70, viewModel70Provider)
                    .put(LazyClassKeyProvider.viewModel71, viewModel71Provider)
                    .put(LazyClassKeyProvider.viewModel72, viewModel72Provider)
                    .put(LazyClassKeyProvider.viewModel73, viewModel73Provider)
                    .put(LazyClassKeyProvider.viewModel74, viewModel74Provider)
                    .put(LazyClassKeyProvider.viewModel75, viewModel75Provider)
                    .put(LazyClassKeyProvider.viewModel76, viewModel76Provider)
                    .put(LazyClassKeyProvider.viewModel77, viewModel77Provider)
                    .put(LazyClassKeyProvider.viewModel78, viewModel78Provider)
                    .put(LazyClassKeyProvider.viewModel79, viewModel79Provider)
                    .put(LazyClassKeyProvider.viewModel80, viewModel80Provider)
                    .put(LazyClassKeyProvider.viewModel81, viewModel81Provider)
                    .put(LazyClassKeyProvider.viewModel82, viewModel82Provider)
                    .put(LazyClassKeyProvider.viewModel83, viewModel83Provider)
                    .put(LazyClassKeyProvider.viewModel84, viewModel84Provider).build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Returns an empty immutable map, so no view model in this component is looked up
            // through the assisted-injection path.
            return ImmutableMap.of();
        }

        /**
         * Carries the full parent chain plus this view-model component, so a single class can
         * stand for many bindings of this scope, each one picked by id.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ShopComponentImpl shopComponentImpl;
            /**
             * Fixed at construction; it selects which binding this provider stands for.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ShopComponentImpl shopComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.shopComponentImpl = shopComponentImpl;
                // All four references are final and set only here, so a provider always stays tied
                // to the one component that created it.
                this.id = id;
            }
        }
    }
}
