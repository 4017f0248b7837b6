/*
 * Moshi-bound pair of a required default layout and an optional large one.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Layouts(
    @Json(name = "default") val default: Layout,
    @Json(name = "large") val large: Layout? = null,
)
