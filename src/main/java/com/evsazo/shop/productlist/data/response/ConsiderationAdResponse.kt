/*
 * Models a consideration advertisement shown as a search item: an optional advertisement groups a
 * banner and a product list, each carrying tracking beacons and an optional M2 payload.
 */
package com.evsazo.shop.productlist.data.response

import app.search.items.SearchItemBase
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.data.response.PricingResponse

/**
 * Fixes the item type passed to SearchItemBase to the advertisement-consideration type for every
 * instance.
 */
data class ConsiderationAdResponse(val data: Data) : SearchItemBase(SearchItemType.ADVERTISEMENT_CONSIDERATION) {
    /**
     * Nullable, so a response may arrive with no advertisement to show.
     */
    data class Data(val advertisementConsideration: AdvertisementConsideration?)

    data class AdvertisementConsideration(
        val advertiserId: String,
        val provider: String,
        val banner: BannerResponse,
        val productList: ProductListResponse
    )

    data class BannerResponse(
        val type: String,
        val title: String,
        val subtitle: String,
        val backgroundColor: String,
        val logo: LogoResponse,
        val tracking: TrackingResponse,
        val m2: M2Response?
    )

    data class ProductListResponse(
        val products: List<Product>
    )

    /**
     * Only id and tracking are required; title, image and pricing may be absent.
     */
    data class Product(
        val id: String,
        val title: String?,
        val imageUrl: String?,
        val pricing: PricingResponse?,
        val tracking: TrackingResponse,
        val m2: M2Response?
    )

    data class TrackingResponse(
        val impressionBeaconUrl: String,
        val viewableImpressionBeaconUrl: String,
        val clickBeaconUrl: String
    )

    data class LogoResponse(
        val url: String,
        val type: String,
        val contentDescription: String
    )
}
