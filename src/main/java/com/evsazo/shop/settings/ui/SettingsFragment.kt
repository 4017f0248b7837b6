/*
 * Hosts the settings screen as a Compose view inside a Hilt-injected fragment and turns the
 * navigation actions emitted by the view model into routing calls, dialogs, activity launches and
 * night-mode changes. While the view is at least STARTED, the fragment collects the view model's
 * presenterState flow and passes each action to onAction. Dialog choices call back into the view
 * model, which can then emit further actions. The password-verification launcher exists only
 * between onViewCreated and onDestroyView, so an action that launches it must arrive inside that
 * window.
 */
package com.evsazo.shop.settings.ui

import app.settings6.AccountSettingsNavigation
import resources.StringRes as SettingsStringResources
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import choicedialogs.ChoiceDialogBuilder
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import resources.StringRes as CommonStrings
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AppDialogBuilder
import dialogstyle.DialogStyles
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.messages.Notifier
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.result.ActionResults
import settings.compose.SettingsScreen
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import app.theme2.ThemeMode
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), PageInfoProvider {

    companion object

    /**
     * Passed to the page-view tracker in onCreate, while screenName is what firebaseName reports.
     */
    val pageType = "Settings"
    val screenName = "Settings"
    override fun firebaseName(): String = screenName
    /**
     * The view model is scoped to this fragment and is also added as an observer of the view
     * lifecycle in onViewCreated.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Assigned anew on every onViewCreated and unregistered in onDestroyView, so it is only usable
     * while a view exists.
     */
    private lateinit var passwordVerificationLauncher: ActivityResultLauncher<Unit>
    @Inject
    lateinit var pageViewTracker: PageTracker
    @Inject
    lateinit var authActivityResults: ActionResults

    @Inject
    lateinit var router: AccountSettingsNavigation

    /**
     * Needs an attached context, because a null from context?.getSystemService cannot be cast to
     * the non-null ConnectivityManager type.
     */
    private fun isNetworkAvailable(): Boolean {
        val connMgr = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetwork
        val networkCapabilities = connMgr.getNetworkCapabilities(activeNetwork)

        // Only checks that the active network has capabilities, so with no active network the
        // capabilities are null and the result is false.
        return when {
            networkCapabilities != null -> true
            else -> false
        }
    }

    private fun onAction(event: SettingsAction.NavigationAction) {
        when (event) {
            is SettingsAction.NavigationAction.NavigateUp -> dispatchFragmentBackPress()
            is SettingsAction.NavigationAction.OpenLoginPreference -> router.openAuthenticationSettings()
            is SettingsAction.NavigationAction.OpenNotificationsSettings -> router.openPushSettings()
            is SettingsAction.NavigationAction.OpenAccessibilitySettings -> router.openAccessibilitySettings()
            is SettingsAction.NavigationAction.OpenCountrySelection -> router.openCountrySelection()
            is SettingsAction.NavigationAction.OpenLegalInfo -> router.openCopyrightPolicy()
            is SettingsAction.NavigationAction.OpenLicenses -> router.dispatchAppEvent()
            is SettingsAction.NavigationAction.OpenCookiePolicy -> router.openCookiePolicy()
            is SettingsAction.NavigationAction.OpenPasswordVerification -> passwordVerificationLauncher.launch(Unit)
            is SettingsAction.NavigationAction.OpenPinCodeSetup -> startActivity(PinCodeSetupActivity.createIntent(requireActivity()))
            is SettingsAction.NavigationAction.OpenLanguageSelection -> router.openLanguageSelection()
            is SettingsAction.NavigationAction.SetNightMode -> AppCompatDelegate.setDefaultNightMode(event.nightMode)
            is SettingsAction.NavigationAction.ShowClearHistoryDialog -> showClearHistoryDialog()
            is SettingsAction.NavigationAction.ShowResetDialog -> if (isNetworkAvailable()) {
                // The reset dialog is only shown while a network is available. Otherwise a
                // snackbar offers a retry, and the retry runs the connectivity check again.
                showResetDialog()
            } else showNoNetworkMessage()
            is SettingsAction.NavigationAction.ShowThemeDialog -> showThemeDialog(event)
            is SettingsAction.NavigationAction.OpenDebug -> router.openExtraSettings()
        }
    }

    private fun showClearHistoryDialog() {
        // Confirming calls viewModel.loadCartHistory, while declining only dismisses the dialog.
        AppDialogBuilder(requireContext(), DialogStyles.alertDialogTheme)
            .setTitle(SettingsStringResources.settings_delete_history_dialog_title)
            .setPositiveAction(SettingsStringResources.dl_yes) { _, _ -> viewModel.loadCartHistory() }
            .setNegativeButton(SettingsStringResources.dl_no) { d, _ -> d.dismiss() }
            .show()
    }

    /**
     * The snackbar action re-enters onAction with ShowResetDialog, so each retry goes back through
     * isNetworkAvailable before a dialog can open.
     */
    private fun showNoNetworkMessage() = Notifier.makeSnackbarRes(view?.rootView, CommonStrings.settings_reset_app_no_connection, CommonStrings.settings_reset_app_try_again, { _ ->
        onAction(SettingsAction.NavigationAction.ShowResetDialog)
    }, false)

    private fun showResetDialog() {
        // The reset runs in the view model with the fragment's context and starts only after the
        // user confirms.
        AppDialogBuilder(requireContext(), DialogStyles.alertDialogTheme)
            .setTitle(SettingsStringResources.settings_reset_app_dialog_title)
            .setPositiveAction(CommonStrings.reset) { _, _ -> viewModel.onResetApp(requireContext()) }
            .setNegativeButton(CommonStrings.cancel) { d, _ -> d.dismiss() }
            .show()
    }

    private fun showThemeDialog(event: SettingsAction.NavigationAction.ShowThemeDialog) {
        val themes = ThemeMode.values()
        val titles = themes.map { getString(it.labelRes) }
        // The current theme is located by comparing localized labels. For example, if the selected
        // theme is the second ThemeMode entry, selectedIndex is 1. If no label matches, indexOf
        // yields -1.
        val selectedIndex = titles.indexOf(getString(event.selectedTheme.labelRes))

        ChoiceDialogBuilder(requireContext())
            .setTitle(SettingsStringResources.appearance_dialog_theme_title)
            .setSingleChoiceItems(titles.toTypedArray<CharSequence>(), selectedIndex) { dialog, which ->
                viewModel.settingsModel = ThemeMode.values()[which]
                dialog.dismiss()
            }
            .setNegativeButton(CommonStrings.dl_cancel, null)
            .show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking is set up in onCreate, so it runs once per fragment instance rather than once
        // per view.
        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, pageType)
        }
    }

    override fun onDestroyView() {
        // Releases the launcher before the view is torn down, matching its registration in
        // onViewCreated.
        passwordVerificationLauncher.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results from the okAction contract are delivered to viewModel.onConfirmResult.
        passwordVerificationLauncher = registerForActivityResult(authActivityResults.okAction, viewModel::onConfirmResult)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so actions are not handled and dialogs do not open while the screen is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.presenterState.collect { onAction(it) }
                }
            }
        }

        // The observer is bound to the view lifecycle, so it follows each view rather than the
        // fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))

        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    /**
     * Returns a ComposeView instead of an inflated layout, and its content is the Compose settings
     * screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    // The back button shows only when the parent fragment manager has back-stack
                    // entries, checked when the content is composed.
                    SettingsScreen(
                        viewModel = viewModel,
                        onItemClick = viewModel::onItemClick,
                        showBackButton = parentFragmentManager.backStackEntryCount > 0
                    )
                }
            }
        }
    }
}
