/*
 * Chrome client that passes page titles and file-chooser requests to an optional TitleCallback,
 * and writes page console messages to the logger at a matching level. Without a callback, titles
 * are dropped and file choosing is declined.
 */
package app.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import filechooser.FileChooserCallbacks
import logging.Logger

open class WebChromeClientAdapter(private val callbacks: TitleCallback?) : WebChromeClient() {
  override fun onReceivedTitle(view: WebView, title: String?) {
    callbacks?.onTitleReceived(title)
  }

  /**
   * After logging, returning false leaves the WebView's default console handling in place.
   */
  override fun onConsoleMessage(consoleMessage: ConsoleMessage) =
    with(consoleMessage) {
      val line = "${lineNumber()}: ${message()}"
      when (messageLevel()) {
        ConsoleMessage.MessageLevel.WARNING -> Logger.instance.warn("${sourceId()} $line")
        ConsoleMessage.MessageLevel.ERROR -> Logger.instance.error("${sourceId()} $line")
        else -> Logger.instance.log("${sourceId()} $line")
      }
    }.run { false }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: WebChromeClient.FileChooserParams
  ): Boolean {
    callbacks?.showFileChooser(filePathCallback, fileChooserParams)
    // True tells the WebView that the callback now owns filePathCallback; with no callback, false
    // leaves the request unhandled.
    return callbacks != null
  }

  interface TitleCallback : FileChooserCallbacks {
    fun onTitleReceived(title: String?)
  }
}
