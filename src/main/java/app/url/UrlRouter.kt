package app.url

import android.content.Context
import logging.Logger

class UrlRouter(private val urlParser: UrlParser, private val urlRedirect: UrlRedirect) : UrlRouter2 {
    /**
     * A url the parser rejects (null) is reported as an error instead of being opened.
     */
    override fun open(context: Context, url: UrlEvent) = urlParser.parse(
        context = context,
        url = url.url,
        m2HookId = url.m2HookId,
        extraTestValues = url.extraTestValues,
        forceExternal = false
    )?.let {
        urlRedirect.redirect(it)
    } ?: Logger.reportError(IllegalArgumentException("Unable to parse url: $url"))
}
