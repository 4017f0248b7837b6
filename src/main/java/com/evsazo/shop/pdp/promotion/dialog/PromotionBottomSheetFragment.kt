/*
 * Shows a promotion as Compose content inside a fragment. The view model maps the PromotionDialog
 * passed in the arguments into a page, and the fragment renders it. A link click comes back as an
 * event inside the state. The fragment handles it by routing to the url and then closing itself.
 * Create the fragment with newInstance so the argument key matches what the view model reads.
 */
package com.evsazo.shop.pdp.promotion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.actions.PdpNavigator
import app.promotion.PromotionInfoPage
import app.theme.ThemedContainer
import promotion.PromotionDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromotionBottomSheetFragment : Hilt_PromotionBottomSheetFragment() {

    private val viewModel: PromotionViewModel by viewModels()

    @Inject
    lateinit var router: PdpNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, so it
            // follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }.apply {
            setContent {
                // uiState is a plain Flow, so Hidden is shown until the first Page arrives, and
                // Hidden renders nothing.
                val state by viewModel.uiState.collectAsState(PromotionState.Hidden)

                ThemedContainer {

                    when (val value = state) {
                        is PromotionState.Page -> {
                            val event = value.event
                            if (event != null) {
                                // Keyed on the event, so the handler runs once for each distinct
                                // event rather than on every recomposition.
                                LaunchedEffect(event) {
                                    handleEvent(event)
                                }
                            }
                            PromotionInfoPage(value.page, Modifier.padding(12.dp))
                        }

                        PromotionState.Hidden -> Unit
                    }
                }
            }
        }
    }

    private fun handleEvent(event: PromotionEvent) {
        when (event) {
            is PromotionEvent.LinkClick -> openLink(event.url)
        }
    }

    private fun openLink(url: String) {
        router.openLink(url)
        dismiss()
    }

    companion object {

        fun newInstance(promotionDialog: PromotionDialog): PromotionBottomSheetFragment {
            return PromotionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one the view model reads from its SavedStateHandle.
                    putParcelable("ARG_PROMO_INFO", promotionDialog)
                }
            }
        }
    }
}
