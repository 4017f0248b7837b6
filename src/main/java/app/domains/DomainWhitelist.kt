/*
 * Decides whether a URI's host falls under a list of allowed domains taken from remote settings.
 * The list is parsed once, on first use. An entry with a leading dot matches any host ending with
 * it, and a bare entry matches the exact host or its subdomains, all ignoring case.
 */
package app.domains

import app.settings.RemoteSettings
import java.net.URI

class DomainWhitelist(
    private val remoteSettings: RemoteSettings,
) : UriFilter {
    private val whitelistedDomains: List<String> by lazy {
        // The remote setting holds the domains as one string separated by "<>"
        val encodedDomains = remoteSettings.getString(
            "android_config_whitelisted_domains",
            "feedback.closealert.com<>.facebook.com<>.twitter.com<>.youtube.com<>.ah.nl"
                    + "<>app.appsflyer.com<>.kieskeurig.nl<>.trustpilot.nl<>.shop.example<>links.shop.example"
                    + "<>.bestewinkelketen.be<>play.google.com")
        // Blank pieces are dropped, so a trailing or doubled separator adds no empty entry.
        encodedDomains.split("<>").filter(String::isNotBlank)
    }

    override fun shouldHandleUri(uri: URI): Boolean {
        // URIs without a host, such as relative ones, are never handled.
        val host = uri.host ?: return false
        return whitelistedDomains.any { matchesDomain(host, it) }
    }

    private fun matchesDomain(host: String, domain: String): Boolean =
        if (domain.startsWith(".")) {
            host.endsWith(domain, ignoreCase = true)
        } else {
            // Prefixing the dot keeps "play.google.com" from matching "xplay.google.com" while
            // still matching "m.play.google.com".
            host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
        }

    companion object
}
