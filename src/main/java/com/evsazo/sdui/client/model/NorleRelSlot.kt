/*
 * Banner slot decoded by Moshi, with banners, an optional title, subtitle and background colour,
 * and an optional Variant. Unlike BannerGridSlot, it has no column count or spacing fields.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class NorleRelSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "banners") val banners: List<Banner>,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "variant") val variant: Variant? = null,
) : Slot() {
    /**
     * Moshi matches the JSON string to these constant names, and variant stays null when its key
     * is absent.
     */
    enum class Variant {
        DEFAULT,
        PAGER_CAROUSEL,
        GROUPED,
        CAROUSEL,
        GRID,
    }
}
