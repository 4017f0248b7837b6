package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Top bar items reference other slots by slotId instead of embedding them.
 */
data class SlotTopBar(
    @FieldName(name = "items") val items: List<TopBarItem>
) : TopBar()
