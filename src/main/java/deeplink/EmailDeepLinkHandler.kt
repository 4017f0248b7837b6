/*
 * Turns an incoming URL into an Intent by trying email links first, then OneLink links, then the
 * general URL parser; the first match wins. If the result is an in-app browser intent whose target
 * URL is on the block list, it is dropped and the caller receives null.
 */
package deeplink

import android.app.Activity
import android.content.Intent
import app.email.routing.SelligentLogger
import app.email.routing.UrlIntentResolver
import app.url.UrlParser
import deeplink2.DeepLinkHandler

class EmailDeepLinkHandler(
    private val emailDeepLinkParser: UrlIntentResolver,
    private val emailDeepLinkTracker: SelligentLogger,
    private val oneLinkUrlParser: DeepLinkHandler,
    private val urlParser: UrlParser,
    private val blockList: BlockList
) {
    fun resolveIntent(activity: Activity, url: String, originalIntent: Intent): Intent? {
        val resolvedIntent = if (emailDeepLinkParser.isEmailUrl(url)) {
            // Tracking is sent before resolving, so it is sent even when resolution yields null.
            emailDeepLinkTracker.sendTrackingUrl(url)
            emailDeepLinkParser.resolveIntent(activity, url)
        } else if (oneLinkUrlParser.isOneLinkUrl(url)) {
            oneLinkUrlParser.createIntent(activity, url)
        } else {
            urlParser.createIntentForUrl(activity, url, previousIntent = originalIntent, shouldIgnoreAllowList = false)
        }
        return resolvedIntent?.let {
            if (it.isInAppBrowserIntent()) {
                val checkUrl = it.extractUrl()
                println("Checking $checkUrl")
                // An in-app browser intent with no URL in either extra is kept.
                if (checkUrl != null && blockList.isBlocked(checkUrl)) {
                    null
                } else {
                    it
                }
            } else {
                it
            }
        }
    }

    private fun Intent.isInAppBrowserIntent(): Boolean =
        this.action == "ACTION_GO_TO_INAPP_BROWSER" ||
            this.action == "OpenUrl"

    /**
     * Reads the ACTION_GO_TO_INAPP_BROWSER_URL extra first and falls back to url.
     */
    private fun Intent.extractUrl(): String? =
        this.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL") ?: this.getStringExtra("url")
}
