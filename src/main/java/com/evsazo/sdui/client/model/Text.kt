package com.evsazo.sdui.client.model

import reflect.FieldName

/**
 * Only text is required; contentType, style and maxLines default to null when omitted.
 */
data class Text(
    @FieldName(name = "text") val text: String,
    @FieldName(name = "contentType") val contentType: ContentType? = null,
    @FieldName(name = "style") val style: TextStyle? = null,
    @FieldName(name = "maxLines") val maxLines: Int? = null
) {
    enum class ContentType {
        PLAIN,
        MARKDOWN,
        HTML
    }
}
