/*
 * Models one product entry in search results as a SearchItemBase fixed to the PRODUCT item type,
 * with all product details held in a nested Data value. Data combines plain display values and
 * boolean availability flags with optional nested responses for pricing, delivery, promotions,
 * sponsorship tracking, tags and m2.
 */
package com.evsazo.shop.productlist.data.response

import app.search.items.SearchItemBase
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.analytics.sponsored.SponsoredProductTrackingResponse
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.ProductDeliveryInfoResponse
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * The PRODUCT type is passed to the superclass constructor, so every instance reports that type
 * whatever its data holds, and data itself cannot be null.
 */
data class SearchProductResponse(
    val data: Data,
) : SearchItemBase(SearchItemType.PRODUCT) {

    /**
     * Only id and the boolean flags are non-nullable, so every other field may be absent and
     * readers must handle null; tags may be null as well as empty.
     */
    data class Data(
        val id: String,
        val offerId: String?,
        val sellerId: String?,
        val title: String?,
        val subtitle: String?,
        val rating: Int?,
        val position: Int?,
        val imageUrl: String?,
        val condition: String?,
        val deliveryInfo: ProductDeliveryInfoResponse?,
        val deliveryDescription: String?,
        val descriptionLabel: String?,
        val preOrderable: Boolean,
        val summary: String?,
        val reviewsCountLabel: String?,
        val rollupLabel: String?,
        val audiobook: Boolean,
        val borrowable: Boolean,
        val deliverable: Boolean,
        val download: Boolean,
        val ebook: Boolean,
        val explicitContent: Boolean,
        val orderable: Boolean,
        val secondHand: Boolean,
        val sponsored: Boolean,
        val bulk: BulkPriceResponse?,
        val marker: ProductMarkerResponse?,
        val pricing: PricingResponse?,
        val promotionLabels: PromotionLabelsResponse?,
        val selectProduct: SelectProductResponse?,
        val sponsoredProductTracking: SponsoredProductTrackingResponse?,
        val sustainability: SustainabilityResponse?,
        val tags: List<ProductTagResponse>?,
        val m2: M2Response?,
    )
}
