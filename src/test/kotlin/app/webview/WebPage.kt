package app.webview

import android.util.Base64
import android.util.Log
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * Loads the page [webView] last asked for, with the headers the app gave, as the browser would (a Robolectric web view
 * loads nothing): a redirect goes to the browser's client first, a page's title to its chrome client. Returns the
 * page's title, or null after a redirect.
 */
fun loadPage(webView: WebView): String? {
    val shadow = shadowOf(webView)
    val request = Request.Builder().url(shadow.lastLoadedUrl)
        .apply { shadow.lastAdditionalHttpHeaders.orEmpty().forEach { (name, value) -> header(name, value) } }.build()
    OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { response ->
        val location = response.header("Location")
        if (location != null) {
            Log.i("WebPage", "Page ${request.url} redirects to $location")
            shadow.webViewClient.shouldOverrideUrlLoading(webView, location)
            return null
        }
        val title = Regex("<title>(.*?)</title>").find(response.body!!.string())?.groupValues?.get(1)
        Log.i("WebPage", "Page ${request.url}: ${response.code} $title")
        shadow.webChromeClient?.onReceivedTitle(webView, title)
        return title
    }
}

/** The HTML [webView] was last given itself (loadData), decoded; null when it was given none. */
fun loadedHtml(webView: WebView): String? = shadowOf(webView).lastLoadData?.let { loaded ->
    if (loaded.encoding == "base64") String(Base64.decode(loaded.data, Base64.DEFAULT)) else loaded.data
}

/** The lines a browser shows for [html]: each paragraph, list item and link on its own line, the tags left out. */
fun htmlLines(html: String): List<String> =
    html.replace(Regex("</?(p|li|a|br|div)\\b[^>]*>"), "\n").replace(Regex("<[^>]*>"), "").lines().map { it.trim() }.filter { it.isNotEmpty() }

/** Taps the link reading [text] on the page [webView] last asked for (or the HTML it was given), as the browser does: it asks the browser's client first. */
fun followLink(webView: WebView, text: String) {
    val shadow = shadowOf(webView)
    val html = loadedHtml(webView).takeIf { shadow.lastLoadedUrl == null } ?: Request.Builder().url(shadow.lastLoadedUrl)
        .apply { shadow.lastAdditionalHttpHeaders.orEmpty().forEach { (name, value) -> header(name, value) } }.build()
        .let { request -> OkHttpClient().newCall(request).execute().use { it.body!!.string() } }
    val href = Regex("<a href='([^']*)'>\\s*${Regex.escape(text)}\\s*</a>").find(html)?.groupValues?.get(1)
        ?: error("No link reads '$text' on ${shadow.lastLoadedUrl ?: "the given HTML"}")
    Log.i("WebPage", "Link $text: $href")
    if (!shadow.webViewClient.shouldOverrideUrlLoading(webView, href)) webView.loadUrl(href)
}
