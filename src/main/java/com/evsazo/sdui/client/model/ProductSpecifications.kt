/*
 * Holds two optional product flags, each defaulting to null when its JSON key is absent.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ProductSpecifications(
    @Json(name = "isExplicit") val isExplicit: Boolean? = null,
    @Json(name = "isEBook") val isEBook: Boolean? = null,
)
