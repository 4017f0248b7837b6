/*
 * Wraps a single animation variant that the JSON picks by name.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Animation(
    @Json(name = "variant")
    val variant: Variant,
) {
    enum class Variant {
        DEFAULT,
        BOL_LOGO_ROCKET,
    }
}
