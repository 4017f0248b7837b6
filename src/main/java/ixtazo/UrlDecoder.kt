/*
 * Percent-decodes a URL as UTF-8. It logs the error and returns null when an escape is malformed.
 */
package ixtazo

import java.net.URLDecoder
import logging.Logger

object UrlDecoder {
    fun decode(url: String): String? {
        return try {
            URLDecoder.decode(url, "UTF-8")
        } catch (ex: IllegalArgumentException) {
            Logger.error("Failed to decode URL: $url", ex)
            null
        }
    }
}
