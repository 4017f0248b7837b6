/*
 * Settings tab host that opens sub-screens through an injected router working on the child
 * fragment manager. The router gets that manager in onAttach and is started in onViewCreated. On
 * each resume, launch arguments from newInstance are mapped to a SettingsDestination, handed to
 * the router, then removed so they act once. Back presses pop the child stack first and fall back
 * to the activity's stack, and reselecting the tab clears the child stack.
 */
package com.evsazo.shop.settings.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.settings3.R
import app.settings3.SettingsOverviewHostContract
import app.startup.BasketScreenView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class SettingsOverviewHostFragment :
    Hilt_SettingsOverviewHostFragment(R.layout.settings3_item_layout),
    BasketScreenView {

    @Inject
    lateinit var router: SettingsOverviewHostContract

    companion object {
        private const val ARG_OPEN_SUB_SETTING = "ARG_OPEN_SUB_SETTING"
        private const val ARG_OPEN_BROWSER = "ARG_OPEN_BROWSER"

        fun newInstance(openBrowser: String? = null, openSubSetting: String? = null) =
            SettingsOverviewHostFragment().apply {
                arguments = bundleOf(
                    ARG_OPEN_SUB_SETTING to openSubSetting,
                    ARG_OPEN_BROWSER to openBrowser,
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here so the router already holds the child manager when router.onCreate runs in
        // onViewCreated.
        router.setFragmentManager(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        handleOpenSubSetting()
    }

    override fun onTabReselected() {
        // Popping after state is saved would throw, so a reselect is ignored then; a null name
        // with INCLUSIVE pops every entry.
        if (!childFragmentManager.isStateSaved) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        router.onCreate()

        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed; while
        // registered it takes back presses away from the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }

        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    private fun handleBackPressed() {
        val fragmentManager =
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager
            } else {
                requireActivity()
                    .supportFragmentManager
            }
        if (!fragmentManager.isStateSaved) fragmentManager.popBackStack()
    }

    private fun handleOpenSubSetting() {
        // Plain let, not ?.let, so a missing sub setting still reaches when and maps to null.
        // Example: no sub setting with browser "x" gives WebDestination("x"), while "ACCOUNT" puts
        // the browser URL into AccountDestination instead.
        val openSubSetting = arguments?.getString(ARG_OPEN_SUB_SETTING).let { subSetting ->
            when (subSetting) {
                "SERVICE_AND_CONTACT" -> SettingsDestination.ServiceDestination
                "RETURNABLE_ORDERS" -> SettingsDestination.ReturnableOrdersDestination
                "ORDER_OVERVIEW" -> SettingsDestination.OrderOverviewDestination
                "ACCOUNT" ->
                    SettingsDestination.AccountDestination(
                        browseUrl = arguments?.getString(ARG_OPEN_BROWSER)
                    )
                "CHAT" -> {
                    val dialogUrl = arguments?.getString("GO_TO_CHAT_URL")
                    SettingsDestination.CuiDestination(dialogUrl)
                }
                "RETURNED" -> SettingsDestination.ReturnedDestination
                "NOTIFICATION_SETTINGS" -> SettingsDestination.PushSettingsDestination
                else -> null
            }
        } ?: arguments?.getString(ARG_OPEN_BROWSER)?.let {
            SettingsDestination.WebDestination(
                url = it
            )
        }
        openSubSetting?.let { router.setMenuPresenter(it) }
        // With both keys gone, a later resume finds nothing and does not navigate again.
        arguments?.remove(ARG_OPEN_SUB_SETTING)
        arguments?.remove(ARG_OPEN_BROWSER)
    }
}
