/*
 * Describes one product entry in a history list as an immutable data class. It reuses the shop's
 * product response types for delivery, pricing, promotion labels, selection and stock scarcity.
 * The class holds data only, and its equality and copy behavior come from being a data class.
 */
package com.evsazo.shop.producthistory.response

import com.evsazo.shop.product.data.delivery.InStockResponse
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.ProductDeliveryInfoResponse
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Only id, title, deliveryDescription, the boolean flags and tags are non-nullable, so callers
 * must always supply them. The tags list may still be empty.
 */
data class ProductHistoryItemResponse(
    val id: String,
    val offerId: String?,
    val title: String,
    val subtitle: String?,
    val rating: Int?,
    val reviewsCountLabel: String?,
    val imageUrl: String?,
    val price: String?,
    val listPrice: String?,
    val deliveryInfo: ProductDeliveryInfoResponse?,
    val deliveryDescription: String,
    val preOrderable: Boolean,
    val orderable: Boolean,
    val deliverable: Boolean,
    val condition: String?,
    val secondHand: Boolean,
    val ebook: Boolean,
    val audiobook: Boolean,
    val download: Boolean,
    val explicitContent: Boolean,
    val borrowable: Boolean,
    val pricing: PricingResponse?,
    val promotionLabels: PromotionLabelsResponse?,
    val selectProduct: SelectProductResponse?,
    val scarcity: InStockResponse?,
    val tags: List<ProductTagResponse>
)
