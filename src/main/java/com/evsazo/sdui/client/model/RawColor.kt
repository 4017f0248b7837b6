/*
 * A color given only as light and dark strings, with no name attached.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class RawColor(
    @Json(name = "light") override val light: String,
    @Json(name = "dark") override val dark: String
) : SDUIColor()
