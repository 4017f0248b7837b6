package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Holds only a slotId reference, not the referenced slot's content.
 */
data class TopBarItem(
    @FieldName(name = "slotId") val slotId: String
)
