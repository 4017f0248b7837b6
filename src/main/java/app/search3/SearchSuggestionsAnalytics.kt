/*
 * Each public method builds an AdobeAnalyticsAction under the fixed name "search suggestions" with
 * its own parameter map, wraps it in an AnalyticsAction and sends it through the tracker at once.
 * The back-arrow and history methods share trackNavClick, which sends a single "navClick" entry.
 * The main-nav method uses the key "navigationClick" instead.
 */
package app.search3

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

/**
 * Tracks analytics for search suggestions screen
 */
class SearchSuggestionsAnalytics(private val analyticsTracker: AnalyticsTracker) {

    fun trackAutoFillClick() {
        val action = AnalyticsAction(
            AdobeAnalyticsAction(
                "search suggestions",
                mapOf("eventAutoFillSearchSuggestion" to "1")
            )
        )
        analyticsTracker.track(action)
    }

    /**
     * The barcode is sent verbatim as the search term, with the search type fixed to the scanner.
     */
    fun trackBarcodeSearch(barcode: String) {
        val action = AnalyticsAction(
            AdobeAnalyticsAction(
                "search suggestions",
                mapOf(
                    "event4" to "eventSearch",
                    "searchType" to "Barcode scanner",
                    "searchTerm" to barcode
                )
            )
        )
        analyticsTracker.track(action)
    }

    fun trackMainNavClick() {
        val action = AnalyticsAction(
            AdobeAnalyticsAction(
                "search suggestions",
                mapOf("navigationClick" to "search:mainnav")
            )
        )
        analyticsTracker.track(action)
    }

    fun trackBackArrowClick(empty: Boolean) {
        // The label only tells whether the query field was empty when back was pressed.
        trackNavClick(if (empty) "Back arrow search empty" else "Back arrow search filled")
    }

    fun trackQueryDeleted() {
        val action = AnalyticsAction(
            AdobeAnalyticsAction("search suggestions", mapOf("eventSearchQueryDeleted" to "1"))
        )
        analyticsTracker.track(action)
    }

    fun trackHistoryShown(showAll: Boolean) {
        // When showAll is false nothing is tracked.
        if (showAll) {
            trackNavClick("Search:history:show complete history")
        }
    }

    private fun trackNavClick(navClick: String) {
        val action = AnalyticsAction(
            AdobeAnalyticsAction(
                "search suggestions",
                mapOf("navClick" to navClick)
            )
        )
        analyticsTracker.track(action)
    }

    companion object
}
