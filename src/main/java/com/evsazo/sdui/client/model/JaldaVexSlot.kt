package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * image and backgroundColor are required. The title, subtitle, brand logo, logo axis and variant
 * all default to null.
 */
data class JaldaVexSlot(
    @FieldName(name = "id") override val id: String,
    @FieldName(name = "paddings") override val paddings: Paddings? = null,
    @FieldName(name = "inView") override val inView: Event? = null,
    @FieldName(name = "title") val title: Text? = null,
    @FieldName(name = "image") val image: Image,
    @FieldName(name = "backgroundColor") val backgroundColor: SDUIColor,
    @FieldName(name = "subtitle") val subtitle: Text? = null,
    @FieldName(name = "brandLogo") val brandLogo: Image? = null,
    @FieldName(name = "brandLogoAxis") val brandLogoAxis: Axis? = null,
    @FieldName(name = "variant") val variant: Variant? = null
) : Slot() {
    /**
     * brandLogoAxis defaults to null, so readers must handle a missing axis as well as these two
     * values.
     */
    enum class Axis {
        HORIZONTAL, VERTICAL
    }

    enum class Variant {
        CONTAINED, UNCONTAINED
    }
}
