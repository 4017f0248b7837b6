/*
 * Moshi-bound list entry that carries only a slot ID string.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ListItem(
    @Json(name = "slotId") val slotId: String,
)
