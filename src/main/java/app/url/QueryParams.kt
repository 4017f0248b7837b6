/*
 * Parses a raw query string into a map from decoded names to decoded values. Names are lowercased,
 * so callers of URL.getQueryParam must look names up in lowercase.
 */
package app.url

import logging.Logger
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder

private fun decodeQueryComponent(s: String?, forceLowerCase: Boolean = false): String? {
    var ret: String? = s
    try {
        // A malformed escape such as "%zz" throws IllegalArgumentException. The raw input is then
        // returned unchanged and is not lowercased.
        val decoded = URLDecoder.decode(s, "UTF-8")
        ret = if(forceLowerCase) decoded.lowercase() else decoded
    } catch (e: UnsupportedEncodingException) {
        Logger.logException(e)
        ret = null
    } catch (e: IllegalArgumentException) {
        // Log and fallback to raw value
        Logger.logException(e)
    }

    return ret
}

fun URL.getQueryParam(paramName: String): String? {
    return parseQuery(this.query)[paramName]
}

fun parseQuery(query: String?): Map<String?, String?> {
    val queryParams = mutableMapOf<String?, String?>()
    query?.let {
        val queryStrings = query.split("&")
        for (pair in queryStrings) {
            val idx = pair.indexOf("=")
            // Pairs without "=" or with an empty value are dropped, and a repeated name keeps its
            // last value: "A=1&b=&c&a=2" gives {a=2}.
            if ((idx != -1) && (idx + 1 < pair.length)) {
                val name = decodeQueryComponent(pair.substring(0, idx), true)
                val value = decodeQueryComponent(pair.substring(idx + 1))
                if ((name != null) && (value != null)) {
                    queryParams[name] = value
                }
            }
        }
    }

    return queryParams
}
