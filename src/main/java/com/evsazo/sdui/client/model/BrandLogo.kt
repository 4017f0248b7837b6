/*
 * Pairs a logo image with an optional click event.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class BrandLogo(
    @Json(name = "logo") val logo: Image,
    @Json(name = "onClick") val onClick: Event? = null
)
