/*
 * Shows a web page full screen in a WebView. The page is the URL passed in the arguments, or a
 * default path, turned into a full URL by the webshop URL creator and then passed through the
 * tracking URL builder. WebViewModel drives the page: its observed streams feed the title, the
 * loading indicator, navigation events, file-chooser requests and close requests back into this
 * fragment. The fragment turns those into WebView calls, launched activities or back-stack pops. A
 * second view model, added as a view-lifecycle observer, drives the toolbar opt-in icon, its
 * tooltip and the header events. WebView state is captured when the binding clears and in
 * onSaveInstanceState, and restored in onViewCreated before the fragment decides whether to load
 * the initial URL.
 */
package com.evsazo.shop.cui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bottomnavigation.BottomNavigationBarVisibilityLifecycleObserver
import bottomnavigation.bottomNavigationBar
import com.evsazo.shop.common.lifecycle.assistedViewModels
import com.evsazo.shop.cui.databinding.CuiFragmentBinding
import com.evsazo.shop.cui.tooltip.ChatNotificationTooltipFactory
import app.result.ActionResults
import app.webview.WebAction as BrowseEvent
import app.webview.TrackedUrlBuilder
import app.webview.WebChromeClientAdapter
import app.webview.WebViewHost
import app.webview.WebViewLoader
import app.webview.WebViewModel
import app.webview.saveWebViewState as saveState
import com.skydoves.balloon.balloon
import dagger.hilt.android.AndroidEntryPoint
import filechooser.FileChooserContract
import filechooser.FileChooserInput
import resources.IconResources
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.IntentRouter
import app.pageview.PageTracker
import app.pageview.PageInfoProvider
import app.pageview.trackFragmentPageViews
import app.navigation6.NavigationContextResolver.fromFragment
import app.settings6.AccountSettingsNavigation
import resources.StringRes
import tooltip.showBalloon
import app.url.WebshopUrlCreator
import viewbinding.viewBinding
import webview.enableAlgorithmicDarkening

@AndroidEntryPoint
class CuiFragment : Hilt_CuiFragment(), PageInfoProvider {

    /**
     * Clearing the binding first copies the WebView state into savedWebViewState, so
     * onSaveInstanceState can still write it while the fragment sits on the back stack without a
     * view.
     */
    private val binding: CuiFragmentBinding by viewBinding(
        inflate = CuiFragmentBinding::inflate,
        onClear = { binding -> savedWebViewState = binding.webView.saveState() },
    )

    private val cuiViewModel: NotificationViewModel by viewModels()
    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>
    private lateinit var fileChooserLauncher: ActivityResultLauncher<FileChooserInput>
    private var savedWebViewState: Bundle? = null
    /**
     * Built lazily by the injected factory from false and the screen resolved for this fragment,
     * so the first access must come after injection; registering the launchers in onViewCreated is
     * the first access.
     */
    private val webViewModel: WebViewModel by assistedViewModels {
        val screen = fromFragment(this@CuiFragment)
        webViewModelFactory.create(false, screen)
    }
    /**
     * Null when there are no arguments or newInstance got no URL, and loadInitialUrl then uses the
     * default path.
     */
    private val cuiUrl: String?
        get() = arguments?.getString(ARG_CUI_URL)

    companion object {
        private const val ARG_CUI_URL = "cuiUrl"

        // The key is always put in the bundle, but its value may be null.
        fun newInstance(cuiUrl: String? = null): CuiFragment = CuiFragment().apply {
            arguments = bundleOf(ARG_CUI_URL to cuiUrl)
        }
    }

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var settingsRouter: AccountSettingsNavigation

    @Inject
    lateinit var webViewHelperFactory: WebViewHost.Factory

    @Inject
    lateinit var webViewModelFactory: WebViewModel.ViewModelFactory

    @Inject
    lateinit var webshopUrlCreator: WebshopUrlCreator

    @Inject
    lateinit var authenticationActivityResults: ActionResults

    @Inject
    lateinit var bolUrlBuilder: TrackedUrlBuilder

    @Inject
    lateinit var fileChooserResultContract: FileChooserContract

    @Inject
    lateinit var intentRouter: IntentRouter

    @Inject
    lateinit var loadBolUrlInteractor: WebViewLoader

    private val tooltip by balloon<ChatNotificationTooltipFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentPageViews { pageViewTracker.trackFragment(this@CuiFragment, "Chatbot", firebaseScreen = "Chatbot") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onDestroyView() {
        // Both launchers are registered again in every onViewCreated, so they are unregistered
        // here for each view that is torn down.
        loginLauncher.unregister()
        fileChooserLauncher.unregister()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With a live view the state is read fresh from the WebView; otherwise the copy taken in
        // the onClear callback or restored earlier is written again, so it survives repeated
        // saves.
        if (isAdded) {
            outState.putBundle(Keys.webViewState, if (view != null) binding.webView.saveState() else savedWebViewState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result contracts register
        loginLauncher = registerForActivityResult(authenticationActivityResults.canceledAction, webViewModel::onLoginResult)
        fileChooserLauncher =
            registerForActivityResult(fileChooserResultContract, webViewModel::onFilesSelected)

        // Register as observers
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycle.addObserver(BottomNavigationBarVisibilityLifecycleObserver(bottomNavigationBar()))
        lifecycle.addObserver(cuiViewModel)

        // The callback is bound to the view lifecycle and steps back through WebView history
        // before leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBackOrClose()
        }

        setupToolbar()
        setupWebView()
        observeViewModel()
        // State from the saved instance wins over the copy kept from onClear; it is restored into
        // the WebView first, and the initial URL loads only if no page came back, so re-creating
        // the view does not reload the page.
        savedInstanceState?.let { savedWebViewState = it.getBundle(Keys.webViewState) }
        savedWebViewState?.let { binding.webView.restoreState(it) }
        if (binding.webView.url == null) {
            loadInitialUrl()
        }
    }

    private fun setupToolbar() = with(binding) {
        // Set up Navigation
        if (parentFragmentManager.backStackEntryCount > 0) {
            toolbar.setNavigationIcon(IconResources.navigationIcon)
            toolbar.setNavigationContentDescription(StringRes.navigateUpDescription)
            toolbar.setNavigationOnClickListener { v -> onNavigationClick(v) }
        }
        // Set up Menu
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }

        // Set up flows
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { cuiViewModel.optInFlow.collect(::onOptInChanged) }
                launch { cuiViewModel.tooltipStateFlow.collect(::onTooltipStateChanged) }
            }
        }

        // Header events
        cuiViewModel.events.observe(viewLifecycleOwner, ::onHeaderEvent)
    }

    private fun onNavigationClick(view: View) {
        // Goes through the dispatcher, so the callback added in onViewCreated handles it unless a
        // later enabled callback takes the event first.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        cuiViewModel.onMenuItem(item.itemId)
        // Every item click counts as handled; the view model decides by the item id.
        return true
    }

    private fun setupWebView() {
        // The host configures the WebView, routes its callbacks to webViewModel and turns on
        // downloads for this view's lifecycle.
        webViewHelperFactory.create(
            activity = requireActivity(),
            webView = binding.webView,
            lifecycleOwner = viewLifecycleOwner,
        )
            .configure()
            .setCallbacks(webViewModel)
            .enableDownloads()

        binding.webView.enableAlgorithmicDarkening()
        binding.webView.webChromeClient = WebChromeClientAdapter(webViewModel)
    }

    private fun loadInitialUrl() {
        // With cuiUrl null, the default path below is what goes to buildUrl.
        val initialUrl = webshopUrlCreator.buildUrl(cuiUrl ?: "/nl/klantenservice/cui-standalone")
        loadUrl(initialUrl)
    }

    private fun loadUrl(url: String) {
        // A blank URL such as "" or "  " never reaches the WebView; the screen steps back in
        // history or closes instead.
        if (url.isNotBlank()) {

            val trackedUrl = bolUrlBuilder.buildUrl(url)
            try {
                loadBolUrlInteractor.loadUrl(binding.webView, trackedUrl)
            } catch (e: IllegalArgumentException) {
                // The internal WebView rejected the URL, so hand it to another app
                Logger.warn(e, "Failed to open URL in internal WebView: %s", trackedUrl)
                routeIntent(Intent(Intent.ACTION_VIEW, trackedUrl.toUri()))
                // After handing the URL to another app the screen is popped, so no empty WebView
                // is left behind.
                closeScreen()
            }
        } else {
            // Handle blank URL
            Logger.debug("URL may not be blank for this action")
            goBackOrClose()
        }
    }

    private fun goBackOrClose() {
        // If the WebView has pages behind the current one, only one history step is undone; with
        // none left, the fragment leaves the back stack.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            closeScreen()
        }
    }

    private fun observeViewModel() {
        webViewModel.apply {
            titleLive.observe(viewLifecycleOwner, ::onTitleChanged)
            emptyStateLive.observe(viewLifecycleOwner, ::handleState)
            navigationFlow.observe(viewLifecycleOwner, ::onBrowseEvent)
            // Each emitted value launches the file chooser; the result goes back to
            // webViewModel.onFilesSelected.
            events.observe(viewLifecycleOwner, fileChooserLauncher::launch)
            // The emitted value is ignored; any emission pops this screen.
            backFlow.observe(viewLifecycleOwner) { closeScreen() }
        }
    }

    private fun onBrowseEvent(event: BrowseEvent) {
        when (event) {
            is BrowseEvent.Load -> loadUrl(event.url)
            BrowseEvent.Refresh -> binding.webView.reload()
            is BrowseEvent.Navigate -> routeIntent(event.intent)
            BrowseEvent.NavigateBack -> goBackOrClose()
            // Login starts with a null input, and its result goes to webViewModel.onLoginResult
            // through the launcher registered in onViewCreated.
            BrowseEvent.Login -> loginLauncher.launch(null)
        }
    }

    private fun onHeaderEvent(event: CuiEvent) {
        when (event) {
            // All other header events are ignored here.
            CuiEvent.OPEN_NOTIFICATION_SETTINGS -> settingsRouter.openPushSettings()
            else -> {}
        }
    }

    private fun onOptInChanged(isOptedIn: Boolean) {
        val icon = when {
            isOptedIn -> IconResources.optInIcon
            else -> IconResources.optOutIcon
        }
        // The safe call skips the update when the menu has no opt-in item.
        binding.toolbar.menu.findItem(R.id.opt_in_action)?.setIcon(icon)
    }

    private fun onTitleChanged(value: String) {
        // Layouts without a separate title view show the title in the toolbar itself
        val toolbarTitle: TextView? = binding.toolbarTitle
        if (toolbarTitle != null) {
            toolbarTitle.text = value
        } else {
            binding.toolbar.title = value
        }
    }

    private fun onTooltipStateChanged(isTooltipShown: Boolean) {
        if (isTooltipShown) {
            // The non-null assertion throws if the toolbar has no view with the opt-in id at this
            // point.
            val viewToShowTooltipOn: View = binding.toolbar.findViewById<View>(R.id.opt_in_action)!!
            tooltip.showBalloon(viewToShowTooltipOn)

            // Dismissing the balloon in any way tells the view model, so its tooltip state can be
            // reset.
            tooltip.setOnBalloonDismissListener { cuiViewModel.dismissTooltip() }

            // The assertion throws if the tooltip layout has no button with this id.
            val tooltipButton = tooltip.getContentView().findViewById<Button>(R.id.button_1)!!
            tooltipButton.setOnClickListener { onTooltipButtonClick(it) }
        } else {
            tooltip.dismiss()
        }
    }

    private fun onTooltipButtonClick(view: View) {
        cuiViewModel.onTooltipButton()
    }

    private fun routeIntent(intent: Intent) {
        intentRouter.openInAppBrowser(intent)
    }

    private fun closeScreen() {
        // Pops the top entry of the parent manager's back stack, the same step the back navigation
        // ends in.
        parentFragmentManager.popBackStack()
    }

    private fun handleState(state: WebViewModel.UiState) {
        binding.loadingIndicator.apply {
            // Only the Loading state shows the indicator; every other state hides it.
            if (state is WebViewModel.UiState.Loading) show() else hide()
        }
    }

    private object Keys {
        /**
         * Bundle key shared by onSaveInstanceState and onViewCreated for the WebView state.
         */
        const val webViewState = "webViewState"
    }
}
