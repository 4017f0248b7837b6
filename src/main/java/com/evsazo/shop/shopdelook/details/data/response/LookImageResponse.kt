/*
 * Carries an image URL and an orientation that may be null.
 */
package com.evsazo.shop.shopdelook.details.data.response

data class LookImageResponse(
    val url: String,
    val orientation: String?
)
