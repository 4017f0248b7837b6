/*
 * Hosts the Compose notification settings screen and connects it to navigation, permission and
 * page-view services. The screen receives the view model directly, and its callbacks pass
 * permission results back to the view model or open login and back navigation. The view model's
 * one-shot actions are collected only while the view is at least started, and they open system
 * settings or start the permission flow. The permission requester is registered as a lifecycle
 * observer at attach time, before onResume queries it.
 */
package com.evsazo.shop.notification.settings

import app.analytics.adobe.pageTypeParams
import android.content.Context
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.navigateBack
import app.notifications2.NotificationSettingsNavigator
import app.notifications2.PermissionRequester
import notification.settings.compose.NotificationScreen
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.theme.ThemedContainer

@AndroidEntryPoint
class PushSettingsFragment :
    Hilt_PushSettingsFragment(),
    PageInfoProvider {

    @Inject
    lateinit var notificationSystemSettingsRouter: NotificationSettingsNavigator

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var notificationPermissionManager: PermissionRequester

    private val viewModel by viewModels<NotificationSettingsViewModel>()

    // Defaults to showing the navigate-up icon when the argument is absent.
    private val showNavigateUp: Boolean by lazy {
        // Because of the safe cast, a missing key and a non-Boolean value both fall back to true,
        // so a fragment built without newInstance shows the button.
        arguments?.get("showNavigateUp") as? Boolean ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentPageViews {
            // PAGE_NAME is the same value returned by adobeState and firebaseName, so all three
            // trackers see one page name.
            pageViewTracker.trackFragment(this, PAGE_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                // A click sends the result of requestPermission straight to the view model.
                // onResume repeats the query, so the status is refreshed each time the screen
                // resumes, including after the user returns from the system settings opened below.
                NotificationScreen(
                    viewModel = viewModel,
                    showBackButton = showNavigateUp,
                    onNotificationSettingsClicked = {
                        viewModel.onPermissionStatusChanged(
                            notificationPermissionManager.requestPermission(this@PushSettingsFragment)
                        )
                    },
                    onLoginClick = {
                        notificationSystemSettingsRouter.openLogin()
                    },
                    onBackPressed = this@PushSettingsFragment::navigateBack
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.emitPermissionStatus(notificationPermissionManager.requestPermission(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so no action is handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collectLatest { action ->
                    when (action) {
                        NotificationSettingsViewModel.Action2.OpenNotificationSettings -> {
                            notificationSystemSettingsRouter.openAppNotificationSettings()
                        }
                        is NotificationSettingsViewModel.Action2.OpenNotificationTypeSetting -> {
                            notificationSystemSettingsRouter.openChannelNotificationSettings(action.notificationType)
                        }
                        NotificationSettingsViewModel.Action2.AskNotificationPermission -> {
                            notificationPermissionManager.observePermission(this@PushSettingsFragment, null)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on the fragment's lifecycle rather than the view's, so the requester stays
        // attached when the view is recreated.
        lifecycle.addObserver(notificationPermissionManager)
    }

    /**
     * Adobe and Firebase share PAGE_NAME, while airshipName returns its own separate value.
     */
    override fun adobeContextData(): Map<String, String?> = pageTypeParams("account")
    override fun adobeState(): String = PAGE_NAME
    override fun firebaseName(): String = PAGE_NAME
    override fun airshipName(): String = "NotificationSettings"

    companion object {
        private const val PAGE_NAME = "PushSettings"

        /**
         * The key matches the one read by showNavigateUp, and the flag persists across recreation
         * because fragment arguments are restored.
         */
        fun newInstance(showNavigateUp: Boolean): PushSettingsFragment {
            return PushSettingsFragment().apply {
                arguments = bundleOf(
                    "showNavigateUp" to showNavigateUp
                )
            }
        }
    }
}
