package com.evsazo.sdui.client.model

import json.JsonName

/**
 * Unlike the card's, backgroundColor here has no default and cannot be null; every grid slot must
 * set it.
 */
data class LorsarioGridSlot(
    @JsonName(name = "id") override val id: String,
    @JsonName(name = "paddings") override val paddings: Paddings? = null,
    @JsonName(name = "inView") override val inView: Event? = null,
    @JsonName(name = "cards") val cards: List<LorsarioCard>,
    @JsonName(name = "backgroundColor") val backgroundColor: SDUIColor,
) : Slot()
