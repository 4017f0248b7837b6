/*
 * Sends wish list screen views and user actions to the injected AnalyticsTracker as Adobe
 * analytics states and actions. Screen views go through trackScreen, and most taps and toggles go
 * through track, many with event maps whose value is "1". Helper methods derive page names and
 * context maps from the shared flag and the layout mode. The class keeps no state of its own, so
 * its methods can be called in any order.
 */
package com.evsazo.shop.wishlist.details.ui

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.layout.LayoutMode
import app.sorting.SortSelection
import wishlist3.WishListTrackable

class WishListTracker(
    private val tracker: AnalyticsTracker,
) : WishListTrackable {

    /**
     * Merges four maps with Kotlin map plus, where the later map wins on a duplicate key. The
     * order is page context, page type, the caller's context (null counts as empty), then the
     * view-type label, so caller data can override the page keys and the layout label overrides
     * everything.
     */
    override fun trackScreenView(contextData: Map<String, String?>?, layoutMode: LayoutMode?, isShared: Boolean) {
        tracker.trackScreen(
            screenView = ScreenView(
                AdobeAnalyticsState(
                    state = pageName(isShared),
                    contextData = buildPageContext(isShared) +
                        pageTypeParams(pageType = "wishlist") +
                        (contextData ?: emptyMap()) +
                        buildViewTypeContext(layoutMode),
                ),
            ),
        )
    }

    /**
     * Differs from pageName only when the list is not shared: it yields "Wishlist" where pageName
     * yields "WishListDetails".
     */
    fun resolveTitle(
        isShared: Boolean,
    ): String = when {
        isShared -> "Shared Wishlist"
        else -> "Wishlist"
    }

    fun buildPageContext(isShared: Boolean): Map<String, String> =
        pageParams(
            pageName = pageName(isShared),
        )

    fun pageName(isShared: Boolean) = when {
        isShared -> "Shared Wishlist"
        else -> "WishListDetails"
    }

    /**
     * A null layout adds no key. GRID gives "view:tiles|standaard" and LIST gives
     * "view:list|standaard", both under dimensionTypeLabels.
     */
    fun buildViewTypeContext(layoutMode: LayoutMode?): Map<String, String> {
        if (layoutMode == null) return emptyMap()
        val viewLabel = when (layoutMode) {
            LayoutMode.GRID -> "tiles"
            LayoutMode.LIST -> "list"
        }
        return mapOf("dimensionTypeLabels" to "view:$viewLabel|standaard")
    }

    /**
     * Sent as an action whose page params are built from the action name itself.
     */
    fun trackEditMenuOpened() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "wishlist:editmenu",
                    pageParams("wishlist:editmenu"),
                ),
            ),
        )
    }

    fun trackSwitchTilesModal() {
        tracker.trackScreen(
            ScreenView(
                AdobeAnalyticsState(
                    "WishlistSwitchTiles:Modal",
                    pageParams("WishlistSwitchTiles:Modal"),
                ),
            ),
        )
    }

    /**
     * Shares its action name with trackEditMenuOpened and trackTogglePublic, so only the context
     * keys tell these events apart.
     */
    fun trackEditTitleTapped() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "wishlist:editmenu",
                    mapOf("eventWishlistEditTitle" to "1"),
                ),
            ),
        )
    }

    /**
     * true sends eventWishlistTogglePublic and false sends eventWishlistTogglePrivate.
     */
    fun trackTogglePublic(isPublic: Boolean) {
        val event = if (isPublic) "eventWishlistTogglePublic" else "eventWishlistTogglePrivate"
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "wishlist:editmenu",
                    mapOf(event to "1"),
                ),
            ),
        )
    }

    fun trackShare(contextData: Map<String, String>) {
        tracker.track(AnalyticsAction(AdobeAnalyticsAction("wishlist share", contextData)))
    }

    /**
     * No action name is passed here, and the approve and decline events differ only in their
     * navigationClick value.
     */
    fun trackPublicApprove() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = mapOf("navigationClick" to "wishlist:public:approve"),
                ),
            ),
        )
    }

    fun trackPublicDecline() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = mapOf("navigationClick" to "wishlist:public:decline"),
                ),
            ),
        )
    }

    fun trackSorting(sorting: SortSelection) {
        // If the selection has no context data, nothing is tracked at all.
        val context = sorting.contextData ?: return
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = context,
                ),
            ),
        )
    }

    /**
     * The undo flag is added last, so it replaces any EventWishlistUndoDelete value the caller
     * supplied.
     */
    fun trackUndoDelete(contextData: Map<String, String>) {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = contextData + mapOf("EventWishlistUndoDelete" to "1"),
                ),
            ),
        )
    }

    /**
     * GRID maps to eventWishlistSwitchTiles and LIST to eventWishlistSwitchList. This when is an
     * exhaustive expression, so it stops compiling if LayoutMode gains a value.
     */
    fun trackSwitchView(viewType: LayoutMode) {
        val event = when (viewType) {
            LayoutMode.GRID -> "eventWishlistSwitchTiles"
            LayoutMode.LIST -> "eventWishlistSwitchList"
        }
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = mapOf(event to "1"),
                ),
            ),
        )
    }

    fun trackGiftFinderEntry() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    contextData = mapOf("navigationClick" to "gift finder entry"),
                ),
            ),
        )
    }

    companion object {
        /**
         * Returns eventShareWishlist for a shared list and eventShareCustomWishlist otherwise,
         * each set to "1". Because it sits in the companion, it needs no tracker instance.
         */
        fun shareEventContext(
            isShared: Boolean,
        ): Map<String, String> = mapOf(
            (if (isShared) "eventShareWishlist" else "eventShareCustomWishlist") to "1",
        )
    }
}
