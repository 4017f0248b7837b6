/*
 * Moshi-mapped button colours for background and border, both optional.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ButtonStyle (
    @Json(name = "backgroundColor") val backgroundColor: SDUIColor? = null,
    @Json(name = "borderColor") val borderColor: SDUIColor? = null
)
