/*
 * Internal Moshi model for an editorial slot: a required title and image, with an optional
 * subtitle, description, background colour, up to two action buttons and a layout variant, on top
 * of the common Slot fields.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

internal data class EditorialSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "description") val description: Text? = null,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "image") val image: Image,
    @Json(name = "primaryAction") val primaryAction: Button? = null,
    @Json(name = "secondaryAction") val secondaryAction: Button? = null,
    @Json(name = "variant") val variant: Variant? = null,
) : Slot() {

    /**
     * Layout options selected through the optional variant field.
     */
    enum class Variant {
        DEFAULT,
        IMAGE_ON_RIGHT,
    }
}
