/*
 * Models the two shapes of the wish list overview screen. Recognized is used for logged-in users
 * and Anonymous for others. Both expose the paging flow of summary cards and a retry callback, so
 * loading and retrying need no check of which case is present.
 */
package wishlist.overview

import app.balloon.BalloonState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import wishlist.overview.compose.WishlistSummaryState

sealed class WishListOverviewState {

    abstract val pagingData: Flow<PagingData<WishlistSummaryState>>

    abstract val onRetry: () -> Unit

    data class Recognized(
        override val pagingData: Flow<PagingData<WishlistSummaryState>>,
        override val onRetry: () -> Unit,
        val onRefresh: () -> Unit,
        val notificationsAction: NotificationsAction,
        val createAction: (String) -> Unit
    ) : WishListOverviewState() {

        /**
         * A null notificationsBalloonState means no balloon is offered, while isToggled and
         * onClick still apply.
         */
        data class NotificationsAction(
            val notificationsBalloonState: NotificationsBalloonState? = null,
            val isToggled: Boolean,
            val onClick: () -> Unit
        )

        data class NotificationsBalloonState(
            val balloonState: BalloonState,
            val onShow: () -> Unit
        )
    }

    data class Anonymous(
        override val pagingData: Flow<PagingData<WishlistSummaryState>>,
        override val onRetry: () -> Unit,
        val onLoginClick: () -> Unit
    ) : WishListOverviewState()
}
