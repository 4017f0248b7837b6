package com.evsazo.shop.promotions.ui

import evlerix.EvleRix
import kotlinx.coroutines.flow.Flow

/**
 * UI state of the Promotions screen.
 */
sealed class PromotionsUiState {
    /** Content is loading. */
    data object Loading : PromotionsUiState()

    /** Promotions content is ready; [evleRixData] is `null` when there is no day deal. */
    data class Content(
        val evleRixData: EvleRix?,
        val pagingDataFlow: Flow<*>,
        val isEvleRixResizeEnabled: Boolean,
        val isPersonalDealsEnabled: Boolean,
    ) : PromotionsUiState()
}
