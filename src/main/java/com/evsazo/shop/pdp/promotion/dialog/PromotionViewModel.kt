/*
 * Maps the PromotionDialog from saved state into a page state and merges it with the latest link
 * click into one UI state stream.
 */
package com.evsazo.shop.pdp.promotion.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.promotion.PromotionInfoMapper
import app.promotion.PromotionInfoPageState
import promotion.PromotionDialog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import lifecycle.events.requiredSavedStateProperty

@HiltViewModel
class PromotionViewModel @Inject constructor(
    private val mapper: PromotionInfoMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val promotionDialog: PromotionDialog by requiredSavedStateProperty(
        savedStateHandle, "ARG_PROMO_INFO"
    )
    private val linkClicks = MutableStateFlow<PromotionEvent?>(null)

    private val pageFlow: Flow<PromotionInfoPageState> = flowOf(promotionDialog)
        .map { info ->
            with(mapper) { info.toPageState(onLinkClick = ::onLinkClicked) }
        }

    /**
     * combine emits only after both sources have emitted, and linkClicks starts at null, so the
     * first value is Page(null, page).
     */
    val uiState = combine(
        linkClicks,
        pageFlow
    ) { event, page -> PromotionState.Page(event, page) }

    internal fun onLinkClicked(url: String) {
        // StateFlow drops a value equal to its current one, so clicking the same url again emits
        // no new state.
        linkClicks.value = PromotionEvent.LinkClick(url)
    }
}
