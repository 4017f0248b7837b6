package wishlist.overview

import app.balloon.BalloonState
import kotlinx.coroutines.flow.Flow

/**
 * Both variants carry pagingData and onRetry, so list loading and retry work without checking the
 * variant.
 */
internal sealed class WishListOverviewState {

    abstract val pagingData: Flow<*>

    abstract val onRetry: () -> Unit

    data class Recognized(
        override val pagingData: Flow<*>,
        override val onRetry: () -> Unit,
        val onRefresh: () -> Unit,
        val notificationsAction: NotificationsAction,
        val createAction: (String) -> Unit
    ) : WishListOverviewState() {

        /**
         * A null notificationsBalloonState means no balloon is shown. The toggle and click still
         * apply.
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
        override val pagingData: Flow<*>,
        override val onRetry: () -> Unit,
        val onLoginClick: () -> Unit
    ) : WishListOverviewState()
}
