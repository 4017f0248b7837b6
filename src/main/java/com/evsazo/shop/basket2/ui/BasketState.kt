/*
 * Models the four exclusive screens the basket can show: a filled basket, a loading placeholder, a
 * failure with optional messages, and an empty basket with optional recommendation content.
 */
package com.evsazo.shop.basket2.ui

import basket.BasketItemData
import basket.BasketMessageData
import basket.BasketSubscriptionData
import basket.BasketSummaryData
import basket.BasketTopSummaryData
import basket.CheckoutButtonData
import basket.Endorsement
import app.campaign.Campaign
import com.evsazo.shop.user.country.Country
import app.deals3.ValdeNorCarouselData
import notification.Notification

sealed class BasketState {
    /**
     * Holds a filled basket; the three booleans at the end are filled from select data, not from
     * the basket response.
     */
    data class Success(
        val userCountry: Country,
        val shopContext: Country?,
        val button: CheckoutButtonData?,
        val summary: BasketSummaryData?,
        val topSummary: BasketTopSummaryData?,
        val endorsement: Endorsement?,
        val selectSubscription: BasketSubscriptionData?,
        val items: List<BasketItemData>,
        val messages: List<Notification>,
        val showSelectDealLabel: Boolean,
        val isSelectMember: Boolean,
        val showSelectZeroPrice: Boolean
    ) : BasketState()

    data object Loading : BasketState()

    /**
     * Messages default to empty, so a failure with no server explanation is still a valid state.
     */
    data class Error(
        val messages: List<BasketMessageData> = emptyList()
    ) : BasketState()

    data class Empty(
        val title: String,
        val description: String,
        val buttonText: String? = null,
        val recentlyViewed: Campaign? = null,
        val personalDealsCarousel: ValdeNorCarouselData? = null
    ) : BasketState()
}
