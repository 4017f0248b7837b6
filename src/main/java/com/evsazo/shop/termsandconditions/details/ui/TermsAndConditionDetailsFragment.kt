/*
 * Hosts the terms-details Compose screen inside a fragment and passes it the view model and an
 * optional title read from the fragment arguments. Once the view exists, the fragment collects the
 * view model's effects and turns each one into a back press or a print of a page URL through the
 * injected printer. Create the fragment through newInstance so that its arguments hold the title.
 */
package com.evsazo.shop.termsandconditions.details.ui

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
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import app.webview.PagePrinter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import termsandconditions.details.compose.TermsAndConditionsDetailsScreen

@AndroidEntryPoint
class TermsAndConditionDetailsFragment : Hilt_TermsAndConditionDetailsFragment() {

    private val viewModel: TermsDetailsViewModel by viewModels()

    /**
     * This is read on first access, so the arguments must already be attached; it is null when
     * newInstance got no title.
     */
    private val title: String? by ArgumentDelegate(KEY_ARG_TERMS_DETAILS_TITLE, this)

    @Inject
    lateinit var webViewPrinter2: PagePrinter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    TermsAndConditionsDetailsScreen(viewModel = viewModel, title = title)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so effects are not handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { onAction(it) }
                }
            }

        }
    }

    private fun onAction(action: TermsAndConditionsDetailsAction) {
        // Each action subclass needs its own branch here, so adding an action type means adding a
        // branch.
        when (action) {
            is TermsAndConditionsDetailsAction.NavigateUp -> dispatchFragmentBackPress()
            is TermsAndConditionsDetailsAction.OpenPrintPreviewer -> webViewPrinter2.printUrl(requireActivity(), action.pageUrl)
        }
    }

    companion object {
        private const val KEY_ARG_TERMS_DETAILS_TITLE: String = "ARG_TERMS_AND_CONDITIONS_DETAILS_TITLE"
        private const val KEY_ARG_TERMS_DETAILS: String = "ARG_TERMS_AND_CONDITIONS_DETAILS"

        fun newInstance(url: String, title: String? = null): TermsAndConditionDetailsFragment {
            return TermsAndConditionDetailsFragment().apply {
                // A null title is still stored under its key, so the title delegate then reads
                // null.
                arguments = bundleOf(KEY_ARG_TERMS_DETAILS to url, KEY_ARG_TERMS_DETAILS_TITLE to title)
            }
        }
    }
}
