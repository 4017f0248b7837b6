/*
 * Hosts a WebView for web login. The view model emits an OAuth URL, which two URL builders rewrite
 * before the loader opens it, and each navigation the page attempts goes back to the view model's
 * redirect handler. Page progress and the view model's loading state both drive the loading
 * indicator, and load errors are only logged. The binding exists only between onViewCreated and
 * onDestroyView, so every helper touching the WebView must run inside that window.
 */
package com.evsazo.shop.auth.ui.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.url.WebshopUrlCreator
import app.analytics.adobe.pageTypeParams
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import javax.inject.Inject
import pd.R
import qd.WebLoginBinding
import app.webview.TrackedUrlBuilder
import app.webview.WebChromeClientAdapter
import app.webview.WebViewHost
import app.webview.WebViewLoader
import logging.Logger
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class WebLoginFragment : Hilt_WebLoginFragment(R.layout.fragment_web_login), PageInfoProvider {

    // Only ever reset by shouldOverrideUrlLoading; suppresses the DONE state while true.
    private var urlLoadPending = false

    @Inject
    lateinit var webViewHelperFactory: WebViewHost.Factory

    @Inject
    lateinit var webshopUrlCreator : WebshopUrlCreator

    @Inject
    lateinit var bolUrlBuilder: TrackedUrlBuilder

    @Inject
    lateinit var loadBolUrlInteractor: WebViewLoader

    @Inject
    lateinit var pageViewTracker: PageTracker

    private val viewModel: LoginViewModel2 by viewModels()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    private var binding: WebLoginBinding? = null
        get() = field
        set(value) { field = value
        }
    /**
     * Throws IllegalArgumentException when read before onViewCreated or after onDestroyView.
     */
    private val requireBinding: WebLoginBinding
        get() = binding ?: throw IllegalArgumentException("View binding is not initialized yet.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupWebView, which reads it through requireBinding.
        binding = WebLoginBinding.bind(view)
        setupWebView()

        // Every observer is bound to viewLifecycleOwner, tying delivery to the view's lifetime
        // rather than the fragment's.
        viewModel.forgotPasswordEvents.observe(viewLifecycleOwner) { title ->
            activity?.title = title?.format(requireContext())
        }
        viewModel.loading.observe(viewLifecycleOwner) { state ->
            onLoadingStateChanged(state)
        }
        viewModel.messageEvents.observe(viewLifecycleOwner, messageDisplayer::dispatch)

        // Closes the whole host activity, not just this fragment.
        viewModel.loadingFinishedEvents.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        // Starts the URL chain: openOAuth, then loadUrl, then the loader.
        viewModel.goToOAuthEvents.observe(viewLifecycleOwner) { openOAuthEvent ->
            openOAuth(openOAuthEvent.url)
        }

        viewModel.loginSuccessEvents.observe(viewLifecycleOwner) { _ ->
            retryAuthentication()
        }

        // The view model receives the view's lifecycle events, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        // The WebView is stopped and destroyed before the binding is cleared, because
        // requireBinding throws once it is null.
        with(requireBinding.webView) {
            stopLoading()
            destroy()
        }
        binding = null
        super.onDestroyView()
    }

    private fun openOAuth(oAuthUrl: String) {
        // The URL is rewritten twice: here, and again by the tracked URL builder in loadUrl.
        val webshopOAuthUrl = webshopUrlCreator.buildUrl(oAuthUrl)
        Logger.log("oAuth url: $webshopOAuthUrl")
        loadUrl(webshopOAuthUrl)
    }

    private fun setupWebView() {
        with(requireBinding.webView) {
            webChromeClient = object : WebChromeClientAdapter(null) {
                // Below 100 the indicator shows; at 100 it hides only if urlLoadPending is false.
                // For example, 40 shows it, and 100 with no pending load hides it.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    when {
                        newProgress < 100 -> onLoadingStateChanged(true)
                        !urlLoadPending -> onLoadingStateChanged(false)
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL itself, so
                // handleRedirectUrl's result decides whether the page navigates.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    urlLoadPending = false
                    Logger.log("Loading URL: $url")
                    return viewModel.handleRedirectUrl(url)
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError,
                ) {
                    // Wrapped in an exception only to log the request and error details; nothing
                    // is thrown.
                    val exception = IllegalStateException(
                        "Received error! request=${request.method} ${request.url}, " +
                            "response=${error.errorCode} (${error.description})",
                    )
                    Logger.error(exception)
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse,
                ) {
                    val exception = IllegalStateException(
                        "Received HTTP error! request=${request.method} ${request.url}, " +
                            "response=${errorResponse.statusCode} (${errorResponse.reasonPhrase})",
                    )
                    Logger.error(exception)
                }

                // Older Android versions report errors only through this deprecated overload.
                @Suppress("DEPRECATION")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    val exception = IllegalStateException(
                        "Received error! request=$failingUrl, " + "response=$errorCode ($description)",
                    )
                    Logger.error(exception)
                }
            }

            // Inside with, this is the WebView, so the helper is built from the activity, this
            // WebView and the view lifecycle.
            webViewHelperFactory
                .create(requireActivity(), this, viewLifecycleOwner)
                .configure()
        }
    }

    private fun loadUrl(url: String) {
        // Returns silently when the fragment is not attached, before anything touches the binding.
        if (!isAdded)
            return
        val webshopOAuthUrl = bolUrlBuilder.buildUrl(url)
        Logger.log("oAuth Url to load: $webshopOAuthUrl")
        loadBolUrlInteractor.loadUrl(requireBinding.webView, webshopOAuthUrl)
    }

    private fun onLoadingStateChanged(state: Boolean) {
        when (state) {
            true -> requireBinding.loadingIndicator.show()
            false -> requireBinding.loadingIndicator.hide()
        }
    }

    /**
     * Tags page tracking with the login page type.
     */
    override fun adobeContextData(): Map<String, String?> = pageTypeParams("login")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page views are reported under the name OAuth.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "OAuth") }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added on each attach, to the fragment's own lifecycle rather than the view's.
        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    companion object {
        fun createInstance() = WebLoginFragment()
    }
    /**
     * Screen names reported to the separate tracking providers.
     */
    override fun adobeState(): String = "OAuth"
    override fun firebaseName(): String = "LoginWeb"
    override fun airshipName(): String = "Login"
}
