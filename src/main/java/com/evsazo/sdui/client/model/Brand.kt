/*
 * Groups a required filter Button with a required products list, both decoded by Moshi.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Brand(
    @Json(name = "filter") val filter: Button,
    @Json(name = "products") val products: List<Product>,
)
