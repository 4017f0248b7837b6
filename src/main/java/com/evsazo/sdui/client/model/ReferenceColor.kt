/*
 * A color with light and dark strings plus a name; all three JSON keys are required non-null
 * strings.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ReferenceColor(
    @Json(name = "light") override val light: String,
    @Json(name = "dark") override val dark: String,
    @Json(name = "name") val name: String
) : SDUIColor()
