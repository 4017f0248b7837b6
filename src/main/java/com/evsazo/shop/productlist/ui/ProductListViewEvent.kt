package com.evsazo.shop.productlist.ui

import advertisement.Advertisement
import app.analytics.sponsored.SponsoredProductTracking

/** What the list reports as it is shown: ads and sponsored products in view, recommendations seen. */
sealed class ProductListViewEvent {
    data class AdvertisementImpression(val advertisement: Advertisement) : ProductListViewEvent()

    data class AdvertisementViewableImpression(val advertisement: Advertisement) : ProductListViewEvent()

    data object RecommendationsShown : ProductListViewEvent()

    data class SponsoredProductImpression(val tracking: SponsoredProductTracking) : ProductListViewEvent()
}
