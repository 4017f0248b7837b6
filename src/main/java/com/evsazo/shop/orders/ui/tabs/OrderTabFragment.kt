/*
 * Shows one order page in a web view that sits inside a parent order overview screen. The tab
 * loads its webshop URL only when its page is selected and has not yet been loaded or restored.
 * Web view state is copied into the fragment arguments and restored from there when a view is
 * created again, which skips the load driven by page selection. The tab's own view model receives
 * web view callbacks and publishes the load state that switches between the loader, web view and
 * error views. The parent-scoped view model supplies page selection, URL-open and back-navigation
 * events, and intents raised by the web view are routed to the in-app browser.
 */
package com.evsazo.shop.orders.ui.tabs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.navigation.IntentRouter
import app.orders.inject.WebViewViewModel
import app.url.UrlRouter2 as PageUrlResolver
import app.url.WebshopUrlCreator
import app.webview.TrackedUrlBuilder
import app.webview.WebChromeClientAdapter
import app.webview.WebViewCallbacks
import app.webview.WebViewHost
import app.webview.WebViewLoader
import app.webview.saveWebViewState
import com.evsazo.shop.orders.ui.OrderOverviewFragment
import com.evsazo.shop.orders.ui.databinding.OrderTabFragmentBinding
import app.loadstate.LoadState as WebViewState
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyStateModel
import filechooser.FileChooserContract
import filechooser.FileChooserInput
import javax.inject.Inject
import lifecycle.events.ViewBindingLazy
import orders.OrderOverviewViewModel
import orders.OrderPage
import app.settings.RemoteSettings

@AndroidEntryPoint
class OrderTabFragment : Hilt_OrderTabFragment() {
    @Inject lateinit var webViewHelperFactory: WebViewHost.Factory

    @Inject lateinit var webshopUrlCreator: WebshopUrlCreator

    @Inject lateinit var intentRouter: IntentRouter

    @Inject lateinit var bolUrlBuilder: TrackedUrlBuilder

    @Inject lateinit var loadBolUrlInteractor: WebViewLoader

    @Inject lateinit var pageUrlResolver: PageUrlResolver

    @Inject lateinit var remoteSettings: RemoteSettings

    @Inject lateinit var fileChooserResultContract: FileChooserContract

    /**
     * The trailing lambda hands the binding to saveWebViewState, which stores the web view state
     * in the arguments for restoreWebViewState to read later.
     */
    private val binding by
        ViewBindingLazy(
            { requireContext() },
            { viewLifecycleOwner },
            OrderTabFragmentBinding::inflate,
        ) { saveWebViewState(it) }
    private val orderTabViewModel: WebViewViewModel by viewModels()
    /**
     * This instance is scoped to the parent, so page selection, URL-open and back events are
     * shared with OrderOverviewFragment. Any other parent makes the first access throw.
     */
    private val orderViewModel: OrderOverviewViewModel by
        viewModels(
            ownerProducer = {
                (parentFragment as? OrderOverviewFragment)
                    ?: error("Parent is not a OrderOverviewFragment")
            }
        )
    private lateinit var fileChooserLauncher: ActivityResultLauncher<FileChooserInput>
    /**
     * The page is read from the arguments on every access. Android 13 and later use the typed
     * getSerializable, and older versions cast the result. A missing or wrong-typed value falls
     * back to OVERVIEW.
     */
    private val orderPage: OrderPage
        get() =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(ARG_ORDER_PAGE, OrderPage::class.java)
            else
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_ORDER_PAGE) as? OrderPage)
                ?: OrderPage.OVERVIEW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout = binding.root

    override fun onDestroyView() {
        // The launcher is lateinit and is set in onViewCreated, so this call relies on
        // onViewCreated having run for this view.
        fileChooserLauncher.unregister()
        super.onDestroyView()
    }

    /** Whether the web view state was restored or the page was already loaded. In both cases the
     * page is not loaded again when it gets selected.
     */
    private var restoredFromState = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The launcher must be assigned before setupWebView, because that method binds
        // fileChooserLauncher::launch and reading an uninitialised lateinit property would throw.
        // Selected files are passed to onFilesSelected.
        fileChooserLauncher =
            registerForActivityResult(
                fileChooserResultContract,
                orderTabViewModel::onFilesSelected,
            )

        setupWebView()
        orderTabViewModel.loadState.observe(viewLifecycleOwner, ::onState)
        orderViewModel.openUrlEvents.observe(viewLifecycleOwner) { openUrl(it) }
        binding.errorView.setOnButtonClickListener { binding.webView.reload() }

        // This chooses between restoring a saved page and waiting for this tab to be selected.
        // Only the second path loads the webshop URL.
        restoreWebViewState()

        // A back press first walks the web view history, and the parent view model handles it only
        // when there is no history left.
        orderViewModel.navigateBackEvents.observe(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                orderViewModel.onNavigateBack()
            }
        }
    }

    private fun restoreWebViewState() {
        val state = arguments?.getBundle(ARG_WEBVIEW_STATE)
        // The arguments outlive the view, so a recreated view restores the saved bundle here and
        // never subscribes to page selection.
        if (state != null) {
            binding.webView.restoreState(state)
            // If the state is restored we can set the restoredFromState attribute to true
            restoredFromState = true
        } else {
            observeOrderPageState()
        }
    }

    private fun openUrl(url: String?) {
        // A null URL from openUrlEvents means reload this tab's own webshop page. Any other URL is
        // loaded through the same loader.
        if (url != null) {
            val webView = binding.webView
            loadBolUrlInteractor.loadUrl(webView, url)
        } else {
            loadWebshopUrl()
        }
    }

    /**
     * Handles the OpenUrl and ACTION_GO_TO_WRITE_REVIEW intent.
     * If the intent received is an OpenUrl, it creates an intent with the url
     * and passes that one to the intent router.
     * If the intent received is a ACTION_GO_TO_WRITE_REVIEW the view model is notified
     * before the intent is passed to the intent router.
     * @param intent The received intent
     */
    private fun handleOpenUrlIntent(intent: Intent) {
        val action = intent.action
        when (action) {
            "OpenUrl" -> {
                val url = intent.getStringExtra("url")
                // requireNotNull throws IllegalArgumentException when an OpenUrl intent has no url
                // extra.
                requireNotNull(url) { "url cannot be null" }
                val openUrlIntent =
                    IntentRouter.createIntent(
                        url = url,
                        source = "OrderTabFragment",
                    )
                intentRouter.openInAppBrowser(openUrlIntent)
            }
            "ACTION_GO_TO_WRITE_REVIEW" -> {
                // Only the review action is tracked before routing, and every other action is
                // forwarded unchanged.
                orderTabViewModel.trackAccountLinkClick()
                intentRouter.openInAppBrowser(intent)
            }
            else -> {
                intentRouter.openInAppBrowser(intent)
            }
        }
    }

    private fun setupWebView() {
        webViewHelperFactory
            .create(requireActivity(), binding.webView, viewLifecycleOwner)
            .configure()
            .setCallbacks(createWebViewCallbacks(::handleOpenUrlIntent))
            .enableDownloads()
        binding.webView.webChromeClient =
            WebChromeClientAdapter(orderTabViewModel)
        // Each FileChooserInput event from the tab view model opens the file chooser, and the
        // registered result callback receives the outcome.
        orderTabViewModel.events.observe(viewLifecycleOwner, fileChooserLauncher::launch)
    }

    private fun loadWebshopUrl() {
        // The page path is resolved with the remote settings and turned into a webshop URL. The
        // tracked builder then wraps that URL before it is loaded.
        val url =
            bolUrlBuilder.buildUrl(
                webshopUrlCreator.buildUrl(orderPage.toWebshopPath(remoteSettings))
            )
        val webView = binding.webView

        loadBolUrlInteractor.loadUrl(webView, url)
    }

    private fun observeOrderPageState() {
        // selectedPage emits for every tab, so isCurrentPage keeps only this tab's page and stops
        // matching after the first load. For example, a tab for page X that sees the selections X,
        // Y, X loads exactly once.
        orderViewModel.selectedPage.observe(viewLifecycleOwner) { if (isCurrentPage(it)) {
            loadWebshopUrl()
            // Mark the page as loaded so that later selections don't load it again
            restoredFromState = true
        }
        }
    }

    private fun onState(state: WebViewState) {
        with(binding) {
            // Failure shows both the error view and its scroll container, and it resets the error
            // model to the default.
            loader.isVisible = state == WebViewState.Loading
            webView.isVisible = state == WebViewState.Success
            errorView.isVisible = state == WebViewState.Failure
            errorScrollView.isVisible = state == WebViewState.Failure
            if (state == WebViewState.Failure) errorView.setModel(EmptyStateModel.DEFAULT)
        }
    }

    /**
     * This is true only when the selected page equals this tab's page and nothing has been loaded
     * or restored yet.
     */
    private fun isCurrentPage(otherOrderPage: OrderPage) = orderPage == otherOrderPage && !restoredFromState

    private fun saveWebViewState(binding: OrderTabFragmentBinding) {
        val state = binding.webView.saveWebViewState()

        // Empty bundles are skipped. Storing one would set restoredFromState on the next view and
        // suppress the initial load without restoring anything.
        if (!state.isEmpty) arguments?.putBundle(ARG_WEBVIEW_STATE, state)
    }

    companion object {
        private const val ARG_ORDER_PAGE = "ARG_ORDER_PAGE"
        /**
         * This is the argument key under which saved web view state is kept between views.
         */
        const val ARG_WEBVIEW_STATE = "WEBVIEW"

        /**
         * The page is stored as a Serializable and read back by the orderPage getter.
         */
        fun newInstance(orderPage: OrderPage) =
            OrderTabFragment().apply { arguments = bundleOf(ARG_ORDER_PAGE to orderPage) }
    }

    /**
     * Loading, error and page-loaded callbacks go to the tab view model, and login requests go to
     * the parent's view model. Both started and result intents go to the supplied handler, and
     * purchase completion is ignored.
     */
    private fun createWebViewCallbacks(onIntentReceived: (Intent) -> Unit): WebViewCallbacks =
        object : WebViewCallbacks {
            override fun onError(errorDescription: String) {
                orderTabViewModel.onError(errorDescription)
            }

            override fun onLoginRequested(url: String?) {
                orderViewModel.onLoginRequested(url)
            }

            override fun showLoading() {
                orderTabViewModel.showLoading()
            }

            override fun onPageLoaded() {
                orderTabViewModel.onPageLoaded()
            }

            override fun onIntentStarted(intent: Intent) {
                onIntentReceived(intent)
            }

            override fun onResultIntent(intent: Intent) {
                onIntentReceived(intent)
            }

            override fun onPurchaseCompleted() = Unit

            override fun isEnabled(): Boolean = true
        }
}
