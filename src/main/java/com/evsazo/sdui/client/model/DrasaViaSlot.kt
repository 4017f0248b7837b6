/*
 * A Slot subtype with a required brand list and an optional title and subtitle; each property is
 * read from the JSON key named in its annotation.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class DrasaViaSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "brands") val brands: List<Brand>
) : Slot()
