/*
 * Turns an HTML page title into plain text and returns the first non-blank, pipe-separated segment
 * that is not one of the generic labels listed below.
 */
package app.webview

import androidx.core.text.HtmlCompat

class PageTitleParser : TitleParser {

    override fun extractTitle(title: String): String {
        val spannedTitle = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        // "Shoes | Account" gives "Shoes"; if no segment qualifies, the result is an empty string.
        return spannedTitle.split("|")
            .map { it.trim() }
            .firstOrNull {
                it.isNotBlank() && it !in listOf(
                    "Account",
                    "Compte",
                    "shop.example",
                )
            }.orEmpty()
    }
}
