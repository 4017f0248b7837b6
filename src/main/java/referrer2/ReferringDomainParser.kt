/*
 * Decides whether a referral came from a search engine by comparing the referrer's domain against
 * a host list from remote settings, with a built-in fallback.
 */
package referrer2

import app.settings.RemoteSettings
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ReferringDomainParser(private val remoteSettings: RemoteSettings) {
    private val seoHosts: List<String>
        get() = remoteSettings.getString(
            key = "android_config_whitelisted_seo_hosts",
            defaultValue = DEFAULT_SEO_HOSTS
        ).split("<>")

    fun isSeoReferrer(referrer: String?, referrerCode: String?) =
        if (referrer == null || referrerCode != null) {
            false
        } else {
            // Exact match of the first dot-separated segment against the host list.
            val referringDomain = referrer.toHttpUrlOrNull()?.topPrivateDomain()?.split(".")?.first()
            referringDomain != null && seoHosts.any { it == referringDomain }
        }

    companion object {
        private val DEFAULT_SEO_HOSTS = listOf(
            "google",
            "bing",
            "duckduckgo",
            "yahoo",
            "ecosia",
            "ask"
        ).joinToString("<>")
    }
}
