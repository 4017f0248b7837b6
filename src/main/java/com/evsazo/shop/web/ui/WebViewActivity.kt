/*
 * Shows a web page inside an embedded WebView, with the title and subtitle from the launching
 * intent in the toolbar. onCreate inflates the layout, registers the login and file chooser
 * launchers, configures the WebView host with the view model as its callbacks, loads the intent
 * URL and then observes the view model. From then on the view model drives the screen. Its UI
 * state switches between the loading, error and web views, and its navigation and exit events load
 * URLs, hand intents to the router, start login or close the activity. Its result codes become the
 * activity result, and back presses walk the WebView history unless a payment is pending.
 */
package com.evsazo.shop.web.ui

import app.analytics.adobe.AdobeLifecycleObserver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding
import resources.IconResources
import emptystate.EmptyStateModel
import filechooser.FileChooserContract
import filechooser.FileChooserInput
import javax.inject.Inject
import logging.Logger
import app.messages.MessageDispatcher
import app.messages.MessageEvent
import app.navigation6.NavigationContext
import app.navigation6.fromIntent
import app.pageview.PageTracker
import app.pageview.trackActivityPageViews
import app.result.ActionResults
import app.result.LoginResult
import routing.Navigator
import observer.ScreenLifecycleObserver
import observer.screenOf
import resources.StringRes
import app.theme.ThemeApplier
import app.webview.WebAction
import app.webview.TrackedUrlBuilder
import app.webview.WebChromeClientAdapter
import app.webview.WebViewHost
import app.webview.WebViewLoader
import app.webview.WebViewModel

/**
 * The WebViewActivity holds a webView for showing web pages and shows the title and subtitle
 * passed in the intent in the toolbar.
 *
 * You can create an intent for this activity by using [createIntent].
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), TrackedScreen {

    @Inject
    lateinit var webViewHelperFactory: WebViewHost.Factory
    @Inject
    lateinit var bolUrlBuilder: TrackedUrlBuilder
    @Inject
    lateinit var loadBolUrlInteractor: WebViewLoader
    @Inject
    lateinit var messageDisplayer: MessageDispatcher
    @Inject
    lateinit var authenticationActivityResults: ActionResults
    @Inject
    lateinit var fileChooserResultContract: FileChooserContract
    @Inject
    lateinit var themeHelper: ThemeApplier
    @Inject
    lateinit var webViewRouter: Navigator
    @Inject
    lateinit var viewModelFactory: WebViewModel.ViewModelFactory
    @Inject
    lateinit var pageViewTracker: PageTracker
    @Inject
    lateinit var buildType: String

    private lateinit var binding: WebViewBinding
    /**
     * Created in setupWebView, and it must exist before any back press or Up selection, because
     * both ask it about a pending payment.
     */
    private lateinit var helper: WebViewHost

    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>
    private lateinit var fileChooserLauncher: ActivityResultLauncher<FileChooserInput>

    /**
     * Observers are added in the initializer, so they are registered before onCreate and see the
     * lifecycle from its first event.
     */
    init {
        lifecycle.addObserver(
            ScreenLifecycleObserver(
                screenOf(this)
            )
        )

        lifecycle.addObserver(AdobeLifecycleObserver())
    }

    override val screenName = "WebView"

    /**
     * The factory gets the intent extras as default saved-state arguments, but create ignores the
     * key and handle. It builds the model only from the checkout flag and the navigation context
     * read from the intent.
     */
    private val viewModelDelegate = viewModels<WebViewModel> {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = viewModelFactory.create(
                isCheckout(), readIntentArgs()
            ) as T
        }
    }

    private val viewModel: WebViewModel
        get() = viewModelDelegate.value

    private fun readIntentArgs(): NavigationContext? = intent.fromIntent()

    /**
     * A missing extra reads as false. createIntent never sets it, so intents built there always
     * open in non-checkout mode.
     */
    private fun isCheckout() = intent.getBooleanExtra("ischeckout", false)

    /**
     * The URL is loaded before the toolbar is set. If the URL is missing, loadUrl calls finish(),
     * but the titles are still applied to the closing screen.
     */
    private fun showIntentTitles(intent: Intent) {
        loadUrl(intent.getStringExtra("url"))

        intent.getStringExtra("title").also { title ->
            intent.getStringExtra("subtitle").also { subtitle ->
                binding.toolbar.title = title
                binding.toolbar.subtitle = subtitle
            }
        }
    }

    private fun loadUrl(url: String?) {
        // Null and empty URLs are treated alike: they are logged and the activity is finished. Any
        // other URL goes through the URL builder before loading.
        if (url.isNullOrEmpty()) {
            // Configuration error
            Logger.instance.error(IllegalArgumentException("URL may not be null for this action"))
            finish()
        } else {
            openInWebView(bolUrlBuilder.buildUrl(url))
        }
    }

    private fun openExternalIntent(intent: Intent) {
        // When the router cannot handle the intent, the user sees the cannotOpenLink error message
        // instead.
        if (!webViewRouter.tryOpen(intent))
            messageDisplayer.dispatch(MessageEvent.Error(StringRes.cannotOpenLink))
    }

    /**
     * With a pending payment or no WebView history, the callback disables itself and dispatches
     * back again, so the next handler (by default, finishing the activity) runs. Nothing here
     * re-enables it.
     */
    private fun handleBack(callback: OnBackPressedCallback) =
        if (helper.hasPendingPayment() || !binding.webviewInnerWebview.canGoBack()) {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        } else {
            binding.webviewInnerWebview.goBack()
        }

    private fun observeViewModel() {
        viewModel.run {
            titleLive.observe(this@WebViewActivity) { title ->
                binding.toolbar.title = title
            }
            emptyStateLive.observe(this@WebViewActivity) { state ->
                onStateChanged(state)
            }
            navigationFlow.observe(this@WebViewActivity) { event ->
                onBrowseEvent(event)
            }
            events.observe(this@WebViewActivity) { fileChooser ->
                fileChooserLauncher.launch(fileChooser)
            }
            backFlow.observe(this@WebViewActivity) { event ->
                onExitEvent(event)
            }
            resultCodesLive.observe(this@WebViewActivity) { resultCode ->
                setResult(resultCode)
            }
        }
    }

    private fun onBrowseEvent(event: WebAction) {
        Logger.instance.debug("Handle browse event: ${event}")
        // Refresh reloads the URL and titles from the activity's current intent. Any WebAction
        // subtype not listed here throws.
        when (event) {
            is WebAction.Load -> loadUrl(event.url)
            is WebAction.Refresh -> showIntentTitles(intent)
            is WebAction.Navigate -> openExternalIntent(event.intent)
            is WebAction.Login -> loginLauncher.launch(null)
            is WebAction.NavigateBack -> onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalArgumentException("Unexpected WebViewEvent: $event")
        }
    }

    private fun onExitEvent(event: WebViewModel.NavigationAction) {
        Logger.instance.debug("Handle exit event: ${event}")
        // Only CLOSE and GO_HOME are handled, and any other value throws. GO_HOME asks the router
        // for the home screen and then closes this activity.
        when (event) {
            WebViewModel.NavigationAction.CLOSE -> finishAfterTransition()
            WebViewModel.NavigationAction.GO_HOME -> {
                webViewRouter.goHome()
                finishAfterTransition()
            }
            else -> throw IllegalArgumentException("Unexpected event: $event")
        }
    }

    private fun onStateChanged(state: WebViewModel.UiState) {
        // Loading only shows the spinner and leaves the visibility of the web and error views
        // unchanged.
        when (state) {
            is WebViewModel.UiState.Loading -> binding.loadingView.show()
            is WebViewModel.UiState.Error -> showEmptyState(state.emptyStateModel)
            is WebViewModel.UiState.Success -> showWebView()
        }
    }

    private fun openInWebView(url: String) {
        // If the loader rejects the URL with IllegalArgumentException, the URL is handed to an
        // external ACTION_VIEW intent and this screen closes.
        try {
            loadBolUrlInteractor.loadUrl(binding.webviewInnerWebview, url, readIntentArgs())
        } catch (ex: IllegalArgumentException) {
            Logger.instance.error(ex, "Failed to open URL in internal WebView: $url")
            // Fall through to open it in an external application instead.
            openExternalIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            finishAfterTransition()
        }
    }

    private fun setupToolbar() = binding.toolbar.run {
        setNavigationIcon(IconResources.backIcon)
        // This finishes directly, without the pending-payment check that the back callback and
        // onOptionsItemSelected make.
        setNavigationOnClickListener { this@WebViewActivity.finish() }
    }

    private fun setupWebView() {
        // The view model serves both as the host's callbacks and, through the adapter, as the
        // chrome client. Page events therefore reach it and come back as live data.
        helper = webViewHelperFactory
            .create(this, binding.webviewInnerWebview, this)
            .configure()
            .setCallbacks(viewModel)
            .enableDownloads()
        binding.webviewInnerWebview.webChromeClient = WebChromeClientAdapter(viewModel)
    }

    private fun showEmptyState(emptyStateModel: EmptyStateModel) {
        binding.loadingView.hide()
        binding.webviewInnerWebview.visibility = View.GONE
        binding.webviewErrorView.setModel(emptyStateModel)
        binding.webviewErrorView.visibility = View.VISIBLE
    }

    private fun showWebView() {
        binding.loadingView.hide()
        binding.webviewInnerWebview.visibility = View.VISIBLE
        binding.webviewErrorView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE is added only when both hold: the checkout extra is true and the injected
        // build type is not exactly "debug".
        if (isCheckout() && buildType != "debug") {
            // Blocks screenshots and view recording.
            // Only do that if we're not in debug.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        themeHelper.applyTheme(this)

        binding = WebViewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Register for login activity result
        loginLauncher = registerForActivityResult(
            contract = authenticationActivityResults.canceledAction
        ) { result: LoginResult ->
            viewModel.onLoginResult(result)
        }

        // Register for file launcher result
        fileChooserLauncher = registerForActivityResult(
            contract = fileChooserResultContract
        ) { uris ->
            viewModel.onFilesSelected(uris)
        }

        // The WebView must be configured before showIntentTitles loads into it. The launchers are
        // registered above because observeViewModel may launch the file chooser.
        setupToolbar()
        setupWebView()
        showIntentTitles(intent)
        observeViewModel() // Bind webView to observable changes in the [WebViewModel]

        // The error view's button clears the view model's navigation, which decides what to show
        // next.
        binding.webviewErrorView.setOnButtonClickListener {
            viewModel.clearNavigation()
        }

        // Activity tracking page view
        trackActivityPageViews {
            pageViewTracker.trackActivity(this@WebViewActivity, "WebViewActivity")
        }

        // The callback is bound to this activity's lifecycle and receives itself, so handleBack
        // can disable it.
        onBackPressedDispatcher.addCallback(this) { handleBack(this) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The WebView is torn down after super.onDestroy. Its history and cache are cleared and
        // its child views removed before destroy().
        binding.webviewInnerWebview.also { webView ->
            webView.clearHistory()
            webView.clearCache(true)
            webView.removeAllViews()
            webView.destroy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads the URL and toolbar titles from the newly delivered intent.
        showIntentTitles(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes only when no payment is pending. Otherwise false is returned and the
        // selection is not consumed here.
        if (item.itemId == android.R.id.home && !helper.hasPendingPayment()) {
            super.finish()
            return true
        }
        return false
    }

    companion object {
        /**
         * Sets the "OpenUrl" action and the extras that showIntentTitles reads. A null title or
         * subtitle leaves that toolbar line empty.
         */
        fun createIntent(
            context: Context,
            url: String,
            title: String? = null,
            subtitle: String? = null
        ): Intent = Intent(context, WebViewActivity::class.java).apply {
            action = "OpenUrl"
            putExtra("url", url)
            putExtra("title", title)
            putExtra("subtitle", subtitle)
        }
    }
}
