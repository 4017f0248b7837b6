/*
 * Shows a Compose consent screen inside a fragment, picking the data-sharing or the data-usage
 * screen from a boolean argument that newInstance stores. Both screens read the view model's state
 * flow and send clicks back to its onClick. The view model's event flow is collected while the
 * view is started, and each event either opens a link in a browser chooser or pops this screen off
 * the back stack.
 */
package com.evsazo.shop.privacy.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.startup.openInBrowserChooser
import app.theme.ThemedContainer
import privacy.consent2.PrivacyConfiguration
import privacy.consent2.PrivacyEvent
import privacy.consent2.PrivacySideEffect
import dagger.hilt.android.AndroidEntryPoint
import datasharing.DataSharingConsentScreen
import datausage.DataUsageConsentScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import privacy.consent.ConsentPopupViewModel
import resources.StringRes

@AndroidEntryPoint
class PrivacyConsentFragment : Hilt_PrivacyConsentFragment() {

    private val viewModel: ConsentPopupViewModel by viewModels()

    /**
     * A missing arguments bundle or a missing key both give false, so a fragment built without
     * newInstance shows the data-usage screen.
     */
    private val isDataSharingConsent: Boolean
        get() = arguments?.getBoolean(ARG_IS_DATA_SHARING_CONSENT, false) ?: false

    private fun onEvent(action: PrivacyEvent): Unit? =
        when (action) {
            is PrivacyEvent.OpenLinkInExternalBrowser -> openPrivacyLink(action.link)
            // Pops every entry down to and including the one named "PrivacyConsentDialog". If the
            // fragment has no activity, nothing happens and the result is null.
            PrivacyEvent.Dismiss -> activity
                ?.supportFragmentManager
                ?.popBackStack("PrivacyConsentDialog", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

    private fun openPrivacyLink(link: String) {
        // Returns without doing anything when the fragment is not attached to a context.
        val ctx = context ?: return
        val uri = Uri.parse(link)
        val s = getString(StringRes.chooserTitle)
        ctx.openInBrowserChooser(uri, s)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEvents.collect(::onEvent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                PrivacySideEffect()
                PrivacyConfiguration {
                    if (isDataSharingConsent) {
                        DataSharingConsentScreen(
                            stateFlow = viewModel.state,
                            onAction = viewModel::onClick
                        )
                    } else {
                        DataUsageConsentScreen(
                            stateFlow = viewModel.state,
                            onAction = viewModel::onClick
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_IS_DATA_SHARING_CONSENT = "ARG_IS_DATA_SHARING_CONSENT"

        /**
         * Stores the flag in the arguments bundle, where isDataSharingConsent reads it back.
         */
        fun newInstance(isDataSharingConsent: Boolean): PrivacyConsentFragment = PrivacyConsentFragment().apply {
            arguments = bundleOf(ARG_IS_DATA_SHARING_CONSENT to isDataSharingConsent)
        }
    }
}
