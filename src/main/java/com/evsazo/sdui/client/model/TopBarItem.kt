/*
 * One top bar entry that refers to a slot by its id.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class TopBarItem(
    @Json(name = "slotId") val slotId: String
)
