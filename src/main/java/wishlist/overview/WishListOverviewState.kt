package wishlist.overview

import app.balloon.BalloonState
import pl0.g_2

/**
 * Both variants carry pagingData and onRetry, so list loading and retry work without checking the
 * variant.
 */
internal sealed class WishListOverviewState {

    abstract val pagingData: g_2<*>

    abstract val onRetry: () -> Unit

    data class Recognized(
        override val pagingData: g_2<*>,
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
        override val pagingData: g_2<*>,
        override val onRetry: () -> Unit,
        val onLoginClick: () -> Unit
    ) : WishListOverviewState()
}
