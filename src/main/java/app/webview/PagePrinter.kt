/*
 * Prints a web page by loading its URL into a new WebView and, when onPageFinished fires, passing
 * that view's print adapter to the system print manager under the page title. The webView field
 * holds the loading view until then. printWebView also works on its own for any WebView that has
 * already loaded, and does nothing when no print manager is available.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import resources.StringRes

class PagePrinter {

  private var webView: WebView? = null

  fun printUrl(
    activity: Activity,
    pageUrl: String,
  ) {
    val printView = WebView(activity)
    printView.webViewClient =
      object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
          printWebView(activity, view)
          webView = null
        }

        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest,
        ): Boolean {
          return false
        }
      }
    printView.loadUrl(pageUrl)
    webView = printView
  }

  fun printWebView(
    activity: Activity,
    webView: WebView,
  ) {
    val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager
    if (printManager != null) {
      // A null or blank title falls back to the localized title string plus " Document".
      val title = webView.title?.takeUnless { title -> title.isBlank() } ?: activity.getString(StringRes.print_document_title) + " Document"
      val printAdapter = webView.createPrintDocumentAdapter(title)
      val builder = PrintAttributes.Builder()
      printManager.print(title, printAdapter, builder.build())
    }
  }
}
