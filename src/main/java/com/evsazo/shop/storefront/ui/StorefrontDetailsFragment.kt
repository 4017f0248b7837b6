/*
 * Hosts the storefront details screen in a fragment whose view is a ComposeView drawing
 * StorefrontDetailsScreen inside ThemedContainer. The screen and the fragment share one view
 * model. From onViewCreated on, the fragment collects that view model's actions and routes each
 * one to going back, the injected router's link opener or its product details screen.
 */
package com.evsazo.shop.storefront.ui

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
import app.storefront.details.StorefrontDetailsScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.startup.dispatchFragmentBackPress
import routing.StorefrontRouter
import app.theme.ThemedContainer

@AndroidEntryPoint
class StorefrontDetailsFragment : Hilt_StorefrontDetailsFragment() {

    companion object Factory {
        /**
         * The id goes into the arguments bundle, which survives fragment recreation; a null id is
         * stored as well.
         */
        fun newInstance(id: String?) = StorefrontDetailsFragment().apply {
            arguments = bundleOf("ARG_STOREFRONT_DETAILS_ID" to id)
        }
    }

    /**
     * viewModels() scopes the instance to this fragment, so the Compose screen and the action
     * collector use the same one.
     */
    private val viewModel: StorefrontViewModel by viewModels()
    @Inject
    lateinit var router: StorefrontRouter


    /**
     * requireContext is valid here because actions are only collected while the view is started.
     */
    private fun handleAction(action: StorefrontDetailsAction) {
        when (action) {
            is StorefrontDetailsAction.NavigateUp -> dispatchFragmentBackPress()
            is StorefrontDetailsAction.OpenLink -> router.openLink(requireContext(), action.url)
            is StorefrontDetailsAction.OpenProductDetails -> router.openProductDetails(
                productId = action.productId,
                promoCode = action.promoCode
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles the view model's actions while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts on the next start, so
            // actions are never handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.eventFlow.collect(::handleAction)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = ComposeView(requireContext())
        composeView.setContent {

            ThemedContainer {

                StorefrontDetailsScreen(viewModel = viewModel)

            }
        }
        return composeView
    }

}
