package com.evsazo.sdui.client.model

import serialization.FieldName

/**
 * Only style is required. Width and height stay null when omitted.
 */
data class ColumnSpecs (
    @FieldName(name = "style") val style: Style,
    @FieldName(name = "width") val width: Size? = null,
    @FieldName(name = "height") val height: Size? = null
) {
    enum class Style {
        DEFAULT,
        PANEL
    }
}
