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
import cg.FragmentLifecycleObserver
import cg.lifecycleTarget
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
import wm.LiveDataLoading
import logging.Logger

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

    private val viewModel: ProductHistoryMapper by viewModels()

    private var binding: WebLoginBinding? = null
        get() = field
        set(value) { field = value
        }
    /**
     * Throws IllegalArgumentException when called outside the view's lifetime.
     */
    private val requireBinding: WebLoginBinding
        get() = binding ?: throw IllegalArgumentException("View binding is not initialized yet.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebLoginBinding.bind(view)
        setupWebView()

        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.title.observe(viewLifecycleOwner) { title ->
            activity?.title = title?.getText(requireContext())
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            onLoadingStateChanged(state)
        }
        viewModel.messages.observe(viewLifecycleOwner, getMessageDisplayer()::display)

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.openOAuthEvent.observe(viewLifecycleOwner) { openOAuthEvent ->
            openOAuth(openOAuthEvent.url)
        }

        viewModel.retryAuthenticationEvent.observe(viewLifecycleOwner) { _ ->
            retryAuthentication()
        }

        // The view model follows the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        // Loading is stopped before destroy so no callback reaches a binding that is about to be
        // cleared.
        with(requireBinding.webView) {
            stopLoading()
            destroy()
        }
        binding = null
        super.onDestroyView()
    }

    private fun openOAuth(oAuthUrl: String) {
        // The URL is built twice: once here, and again by bolUrlBuilder inside loadUrl.
        val webshopOAuthUrl = webshopUrlCreator.buildUrl(oAuthUrl)
        Logger.log("oAuth url: $webshopOAuthUrl")
        loadUrl(webshopOAuthUrl)
    }

    private fun setupWebView() {
        with(requireBinding.webView) {
            webChromeClient = object : WebChromeClientAdapter(null) {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Below 100 the indicator shows; at 100 it hides only if no load is pending.
                    when {
                        newProgress < 100 -> onLoadingStateChanged(LiveDataLoading.State.LOADING)
                        !urlLoadPending -> onLoadingStateChanged(LiveDataLoading.State.DONE)
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                // Returning true leaves the URL to the view model, and the WebView does not load
                // it.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    urlLoadPending = false
                    Logger.log("Loading URL: $url")
                    return viewModel.handleUrl(url)
                }

                // All error callbacks only log, and the loading indicator is left unchanged.
                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError,
                ) {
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

                // This older overload is the one the platform calls on API levels below 23.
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

            webViewHelperFactory
                .create(requireActivity(), this, viewLifecycleOwner)
                .configure()
        }
    }

    private fun loadUrl(url: String) {
        // Events can arrive after detach, and requireBinding would then throw.
        if (!isAdded)
            return
        val webshopOAuthUrl = bolUrlBuilder.buildUrl(url)
        Logger.log("oAuth Url to load: $webshopOAuthUrl")
        loadBolUrlInteractor(requireBinding.webView, webshopOAuthUrl)
    }

    /**
     * Any other state leaves the indicator unchanged.
     */
    private fun onLoadingStateChanged(state: LiveDataLoading.State) {
        when (state) {
            LiveDataLoading.State.LOADING, LiveDataLoading.State.LOADING_MORE -> requireBinding.loadingIndicator.show()
            LiveDataLoading.State.DONE -> requireBinding.loadingIndicator.hide()
            else -> Unit
        }
    }

    override val pageParams: Map<String, String>
        get() = pageTypeParams("login")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "OAuth") }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycle.addObserver(FragmentLifecycleObserver(lifecycleTarget(this)))
    }

    companion object {
        fun createInstance() = WebLoginFragment()
    }
    override val pageName: String = "OAuth"
    override val webPageName: String = "LoginWeb"
    override val pageTag: String = "Login"
}
