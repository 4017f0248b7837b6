/*
 * Hosts the account settings screen: a Compose view built from the view model, plus a collector
 * that turns the view model's one-shot events into a logout dialog or a browser page opened
 * through the router. Page views, the screen lifecycle and analytics names are reported as the
 * fragment is created and its view appears. Confirming the logout dialog sends LOGOUT_CONFIRMED
 * back to the view model.
 */
package com.evsazo.shop.account.settings.ui

import actions.AccountAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import content.AccountSettingsContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logout.LogoutDialogFactory
import navigation.navigateBack
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.fennerix.Router
import app.theme.ThemedContainer
import app.analytics.adobe.pageTypeParams
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
internal class AccountSettingsFragment : Hilt_AccountSettingsFragment(), PageInfoProvider {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var logoutDialogFactory: LogoutDialogFactory

    @Inject
    lateinit var pageViewTracker: PageTracker

    private val viewModel: AccountSettingsViewModel by viewModels()

    private val screenName = "AccountSettings"

    override val pageName = "AccountSettings"

    companion object {
        private const val ARG_OPEN_BROWSER = "ARG_OPEN_BROWSER"

        /**
         * Passing null stores a null argument, which onCreate reads back as null, so no page is
         * opened.
         */
        fun newInstance(openBrowser: String?): AccountSettingsFragment =
            AccountSettingsFragment().apply {
                arguments = bundleOf(ARG_OPEN_BROWSER to openBrowser)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers page-view reporting under pageName, the same value returned below as the Adobe
        // state.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, pageName) }
        // The browser argument is consumed once so it is not reopened on recreation
        arguments?.let { bundle ->
            bundle.getString(ARG_OPEN_BROWSER)?.let { router.openWebPage(it) }
            bundle.remove(ARG_OPEN_BROWSER)
        }
    }

    override fun firebaseName(): String? {
        return screenName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    AccountSettingsContent(
                        viewModel = viewModel,
                        isCloseButtonVisible = parentFragmentManager.backStackEntryCount > 0,
                    ) {
                        navigateBack()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it follows each view creation rather
        // than the fragment's own lifetime.
        viewLifecycleOwner.lifecycle.addObserver(
            ScreenLifecycleObserver(screenOf(this))
        )
        collectEvents()
    }

    /**
     * Logout takes two steps: a click only emits LogOutClicked, and LOGOUT_CONFIRMED reaches the
     * view model only from the dialog's confirm callback.
     */
    private fun showLogoutDialog() {
        logoutDialogFactory.create(context = requireContext()) {
            viewModel.onAction(AccountAction.LOGOUT_CONFIRMED)
        }.show()
    }

    override fun adobeState(): String? {
        return pageName
    }

    override fun adobeContextData(): Map<String, String?> {
        return pageTypeParams(pageType = "account")
    }

    private fun collectEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so events are not handled while the screen is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.eventFlow.collect(::onEvent)
                }
            }
        }
    }

    private fun onEvent(event: AccountSettingsEvent) {
        // General URLs open through the consent page route, while privacy URLs open as a plain web
        // page.
        when (event) {
            is AccountSettingsEvent.LogOutClicked -> showLogoutDialog()
            is AccountSettingsEvent.OpenUrlEvent -> router.openConsentWebPage(event.url)
            is AccountSettingsEvent.OpenPrivacyUrlEvent -> router.openWebPage(event.url)
        }
    }

}
