package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * itemSpacing and itemWidth are required Ints with no default. Nothing here limits their range, so
 * zero or negative values pass.
 */
data class SolraTroSlot(
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "brands") val brands: List<BrandLogo>,
    @FieldName(name = "title") val title: Text? = null,
    @FieldName(name = "itemSpacing") val itemSpacing: Int,
    @FieldName(name = "itemWidth") val itemWidth: Int
) : Slot()
