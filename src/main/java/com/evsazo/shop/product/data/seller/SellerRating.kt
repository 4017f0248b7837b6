/*
 * Groups six nullable rating strings, each defaulting to null, so a seller's rating can omit any
 * of them.
 */
package com.evsazo.shop.product.data.seller

data class SellerRating(
    val ratingMethod: String? = null,
    val sellerRating: String? = null,
    val productInformationRating: String? = null,
    val deliveryTimeRating: String? = null,
    val shippingRating: String? = null,
    val serviceRating: String? = null
)
