/*
 * Immutable feed screen state: an optional title, a paged product Flow, the chosen FeedViewType,
 * an optional product total and notification button state.
 */
package valdenor

import app.notifications2.NotificationButtonViewState
import androidx.paging.PagingData
import app.deals3.ValdeNorProduct
import kotlinx.coroutines.flow.Flow

data class ValdeNorState(
    val title: String?,
    val pagingDataFlow: Flow<PagingData<ValdeNorProduct>>,
    val viewType: FeedViewType,
    val totalProducts: Int?,
    val notificationButtonViewState: NotificationButtonViewState?
)
