/*
 * Holds a look's creative, which is a name paired with one image.
 */
package com.evsazo.shop.shopdelook.details.data.response

data class LookCreativeResponse(
    val name: String,
    val image: LookImageResponse
)
