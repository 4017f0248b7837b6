/*
 * Turns an incoming link into an Intent through UrlParser. If the link has an af_dp query
 * parameter, that value is opened in place of the full link.
 */
package deeplink2

import android.app.Activity
import android.content.Intent
import app.url.UrlParser
import app.url.getQueryParam
import java.net.URL

class DeepLinkHandler(private val urlParser: UrlParser) {

    fun createIntent(activity: Activity, url: String): Intent? {
        // If parsing fails or gives no parameter, the raw url is used as it stands.
        val uri = extractDeepLinkParam(url) ?: url
        return urlParser.createIntentForUrl(activity, uri, shouldIgnoreAllowList = false)
    }

    /**
     * This is a case-sensitive prefix match against the single configured domain.
     */
    fun isOneLinkUrl(url: String) = url.startsWith(AF_DOMAIN)

    private fun extractDeepLinkParam(url: String): String? {
        // runCatching turns a malformed URL, such as a string without a scheme, into null instead
        // of throwing.
        return runCatching {
            URL(url).getQueryParam(DEEP_LINK)
        }.getOrNull()
    }

    companion object {
        private const val AF_DOMAIN_PROD = "https://shop.onelink.example"
        private const val AF_DOMAIN = AF_DOMAIN_PROD
        private const val DEEP_LINK = "af_dp"
    }
}
