/*
 * Describes a button with required text and click event and an optional style.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Button(
    @Json(name = "buttonStyle") val buttonStyle: ButtonStyle? = null,
    @Json(name = "text") val text: Text,
    @Json(name = "onClick") val onClick: Event
)
