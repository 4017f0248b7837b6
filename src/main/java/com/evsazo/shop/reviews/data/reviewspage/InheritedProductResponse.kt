/*
 * Holds a product's required id and title, with an image URL that may be null.
 */
package com.evsazo.shop.reviews.data.reviewspage

data class InheritedProductResponse(
    val id: String,
    val title: String,
    val imageUrl: String?,
)
