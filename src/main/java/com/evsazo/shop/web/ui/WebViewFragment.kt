/*
 * Shows one web page in an embedded WebView and sends the page's events through a WebViewModel. In
 * onViewCreated, the URL from the arguments goes through the tracked URL builder and then the
 * loader, unless restored WebView state already holds a page. The view model's LiveData streams
 * drive the title, the loading, error and content views, navigation actions, file chooser requests
 * and exits. Back presses and the toolbar's navigation button step back through the WebView
 * history first, and pop the fragment only when no back step is allowed. When the view is torn
 * down, the WebView state is kept in a field, the WebView is destroyed, any close action from the
 * arguments runs and both result launchers are unregistered.
 */
package com.evsazo.shop.web.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import app.result.ActionResults
import app.webview.TrackedUrlBuilder
import app.webview.WebAction
import app.webview.WebChromeClientAdapter
import app.webview.WebPrinter
import app.webview.WebViewHost
import app.webview.WebViewLoader
import app.webview.WebViewModel
import app.webview.saveWebViewState
import app.consent.ConsentReset
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding
import delegates.ArgumentDelegateProvider
import design.ToolbarResources
import emptystate.EmptyStateModel
import filechooser.FileChooserContract
import filechooser.FileChooserInput
import javax.inject.Inject
import kotlin.reflect.KProperty
import logging.Logger
import app.navigation.IntentRouter
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import observer.ScreenLifecycleObserver
import observer.screenOf
import toolbar.bindToolbar
import app.navigation6.NavigationContext
import app.navigation6.NavigationContextResolver.fromFragment
import webview.R

/**
 * Shows a URL in an embedded WebView.
 */
@AndroidEntryPoint
class WebViewFragment :
    Hilt_WebViewFragment(R.layout.web_view),
    TrackedScreen {

    override val screenName: String = "WebView"

    /**
     * Arrives through the ARG_CLOSE_ACTION argument and is acted on in onDestroyView; only
     * REFRESH_CONSENT does any work.
     */
    enum class CloseAction {
        NO_ACTION,
        REFRESH_CONSENT
    }

    @Inject
    internal lateinit var intentRouter: IntentRouter

    @Inject
    internal lateinit var webViewHelperFactory: WebViewHost.Factory

    @Inject
    internal lateinit var refreshConsentInteractor: ConsentReset

    @Inject
    internal lateinit var bolUrlBuilder: TrackedUrlBuilder

    @Inject
    internal lateinit var loadBolUrlInteractor: WebViewLoader

    @Inject
    internal lateinit var printer: WebPrinter

    @Inject
    internal lateinit var authenticationActivityResults: ActionResults

    @Inject
    internal lateinit var fileChooserResultContract: FileChooserContract

    @Inject
    lateinit var viewModelFactory: WebViewModel.ViewModelFactory

    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>

    private lateinit var fileChooserLauncher: ActivityResultLauncher<FileChooserInput>

    @Inject
    internal lateinit var pageViewTracker: PageTracker

    /**
     * The factory ignores the key, class and SavedStateHandle, and builds the model through the
     * injected factory with false and a navigation context taken from this fragment.
     */
    private val viewModel: WebViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : androidx.lifecycle.ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create(
                false,
                createTracker(),
            ) as T
        }
    }

    /**
     * Set in setupWebViewHelper and cleared in onDestroyView, so while it is null
     * canGoBackInWebView answers false.
     */
    private var webViewHelper: WebViewHost? = null

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws outside
     * that window, so late callbacks use _binding with safe calls, as navigateBack does.
     */
    private var _binding: WebViewBinding? = null

    /**
     * Holds the WebView state captured in onDestroyView so a new view made for this same fragment
     * instance can restore the page; a bundle from saved instance state replaces it.
     */
    private var savedViewState: Bundle? = null

    /**
     * Read lazily from the arguments once; a missing or wrongly typed value falls back to LARGE,
     * which is also what fragments from the close-action newInstance get.
     */
    private val titleStyle by object : ArgumentDelegateProvider<TitleStyle> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<TitleStyle> = lazy {
            arguments?.get("ARG_TITLE_STYLE") as? TitleStyle ?: TitleStyle.LARGE
        }
    }

    /**
     * Defaults to false, so back steps through the WebView history unless the caller asked
     * otherwise.
     */
    private val skipStackAndCloseOnBackPress by object : ArgumentDelegateProvider<Boolean> {
        override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> = lazy {
            arguments?.get("ARG_SKIP_STACK_AND_CLOSE_ON_BACK_PRESS") as? Boolean ?: false
        }
    }

    private fun updateTitleVisibility() {
        binding.webviewTitle.isVisible = isLargeTitle()
    }

    /**
     * Passes requireActivity as a function reference rather than the activity itself; the printer
     * is detached again in onDestroyView.
     */
    private fun initPrinter() {
        printer.attach(binding.webviewInnerWebview, ::requireActivity)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar!!
        bindToolbar(toolbar, ToolbarResources.defaultToolbar, this)
        // The navigation icon follows the same rules as the system back button.
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    /**
     * The view model receives both the helper's callbacks and the chrome client's events, so all
     * page signals reach the same observers.
     */
    private fun setupWebViewHelper() {
        webViewHelper = webViewHelperFactory
            .create(requireActivity(), binding.webviewInnerWebview, viewLifecycleOwner)
            .configure()
            .setCallbacks(this.viewModel)
            .enableDownloads()
        binding.webviewInnerWebview.webChromeClient = WebChromeClientAdapter(viewModel)
    }

    /**
     * Stays inside the page only when a helper exists, no payment is pending, the WebView has
     * history and closing on back was not requested; for example, with history present but a
     * pending payment it returns false and the screen closes.
     */
    private fun canGoBackInWebView(): Boolean {
        val helper = webViewHelper ?: return false
        return !helper.hasPendingPayment() && (_binding?.webviewInnerWebview?.canGoBack() == true &&
            skipStackAndCloseOnBackPress.not())
    }

    private fun isLargeTitle(): Boolean {
        return titleStyle == TitleStyle.LARGE
    }

    /**
     * A blank URL logs an error and goes back. Any other URL is extended by the builder and handed
     * to the loader. If the loader throws IllegalArgumentException, the extended URL goes to the
     * intent router as an ACTION_VIEW intent and the screen is popped.
     */
    private fun openUrl(url: String) {
        when {
            url.isNotBlank() -> {
                val urlWithQueryParams = bolUrlBuilder.buildUrl(url)

                try {
                    loadBolUrlInteractor.loadUrl(
                        binding.webviewInnerWebview,
                        urlWithQueryParams,
                        createTracker(),
                    )
                } catch (e: IllegalArgumentException) {
                    Logger.warn(e, "Failed to open URL in internal WebView: %s", urlWithQueryParams)
                    launchIntent(Intent(Intent.ACTION_VIEW, urlWithQueryParams.toUri()))
                    finishScreen()
                }
            }

            else -> {
                Logger.error("URL may not be blank for this action")
                navigateBack()
            }
        }
    }

    private fun observeViewModel() {
        val viewModel = this.viewModel

        viewModel.titleLive.observe(viewLifecycleOwner) {
            // A null title throws here, so the view model must post only non-null titles.
            setTitle(it!!)
        }

        viewModel.emptyStateLive.observe(viewLifecycleOwner, ::onStateChanged)

        viewModel.navigationFlow.observe(viewLifecycleOwner) {
            Logger.debug("Handle browse event: $it")
            when (it) {
                is WebAction.Load -> openUrl(it.url)
                WebAction.Refresh -> reloadWebView()
                is WebAction.Navigate -> launchIntent(it.intent)
                // The result comes back in viewModel.onLoginResult, wired up in onViewCreated.
                WebAction.Login -> loginLauncher.launch(null)
                WebAction.NavigateBack -> navigateBack()
            }
        }

        // Every event is taken as a file chooser request; the chosen files come back through
        // viewModel.onFilesSelected.
        viewModel.events.observe(viewLifecycleOwner) {
            fileChooserLauncher.launch(it)
        }

        // Any exit event pops the screen; its value is only logged.
        viewModel.backFlow.observe(viewLifecycleOwner) {
            Logger.debug("Handle exit event: $it")

            finishScreen()
        }
    }

    /**
     * Loading only shows the spinner and leaves the other views as they are.
     */
    private fun onStateChanged(state: WebViewModel.UiState) {
        when (state) {
            is WebViewModel.UiState.Loading -> binding.loadingView.show()
            is WebViewModel.UiState.Error -> showErrorState(state.emptyStateModel)
            is WebViewModel.UiState.Success -> showContent()
        }
    }

    /**
     * NO_ACTION only logs.
     */
    private fun handleCloseAction(action: CloseAction) {
        when (action) {
            CloseAction.REFRESH_CONSENT -> refreshConsentInteractor.reset()
            else -> Logger.info("No close action defined")
        }
    }

    /**
     * Navigation intents and the fallback for URLs the loader rejects both go through the router's
     * in-app browser route.
     */
    private fun launchIntent(intent: Intent) {
        intentRouter.openInAppBrowser(intent)
    }

    private fun reloadWebView() {
        binding.webviewInnerWebview.reload()
    }

    /**
     * NONE leaves both the large title and the toolbar title untouched.
     */
    private fun setTitle(title: String) {
        when (titleStyle) {
            TitleStyle.LARGE -> binding.webviewTitle.text = title
            TitleStyle.SMALL -> binding.toolbar.title = title
            else -> {
                // ignore
            }
        }
    }

    /**
     * The title is hidden along with the WebView, so only the error view stays visible.
     */
    private fun showErrorState(emptyStateModel: EmptyStateModel) = with(binding) {
        loadingView.hide()
        webviewInnerWebview.isVisible = false
        webviewTitle.isVisible = false
        webviewErrorView.setModel(emptyStateModel)
        webviewErrorView.isVisible = true
    }

    /**
     * The large title comes back only for LARGE, which matches updateTitleVisibility.
     */
    private fun showContent() = with(binding) {
        loadingView.hide()
        webviewErrorView.isVisible = false
        webviewTitle.isVisible = isLargeTitle()
        webviewInnerWebview.isVisible = true
        // Called on every SuccessState: each loaded page gets the print override again.
        printer.injectPrintOverride()
    }

    /**
     * Uses _binding with safe calls, so a back request after the view is gone falls through to
     * finishScreen.
     */
    private fun navigateBack() {
        if (canGoBackInWebView()) {
            _binding?.webviewInnerWebview?.goBack()
        } else {
            finishScreen()
        }
    }

    /**
     * Builds a new context on each call, both for the view model factory and for every URL load.
     */
    private fun createTracker(): NavigationContext {
        return fromFragment(this)
    }

    /**
     * Registered in onCreate, so page view tracking is set up once per fragment instance rather
     * than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackFragmentPageViews {
            pageViewTracker.trackFragment(
                this@WebViewFragment,
                "WebViewFragment",
            )
        }
    }

    override fun onDestroyView() {
        // Must run before destroy and before _binding is cleared, because it reads through the
        // binding.
        savedViewState = binding.webviewInnerWebview.saveWebViewState()
        printer.detach()
        // clearCache(true) also removes disk files. After destroy the WebView cannot be reused; a
        // recreated view gets a new one, restored from savedViewState.
        binding.webviewInnerWebview.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        webViewHelper = null
        // Runs on every view destruction. Fragments from the first newInstance carry no close
        // action, so the cast yields null and nothing runs.
        with(arguments?.getSerializable("ARG_CLOSE_ACTION") as? CloseAction) {
            if (this != null) {
                handleCloseAction(this)
            }
        }
        _binding = null
        // Both launchers are registered again in each onViewCreated, so they are unregistered here
        // to match.
        loginLauncher.unregister()
        fileChooserLauncher.unregister()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If the view is already gone, nothing is added here.
        super.onSaveInstanceState(outState)
        _binding?.webviewInnerWebview?.let {
            outState.putBundle(WEB_VIEW_STATE_BUNDLE_KEY, it.saveWebViewState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginLauncher = registerForActivityResult(
            authenticationActivityResults.canceledAction,
            viewModel::onLoginResult,
        )

        fileChooserLauncher = registerForActivityResult(
            fileChooserResultContract,
            viewModel::onFilesSelected,
        )

        // Binds to the view inflated from the layout given to the constructor, rather than
        // inflating a new one.
        _binding = WebViewBinding.bind(view)

        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))

        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        // The printer and helper need the binding set above. Observers start only after the helper
        // and launchers exist, so early actions can use them.
        initPrinter()
        setupToolbar()
        setupWebViewHelper()

        updateTitleVisibility()

        observeViewModel()

        // State from the instance bundle takes precedence over the state kept from onDestroyView.
        if (savedInstanceState != null) {
            savedViewState = savedInstanceState.getBundle(WEB_VIEW_STATE_BUNDLE_KEY)
        }

        savedViewState?.let {
            binding.webviewInnerWebview.restoreState(it)
        }

        // Loads the argument URL only when restoring left no page; a missing ARG_URL throws,
        // though both factories set it.
        if (binding.webviewInnerWebview.url == null) {
            requireArguments().getString("ARG_URL")?.let {
                openUrl(it)
            } ?: throw IllegalArgumentException("URL Argument is required")
        }

        // Retry clears the view model's navigation and leaves the WebView as it is.
        binding.webviewErrorView.setOnButtonClickListener {
            viewModel.clearNavigation()
        }
    }

    private fun finishScreen() {
        // Popping is skipped once state is saved, so an exit request that arrives then has no
        // effect instead of failing.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Throws IllegalArgumentException when used outside the view's lifetime.
     */
    private val binding: WebViewBinding
        get() = requireNotNull(_binding)

    companion object {

        /**
         * Creates a new instance of the WebView fragment.
         *
         * @param url the url to load
         * @param titleStyle the title style
         * @param skipStackAndCloseOnBackPress whether back press closes the screen instead of going back
         * in the web history
         *
         * @return the created fragment.
         */
        fun newInstance(
            url: String,
            titleStyle: TitleStyle = TitleStyle.LARGE,
            skipStackAndCloseOnBackPress: Boolean = false,
        ): WebViewFragment {
            // The enum and Boolean go into the bundle as-is and are read back with safe casts.
            return WebViewFragment().apply {
                arguments = bundleOf(
                    "ARG_URL" to url,
                    "ARG_TITLE_STYLE" to titleStyle,
                    "ARG_SKIP_STACK_AND_CLOSE_ON_BACK_PRESS" to skipStackAndCloseOnBackPress,
                )
            }
        }

        /**
         * Creates a new instance of the WebView fragment.
         * When the fragment's view is destroyed, performs the specified close action.
         */
        fun newInstance(
            url: String,
            closeAction: CloseAction,
        ): WebViewFragment {
            // No title style or back flag is given, so they fall back to LARGE and false.
            return WebViewFragment().apply {
                arguments = bundleOf(
                    "ARG_URL" to url,
                    "ARG_CLOSE_ACTION" to closeAction,
                )
            }
        }

        // Used only for the instance-state bundle, not for the arguments.
        private const val WEB_VIEW_STATE_BUNDLE_KEY = "webViewState"

        // @Keep keeps code shrinking from removing or renaming the enum, whose values travel in
        // the argument bundle.
        @Keep
        enum class TitleStyle {
            NONE, SMALL, LARGE
        }
    }
}
