/*
 * Describes a catalog slot that pairs a required image and product list with an optional title,
 * subtitle, background colour, more button and layout variant.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CatalogSlot (
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "image") val image: Image,
    @Json(name = "moreButton") val moreButton: Button? = null,
    @Json(name = "products") val products: List<Product>,
    @Json(name = "variant") val variant: Variant? = null
) : Slot() {
    enum class Variant {
        DEFAULT,
        IMAGE_ON_RIGHT
    }
}
