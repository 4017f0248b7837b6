package app.webview

import android.net.Uri
import android.webkit.WebResourceRequest

/**
 * The request the WebView's older String callback stands for: a main-frame GET of this address
 * with no headers.
 */
fun String.toWebResourceRequestWithCurrentMethodAndEmptyHeaders(): WebResourceRequest {
    val url = Uri.parse(this)
    return object : WebResourceRequest {
        override fun getUrl(): Uri = url
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = false
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
