/*
 * Decides, for each navigation in the shop WebView, whether the page loads in place or becomes an
 * app action. shouldOverrideUrlLoading asks UrlParser for an intent and first reports a completed
 * purchase. It then dispatches on the intent action to the WebViewCallbacks helpers. With no
 * usable action, it handles relative links and a few fixed shop paths itself. Callbacks must be
 * set through setCallbacks first; until then every link the WebView asks about is blocked and the
 * lifecycle hooks skip their calls. Page start and finish drive the loading state, and each
 * resource request goes to the request tracker before loading normally.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.consent.ConsentReset
import app.url.UrlParser
import app.url.WebshopUrlCreator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.checkout.CheckoutStateMachine
import valledex.WebViewRequestTracker
import logging.Logger

/**
 * Built by assisted injection: only the context comes from Factory.create, and every other
 * dependency comes from the graph.
 */
class ShopWebViewClient @AssistedInject constructor(
    @Assisted context: Context,
    @ForWebshopHost private val webshopHost: String,
    private val refreshConsentInteractor: ConsentReset,
    private val checkoutStateMachine: CheckoutStateMachine,
    private val urlParser: UrlParser,
    private val webshopUrlCreator: WebshopUrlCreator,
    private val adobeWebViewMeasurementInterceptor: WebViewRequestTracker
) : WebViewClient() {

    @AssistedFactory
    interface Factory {
        fun create(
            context: Context
        ): ShopWebViewClient
    }

    /**
     * Null until setCallbacks runs; while null, shouldOverrideUrlLoading blocks every navigation
     * and the other hooks skip their calls through ?.
     */
    private var callbacks: WebViewCallbacks? = null
    /**
     * Only the application context is kept; it is what UrlParser receives when building intents.
     */
    private val applicationContext = context.applicationContext

    /**
     * Wraps the string in a request via createRequest and reuses the request overload, so both
     * WebView entry points make the same decisions.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverrideUrlLoading(
            view,
            createRequest(url)
        )
    }

    /**
     * Returning true keeps the WebView from loading the URL; returning false lets it load
     * normally.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Copies the field into a local so the null check smart-casts for the rest of the method.
        val callbacks = callbacks
        if (callbacks == null) {
            Logger.warn(
                "WebViewClientCallbacks is null: stop loading: %s %s",
                request.method,
                request.url
            )
            return true
        }

        val targetUrl = request.url.toString()
        Logger.debug("Loading URL: %s", targetUrl)

        val intent = urlParser.createIntentForUrl(
            applicationContext,
            targetUrl
        )

        Logger.debug("Parsed intent: %s", intent)

        // Runs before the action dispatch, so a purchase-completed extra is reported even when the
        // intent has no action or the WebView goes on to load the link.
        handlePurchaseCompleted(intent)

        val action = intent?.action
        if (intent != null && action != null) {
            when (action) {
                // Only this action, ACTION_GO_TO_ACCOUNT_SETTINGS and a same-path match in the
                // else branch return false straight away, letting the WebView load the link
                // itself.
                ACTION_GO_TO_INAPP_BROWSER -> return false

                ACTION_GO_TO_SHOP_DE_LOOK,
                ACTION_GO_TO_SELLER_DETAIL -> {
                    callbacks.onResultIntent(intent)
                    return true
                }

                // Hands the intent over and closes the screen; the WebView does not load the
                // link itself.
                ACTION_GO_TO_BASKET -> {
                    handleBasket(intent)
                    return true
                }

                ACTION_GO_TO_ACCOUNT_SETTINGS -> return false

                "OpenUrl" -> if (handleOpenUrl(intent)) {
                    return true
                }

                "LogIn" -> {
                    // The full request URL is passed so handleLogin can read its redirectUrl query
                    // parameter.
                    handleLogin(request.url)
                    return true
                }

                "Close" -> {
                    handleClose(intent)
                    return true
                }

                ACTION_DOWNLOAD_CONTENT -> {
                    callbacks.onResultIntent(intent)
                    return true
                }

                Intent.ACTION_VIEW -> {
                    handleViewIntent(intent)
                    return true
                }

                else -> {
                    // A missing extra reads as false, so the screen stays open after the intent is
                    // handed off.
                    val closeWebActivity = intent.getBooleanExtra("CloseWebActivity", false)
                    // Same path means the target path equals the current path with a trailing
                    // slash added, e.g. /a/b/ against /a/b; only then does the WebView load the
                    // link itself.
                    val isSamePath = UrlPathComparator.isSamePath(Uri.parse(targetUrl), Uri.parse(view.url))
                    return if (isSamePath) {
                        false
                    } else {
                        callbacks.onResultIntent(intent)
                        if (closeWebActivity) {
                            callbacks.onBackPressed()
                        }
                        true
                    }
                }
            }
        } else {
            val isRelativeUrl =
                targetUrl.isNotEmpty() && !targetUrl.startsWith("http://") && !targetUrl.startsWith(
                    "https://"
                ) && !targetUrl.startsWith("/")
            // Reached only without an intent or without an action; a relative link with no intent
            // is logged as an error and handed off as an ACTION_VIEW intent instead of being
            // loaded.
            if (intent == null && isRelativeUrl) {
                val uri = Uri.parse(targetUrl)
                Logger.error(
                    IllegalStateException("App link URL is still used"),
                    "Path: ${uri.path}"
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                callbacks.onResultIntent(intent)
                return true
            }
        }

        // These path checks run for links that no branch above consumed, including an OpenUrl
        // intent whose back press was not handled.
        val path = request.url.path

        if (path != null) {
            // Each matched path is logged as an error and consumed: this one is handed off as an
            // ACTION_VIEW intent, while the other two load a replacement page in the same WebView.
            if (path.startsWith("/nl/betalen/post-payment.html")) {
                Logger.error(
                    IllegalStateException("Post payment URL is still used"),
                    "Path: /nl/betalen/post-payment.html"
                )

                val intent = Intent(Intent.ACTION_VIEW, request.url)
                callbacks.onResultIntent(intent)

                return true
            } else if (path.startsWith("/nl/bestelstatus")) {
                Logger.error(
                    IllegalStateException("Order status URL is still used"),
                    "Path: /nl/bestelstatus"
                )

                // Built by plain concatenation with the injected host, whereas the next branch
                // goes through webshopUrlCreator.
                view.loadUrl(webshopHost + "/nl/account/bestellingen/overzicht.html")

                return true
            } else if (path.startsWith("/nl/c/app-klantenservice")) {
                Logger.error(
                    IllegalStateException("Customer service URL is still used"),
                    "Path: /nl/c/app-klantenservice"
                )

                view.loadUrl(webshopUrlCreator.buildUrl("/nl/klantenservice/index.html"))

                return true
            }
        }

        return false
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        Logger.error(IllegalStateException("Received error! request=$failingUrl, response=$errorCode ($description)"))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Logger.error(IllegalStateException("Received error! request=${request.method} ${request.url}, response=${error.errorCode} (${error.description})"))
        // Only main-frame failures reach the callbacks; failed subresources are only logged.
        if (request.isForMainFrame) {
            callbacks?.onError(error.description.toString())
        }
    }

    /**
     * Like the other handlers, this is called only from shouldOverrideUrlLoading after callbacks
     * was found non-null, and checkNotNull throws IllegalStateException if that no longer holds.
     * Consent is reset before onBackPressed.
     */
    private fun handleClose(intent: Intent) {
        if (intent.hasExtra("REFRESH_CONSENT")) {
            refreshConsent()
        }
        checkNotNull(callbacks).onBackPressed()
    }

    /**
     * Delivers the intent and then calls onBackPressed, in the same order as handleViewIntent but
     * without its DONT_CLOSE opt-out.
     */
    private fun handleBasket(intent: Intent) {
        checkNotNull(callbacks).apply {
            onResultIntent(intent)
            onBackPressed()
        }
    }

    private fun handleLogin(uri: Uri) {
        Logger.debug("Open login")
        val callbacks = checkNotNull(callbacks)
        // Null when the link has no redirectUrl parameter; otherwise the value goes through
        // webshopUrlCreator.buildUrl before it is passed on.
        val redirectUrl =
            uri.getQueryParameter("redirectUrl")?.let { webshopUrlCreator.buildUrl(it) }

        Logger.debug("After login redirect should be opened: %s", redirectUrl)
        callbacks.onLoginRequested(redirectUrl)
    }

    /**
     * Returns true only after the intent was started, which requires isBackHandled to report true;
     * false leaves the link to the caller's path checks.
     */
    private fun handleOpenUrl(intent: Intent): Boolean {
        val callbacks = checkNotNull(callbacks)
        if (callbacks.isBackHandled()) {
            callbacks.onIntentStarted(intent)
            return true
        }

        return false
    }

    private fun refreshConsent() {
        this.refreshConsentInteractor.reset()
    }

    private fun handleViewIntent(intent: Intent) {
        checkNotNull(callbacks).apply {
            onResultIntent(intent)
            // Closes unless BOL_HINT is exactly DONT_CLOSE; a missing extra reads as null and
            // therefore closes.
            if (DONT_CLOSE != intent.getStringExtra("BOL_HINT")) {
                onBackPressed()
            }
        }
    }

    /**
     * A null intent or a missing extra counts as false, and the state machine is notified even
     * when callbacks is null.
     */
    private fun handlePurchaseCompleted(intent: Intent?) {
        val purchaseCompleted =
            intent?.getBooleanExtra("ARG_ACTION_GO_TO_INAPP_BROWSER_PURCHASE_COMPLETED", false) ?: false

        if (purchaseCompleted) {
            checkoutStateMachine.onPurchaseCompleted()
            callbacks?.onPurchaseCompleted()
        }
    }

    /**
     * Passing null detaches the client: from then on shouldOverrideUrlLoading blocks links and the
     * lifecycle hooks skip their callbacks.
     */
    fun setCallbacks(callbacks: WebViewCallbacks?) {
        this.callbacks = callbacks
    }

    /**
     * indexOf > 0 needs a match after the first character, which any full URL with a scheme
     * provides. The account-page branch only triggers back and never calls onPageLoaded.
     */
    @Suppress("MagicNumber")
    override fun onPageFinished(view: WebView, url: String) {
        // when you logout from profile page, the page reloads and
        // the url will contain /nl/account/account.html
        if (url.indexOf("/nl/account/account.html") > 0) {
            callbacks?.onBackPressed()
        } else {
            // On the order-complete page the WebView history is cleared and going home is allowed
            // before the usual onPageLoaded; clearHistory runs even without callbacks.
            if (url.indexOf("/nl/bestelling-afgerond") > 0) {
                view.clearHistory()
                callbacks?.setCanGoHome(true)
            }

            // Browser finished loading
            callbacks?.onPageLoaded()
        }
    }

    /**
     * Runs at each page start, so showLoading is normally followed by onPageLoaded from
     * onPageFinished, except on the account page.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Browser starts to load a new page
        callbacks?.showLoading()
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        Logger.error(IllegalStateException("Received HTTP error! request=${request.method} ${request.url}, response=${errorResponse.statusCode} (${errorResponse.reasonPhrase})"))
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The WebView calls this for every resource request, off the main thread; each request is
        // passed to the tracker, then super lets the WebView load it as usual.
        adobeWebViewMeasurementInterceptor.trackRequest(request)
        return super.shouldInterceptRequest(view, request)
    }

    private companion object {
        const val ACTION_GO_TO_INAPP_BROWSER = "ACTION_GO_TO_INAPP_BROWSER"
        const val ACTION_GO_TO_SHOP_DE_LOOK = "ACTION_GO_TO_SHOP_DE_LOOK"
        const val ACTION_GO_TO_SELLER_DETAIL = "ACTION_GO_TO_SELLER_DETAIL"
        const val ACTION_GO_TO_BASKET = "ACTION_GO_TO_BASKET"
        const val ACTION_GO_TO_ACCOUNT_SETTINGS = "ACTION_GO_TO_ACCOUNT_SETTINGS"
        const val ACTION_DOWNLOAD_CONTENT = "ACTION_DOWNLOAD_CONTENT"
        const val DONT_CLOSE = "DONT_CLOSE"
    }
}
