/*
 * Models one product entry in a wish list, combining seller, pricing, delivery, promotion, tag and
 * stock data held in nested response types.
 */
package com.evsazo.shop.wishlist.overview.data.model

import com.evsazo.shop.product.data.delivery.InStockResponse
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.ProductDeliveryInfoResponse
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Every field may be null except the nine Boolean flags (borrowable is the one nullable Boolean),
 * so consumers must handle an absent id, offerId, rating, seller or tag list.
 */
data class WishListProductResponse(
        val id: String?,
        val offerId: String?,
        val condition: String?,
        val deliveryInfo: ProductDeliveryInfoResponse?,
        val deliveryDescription: String?,
        val imageUrl: String?,
        val fullfillmentMethod: String?,
        val subtitle: String?,
        val title: String?,
        val rating: Int?,
        val audiobook: Boolean,
        val borrowable: Boolean?,
        val deliverable: Boolean,
        val download: Boolean,
        val ebook: Boolean,
        val explicitContent: Boolean,
        val orderable: Boolean,
        val preOrderable: Boolean,
        val replenishable: Boolean,
        val secondHand: Boolean,
        val pricing: PricingResponse?,
        val promotionLabels: PromotionLabelsResponse?,
        val scarcity: InStockResponse?,
        val selectProduct: SelectProductResponse?,
        val seller: WishListSellerResponse?,
        val tags: List<ProductTagResponse>?
)
