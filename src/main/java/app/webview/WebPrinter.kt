/*
 * Routes a page's window.print() to the system print dialog for the attached WebView. attach
 * registers a JavaScript bridge object and an activity supplier. injectPrintOverride must come
 * after attach and replaces window.print with a call into that bridge, and detach removes both.
 * Bridge calls run on a WebView background thread, so print() posts printPage to the main looper.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import resources.StringRes

class WebPrinter {

  private val handler = Handler(Looper.getMainLooper())
  private var webView: WebView? = null
  private var activityProvider: (() -> Activity?)? = null

  private val printInterface = object {
    @JavascriptInterface
    fun print() {
      handler.post {
        printPage()
      }
    }
  }

  fun attach(view: WebView, activityProvider: () -> Activity?) {
    this.webView = view
    this.activityProvider = activityProvider
    view.addJavascriptInterface(printInterface, PRINTER_OVERRIDE)
  }

  fun detach() {
    webView?.removeJavascriptInterface(PRINTER_OVERRIDE)
    webView = null
    activityProvider = null
  }

  fun injectPrintOverride() {
    webView?.loadUrl("javascript:window.print = function (){ $PRINTER_OVERRIDE.print(); }")
  }

  fun printPage() {
    // Nothing is printed if the printer is detached or if the supplier returns no activity.
    val activity = activityProvider?.invoke() ?: return
    val view = webView
    val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager
    if (printManager != null && view != null) {
      // Only a null title falls back to the default name; a blank title is used as it is.
      var jobId = view.title
      if (jobId == null) {
        jobId = activity.getString(StringRes.print_document_title) + " Document"
      }
      val printAdapter = view.createPrintDocumentAdapter(jobId)
      val builder = PrintAttributes.Builder()
      printManager.print(jobId, printAdapter, builder.build())
    }
  }

  companion object {
    private const val PRINTER_OVERRIDE = "PrinterInterface"
  }
}
