package com.evsazo.sdui.client.model

import serialization.FieldName

/**
 * Only image and products have no default, so they must be supplied. The nullable variant stays
 * null when absent rather than falling back to DEFAULT.
 */
data class CatalogSlot (
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text? = null,
    @FieldName(name = "subtitle") val subtitle: Text? = null,
    @FieldName(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @FieldName(name = "image") val image: Image,
    @FieldName(name = "moreButton") val moreButton: Button? = null,
    @FieldName(name = "products") val products: List<Product>,
    @FieldName(name = "variant") val variant: Variant? = null
) : Slot() {
    enum class Variant {
        DEFAULT,
        IMAGE_ON_RIGHT
    }
}
