/*
 * Slot decoded by Moshi that holds one required banner, along with its overridden id, paddings and
 * inView.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class BannerSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "banner") val banner: Banner,
) : Slot()
