/*
 * Slot model for a divider: a required dividerType on top of the shared id, paddings and inView
 * fields.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class DividerSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "dividerType") val dividerType: DividerType,
) : Slot() {

    /**
     * Width styles a divider may take.
     */
    enum class DividerType {
        FULL_WIDTH,
        INSET_LEFT,
        INSET,
    }
}
