/*
 * Builds the wish list overview screen state from the login status. Logged-in users get
 * Recognized, with refresh, create and notifications actions. Everyone else gets Anonymous, with a
 * login action. Both get the same paging flow and retry callback. A one-time flag decides whether
 * the notifications balloon is offered. Once onShowBalloon sets that flag, later calls build no
 * balloon.
 */
package wishlist.overview

import app.balloon.BalloonState
import app.flags2.FlagRepository
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import wishlist.overview.compose.WishlistSummaryState
import resources.StringRes
import text.FormattedText
import wishlist.overview.WishListOverviewState.Anonymous
import wishlist.overview.WishListOverviewState.Recognized
import wishlist.overview.WishListOverviewState.Recognized.NotificationsAction
import wishlist.overview.WishListOverviewState.Recognized.NotificationsBalloonState
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewTracker

internal class DefaultWishListStateProvider(
    private val oneTimeFlags: FlagRepository,
    private val wishListOverviewAnalytics: WishListOverviewTracker
) : WishListStateProvider {

    /**
     * Reads only the one-time balloon flag, which onShowBalloon sets; it reflects no other
     * notification setting.
     */
    private val isPushNotificationsEnabled: Boolean
        get() = oneTimeFlags.isFlagEnabled(ScreenContent.notificationsBalloonFlag())

    override fun provideState(
        pagingData: Flow<PagingData<WishlistSummaryState>>,
        isNotificationsToggled: Boolean,
        isLoggedIn: Boolean,
        onCreateWishList: (String) -> Unit,
        onNavigateToPushNotifications: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onLogin: () -> Unit
    ): WishListOverviewState = if (isLoggedIn) {
        // On a first visit the flag is unset, so a balloon is built. After it has been shown, this
        // is null, but the action keeps its toggle and click.
        val balloonState = if (isPushNotificationsEnabled) {
            null
        } else {
            createNotificationsBalloonState(onNavigateToPushNotifications)
        }
        Recognized(
            pagingData,
            onRetry,
            onRefresh,
            NotificationsAction(
                balloonState, isNotificationsToggled, onNavigateToPushNotifications
            ),
            onCreateWishList
        )
    } else {
        Anonymous(pagingData, onRetry, onLogin)
    }

    /**
     * The balloon's button and the notifications action both navigate with the same callback.
     * onShow is bound to this provider's onShowBalloon.
     */
    private fun createNotificationsBalloonState(
        onNavigateToPushNotifications: () -> Unit
    ): NotificationsBalloonState =
        NotificationsBalloonState(
            BalloonState(
                FormattedText.Resource(StringRes.notificationsBalloonTitle),
                FormattedText.Resource(StringRes.notificationsBalloonMessage),
                BalloonState.ButtonState(
                    FormattedText.Resource(StringRes.notificationsBalloonAction), onNavigateToPushNotifications
                )
            ),
            ::onShowBalloon
        )

    // Remembers that the balloon was shown so it appears only once.
    internal fun onShowBalloon() {
        // Once this flag is set, isPushNotificationsEnabled reads true, so the next provideState
        // call returns no balloon.
        oneTimeFlags.setFlag(ScreenContent.notificationsBalloonFlag(), true)
        wishListOverviewAnalytics.trackTooltipOptInShown()
    }
}
