/*
 * Loads an HTML fragment into a WebView inside a body with zero margin and padding and an optional
 * min-height in pixels, sent Base64-encoded; also saves WebView state into a new Bundle.
 */
package app.webview

import android.os.Bundle
import android.util.Base64
import android.webkit.WebView

fun WebView.loadHtmlWithMinHeight(
  data: String,
  minHeight: Int? = null,
) {
  val sheight = if (minHeight != null) "min-height: " + minHeight + "px;" else ""
  val html = "<body style=\"" + sheight + " margin: 0; padding: 0\">$data</body>"

  loadHtmlBase64(html)
}

fun WebView.loadHtmlBase64(decodedHtml: String) {
  val data = Base64.encodeToString(decodedHtml.toByteArray(), Base64.NO_PADDING)
  loadData(data, "text/html", "base64")
}

fun WebView.saveWebViewState(): Bundle = Bundle().also(this::saveState)
