/*
 * Describes a titled list of quick entries and two click handlers; the handlers are data classes
 * implementing function types, so the view calls them as functions.
 */
package ui.state

import app.offers3.QuickEntry
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class QuickEntriesState(
    val title: String,
    val quickEntries: List<QuickEntry>,
    val onEntryClick: OnEntryClick,
    val onAlternativeOfferClick: OnAlternativeOfferClick,
) : ViewState() {

    /**
     * The payload, possibly null, is fixed at construction and passed on each click.
     */
    data class OnAlternativeOfferClick(
        private val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
        private val onAlternativeOfferClick: (AdobeAnalyticsPayload?) -> Unit,
    ) : () -> Unit {

        fun performClick() =
            onAlternativeOfferClick(adobeAnalyticsPayload)

        override fun invoke() =
            performClick()
    }

    /**
     * Passes the clicked entry through unchanged.
     */
    data class OnEntryClick(
        private val onEntryClick: (quickEntry: QuickEntry) -> Unit,
    ) : (QuickEntry) -> Unit {

        fun performClick(quickEntry: QuickEntry) =
            onEntryClick(quickEntry)

        override fun invoke(quickEntry: QuickEntry) =
            performClick(quickEntry)
    }
}
