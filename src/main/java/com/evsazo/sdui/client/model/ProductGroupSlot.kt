/*
 * Maps a product group slot from JSON through Moshi; besides the shared Slot fields, only products
 * has no default, so it must be present.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ProductGroupSlot(
    @Json(name = "id") override val id: String,
    @Json(name = "paddings") override val paddings: Paddings? = null,
    @Json(name = "inView") override val inView: Event? = null,
    @Json(name = "title") val title: Text? = null,
    @Json(name = "subtitle") val subtitle: Text? = null,
    @Json(name = "products") val products: List<Product>,
    @Json(name = "moreButton") val moreButton: Button? = null,
    @Json(name = "variant") val variant: Variant? = null
) : Slot() {

    /**
     * The slot's variant field is nullable, so a missing variant stays null rather than becoming
     * DEFAULT.
     */
    enum class Variant {
        DEFAULT,
        GRID
    }
}
