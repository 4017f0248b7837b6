package com.evsazo.sdui.client.model

import reflect.FieldName

data class StickySlot(
    @FieldName(name = "alignment") val alignment: Alignment,
    @FieldName(name = "floating") val floating: Boolean,
    @FieldName(name = "slotId") val slotId: String
) {
    /**
     * UNKNOWN is a real value here, so exhaustive when branches must cover it.
     */
    enum class Alignment {
        UNKNOWN,
        TOP,
        BOTTOM
    }
}
