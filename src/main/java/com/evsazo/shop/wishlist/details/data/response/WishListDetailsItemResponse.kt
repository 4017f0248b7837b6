/*
 * Describes one wish list entry as an immutable data class. It combines plain fields with nested
 * product response types for pricing, delivery, promotions, scarcity, selection and seller.
 */
package com.evsazo.shop.wishlist.details.data.response

import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.ProductDeliveryInfoResponse
import com.evsazo.shop.product.data.response.ProductScarcityResponse
import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

/**
 * Only id, title, deliveryDescription, the three flags and tags are non-null, so code reading any
 * other field must handle null. Generated equality compares every field, and it compares tags
 * element by element.
 */
data class WishListDetailsItemResponse(
    val id:String,
    val offerId:String?,
    val title:String,
    val subtitle:String?,
    val imageUrl:String?,
    val deliveryDescription:String,
    val deliveryInfo:ProductDeliveryInfoResponse?,
    val reviewsCountLabel:String?,
    val rating:Int?,
    val explicitContent: Boolean,
    val preOrderable: Boolean,
    val orderable: Boolean,
    val pricing: PricingResponse?,
    val promotionLabels:PromotionLabelsResponse?,
    val scarcity:ProductScarcityResponse?,
    val selectProduct:SelectProductResponse?,
    val seller:SellerResponse?,
    val tags:List<ProductTagResponse>
)
