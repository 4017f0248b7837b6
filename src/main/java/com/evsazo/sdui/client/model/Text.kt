/*
 * A string to show, with an optional content type, style and maximum line count.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Text(
    @Json(name = "text") val text: String,
    @Json(name = "contentType") val contentType: ContentType? = null,
    @Json(name = "style") val style: TextStyle? = null,
    @Json(name = "maxLines") val maxLines: Int? = null
) {
    /**
     * Tells how to read text: as plain text, markdown or HTML.
     */
    enum class ContentType {
        PLAIN,
        MARKDOWN,
        HTML
    }
}
