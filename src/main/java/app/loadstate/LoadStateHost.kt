package app.loadstate

import app.webview.WebViewCallbacks

/**
 * The contract for [WebViewCallbacks] that defines the life cycle callbacks while
 * loading a web page. [LoadStateViewModel] implements [onPageLoaded], [showLoading] and [onError].
 */
interface LoadStateHost : WebViewCallbacks {
    /** A loading page ignores a completed purchase. */
    override fun onPurchaseCompleted() {}
}
