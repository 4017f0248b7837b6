/*
 * Moshi model for a discount's price and description strings, both optional.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class DiscountLabel(
    @Json(name = "price") val price: String? = null,
    @Json(name = "description") val description: String? = null,
)
