/*
 * Sends each URL from either shouldOverrideUrlLoading overload to UrlParser in checkout mode. If
 * an intent results, UrlRedirect handles it, the navigate callback runs and the WebView load is
 * cancelled. Otherwise the WebView loads the URL itself.
 */
package veltato

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.url.UrlParser
import app.url.UrlRedirect

class UrlOverrideWebViewClient(
    private val urlParser: UrlParser,
    private val urlRedirect: UrlRedirect
) : WebViewClient() {

    private var navigateCallback: (() -> Unit)? = null

    override fun shouldOverrideUrlLoading(view: WebView, url: String) =
        handleUrl(view.context, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
        handleUrl(view.context, request.url.toString())

    private fun handleUrl(context: Context, url: String): Boolean =
        urlParser.createIntentForUrl(context, url, isCheckout = true)
            ?.let {
                urlRedirect.handleIntent(it)
                navigateCallback?.invoke()
                true
            } ?: false

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnNavigateCallback(onNavigateCallback: () -> Unit) {
        navigateCallback = onNavigateCallback
    }
}
