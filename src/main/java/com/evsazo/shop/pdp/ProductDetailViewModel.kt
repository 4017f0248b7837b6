/*
 * Drives a product detail page by turning the controller's product results, joined with the
 * display ad, into a shared PageState stream, and by turning user taps into analytics calls and
 * PdpAction events. The cold productDetailsResult combine is the hub: state, both collectors
 * launched in init, and the first() reads in withProductDetails and regularAddToBasket each
 * collect it separately. Navigation and dialogs leave through pdpEvents, which is merged with the
 * ad and select-block flows into events. The load trace opened in init, and reopened on retry, is
 * stopped when a non-retry state is mapped.
 */
package com.evsazo.shop.pdp

import accessibility.AccessibilityToolStatus
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketUseCase
import basket.BasketAddAnalytics
import basket.BasketAddItem
import zendavan.VideoClickHandler
import app.melbera.MultiBundleOption
import app.melbera.MultiBundleOptions
import category.Category
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.ui.add.WishListAction
import app.compare.CompareItem
import app.product.pricing.ProductPricing
import delivery.extras.ExtraDeliveryOptions
import designsystem.R
import app.navigation4.Destination
import app.navigation4.Destination2
import destinations.withNavigationContext
import destinations.withOrigin
import dispatchers.AppDispatchers
import app.pdp.ad.ScreenCallbacks
import app.product.documents.PdpDocument
import downloads.DownloadDestination
import app.download.DownloadManager2
import downloads.DownloadRequest
import emergency.DismissEmergencyInteractor
import emergency.EmergencyInfo
import lifecycle.events.Event2 as Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import solvovel.SolvoVel
import logging.Logger
import app.feed.section.LookCard
import app.analytics.m2.M2PageRequestDataProvider
import app.product.media.MediaItem
import product.energy.MediaPromotion
import app.navigation6.NavigationContext
import app.navigation6.ProductOrigin
import app.notification2.NotificationType
import pdp.advertisement.PdpAdViewModel
import app.pdp.analytics.PdpAnalyticsTracker
import app.service.Service
import app.service.ServiceFactory
import service.TraceAttribute
import app.pricing.PricePromotion
import app.compose.productcard.ProductCardState
import productdetail.ProductDetailError
import productdetail.ProductDetails
import productpage.ProductDetailsStateMapper
import app.actions.ProductPageController
import app.actions.RetryAddToBasket
import productpage.SnackbarMessages
import app.offers3.QuickEntry
import results.DataResult
import retrofit2.HttpException
import app.reviews3.Review
import selectblock.SelectBlockViewModel
import app.analytics.sponsored.SponsoredProductTracking
import analytics.adobe.AdobeAnalyticsTracker
import app.product.sustainability2.SustainabilityInfo
import app.analytics.adobe.AdobeAnalyticsAction
import text.FormattedText
import app.video.PlayerLayout
import app.product.media.VideoMedia
import wishlist.ui.add.WishListAddView

/**
 * The view model is also a lifecycle observer, and it implements several interfaces by delegating
 * to its constructor arguments. onWishListButtonClicked is overridden below so that the wish-list
 * delegate receives the page's analytics context instead of the caller's.
 */
@FlowPreview
@ExperimentalCoroutinesApi
class ProductDetailViewModel(
    private val navigationContext: NavigationContext,
    private val addToBasketInteractor: AddToBasketUseCase,
    private val pdpTracker: PdpAnalyticsTracker,
    private val addToSubscriptionInteractor: AdobeAnalyticsTracker,
    private val pdpAdViewModel: PdpAdViewModel,
    ixdaRiaViewModel: ScreenCallbacks,
    private val selectBlockViewModel: SelectBlockViewModel,
    private val wishListButtonViewModel: WishListAddView,
    private val featureFlags: FeatureFlags,
    private val downloadManager: DownloadManager2,
    private val dismissEmergencyInteractor: DismissEmergencyInteractor,
    private val zendaVanInteractor: VideoClickHandler,
    private val productDetailsStateMapper: ProductDetailsStateMapper,
    private val productPageController: ProductPageController,
    private val accessibilityToolStatus: AccessibilityToolStatus,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
    performanceTracerFactory: ServiceFactory,
    snackbarMessages: SnackbarMessages,
    solvoVel: SolvoVel,
) : ViewModel(),
    DefaultLifecycleObserver,
    SolvoVel by solvoVel,
    PdpAdViewModel by pdpAdViewModel,
    ScreenCallbacks by ixdaRiaViewModel,
    SelectBlockViewModel by selectBlockViewModel,
    WishListAddView by wishListButtonViewModel,
    SnackbarMessages by snackbarMessages {

    /**
     * Guards onFirstComposition so that its report is sent once per view model instance.
     */
    private var selectedBundleOptionSet = false

    /**
     * Holds the bundle option the user picked and is changed only through onBundleOptionSelected.
     * While it is null, onAddToBasketClick falls back to deliveryOptions.initialSelected.
     */
    var selectedBundleOption: MultiBundleOption? = null
        private set

    /**
     * Shared by onShowVideoInView, onMeasurementOnce, onMeasurementOnceSecondary and
     * onMeasurementOnceRaw. Once any of them has sent an action, all four skip it. Duplicates are
     * detected through the action's equals, because Set.add returns false for them.
     */
    private val trackedKeys = mutableSetOf<AdobeAnalyticsAction>()

    /**
     * The service is opened lazily on first use, which is the start() call in init. onRetryLoad
     * starts the same service again.
     */
    private val performanceTracer: Service by lazy {
        performanceTracerFactory.openService("pdp_load")
    }

    /**
     * One LoadingState instance is reused for the initial emission and for every retry. Its top
     * bar's back action calls onNavigateBack.
     */
    val loadingState: PageState.LoadingState by lazy {
        PageState.LoadingState(PageState.TopBarState(::onNavigateBack))
    }

    // Emits an event on reload and null when a bundle option is picked
    private val retryEvents = MutableSharedFlow<Event<Unit>?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Product details merged with the display ad once it is available
    private val productDetailsResult: Flow<DataResult<ProductDetails>> = combine(
        productPageController.productDetails.map { mapProductResult(it) },
        getAdvertisementState().asFlow(),
    ) { result, displayAd ->
        if (displayAd.isPresent && result is DataResult.Success) {
            // Only a successful result with a present ad gets the ad copied in. Failures and
            // results without an ad pass through unchanged, and combine re-emits whenever either
            // source produces a new value.
            result.copy(data = result.data.copy(advertisement = displayAd.get()))
        } else {
            result
        }
    }

    /**
     * A single upstream collection starts with the first subscriber and lives as long as
     * viewModelScope, and the last state is replayed to late subscribers. The retry source starts
     * with null, so combine can emit as soon as the first details result arrives. flowOn moves the
     * combine and the mapping to the background dispatcher, while the onStart loading state is
     * emitted downstream of it. The mapper receives this view model, so re-mapping after
     * onBundleOptionSelected sees the new selectedBundleOption.
     */
    val state: SharedFlow<PageState> = combine(
        productDetailsResult,
        retryEvents.onStart { emit(null) },
    ) { result, retry -> result to (retry?.getContentIfNotHandled() != null) }
        .map { (result, isRetrying) ->
            // A pending reload keeps the loading state until new details arrive
            if (isRetrying) {
                // This branch returns without touching the trace, so the trace restarted by
                // onRetryLoad keeps running until the reloaded result is mapped.
                loadingState
            } else {
                val pdpState = productDetailsStateMapper.map(this@ProductDetailViewModel, result)
                if (pdpState is PageState.ErrorState) {
                    // Failure and success are recorded only for error and shown states. Any other
                    // mapped state still stops the trace below.
                    performanceTracer.addListener(TraceAttribute.Status.Failure)
                } else if (pdpState !is PageState.LoadingState && pdpState is PageState.ShownState) {
                    performanceTracer.addListener(TraceAttribute.Status.Success)
                }
                performanceTracer.stop()
                pdpState
            }
        }
        .flowOn(AppDispatchers.background())
        .onStart { emit(loadingState) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Loading flag for the preview subscription request in onSeeAllPreviewsClick. The tracker's
     * callback sets it from inside viewModelScope.
     */
    val subscriptionLoading = MutableLiveData<Boolean>()

    /**
     * The one-slot buffer with DROP_OLDEST lets tryEmit always succeed without suspending. With
     * replay at zero, an action emitted while nothing collects is lost. If two actions arrive
     * before the collector takes the first, the older one is dropped.
     */
    private val pdpEvents = MutableSharedFlow<PdpAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Everything the screen must act on: this view model's actions, navigation from the ad view
     * model and actions from the select block, interleaved in arrival order.
     */
    val events: Flow<PdpAction> =
        merge(pdpEvents, pdpAdViewModel.getNavigationEventFlow(), selectBlockViewModel.actionsFlow)

    init {
        // The trace starts before the collectors are launched. The state mapping stops it once a
        // result has been mapped.
        performanceTracer.start()
        // The payload's collector subscribes first, so the product view is tracked under the page's name.
        startAnalytics()
        startProductCollection()
    }

    /**
     * Shared helper for most navigation handlers. It wraps the destination in NavigateTo on the
     * pdpEvents stream.
     */
    private fun navigateTo(destination: Destination2) {
        pdpEvents.tryEmit(PdpAction.NavigateTo(destination))
    }

    private fun goToProductDetails(
        title: String?,
        productOrigin: ProductOrigin,
        productId: String,
        adobeTag: String?,
        hookId: String?
    ) {
        // Opens another product page, carrying the title, origin, tag and hook through withOrigin.
        // Both product cards and ixdaRia cards use it.
        navigateTo(Destination.ProductPage(productId).withOrigin(title, productOrigin, adobeTag, hookId))
    }

    /**
     * Reports a product selection once per distinct product id. The comparator treats consecutive
     * results with the same titleBlock.id as equal, so merging in the ad or refreshing the same
     * product does not report again, while switching to another id does. Failed results are
     * dropped by mapNotNull.
     */
    private fun startProductCollection() {
        viewModelScope.launch {
            productDetailsResult
                .mapNotNull { it.dataOrNull() }
                .distinctUntilChanged { oldDetails, newDetails ->
                    oldDetails.titleBlock.id == newDetails.titleBlock.id
                }
                .collect { details ->
                    pdpTracker.trackProductSelected(details.selectState, details, navigationContext)
                }
        }
    }

    /**
     * Runs for every successful result. The payload falls back to an empty AdobeAnalyticsPayload
     * when the details carry none. onProductDetailsChanged runs here only when lazy ad loading is
     * off and no ad has been merged yet.
     */
    private fun startAnalytics() {
        viewModelScope.launch {
            productDetailsResult
                .mapNotNull { it.dataOrNull() }
                .collect { details ->
                    pdpTracker.payload = details.adobeAnalyticsPayload ?: AdobeAnalyticsPayload()
                    if (!featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING) && details.advertisement == null) {
                        onProductDetailsChanged(details)
                    }
                    details.ixdaRia?.let { setListener(it) }
                }
        }
    }

    /**
     * The retry action captures the same offer, quantity, context and seller and hands them back
     * to regularAddToBasket, so a retry repeats the exact request.
     */
    private fun showBasketError(offerId: String, quantity: Int, analyticsContext: String, sellerId: String?) {
        showFailure(
            FormattedText.Res(R.string.m3_item_now_unavailable),
            SnackbarMessage.Action(
                FormattedText.Res(R.string.m3_retry),
                RetryAddToBasket(offerId, quantity, analyticsContext, sellerId, ::regularAddToBasket)
            ),
            SnackbarMessage.SnackbarDuration.Long
        )
    }

    /**
     * Because let returns Unit, the snackbar shows only when there is no recommendations page or
     * an accessibility tool is enabled. For example, a recommendations page with the tool off
     * opens AddOnPage and shows no snackbar.
     */
    private fun onAddedToBasket(product: ProductDetails) {
        product.recommendationsPage?.takeIf { !accessibilityToolStatus.isEnabled() }?.let {
            navigateTo(Destination.AddOnPage(it))
        } ?: showSuccess(FormattedText.Res(R.string.m3_added_to_basket))
    }

    // Reports the page view once the content state has settled
    private fun trackPageView() {
        // Only shown states reach debounce, so loading or error states do not restart the
        // one-second window. The first shown state that no other distinct shown state follows
        // within 1000 ms is reported, and first() then ends the collection. Because state replays
        // its last value, an already shown page is reported about a second after the call. Each
        // call launches its own report.
        viewModelScope.launch {
            val content = state
                .distinctUntilChanged()
                .mapNotNull { it as? PageState.ShownState }
                .debounce(1000L)
                .first()
            pdpTracker.trackPdpSlotShown(content)
        }
    }

    private fun withProductDetails(
        action: (productId: String) -> Unit
    ) {
        viewModelScope.launch {
            // first() runs a fresh combine and waits until both the details source and the ad
            // source have emitted. The action runs only on a successful result; otherwise it is
            // dropped with a debug log.
            val productResult = productDetailsResult.first()
            if (productResult is DataResult.Success) {
                action.invoke(productResult.data.titleBlock.id)
            } else Logger.debug("Unable to handle withProductDetails event")
        }
    }

    fun onVideoClickSafe() {
        pdpTracker.reportVideoClick()
    }

    fun onBackPressed() {
        pdpTracker.reportBack()
    }

    fun onLookClick(look: LookCard) {
        val destination = Destination.ShopDeLook(lookId = look.lookId).withOrigin(look.caption)
        pdpEvents.tryEmit(PdpAction.NavigateTo(destination))
        // The navigation is always sent, and the measurement only when the look carries one.
        look.clickMeasurement?.let { pdpTracker.sendMeasurement(it) }
    }

    /**
     * Both parts are optional: a promotion without a type is not tracked, and one without a dialog
     * shows nothing.
     */
    fun onPromotionClick(promotion: MediaPromotion) {
        promotion.type?.let { pdpTracker.trackPromotionLabelClick(it) }
        promotion.promotionDialog?.let { pdpEvents.tryEmit(PdpAction.ShowPromotionDialog(it)) }
    }

    fun onDiscountLabelClick() {
        pdpTracker.reportListPriceClick()
        // The tap is reported at once, but navigation waits for loaded details, so it may come
        // later or not at all.
        withProductDetails {
            navigateTo(Destination.Reviews(it).withNavigationContext(navigationContext))
        }
    }

    /**
     * Emitting null re-maps state with the latest result and the new option. Unlike onRetryLoad,
     * it neither shows the loading state nor refreshes the controller.
     */
    fun onBundleOptionSelected(option: MultiBundleOption) {
        selectedBundleOption = option
        retryEvents.tryEmit(null)
    }

    fun onNavigateBack() {
        pdpEvents.tryEmit(PdpAction.NavigateBack)
    }

    fun onWarningClick(url: String, type: NotificationType) {
        // Only WARNING opens the url in a web view. Every other notification type treats the url
        // as a document, tracks the click and downloads it to Downloads.
        if (type == NotificationType.WARNING) {
            navigateTo(Destination.WebView(url, Destination.WebView.TitleStyle.SMALL))
        } else {
            pdpTracker.trackDocumentDownloadClick(url)
            downloadManager.download(
                DownloadRequest(url, DownloadDestination.Downloads())
            )
        }
    }

    fun onQuickEntryClick(quickEntry: QuickEntry) {
        quickEntry.adobeAnalyticsPayload?.contextDataNonNull?.let {
            pdpTracker.trackQuickEntryClick(it)
        }
        // The quick entry's sort and offer types travel into the Offers destination once the
        // product id is known.
        withProductDetails { productId ->
            navigateTo(
                Destination.Offers(
                    productId,
                    quickEntry.sortType,
                    quickEntry.offerType,
                ).withNavigationContext(navigationContext)
            )
        }
    }

    fun onSustainabilityAssortmentClick(assortmentUrl: SustainabilityInfo.AssortmentUrl?) {
        assortmentUrl?.let { pdpEvents.tryEmit(PdpAction.SustainabilityAssortmentUrl(it.url, it.hookId)) }
    }

    fun onSustainabilityInfoClick(sustainabilityInfo: SustainabilityInfo?, url: String?) {
        // The measurement is sent in its own coroutine and does not delay the info page event.
        // Each part runs only when its own argument is non-null.
        url?.let {
            viewModelScope.launch {
                pdpTracker.sendClickMeasurement(it, m2PageRequestDataProvider.createPageRequest("ProductDetails"))
            }
        }
        sustainabilityInfo?.let {
            pdpEvents.tryEmit(PdpAction.SustainabilityInfoPage(it))
        }
    }

    fun onEmergencyUrlClick(url: String) {
        pdpEvents.tryEmit(PdpAction.NavigateToUrl(url))
    }

    fun onPackageInsertClick(packageInsert: PdpDocument) {
        downloadManager.download(
            DownloadRequest(packageInsert.url, DownloadDestination.Downloads())
        )
        pdpTracker.reportAccessibilityDownload()
    }

    fun onScreenShown() {
        trackPageView()
    }

    fun onPartyClick(
        partyId: String,
        sellerId: String?,
        he5Url: String?,
        analyticsTags: Map<String, String>?
    ) {
        // The url route needs both the PDP_SIS_ROUTING flag and a non-empty he5Url. Otherwise the
        // party page opens with sellerId as origin. Analytics tags are tracked on both paths.
        if (featureFlags.isEnabled(Feature.PDP_SIS_ROUTING) && !he5Url.isNullOrEmpty()) {
            pdpEvents.tryEmit(PdpAction.NavigateToUrl(he5Url, sellerId))
        } else {
            navigateTo(Destination.Party(partyId).withOrigin(sellerId))
        }
        analyticsTags?.let { pdpTracker.trackPartyClick(it) }
    }

    fun onProductGalleryClick(selectedImage: Int, urls: List<MediaItem>) {
        pdpTracker.trackCarouselImageClick()
        pdpEvents.tryEmit(
            PdpAction.NavigateTo(
                Destination.ProductGallery(selectedImage, urls)
            )
        )
    }

    fun onProductCardClick(product: ProductCardState, productOrigin: ProductOrigin) {
        // A sponsored card without tracking is reported as an exception but still navigates, so a
        // missing beacon never blocks the tap.
        if (product.isSponsored) {
            val sponsoredTracking: SponsoredProductTracking? = product.sponsoredProductTracking
            if (sponsoredTracking != null) {
                pdpTracker.onClick(sponsoredTracking)
            } else {
                Logger.reportException(
                    IllegalArgumentException(
                        "Sponsored product with id:${product.productId} click beacon URL missing"
                    )
                )
            }
        }
        goToProductDetails(
            title = product.title,
            productOrigin = productOrigin,
            productId = product.productId,
            adobeTag = product.adobeTag,
            hookId = navigationContext.m2HookId
        )
        // Recommendation measurements are sent only for cards from the bought-together and
        // shop-the-look origins.
        if (productOrigin == ProductOrigin.BOUGHT_TOGETHER || productOrigin == ProductOrigin.SHOP_THE_LOOK) {
            product.recommendationMeasurement?.let {
                pdpTracker.sendMeasurement(it)
            }
        }
    }

    fun onDeliveryDetailsClick() {
        pdpTracker.reportMelbeRaDelivery()
    }

    fun onDisplayAdClick(productId: String, hookId: String?) {
        // onRefresh is called before the NavigateTo event for the advertised product is emitted.
        onRefresh()
        navigateTo(
            Destination.ProductPage(productId).withOrigin(hookId, ProductOrigin.PRODUCT_DISPLAY_AD)
        )
    }

    fun onPricePromotionClick(pricePromotion: PricePromotion) {
        pricePromotion.type?.let { pdpTracker.trackDiscountLabelClick(it) }
        pricePromotion.dialog?.let { pdpEvents.tryEmit(PdpAction.ShowPromotionDialog(it)) }
    }

    fun onListPriceDialogClick(listDialog: ProductPricing.ListPrice.Dialog) {
        pdpEvents.tryEmit(PdpAction.ShowMarkdownBottomSheet(listDialog.title, listDialog.markdownDescription))
    }

    fun onActionClick(action: AdobeAnalyticsAction) {
        pdpTracker.sendMeasurement(action)
    }

    fun onLinkActionClick(action: AdobeAnalyticsAction) {
        pdpTracker.sendMeasurement(action)
    }

    fun onCategoryClick(url: String, action: AdobeAnalyticsAction?) {
        action?.let { pdpTracker.sendMeasurement(it) }
        pdpEvents.tryEmit(PdpAction.NavigateToUrl(url))
    }

    /**
     * The order matters. First the trace is restarted, then the retry event switches state to
     * loading, then the controller reloads. The next mapped result replaces the loading state and
     * stops the trace.
     */
    fun onRetryLoad() {
        performanceTracer.start()
        retryEvents.tryEmit(Event(Unit))
        productPageController.refresh()
    }

    fun onInfoUrlClick(url: String) {
        navigateTo(
            Destination.WebView(url, Destination.WebView.TitleStyle.SMALL)
                .withNavigationContext(navigationContext)
        )
    }

    /**
     * Releases the delegated collaborators after the base cleanup. Coroutines in viewModelScope,
     * including the shared state, are cancelled by ViewModel itself.
     */
    public override fun onCleared() {
        super.onCleared()
        pdpAdViewModel.destroy()
        selectBlockViewModel.dispose()
        wishListButtonViewModel.onCleared()
    }

    fun onReviewClick(review: Review) {
        pdpTracker.trackReviewLinkClick()
        withProductDetails {
            navigateTo(Destination.Reviews(it, review.id).withNavigationContext(navigationContext))
        }
    }

    fun isSkeletonLoadingEnabled(): Boolean = featureFlags.isEnabled(Feature.PDP_SKELETON_LOADING)

    fun onSpecificationsClick() {
        pdpTracker.trackSpecificationsClick()
        withProductDetails { navigateTo(Destination.SpecificationsPage(it)) }
    }

    fun onSustainabilityUrlClick(url: String) {
        pdpEvents.tryEmit(PdpAction.NavigateToUrl(url))
    }

    fun onDescriptionClick() {
        pdpTracker.trackProductDescriptionClick()
    }

    fun onSellerClick(sellerId: String, offerId: String?, ref: String?) {
        pdpTracker.trackSellerInfoClick()
        withProductDetails { productId ->
            navigateTo(
                Destination.Seller(sellerId, offerId, productId, ref)
                    .withNavigationContext(navigationContext)
            )
        }
    }

    fun onSocialShareClick(url: String) {
        pdpTracker.trackSocialShareClick()
        pdpEvents.tryEmit(PdpAction.ShowShareDialog(url))
    }

    fun onProductCardWishListClick(productCardState: ProductCardState) {
        // Passes whatever context startAnalytics last stored in the tracker payload, together with
        // the card's list name.
        val contextDataMap = pdpTracker.payload.contextDataMap
        wishListButtonViewModel.onWishListButtonClicked(
            productCardState.productId,
            WishListAddView.WishlistButtonAnalytics(contextDataMap, productCardState.listName)
        )
    }

    fun onWishListClick(action: AdobeAnalyticsAction?) {
        action?.let {
            pdpTracker.sendMeasurement(it)
        }
    }

    fun onAddToBasketClick(
        offerId: String?,
        deliveryOptions: MultiBundleOptions,
        sellerId: String?
    ): Unit? {
        // A user-picked option wins over deliveryOptions.initialSelected. When both are null,
        // nothing is added and null is returned; otherwise the call returns the Unit from
        // addToBasketWithOption.
        val option = selectedBundleOption ?: deliveryOptions.initialSelected
        return option?.let {
            addToBasketWithOption(offerId, it, deliveryOptions, sellerId)
        }
    }

    fun onRecommendationsClick() {
        pdpTracker.reportAlsoBought()
        withProductDetails { productId ->
            navigateTo(Destination.Recommendations(productId))
        }
    }

    override fun onWishListButtonClicked(productId: String, analytics: WishListAddView.WishlistButtonAnalytics, action: WishListAction) {
        // Every wish-list tap routed here carries the tracker payload's context data in place of
        // the contextData the caller passed.
        val contextDataMap = pdpTracker.payload.contextDataMap
        wishListButtonViewModel.onWishListButtonClicked(productId, analytics.copy(contextData = contextDataMap), action)
    }

    fun addToBasketWithOption(
        offerId: String?,
        optionSelected: MultiBundleOption?,
        deliveryOptions: MultiBundleOptions,
        sellerId: String?
    ) {
        // Both requireNotNull checks throw IllegalArgumentException on the calling thread before
        // any coroutine starts, for example for a null offerId or an option whose quantity is
        // null. The option's quantity becomes the basket quantity, and its multi-bundle tag
        // becomes the analytics context.
        val selectedOffer =
            requireNotNull(offerId) { "Add to basket may not be called with offer ID: $offerId" }
        val selectedOption =
            requireNotNull(optionSelected?.quantity) { "Add to basket may not be called with selected option: $optionSelected" }
        val analyticsContext = pdpTracker.buildMultiBundleTag(optionSelected, deliveryOptions)
        regularAddToBasket(selectedOffer, selectedOption, analyticsContext, sellerId)
    }

    fun onFirstComposition() {
        if (!selectedBundleOptionSet) {
            pdpTracker.reportMelbeRaController()
            selectedBundleOptionSet = true
        }
    }

    fun onDeliveryOptionSelected(offerId: String?, analyticsContext: String, sellerId: String?) {
        val selectedOffer = requireNotNull(offerId) { "Add to basket failed for offer $offerId" }
        // Adds exactly one unit of the offer. A null offerId throws before anything is launched.
        regularAddToBasket(selectedOffer, 1, analyticsContext, sellerId)
    }

    fun onSponsoredProductViewed(tracking: SponsoredProductTracking) {
        pdpTracker.onImpression(tracking)
    }

    fun onOffersClick(payload: AdobeAnalyticsPayload?) {
        payload?.let { pdpTracker.trackAlternativeOffersClick(it) }
        withProductDetails { productId ->
            navigateTo(Destination.Offers(productId).withNavigationContext(navigationContext))
        }
    }

    fun onSeeAllPreviewsClick(productId: String, adobePayload: AdobeAnalyticsPayload?) {
        viewModelScope.launch {
            // The three callbacks map the tracker's outcome onto the page: a loading flag goes
            // into subscriptionLoading, a string resource id becomes a success message, and a
            // plain string becomes a general message.
            addToSubscriptionInteractor.track(
                adobePayload,
                productId,
                { isLoading: Boolean -> subscriptionLoading.value = isLoading },
                { messageId: Int -> showSuccess(FormattedText.Res(messageId)) },
                { message: String -> show(FormattedText.Plain(message)) }
            )
        }
    }

    fun onBookPreviewClick(previewUrl: String) {
        pdpTracker.trackBookPreviewClick(previewUrl)
        pdpEvents.tryEmit(PdpAction.NavigateToBookPreview(previewUrl))
    }

    fun onNotificationClick() {
        pdpTracker.reportLoadAddIntentNotification()
        navigateTo(Destination.Notifications())
    }

    fun onCardActionClick(action: AdobeAnalyticsAction) {
        pdpTracker.sendMeasurement(action)
    }

    fun onMarkdownPromotionClick(
        markdownPromotion: ProductPricing.ListPrice.Dialog,
        analyticsAction: AdobeAnalyticsAction?
    ) {
        analyticsAction?.let {
            pdpTracker.sendMeasurement(it)
        }
        pdpEvents.tryEmit(PdpAction.ShowMarkdownBottomSheet(markdownPromotion.title, markdownPromotion.markdownDescription))
    }

    fun onShowVideoInView(measurement: AdobeAnalyticsAction) {
        if (trackedKeys.add(measurement)) {
            pdpTracker.sendMeasurement(measurement)
        }
    }

    fun onReviewsClick() {
        pdpTracker.trackReviewsClick()
        withProductDetails { productId ->
            navigateTo(Destination.Reviews(productId).withNavigationContext(navigationContext))
        }
    }

    fun onVideoClick(video: VideoMedia) {
        viewModelScope.launch {
            // runCatching also catches cancellation. ensureActive rethrows it when the scope is
            // cancelled, so only real failures are logged.
            val result = runCatching { zendaVanInteractor.onVideoClick(video) }
            coroutineContext.ensureActive()
            result.exceptionOrNull()?.let { Logger.error(it, "Failed to handle video click") }
        }
    }

    fun onVariantsClick() {
        pdpTracker.trackFamilyOptionsClick()
    }

    fun onMeasurementOnce(measurement: AdobeAnalyticsAction) {
        if (trackedKeys.add(measurement)) {
            pdpTracker.sendMeasurement(measurement)
        }
    }

    fun onVideoFullScreenClick(video: VideoMedia) {
        video.clickMeasurement?.let { pdpTracker.sendMeasurement(it) }
        pdpEvents.tryEmit(
            PdpAction.NavigateTo(
                Destination.VideoPlayer(true, true, PlayerLayout.ProductFullScreen, video.videoUrl)
            )
        )
    }

    fun onMeasurementOnceSecondary(measurement: AdobeAnalyticsAction) {
        if (trackedKeys.add(measurement)) {
            pdpTracker.sendMeasurement(measurement)
        }
    }

    fun onBrandClick() {
        pdpTracker.reportBrandClick()
        withProductDetails { productId ->
            navigateTo(Destination.BrandPage(productId))
        }
    }

    fun onCategoryTapped(category: Category) {
        pdpTracker.trackPdpTagClick(category)
        navigateTo(Destination.Category(category.id))
    }

    internal fun regularAddToBasket(
        offerId: String,
        quantity: Int,
        analyticsContext: String,
        sellerId: String?
    ) {
        viewModelScope.launch {
            // Returns without doing anything when the latest result is not a success, because the
            // product id is taken from the loaded details rather than from the caller.
            val product = (productDetailsResult.first() as? DataResult.Success)?.data ?: return@launch
            val result = runCatching {
                addToBasketInteractor.addToBasket(
                    BasketAddItem(
                        product.titleBlock.id,
                        offerId,
                        quantity
                    ),
                    BasketAddAnalytics(
                        analyticsContext,
                        pdpTracker.getContextData(product.recommendationsPage != null),
                        sellerId
                    )
                )
            }
            // Stops here if the view model was cleared during the call, so no navigation or
            // snackbar follows a cancelled request. Without this check, runCatching would treat
            // the cancellation as a failure.
            coroutineContext.ensureActive()
            // Success and failure are exclusive. Success may open the add-on page, and any
            // exception offers a retry snackbar with the same arguments.
            if (result.isSuccess) {
                onAddedToBasket(product)
            }
            if (result.exceptionOrNull() != null) {
                showBasketError(offerId, quantity, analyticsContext, sellerId)
            }
        }
    }

    fun onMelbeRaClick() {
        pdpTracker.reportMelbeRaShown()
    }

    fun onIxdaRiaClick(ixdaRiaProductCard: CompareItem.ProductCard) {
        // Opens the card's product with origin OTHER and no tag, reusing the navigation context's
        // hook id. The card's click measurement is sent afterwards when present.
        goToProductDetails(
            title = ixdaRiaProductCard.title,
            productOrigin = ProductOrigin.OTHER,
            productId = ixdaRiaProductCard.productId,
            adobeTag = null,
            hookId = navigationContext.m2HookId
        )
        ixdaRiaProductCard.clickMeasurement?.let {
            pdpTracker.sendMeasurement(it)
        }
    }

    fun onMeasurementOnceRaw(measurement: AdobeAnalyticsAction) {
        if (trackedKeys.add(measurement)) {
            pdpTracker.sendMeasurement(measurement)
        }
    }

    fun onWarningUrlClick(url: String) {
        pdpEvents.tryEmit(
            PdpAction.NavigateTo(Destination.WebView(url, Destination.WebView.TitleStyle.SMALL))
        )
    }

    fun onEmergencyDismiss(emergency: EmergencyInfo) {
        dismissEmergencyInteractor.dismiss(emergency)
    }

    fun onLinkClick(url: String) {
        pdpEvents.tryEmit(PdpAction.NavigateToUrl(url))
    }

    fun onDeliveryOptionsClick(extraDeliveryOptions: ExtraDeliveryOptions) {
        pdpTracker.trackExtraDeliveryInfoClick()
        // The dialog receives the whole ExtraDeliveryOptions object after the info click is
        // tracked.
        pdpEvents.tryEmit(PdpAction.ShowExtraDeliveryOptionsDialog(extraDeliveryOptions))
    }

    fun onWishListIdClick(id: String, action: AdobeAnalyticsAction?) {
        action?.let {
            pdpTracker.sendMeasurement(it)
        }
        // The optional measurement is sent before the product page is opened under this page's
        // navigation context.
        navigateTo(Destination.ProductPage(id).withNavigationContext(navigationContext))
    }

    fun onTrackListClicked() {
        pdpTracker.trackTracklistClick()
    }

    fun onSubscriptionInfoClicked() {
        pdpTracker.trackSubscriptionInfoClick()
    }

    fun onReviewsExplainerClicked() {
        pdpTracker.trackReviewExplainerClick()
    }

    fun onWriteReviewClicked() {
        withProductDetails { navigateTo(Destination.WriteReview(it)) }
    }

    fun onImageThumbnailClicked() {
        pdpTracker.trackCarouselImageClick()
    }

    // The Select points label opens its own sheet; the page reports the tap.
    fun onSelectPointsClicked() {
        pdpTracker.trackSelectPointsClick()
    }

    companion object {
        /**
         * Maps the controller's Result onto DataResult, and only an HttpException with code 406
         * becomes NotAcceptableError. For example, a 406 response yields
         * Failure(NotAcceptableError), while a 404 response or an IOException yields
         * Failure(GenericError).
         */
        fun mapProductResult(result: Result<ProductDetails>): DataResult<ProductDetails> =
            result.fold(onSuccess = {
                DataResult.Success(it)
            }, onFailure = { throwable ->
                if (throwable is HttpException && throwable.code() == 406) {
                    DataResult.Failure(ProductDetailError.NotAcceptableError)
                } else {
                    DataResult.Failure(ProductDetailError.GenericError)
                }
            })
    }
}
