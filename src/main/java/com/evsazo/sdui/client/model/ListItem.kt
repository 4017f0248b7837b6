package com.evsazo.sdui.client.model

import json.JsonName

/**
 * Holds a slotId string, not a Slot instance.
 */
data class ListItem(
    @JsonName(name = "slotId") val slotId: String,
)
