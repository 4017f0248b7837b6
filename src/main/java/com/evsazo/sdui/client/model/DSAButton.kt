/*
 * Moshi model pairing a button's label text with its click event.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class DSAButton(
    @Json(name = "text") val text: Text,
    @Json(name = "onClick") val onClick: Event,
)
