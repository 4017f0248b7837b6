/*
 * Classifies URIs by scheme and host, and turns strings into URIs. Every check ignores case and
 * treats a missing host or scheme as no match.
 */
package app.url

import logging.Logger
import java.net.URI
import java.net.URISyntaxException

/**
 * Matches whole hosts such as "shop.example", "acc2.shop.example" or
 * "x.feature.test2.shop.example". The anchors make contains act as a full match.
 */
private val testHostPattern = Regex(
    pattern = """^(www\.)?(((.*(\.feature|team1)\.)?test|acc)2\.)?shop\.example$""",
    option = RegexOption.IGNORE_CASE
)

/**
 * Accepts the bare domain or any subdomain of it, so "a.b.shop.example" matches but
 * "shop.example.org" does not.
 */
private val webshopHostPattern = Regex(
    pattern = """^(.*\.)?shop\.example$""",
    option = RegexOption.IGNORE_CASE
)

private val allowedSchemes = listOf("file", "ftp", "http", "https", "jar")

fun URI.getQueryParams(): Map<String?, String?> {
    return parseQuery(this.rawQuery)
}

fun URI.isAppScheme(): Boolean {
    return this.scheme.equals("shopapp", ignoreCase = true)
}

fun URI.isWebshopHost(): Boolean {
    return this.host?.contains(webshopHostPattern) ?: false

}

fun URI.isWebshopTestHost(): Boolean {
    // Matches the test and acceptance hosts, and also the production host itself.
    return this.host?.contains(testHostPattern) ?: false
}

fun URI.isWebScheme(): Boolean {
    return allowedSchemes.any {
        it.equals(scheme, ignoreCase = true)
    }
}

fun URI.isIntentScheme(): Boolean {
    return this.scheme.equals("intent", ignoreCase = true)
}

fun URI.isTelScheme(): Boolean {
    return this.scheme.equals("tel", ignoreCase = true)
}

@Throws(URISyntaxException::class)
fun String.toUri(): URI {
    return URI(this)
}

/**
 * Unlike toUri, a malformed string is logged and returned as null instead of thrown.
 */
fun String.toUriOrNull(): URI? {
    return try {
        return this.toUri()
    } catch (exception: URISyntaxException) {
        Logger.logExceptionWithMessage(exception, "Invalid uri: $this")
        null
    }
}
