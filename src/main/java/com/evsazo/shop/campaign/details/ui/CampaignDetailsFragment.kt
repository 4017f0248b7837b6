/*
 * Hosts the campaign details screen in a ComposeView and turns navigation events from the view
 * model into router calls or a back press. The view model, scoped to the fragment through
 * viewModels(), drives the Compose screen and exposes an events flow. onViewCreated collects that
 * flow and hands each event to onAction, which dispatches on the event type to the injected router
 * or to dispatchFragmentBackPress. newInstance creates the fragment with its campaign arguments
 * stored in the argument bundle.
 */
package com.evsazo.shop.campaign.details.ui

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
import app.campaign4.CampaignArguments
import app.campaign4.ProductCardControllerContract
import app.startup.dispatchFragmentBackPress
import app.theme.ThemedContainer
import campaign.details.compose.CampaignDetailsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CampaignDetailsFragment : Hilt_CampaignDetailsFragment() {

    @Inject
    lateinit var router: ProductCardControllerContract

    private val viewModel: CampaignDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    CampaignDetailsScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view lifecycle drops below STARTED and restarts
            // on return, so navigation is never attempted while the view is stopped or destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event ->
                        onAction(event)
                    }
                }
            }
        }
    }

    private fun onAction(action: CampaignNavigation) {
        when (action) {
            is CampaignNavigation.OpenLink -> {
                router.openUrl(
                    context = requireContext(),
                    url = action.url,
                    promoCode = action.promoCode,
                )
            }

            is CampaignNavigation.OpenProductDetails -> {
                router.openProduct(
                    productId = action.productId,
                    promoCode = action.promoCode,
                )
            }

            is CampaignNavigation.NavigateUp -> dispatchFragmentBackPress()
        }
    }

    companion object {
        fun newInstance(campaignArguments: CampaignArguments?) =
            CampaignDetailsFragment().apply {
                // A null campaignArguments is still put into the bundle under this key, as a null
                // value.
                arguments = bundleOf(
                    "ARG_CAMPAIGN_DETAILS" to campaignArguments
                )
            }
    }
}
