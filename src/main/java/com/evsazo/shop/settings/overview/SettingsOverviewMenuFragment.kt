/*
 * Hosts the account overview screen: it inflates a layout, puts the Compose screen into its
 * ComposeView, and turns events from the view model into navigation, dialogs or app-update calls.
 * Page-view tracking is registered once in onCreate. Event observation starts in onViewCreated and
 * is tied to the view's lifecycle, so it ends with the view. Activity results with two request
 * codes go to the update observer, and any other code goes to the base class.
 */
package com.evsazo.shop.settings.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import appupdate2.AppUpdateLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import app.theme.ThemedContainer
import app.settings4.SettingsOverviewDialog
import javax.inject.Inject
import overviewscreen.showScreen
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import observer.ScreenLifecycleObserver
import observer.screenOf
import settingsmenu.R
import app.settings3.SettingsNavigation
import appupdate3.AppUpdateDialog

/**
 * Account tab overview menu, rendered with Compose.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsOverviewMenuFragment : Hilt_SettingsOverviewMenuFragment(R.layout.fragment_settings_overview_menu), PageInfoProvider {

    /**
     * Set by Hilt when the fragment is attached, so it can be used from onCreate on.
     */
    @Inject
    lateinit var router: SettingsNavigation

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var appUpdate: AppUpdateLifecycleObserver

    /**
     * The same page is reported to each analytics service: Adobe and Airship get "Account", and
     * Firebase gets a different name.
     */
    override fun adobeState() = "Account"

    override fun airshipName() = "Account"

    override fun firebaseName() = "SettingsDashboard"

    /**
     * Scoped to this fragment instance, so the same view model outlives view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<SettingsOverviewViewModel>()

    /**
     * The when covers a sealed type, so any new SettingsOverviewEvent case needs a branch here.
     */
    private fun onEvent(event: SettingsOverviewEvent) {
        when (event) {
            is SettingsOverviewEvent.OpenSelectHeaderAction -> with(event) { router.handleAction(this@SettingsOverviewMenuFragment, action) }
            SettingsOverviewEvent.ShowUpdateDialog -> AppUpdateDialog.showUpdateDialog(this@SettingsOverviewMenuFragment, appUpdate)
            SettingsOverviewEvent.StartUpdate -> appUpdate.startUpdateFlow(this@SettingsOverviewMenuFragment)
            SettingsOverviewEvent.OpenSettings -> router.openSettings()
            // Login has no open method of its own and goes through router.dispatchMainEvent.
            SettingsOverviewEvent.OpenLogin -> router.dispatchMainEvent()
            SettingsOverviewEvent.OpenAccount -> router.openAccountSettings()
            SettingsOverviewEvent.OpenMySelect -> router.openSelectPage()
            SettingsOverviewEvent.OpenProductHistory -> router.openProductHistory()
            SettingsOverviewEvent.OpenInvoices -> router.openInvoices()
            SettingsOverviewEvent.OpenCustomerService -> router.openCustomerService()
            SettingsOverviewEvent.OpenTermsAndConditions -> router.openConditions()
            SettingsOverviewEvent.OpenOrders -> router.openOrders()
            SettingsOverviewEvent.OpenFeedbackFAQ -> router.openHelp()
            SettingsOverviewEvent.OpenFeedbackChat -> router.openSupportChat()
            // Outside with, this is already the fragment, and the same view model is passed on to
            // the dialog.
            SettingsOverviewEvent.ShowFeedbackDialog -> SettingsOverviewDialog.show(this, viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate rather than onViewCreated, so it happens once per
        // fragment instance and not again each time the view is recreated.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, "Account") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no compose_view.
        view.findViewById<ComposeView>(R.id.compose_view)!!.setContent {
            ThemedContainer {
                showScreen(viewModel)
            }
        }
        // Bound to viewLifecycleOwner, so a recreated view does not leave an old observer running
        // alongside the new one.
        viewModel.lifecycleOwner.observe(viewLifecycleOwner, ::onEvent)
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes of the in-app update flow
            1867, 4244 -> {
                // Only the result and request codes are forwarded, and the data intent is dropped
                // for these two codes.
                appUpdate.onActivityResult(resultCode = resultCode, requestCode = requestCode)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
