/*
 * Slot of cards where id, cards and backgroundColor have no defaults, while the inherited paddings
 * and inView default to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class LorsarioGridSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "cards") val cards: List<LorsarioCard>,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor,
) : Slot()
