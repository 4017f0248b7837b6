/*
 * Turns a tracking link into an Intent for the target url embedded in it. resolveIntent reads the
 * target from the "context" query parameter and copies the other tracking parameters onto it. It
 * then opens an internal host in the app through UrlParser, or an allowed email domain in an
 * external browser. Any other host, or a url that cannot be parsed, yields null.
 */
package app.email.routing

import android.app.Activity
import android.content.Intent
import app.settings.RemoteSettings
import app.url.UrlParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlIntentResolver(
    private val urlParser: UrlParser,
    private val remoteSettings: RemoteSettings,
    private val externalBrowserIntentCreator: ExternalBrowserIntentCreator
) {

    fun resolveIntent(activity: Activity, url: String): Intent? {
        val trackingUrl = url.toHttpUrlOrNull() ?: return null
        val emailUrl =
            trackingUrl.queryParameter("context")?.toHttpUrlOrNull() ?: return null

        return emailUrl.newBuilder()
            .copyFilteredParams(trackingUrl)
            .build()
            .let {
                when {
                    // Internal hosts are checked first, because the www hosts also end with the
                    // allowed ".store.example" entry.
                    it.isInternalHost() -> activity.buildInternalIntent(it)
                    it.isEmailDomain() -> buildExternalBrowserIntent(it)
                    else -> null
                }
            }
    }

    fun isEmailUrl(url: String): Boolean {
        // This needs an exact host match, unlike the suffix match used for allowed domains.
        return url.toHttpUrlOrNull()?.host == "email.store.example"
    }

    // Carries the query parameters of the tracking url over, except the target and the ID
    private fun HttpUrl.Builder.copyFilteredParams(sourceUrl: HttpUrl): HttpUrl.Builder {
        sourceUrl.queryParameterNames
            .filterNot { it in listOf("context", "ID") }
            .forEach { name ->
                sourceUrl.queryParameterValues(name).forEach { value ->
                    addQueryParameter(name, value)
                }
            }

        return this
    }

    private fun HttpUrl.isInternalHost() =  internalDomains.any { it == host }

    /**
     * A leading dot limits an entry to subdomains: ".store.example" matches "m.store.example" but
     * not "store.example".
     */
    private fun HttpUrl.isEmailDomain(): Boolean =
        getAllowedEmailDomains().any { host.endsWith(it, ignoreCase = true) }

    /**
     * The remote value is one string joined by DOMAIN_DELIMITER. The default is the built-in list
     * joined the same way, so splitting it restores that list.
     */
    private fun getAllowedEmailDomains() =
        remoteSettings.getString("android_config_whitelisted_email_domains", defaultEmailDomains)
            .split(DOMAIN_DELIMITER)

    private fun Activity.buildInternalIntent(url: HttpUrl) =
        urlParser.createIntentForUrl(this, url.toString(), shouldIgnoreAllowList = false)

    private fun buildExternalBrowserIntent(url: HttpUrl): Intent =
        externalBrowserIntentCreator.createBrowserIntent(url.toString())

    private companion object {
        val internalDomains = listOf("store.example", "www.store.example", "www.test2.store.example", "www.acc2.store.example")
        const val DOMAIN_DELIMITER = "<>"
        val defaultEmailDomains = listOf(
            "feedback.closealert.com",
            ".facebook.com",
            ".twitter.com",
            ".youtube.com",
            ".ah.nl",
            "app.appsflyer.com",
            ".kieskeurig.nl",
            ".trustpilot.nl",
            ".store.example",
        ).joinToString(separator = DOMAIN_DELIMITER)
    }
}
