/*
 * Describes one basket entry as immutable data, with nested types for rating and select-deal
 * pricing. Identifiers, title, quantity and price text are required, while image, labels, rating
 * and tracking payload may be null.
 */
package com.evsazo.shop.basket2.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelResponse
import com.evsazo.shop.seller.data.SellerLinkResponse

/**
 * maximumQuantity is nullable but quantity is not, so a quantity cap may be absent.
 */
data class BasketItemResponse(
    val availability: String?,
    val basketItemId: String,
    val globalId: String,
    val image: String?,
    val itemLabel: String?,
    val offerId: String,
    val sellerId: String,
    val sellerText: String?,
    val title: String,
    val totalPrice: String,
    val url: String?,
    val ebook: Boolean,
    val secondHand: Boolean,
    val select: Boolean,
    val maximumQuantity: Int?,
    val quantity: Int,
    val averageRating: Rating?,
    val discountLabel: PromotionLabelResponse?,
    val label: ProductTagResponse?,
    val sellerLink: SellerLinkResponse?,
    val selectDealLabel: SelectDealLabelResponse?,
    val omnitureTracking: AdobeAnalyticsPayload?,
) {
    data class Rating(val count: Int, val rating: Float)

    /**
     * All three strings are nullable, so each may be missing on its own.
     */
    data class SelectDealLabelResponse(
        val description: String?,
        val discountedPrice: String?,
        val withoutSelectDealPrice: String?
    )
}
