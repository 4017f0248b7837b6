package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Only id and products are required. A null variant stays null and is not turned into DEFAULT, so
 * renderers must choose a fallback.
 */
data class ProductGroupSlot(
    @g_2(name = "id") override val id: String,
    @g_2(name = "paddings") override val paddings: Paddings? = null,
    @g_2(name = "inView") override val inView: Event? = null,
    @g_2(name = "title") val title: Text? = null,
    @g_2(name = "subtitle") val subtitle: Text? = null,
    @g_2(name = "products") val products: List<Product>,
    @g_2(name = "moreButton") val moreButton: Button? = null,
    @g_2(name = "variant") val variant: Variant? = null
) : Slot() {

    enum class Variant {
        DEFAULT,
        GRID
    }
}
