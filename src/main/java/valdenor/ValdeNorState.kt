package valdenor

import app.notifications2.NotificationButtonViewState
import kotlinx.coroutines.flow.Flow

/**
 * Title and product total may be null, so callers must handle their absence.
 */
data class ValdeNorState(
    val title: String?,
    val pagingDataFlow: Flow<Any>,
    val viewType: FeedViewType,
    val totalProducts: Int?,
    val notificationButtonViewState: NotificationButtonViewState?
)
