/*
 * Checks URLs against a block list that is read once from remote settings as entries separated by
 * "<>", with blank entries dropped.
 */
package deeplink

import app.settings.RemoteSettings
import java.net.URLDecoder

class UrlBlockList(private val remoteSettings: RemoteSettings) : BlockList {

    private val blockedUrls by lazy {
        remoteSettings.getString("global_config_blocked_urls")
            .split("<>")
            .filter { it.isNotBlank() }
    }

    /**
     * Decodes repeatedly until the string stops changing, so "a%2520b" becomes "a%20b" and then "a
     * b" before a whole-string, case-insensitive comparison. A malformed encoding stays unchanged
     * and ends the recursion.
     */
    override fun isBlocked(url: String): Boolean {
        val decodedUrl = url.decodeUrl()
        return if (decodedUrl == url) {
            blockedUrls.any { url.equals(it, ignoreCase = true) }
        } else {
            isBlocked(decodedUrl)
        }
    }

    private fun String.decodeUrl(): String = try {
        URLDecoder.decode(this, Charsets.UTF_8.name())
    } catch (e: IllegalArgumentException) {
        this
    }
}
