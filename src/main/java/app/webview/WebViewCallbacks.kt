package app.webview

import android.content.Intent

/**
 * Only onPurchaseCompleted, showLoading and onError must be implemented; the rest default to no-ops
 * or false.
 */
interface WebViewCallbacks {
  fun setCanGoHome(canGoHome: Boolean) {}
  fun onPageLoaded() {}
  fun isEnabled(): Boolean = false
  fun onIntentStarted(intent: Intent) {}
  fun onPurchaseCompleted()
  fun onResultIntent(intent: Intent) {}
  fun isBackHandled(): Boolean = false
  fun onBackPressed() {}
  fun showLoading()
  fun onError(errorDescription: String)
  fun onLoginRequested(url: String?) {}
}
