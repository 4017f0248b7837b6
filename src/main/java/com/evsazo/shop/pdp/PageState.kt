/*
 * Models the product page as a loading, error or shown state, each carrying the top bar state so
 * the bar can render whatever the content is. ShownState holds the page's component list and
 * optional extra blocks, and its two helpers scan that list for particular component types.
 */
package com.evsazo.shop.pdp

import androidx.compose.runtime.Immutable
import app.elmero.ElmeRoBlockState
import ui.state.AdvertisementState
import ui.state.IxdaRiaState
import ui.state.ViewState
import zendavan.ZendaVanState

@Immutable
sealed class PageState {

    abstract val topBar: TopBarState

    data class LoadingState(
        override val topBar: TopBarState,
    ) : PageState()

    data class ErrorState(
        override val topBar: TopBarState,
        val type: ErrorType
    ) : PageState() {

        enum class ErrorType {
            Generic,
            NotFound,
        }
    }

    data class ShownState(
        override val topBar: TopBarState,
        val m2Id: String?,
        val productId: String,
        val wouldRecentlyViewedHaveBeenVisible: Boolean,
        val components: List<ViewState>,
        val elmeRoBlockState: ElmeRoBlockState?,
        val zendaVanStates: List<ZendaVanState>
    ) : PageState() {
        /**
         * True when at least one component is an IxdaRiaState; false for an empty list.
         */
        fun hasTypedComponent() =
            components.any { it is IxdaRiaState }

        fun hasSpecialComponent() =
            components.any { it is AdvertisementState.Content }
    }

    /**
     * Because the callbacks are lambdas, equality between two TopBarState values depends on lambda
     * identity as well as the ids.
     */
    data class TopBarState(
        val onBackClick: () -> Unit,
        val m2Id: String? = null,
        val productId: String? = null,
        val addToWishListHookId: String? = null,
        val onShareClick: (() -> Unit)? = null
    )
}
