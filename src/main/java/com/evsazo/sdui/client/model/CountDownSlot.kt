/*
 * Wraps one CountDownBanner as a Slot, supplying the id, paddings and inView event that Slot
 * declares.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CountDownSlot(
    @Json(name = "id")
    override val id: String,
    @Json(name = "paddings")
    override val paddings: Paddings? = null,
    @Json(name = "inView")
    override val inView: Event? = null,
    @Json(name = "banner")
    val banner: CountDownBanner,
) : Slot()
