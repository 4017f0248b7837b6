/*
 * A Slot subtype that pairs a required image and background color with optional title, subtitle,
 * brand logo and layout settings. Each property is read from the JSON key named in its annotation.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class JaldaVexSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "image") val image: Image,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "brandLogo") val brandLogo: Image? = null,
    @Json(name = "brandLogoAxis") val brandLogoAxis: Axis? = null,
    @Json(name = "variant") val variant: Variant? = null
) : Slot() {
    /**
     * Choices for brandLogoAxis, which may itself be null.
     */
    enum class Axis {
        HORIZONTAL, VERTICAL
    }

    /**
     * Choices for variant, which may also be null.
     */
    enum class Variant {
        CONTAINED, UNCONTAINED
    }
}
