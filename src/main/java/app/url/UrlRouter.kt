/*
 * Opens a UrlEvent by asking UrlParser for an intent, with the allow list enforced, and handing
 * that intent to UrlRedirect. A URL that cannot be parsed is reported as an error instead.
 */
package app.url

import android.content.Context
import logging.Logger

class UrlRouter(private val urlParser: UrlParser, private val urlRedirect: UrlRedirect) : UrlRouter2 {
    override fun open(context: Context, url: UrlEvent) = urlParser.createIntentForUrl(
        context = context,
        uriString = url.url,
        profileIdForGiftCardHint = url.m2HookId,
        abTest = url.extraTestValues,
        shouldIgnoreAllowList = false
    )?.let {
        urlRedirect.handleIntent(it)
    } ?: Logger.reportError(IllegalArgumentException("Unable to parse url: $url"))
}
