/*
 * Turns optional alternative-offer data into the state for the quick-entries section, or null when
 * there is neither a title nor options. createOffersModel wraps the two click callbacks into that
 * state. buildQuickEntries keeps only the three known option types, and iconFor picks each entry's
 * icon.
 */
package app.offers3

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.product.detail.offer.AlternativeOffers
import com.evsazo.shop.product.detail.offer.AlternativeOffersOption
import resources.IconResources
import ui.state.QuickEntriesState

class AlternativeOffersMapper {

    /**
     * Options of any other type are dropped, and null options give an empty list, which hides the
     * carousel.
     */
    private fun buildQuickEntries(offers: AlternativeOffers): List<QuickEntry> = offers.options
        ?.filter { option -> option.type in OPTION_TYPES }
        ?.map {
            QuickEntry(
                title = it.title,
                subtitle = it.subtitle,
                sortType = it.sortType,
                offerType = it.offerType,
                adobeAnalyticsPayload = it.omnitureTracking,
                icon = iconFor(it.type),
            )
        }
        ?: emptyList()

    /**
     * Its branches cover the same strings as OPTION_TYPES, so every filtered entry gets a non-null
     * icon.
     */
    private fun iconFor(type: String): Int? = when (type) {
        "FASTEST_DELIVERY" -> IconResources.fastestDelivery

        "CHEAPEST_NEW" -> IconResources.cheapestNew

        "CHEAPEST_SECOND_HAND" -> IconResources.cheapestSecondHand

        else -> null
    }

    fun createOffersModel(
        offers: AlternativeOffers?,
        onAlternativeOfferClicked: (AdobeAnalyticsPayload?) -> Unit,
        onOffersQuickEntryClicked: (QuickEntry) -> Unit
    ): QuickEntriesState? = offers
        ?.takeUnless { it.title == null && it.options == null }
        ?.let {
            QuickEntriesState(
                title = it.title.orEmpty(),
                quickEntries = buildQuickEntries(it),
                onEntryClick = QuickEntriesState.OnEntryClick(onOffersQuickEntryClicked),
                onAlternativeOfferClick = QuickEntriesState.OnAlternativeOfferClick(
                    adobeAnalyticsPayload = it.omnitureTracking,
                    onAlternativeOfferClick = onAlternativeOfferClicked
                )
            )
        }

    companion object {
        private val OPTION_TYPES = arrayOf(
            "CHEAPEST_NEW",
            "CHEAPEST_SECOND_HAND",
            "FASTEST_DELIVERY"
        )
    }
}
