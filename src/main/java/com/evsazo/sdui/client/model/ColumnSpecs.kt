/*
 * Layout specs for a column: a required style plus optional width and height sizes.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ColumnSpecs (
    @Json(name = "style") val style: Style,
    @Json(name = "width") val width: Size? = null,
    @Json(name = "height") val height: Size? = null
) {
    enum class Style {
        DEFAULT,
        PANEL
    }
}
