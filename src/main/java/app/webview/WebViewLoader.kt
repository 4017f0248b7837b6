/*
 * Loads shop URLs into a given WebView with identifying headers and refuses any other URL. loadUrl
 * validates the URL, may append the navigation context's hook id, then sends freshly built
 * headers.
 */
package app.webview

import android.webkit.WebView
import app.device.DeviceInfo
import app.navigation6.NavigationContext
import app.session.SessionManager
import app.url.isWebshopUrl
import dagger.Reusable
import java.net.URI
import javax.inject.Inject
import logging.Logger

@Reusable
class WebViewLoader @Inject constructor(
    private val device: DeviceInfo,
    private val sessionManager: SessionManager
) {

    private fun buildHeaders(): Map<String, String> {
        // Rebuilt on each load, so the session header is present only while sessionManager returns
        // an id.
        return buildMap {
            put("X-BOL-UUID", "${device.installationId};android-app-id;ofc-consent-v1")
            sessionManager.sessionId()
                ?.let { put(SESSION_HEADER, it) }
        }
    }

    fun loadUrl(webView: WebView, url: String, navigationContext: NavigationContext? = null) {
        // Throws IllegalArgumentException before anything loads, so the caller must handle foreign
        // URLs itself.
        if (!url.isWebshopUrl()) {
            throw IllegalArgumentException("Do not open non-shop.example URLs in an internal WebView: $url")
        }
        webView.loadUrl(url.appendM2HookId(navigationContext), buildHeaders())
    }

    private companion object {

        const val SESSION_HEADER = "X-Bol-Shopping-Session-Id"

        fun String.appendM2HookId(navigationContext: NavigationContext?): String {
            val m2HookId = navigationContext?.m2HookId
            return if (contains("bltgh=").not() && m2HookId != null) {
                try {
                    val bltgh = "bltgh=$m2HookId"
                    if (URI.create(this).query == null) "$this?$bltgh" else "$this&$bltgh"
                } catch (illegalArgumentException: IllegalArgumentException) {
                    Logger.error(
                        illegalArgumentException,
                        "Tried appending m2 hook id to invalid url: $this",
                    )
                    this
                }
            } else {
                this
            }
        }
    }
}
