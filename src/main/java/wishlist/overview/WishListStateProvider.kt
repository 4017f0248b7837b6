/*
 * Declares how the wish-list overview's screen state is assembled from a flow of paged summary
 * rows, the notification toggle, the sign-in flag and the callbacks for creating, refreshing,
 * retrying and logging in.
 */
package wishlist.overview

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import wishlist.overview.compose.WishlistSummaryState

/**
 * Builds the overview's state for a signed-in or anonymous user.
 */
interface WishListStateProvider {

    fun provideState(
        pagingData: Flow<PagingData<WishlistSummaryState>>,
        isNotificationsToggled: Boolean,
        isLoggedIn: Boolean,
        onCreateWishList: (String) -> Unit,
        onNavigateToPushNotifications: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onLogin: () -> Unit
    ): WishListOverviewState
}
