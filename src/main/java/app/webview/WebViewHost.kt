/*
 * Sets up a WebView and keeps its client callbacks and download listener attached only while the
 * lifecycle owner is at least CREATED. The host starts observing the lifecycle when it is
 * constructed. setCallbacks and enableDownloads store what they build and attach it at once if the
 * owner is already created. onCreate re-attaches the stored values and onDestroy detaches them.
 * The configuration and setup methods return the host itself, so calls can be chained.
 */
package app.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import resources.StringRes
import logging.Logger

class WebViewHost(
    private val activity: Activity,
    private val webView: WebView,
    private val lifecycleOwner: LifecycleOwner,
    private val debugEnabled: Boolean,
    private val webClientFactory: ShopWebViewClient.Factory
) : DefaultLifecycleObserver {
  private var callbacks: WebViewCallbacks? = null
  private lateinit var client: ShopWebViewClient
  private var downloadListener: DownloadListener? = null

  init {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  private fun enableDebugging() = also {
    if (debugEnabled) {
      WebView.setWebContentsDebuggingEnabled(true)
    }
  }

  private fun configureScrollBars() = also {
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun configureSettings() = also {
    webView.settings.apply {
      javaScriptEnabled = true
      loadWithOverviewMode = true
      domStorageEnabled = true
      databaseEnabled = true
      allowContentAccess = false
      allowFileAccess = false
    }
  }

  /**
   * Only the live attachments are cleared; the stored callbacks and downloadListener are kept so onCreate
   * can attach them again.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // callbacks is set only in setCallbacks, which also assigns the lateinit client, so this check
    // keeps client from being read before it is assigned.
    if (callbacks != null) {
      client.setCallbacks(null)
    }
    if (downloadListener != null) {
      webView.setDownloadListener(null)
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    callbacks?.let { client.setCallbacks(it) }
    downloadListener?.let(webView::setDownloadListener)
  }

  fun configure() = configureScrollBars().configureSettings().enableDebugging()

  fun enableDownloads() = also {
    // Each download opens its URL through an ACTION_VIEW intent and ignores the other download
    // details; if no app can handle it, the error is logged and a toast is shown.
    val listener =
        DownloadListener { url: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long ->
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(url)
          try {
            activity.startActivity(intent)
          } catch (e: ActivityNotFoundException) {
            Logger.instance.e(e)
            Toast.makeText(activity, StringRes.error_no_app_found, Toast.LENGTH_SHORT).show()
          }
        }
    // Attached now only once the state is at least CREATED; otherwise onCreate attaches the stored
    // listener later.
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
      webView.setDownloadListener(listener)
    }
    downloadListener = listener
  }

  fun setCallbacks(webViewClientCallbacks: WebViewCallbacks) = also {
    callbacks = webViewClientCallbacks
    // Each call creates a new client and makes it the WebView's client. The client gets the
    // callbacks now only if the owner is at least CREATED; otherwise onCreate hands them over
    // later.
    val webClient = webClientFactory.create(activity)
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
      webClient.setCallbacks(callbacks)
    }
    webView.webViewClient = webClient
    client = webClient
  }

  /**
   * Scans the history from newest to oldest. Any entry containing "nl/chckout/checkout.html"
   * returns true at once. Otherwise it counts entries containing "/nl/betalen" and remembers the
   * index of the newest one.
   */
  fun hasPendingPayment(): Boolean {
    var count = 0
    var firstIndex = 0
    val backForwardHistory = webView.copyBackForwardList()
    var i = backForwardHistory.size - 1
    if (backForwardHistory.size > 0) {
      while (-1 < i) {
        val item = backForwardHistory.getItemAtIndex(i)
        if (item.url.contains("/nl/betalen")) {
          if (count == 0) firstIndex = i
          count++
        }
        if (item.url.contains("nl/chckout/checkout.html")) {
          return true
        }
        i--
      }
    }
    // True only for exactly one matching entry with at least one page after it. With 4 entries and
    // the match at index 2, 2 <= 2 holds; at index 3 the check fails. An empty history gives count
    // 0 and false.
    return count == 1 && firstIndex <= backForwardHistory.size - 2
  }

  interface Factory {
    fun create(
        activity: Activity,
        webView: WebView,
        lifecycleOwner: LifecycleOwner
    ): WebViewHost
  }
}
