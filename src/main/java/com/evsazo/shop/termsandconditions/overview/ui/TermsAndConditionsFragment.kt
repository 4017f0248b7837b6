/*
 * Hosts the terms screen in a fragment and turns the view model's one-off effects into navigation.
 * The view model is shared two ways. The Compose content reads it to render TermsScreen.
 * onViewCreated collects its effects flow and hands each effect to onAction. onAction passes
 * details and link requests to the injected LegalNavigation and turns a close request into a back
 * press.
 */
package com.evsazo.shop.termsandconditions.overview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.startup.dispatchFragmentBackPress
import javax.inject.Inject
import kotlinx.coroutines.launch
import legal.LegalNavigation
import screen.TermsScreen
import app.theme.ThemedContainer

@AndroidEntryPoint
class TermsAndConditionsFragment : Hilt_TermsAndConditionsFragment() {

    @Inject
    lateinit var termsAndConditionsRouter: LegalNavigation

    private val viewModel: TermsConditionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer { TermsScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles the view model's actions while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // returns, so no navigation runs while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { onAction(it) }
                }
            }
        }
    }

    /**
     * Each effect maps to exactly one navigation call, and Close goes through the fragment
     * back-press dispatch.
     */
    private fun onAction(action: TermsConditionsEffect) {
        when (action) {
            is TermsConditionsEffect.OpenDetails ->
                termsAndConditionsRouter.openTermsDetails(action.contentUrl, action.sectionTitle)
            is TermsConditionsEffect.OpenLink ->
                termsAndConditionsRouter.openWebPage(action.url)
            is TermsConditionsEffect.Close -> dispatchFragmentBackPress()
        }
    }

    companion object {
        fun newInstance() = TermsAndConditionsFragment()
    }
}
