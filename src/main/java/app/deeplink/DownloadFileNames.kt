/*
 * Derives a download's file name and extension from link attributes. When an attribute is null,
 * empty or only whitespace, a default chosen by subType is used instead.
 */
package app.deeplink

import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

fun ParseResult.getFileNameExtension(subType: String?): String {
    // For example, an 'ebook' subType with no fileExtension yields 'acsm', and any other subType
    // yields 'pdf'.
    return getStringAttribute("fileExtension")
        .fallbackIfBlank(
            if (subType == "ebook") {
                "acsm"
            } else {
                "pdf"
            }
        )
}

fun ParseResult.getDownloadFileName(subType: String?): String {
    return getStringAttribute("fileName")
        .fallbackIfBlank(
            when (subType) {
                "returnLabel" -> "retouretiket"
                "invoice" -> "factuur"
                "ebook" -> "ebook"
                else -> "webshop download" // default fallback
            }
        )
}

private fun String?.fallbackIfBlank(fallback: String): String =
    if (this.isNullOrBlank()) {
        fallback
    } else {
        this
    }
