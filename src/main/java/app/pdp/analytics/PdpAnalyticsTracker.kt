/*
 * Reports product-detail-page events to the analytics tracker. Most are Adobe actions; it also
 * sends a Firebase view-item event and M2 render and click measurements, and it forwards
 * sponsored-product callbacks. Most click methods reduce to a fixed event name and one context
 * key, then go through the private track helper, which adds the page-name data of the mutable
 * payload field. The in-view methods instead copy that payload's whole context data, add one event
 * flag and send it as a screen view. Until payload is replaced, these events carry the data of the
 * payload created at construction. Feature flags gate several of the in-view and render events.
 */
package app.pdp.analytics

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageTypeParams
import app.analytics.sponsored.SponsoredEventListener
import app.analytics.sponsored.SponsoredProductTracking
import app.melbera.MultiBundleOption
import app.melbera.MultiBundleOptions
import app.navigation6.NavigationContext
import app.navigation6.ProductOrigin
import app.navigation6.putAnalyticsParams
import app.pricing.PriceDisplayMode
import select.SelectState
import app.util.putIfValueNotNull
import analytics.events.EventName
import analytics.events.ProductFirebase
import analytics.events.ProductsFirebaseEvent
import analytics.m2.M2Analytics
import advertisement.Advertisement as Advertisement2
import category.Category
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.request.M2ClickMeasurementRequest
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.pdp.PageState
import com.evsazo.shop.product.detail.data.media.PromotionLabelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import product.basket.BasketTags
import productdetail.ProductDetails

/**
 * Uses applicationScope only for M2 click measurements, so those outlive the caller. It also
 * implements SponsoredEventListener by delegating to sponsoredItemTracker, so it can be handed on
 * wherever such a listener is expected.
 */
class PdpAnalyticsTracker(
    private val applicationScope: CoroutineScope,
    private val analyticsTracker: AnalyticsTracker,
    private val sponsoredItemTracker: SponsoredEventListener,
    private val featureFlags: FeatureFlags,
) : SponsoredEventListener {
    companion object {
        /**
         * Adds slot names in a fixed order, each check independent of the others. A state with a
         * special component and visible recently viewed gives ["display_advertising",
         * "recently_viewed_slot"].
         */
        private fun buildDisplaySlots(state: PageState.ShownState): List<String> = buildList {
            if (state.hasSpecialComponent()) add("display_advertising")
            if (state.hasTypedComponent()) add("product_display_ad")
            if (state.wouldRecentlyViewedHaveBeenVisible) add("recently_viewed_slot")
        }
    }

    /**
     * Shared mutable state read by track, the in-view events, getContextData and
     * trackPdpSlotShown. Assigning a new payload changes the page data of every later event.
     */
    var payload = AdobeAnalyticsPayload()

    /**
     * Only AWARENESS and AWARD are reported. Any other promotion type sends nothing.
     */
    fun trackPromotionLabelClick(promotionType: PromotionLabelType) {
        when (promotionType) {
            PromotionLabelType.AWARENESS -> trackLabelClick("awareness")
            PromotionLabelType.AWARD -> trackLabelClick("award")
            else -> {}
        }
    }

    /**
     * Only the two discount display modes produce an event. Other price display modes are ignored.
     */
    fun trackDiscountLabelClick(promotionType: PriceDisplayMode) {
        when (promotionType) {
            PriceDisplayMode.PRICEOFFDISCOUNT -> trackLabelClick("discount price")
            PriceDisplayMode.DISCOUNT -> trackLabelClick("discount other")
            else -> {}
        }
    }

    /**
     * Shared by promotion, discount and list-price labels, all under the "label click" event with
     * the label as labelType.
     */
    private fun trackLabelClick(label: String) {
        track(
            evVar = "label click",
            contextData = mapOf("labelType" to label),
        )
    }

    fun trackReviewsClick() = trackPdpComponentClick("reviews")

    fun trackReviewStarsClick() = trackPdpComponentClick("review stars")

    fun trackReviewExplainerClick() {
        track(
            "pdp component click",
            mapOf("eventClickReviewExplainer" to "1"),
        )
    }

    fun trackReviewsMoreClick() = trackPdpComponentClick("reviews more")

    /**
     * Calls the tracker directly instead of track, so the payload's page-name data is not added to
     * this action.
     */
    fun trackReviewLinkClick() {
        analyticsTracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    name = "pdp component click",
                    contextData = mapOf("navigationClick" to "review:link:pdp"),
                ),
            ),
        )
    }

    /**
     * The document URL is prefixed, so "a.pdf" is sent as "download:a.pdf" under
     * documentDownloadName.
     */
    fun trackDocumentDownloadClick(documentUrl: String) {
        track(
            "pdp component click",
            mapOf(
                "pdpComponentClick" to "document download",
                "documentDownloadName" to "download:$documentUrl",
            ),
        )
    }

    fun trackDocumentSectionIconClick() {
        track(
            "navigation click",
            mapOf("navigationClick" to "document-section-icon"),
        )
    }

    /**
     * Reuses the documentDownloadName key from document downloads, with the same "download:"
     * prefix, but under the media component event.
     */
    fun trackBookPreviewClick(previewUrl: String) {
        track(
            "media component click",
            mapOf(
                "pdpMediaComponentClick" to "book preview",
                "documentDownloadName" to "download:$previewUrl",
            ),
        )
    }

    fun trackProductDescriptionClick() = trackPdpComponentClick("product description")

    fun trackSpecificationsClick() = trackPdpComponentClick("specifications")

    fun trackCarouselImageClick() = trackPdpComponentClick("click:carousel-image")

    fun trackColorPickerClick() = trackMediaComponentClick("color picker")

    fun trackZoomClick() = trackMediaComponentClick("zoom")

    fun trackGiftWrapTooltipClick() = trackPdpComponentClick("pdp:tooltip:cadeausparen")

    fun trackExtraDeliveryInfoClick() = trackPdpComponentClick("extra delivery information")

    fun trackSellerInfoClick() = trackPdpComponentClick("seller information")

    fun trackSubscriptionInfoClick() = trackPdpComponentClick("subscription info")

    fun trackFamilyOptionsClick() = trackPdpComponentClick("family options")

    fun trackSelectPointsClick() = trackPdpComponentClick("select points")

    fun trackTracklistClick() = trackPdpComponentClick("tracklist")

    // The page's other clicks, each named after the part of the page it reports.
    fun reportVideoClick() = trackMediaComponentClick("video")

    fun reportBack() = trackPdpComponentClick("back")

    fun reportListPriceClick() = trackLabelClick("list price")

    fun reportAccessibilityDownload() = trackPdpComponentClick("package insert")

    fun reportMelbeRaDelivery() = trackPdpComponentClick("delivery details")

    fun reportAlsoBought() = trackPdpComponentClick("also bought")

    fun reportMelbeRaController() = trackPdpComponentClick("buy block options")

    fun reportLoadAddIntentNotification() = trackPdpComponentClick("notifications")

    fun reportBrandClick() = trackPdpComponentClick("brand")

    fun reportMelbeRaShown() = trackPdpComponentClick("buy block")

    fun trackSocialShareClick() {
        track(
            evVar = "element click",
            contextData = mapOf("elementName" to "social share"),
        )
    }

    fun trackDisplayAdvertisingClick() {
        track(
            evVar = "",
            contextData = mapOf("pdpSlotClick" to "display_advertising"),
        )
    }

    /**
     * The Adobe slot event is always sent. The M2 render is logged only when the flag is on and
     * the advertisement has an m2Id; a null m2Id skips it silently.
     */
    fun trackDisplayAdvertisingShown(advertisement: Advertisement2) {
        track("", mapOf("pdpSlotShowList" to "display_advertising"))
        if (featureFlags.isEnabled(Feature.M2_RENDER_PDP_DISPLAY_AD)) {
            advertisement.m2Id?.let { M2Analytics.logRender(it, "BANNER", advertisement.analyticsParams) }
        }
    }

    fun trackDisplayAdClick() {
        track(
            evVar = "",
            contextData = mapOf("pdpSlotClick" to "product_display_ad"),
        )
    }

    fun trackIxdaRiaViewed() {
        if (isPdaInViewTrackingEnabled()) {
            // toMutableMap makes a new map, so adding the event flag leaves the shared payload's
            // data unchanged.
            val contextData = payload.contextDataMap.toMutableMap()
            contextData["eventIxdaRiaViewed"] = "1"

            analyticsTracker.trackScreen(
                ScreenView(
                    adobe = AdobeAnalyticsState(payload.state, contextData),
                ),
            )
        }
    }

    /**
     * Unlike the PDA and sponsored in-view events, this one is sent without a feature-flag check.
     */
    fun trackBrmgViewed() {
        val contextData = payload.contextDataMap.toMutableMap()
        contextData["eventBRMGViewed"] = "1"

        analyticsTracker.trackScreen(
            ScreenView(
                adobe = AdobeAnalyticsState(payload.state, contextData),
            ),
        )
    }

    fun trackSponsoredProductViewed() {
        if (isSponsoredInViewTrackingEnabled()) {
            val contextData = payload.contextDataMap.toMutableMap()
            contextData["eventSponsoredProductViewed"] = "1"

            analyticsTracker.trackScreen(
                ScreenView(
                    adobe = AdobeAnalyticsState(payload.state, contextData),
                ),
            )
        }
    }

    /**
     * Passes the four listed keys to the payload's getContextData. With basket tags, map plus adds
     * them and a tag wins over a payload entry with the same key.
     */
    fun getContextData(withBasketTags: Boolean): Map<String, String?> {
        val map = payload.getContextData(setOf("pageName", "friendlyPageName", "sellerRate", "sellerStatus"))
        return if (withBasketTags) map + BasketTags.tags() else map
    }

    /**
     * A null payload sends nothing. Otherwise its context data is sent as is, with no name set
     * here and without the page-name data that track adds.
     */
    fun trackContextData(payload: AdobeAnalyticsPayload?) {
        if (payload == null) {
            return
        }

        analyticsTracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = payload.contextDataMap,
                ),
            ),
        )
    }

    fun buildMultiBundleTag(
        selectedOption: MultiBundleOption,
        options: MultiBundleOptions,
    ): String {
        // Compares with ==, so an option equal to the initial one counts as preselected even when
        // it is a different instance.
        val preselected = if (selectedOption == options.initialSelected) "preselected" else "other"
        // Example: quantities 1, 2 and 4, with 2 selected and not initial, give
        // "MelbeRa|evar53=multibundles:other:2:1:4". With no options, min and max are null and
        // render as "null".
        val maxQuantity = options.options.maxWithOrNull(compareBy { it.quantity })?.quantity
        val minQuantity = options.options.minWithOrNull(compareBy { it.quantity })?.quantity
        return "MelbeRa|evar53=multibundles:${preselected}:${selectedOption.quantity}:$minQuantity:$maxQuantity"
    }

    /**
     * Deals report the "keuze" choice and non-deals the "optie" choice.
     */
    fun trackSelectPopupChoice(isDeal: Boolean) {
        val selectChoice = if (isDeal) {
            "select:keuze:popup:selectdeal"
        } else {
            "select:optie:popup:selectdeal"
        }
        track("", mapOf("selectChoice" to selectChoice))
    }

    /**
     * A null choice is still put in the map under selectChoice.
     */
    fun trackSelectChoice(selectChoice: String?) {
        track("pdp component click", mapOf("selectChoice" to selectChoice))
    }

    fun trackProductSelected(
        selectState: SelectState,
        productDetails: ProductDetails,
        navigationContext: NavigationContext,
    ) {
        // Starts from the product's own payload rather than the payload field. A product without
        // one starts from an empty map.
        val currentState = productDetails.adobeAnalyticsPayload
        val contextDataMap = currentState
            ?.contextDataNonNull
            ?.toMutableMap()
            ?: mutableMapOf()

        val origin = navigationContext.origin
        // getSlotTypeName gives null for OTHER, and putIfValueNotNull is given that pair, keyed by
        // pdpSlotClick or navClick.
        contextDataMap.putIfValueNotNull(getSlotClickKey(origin) to getSlotTypeName(origin))
        contextDataMap += pageTypeParams("product page")
        contextDataMap.putAnalyticsParams(navigationContext)

        // The default choice is recorded only when no choice has been made and the product has a
        // select offer. NONE with a deal adds "select:optie:selectdeal"; otherwise the key is left
        // out.
        if (selectState == SelectState.NONE && productDetails.isDealAvailable()) {
            contextDataMap["selectChoice"] = "select:optie:selectdeal"
        }

        // The screen view pairs the payload field's state with context data built from the
        // product's payload.
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = AdobeAnalyticsState(payload.state, contextDataMap),
            ),
        )

        // A second, separate action sends Firebase a view-item event holding only the product's
        // title block id.
        analyticsTracker.track(
            AnalyticsAction(
                firebase =
                ProductsFirebaseEvent(
                    name = EventName.ViewItemEvent,
                    products = listOf(
                        ProductFirebase(productDetails.titleBlock.id),
                    ),
                ),
            ),
        )
    }

    /**
     * Slot origins are reported under pdpSlotClick and all others under navClick, so
     * RECOMMENDATIONS goes under pdpSlotClick only if its isSlot is true.
     */
    private fun getSlotClickKey(origin: ProductOrigin) =
        if (origin.isSlot) "pdpSlotClick" else "navClick"

    /**
     * The when is an expression with no else, so it must cover every ProductOrigin. A new origin
     * will not compile until it is mapped here.
     */
    private fun getSlotTypeName(origin: ProductOrigin) =
        when (origin) {
            ProductOrigin.RECOMMENDATIONS -> "recommended_products"
            ProductOrigin.RECENTLY_VIEWED -> "recently_viewed"
            ProductOrigin.BOUGHT_TOGETHER -> "bought_together"
            ProductOrigin.SPONSORED -> "pdp_sponsoredproduct"
            ProductOrigin.PRODUCT_DISPLAY_AD -> "product_display_ad"
            ProductOrigin.OFTEN_NEEDED_LIST -> "Vaker-nodig"
            ProductOrigin.OFTEN_NEEDED_RECOMMENDATION -> "Vaker-nodig-suggestions"
            ProductOrigin.WISH_LIST -> "wishlist"
            ProductOrigin.SHARED_WISH_LIST -> "shared_wishlist"
            ProductOrigin.SHOP_THE_LOOK -> "shop_the_look"
            ProductOrigin.OTHER -> null
        }

    fun sendMeasurement(action: AdobeAnalyticsAction) {
        analyticsTracker.track(AnalyticsAction(action))
    }

    /**
     * Returns at once; the measurement runs later on applicationScope, so a failure there does not
     * reach the caller.
     */
    fun sendClickMeasurement(hookId: String, m2PageRequest: M2PageRequest) {
        applicationScope.launch {
            // The copy keeps the page request's client data, replaces hookId and clears pageId.
            val clientData = m2PageRequest.clientData.copy(hookId = hookId, pageId = null)
            // The same hookId goes into both the request id and the client data.
            val request = M2ClickMeasurementRequest(id = hookId)
            M2Analytics.sendClickMeasurement(clientData = clientData, request = request)
        }
    }

    fun trackAlternativeOffersClick(alternativeOffersTrackingData: AdobeAnalyticsPayload) {
        track(
            evVar = "available options click",
            contextData = alternativeOffersTrackingData.contextDataMap,
        )
    }

    fun trackPartyClick(partyClickContextData: Map<String, String>) {
        track(
            evVar = "pdp component click",
            contextData = partyClickContextData,
        )
    }

    fun trackQuickEntryClick(quickEntryClickContextData: Map<String, String>) {
        track(
            "pdp component click",
            quickEntryClickContextData,
        )
    }

    /**
     * The measurement is built by the caller; this only decides by flag whether it is sent.
     */
    fun trackZendaVanInView(measurement: AdobeAnalyticsAction) {
        if (isZendaVanInViewTrackingEnabled()) {
            sendMeasurement(measurement)
        }
    }

    /**
     * Merges the slots this state shows with any already listed in the payload. With a special
     * component and payload "a,b", the sent list is "display_advertising,a,b". A payload without
     * the key adds nothing.
     */
    fun trackPdpSlotShown(state: PageState.ShownState) {
        val contextDataMap = payload.contextDataMap
        val shownSlots: List<String> = contextDataMap["pdpSlotShowList"]?.split(",").orEmpty()
        val displaySlots = buildDisplaySlots(state)

        // Sent through track, so the payload's page-name data is added to the merged list. The
        // payload itself is not updated.
        track(
            "",
            mapOf("pdpSlotShowList" to (displaySlots + shownSlots).joinToString(",")),
        )
    }

    fun trackPdpTagClick(category: Category) {
        track("navigation click", mapOf("navigationClick" to "pdp tag:${category.label}"))
    }

    private fun isPdaInViewTrackingEnabled() = featureFlags.isEnabled(
        Feature.ADOBE_IN_VIEW_AND_PRESENT_TRACKING_FOR_PDA,
    )
    private fun isZendaVanInViewTrackingEnabled() = featureFlags.isEnabled(
        Feature.ADOBE_IN_VIEW_TRACKING_FOR_PDP_BRAND_VIDEO,
    )

    private fun isSponsoredInViewTrackingEnabled() = featureFlags.isEnabled(
        Feature.ADOBE_IN_VIEW_TRACKING_FOR_SPONSORED_PRODUCTS,
    )

    /**
     * True only when priceProposition is present and hasSelectOffer is true. A missing proposition
     * counts as no deal.
     */
    private fun ProductDetails.isDealAvailable() =
        priceProposition?.hasSelectOffer == true

    /**
     * Every action built here gets the payload's page-name data. With map plus, those entries
     * replace caller entries with the same key.
     */
    private fun track(
        evVar: String,
        contextData: Map<String, String?>,
    ) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = evVar,
                    contextData = contextData + payload.getPageNameData(),
                ),
            ),
        )
    }

    private fun trackMediaComponentClick(componentClick: String) {
        track(
            evVar = "media component click",
            contextData = mapOf("pdpMediaComponentClick" to componentClick),
        )
    }

    private fun trackPdpComponentClick(componentClick: String) {
        track(
            evVar = "pdp component click",
            contextData = mapOf("pdpComponentClick" to componentClick),
        )
    }

    /**
     * Both callbacks only forward to the injected listener, adding no Adobe data of their own.
     */
    override fun onImpression(sponsoredProductTracking: SponsoredProductTracking) =
        sponsoredItemTracker.onImpression(sponsoredProductTracking)

    override fun onClick(sponsoredProductTracking: SponsoredProductTracking) =
        sponsoredItemTracker.onClick(sponsoredProductTracking)
}
