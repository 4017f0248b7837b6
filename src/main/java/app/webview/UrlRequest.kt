/*
 * Wraps an address as a WebResourceRequest for a main-frame GET with no redirect, no gesture and
 * no headers; getUrl parses the URI again on each call.
 */
package app.webview

import android.net.Uri
import android.webkit.WebResourceRequest

fun createRequest(address: String) = object : WebResourceRequest {
  override fun getUrl(): Uri {
    return Uri.parse(address)
  }

  override fun isForMainFrame(): Boolean = true
  override fun isRedirect(): Boolean = false
  override fun hasGesture(): Boolean = false
  override fun getMethod(): String = "GET"
  override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
