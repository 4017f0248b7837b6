/*
 * Holds one product's data as an immutable value: identifiers, display text, a rating, nine
 * boolean flags, and nested tag, pricing, select-product and promotion-label objects from the
 * product response package.
 */
package com.evsazo.shop.valdenor.data.response

import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Only id, title, deliveryDescription and the nine flags are non-null. Every other field may be
 * null, and a null tags list is distinct from an empty one.
 */
data class ValdeNorProductResponse(
    val id: String,
    val offerId: String?,
    val sellerId: String?,
    val title: String,
    val subtitle: String?,
    val summary: String?,
    val imageUrl: String?,
    val condition: String?,
    val descriptionLabel: String?,
    val deliveryDescription: String,
    val reviewsCountLabel: String?,
    val rating: Int?,
    val audiobook: Boolean,
    val borrowable: Boolean,
    val deliverable: Boolean,
    val download: Boolean,
    val ebook: Boolean,
    val explicitContent: Boolean,
    val orderable: Boolean,
    val preOrderable: Boolean,
    val secondHand: Boolean,
    val tags: List<ProductTagResponse>?,
    val pricing: PricingResponse?,
    val selectProduct: SelectProductResponse?,
    val promotionLabels: PromotionLabelsResponse?
)
