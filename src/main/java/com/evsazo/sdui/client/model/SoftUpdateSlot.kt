/*
 * Slot holding a title, a subtitle and a background color, with an optional button.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class SoftUpdateSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text,
    @Json(name = "subtitle") val subtitle: Text,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor,
    @Json(name = "button") val button: Button? = null,
) : Slot()
