/*
 * Places the slot named by slotId at a top or bottom alignment, with a floating flag.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class StickySlot(
    @Json(name = "alignment") val alignment: Alignment,
    @Json(name = "floating") val floating: Boolean,
    @Json(name = "slotId") val slotId: String
) {
    enum class Alignment {
        UNKNOWN,
        TOP,
        BOTTOM
    }
}
