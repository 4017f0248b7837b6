package valdenor

import app.notifications2.NotificationButtonViewState
import pl0.g_2

/**
 * Title and product total may be null, so callers must handle their absence.
 */
data class ValdeNorState(
    val title: String?,
    val pagingDataFlow: g_2<Any>,
    val viewType: FeedViewType,
    val totalProducts: Int?,
    val notificationButtonViewState: NotificationButtonViewState?
)
