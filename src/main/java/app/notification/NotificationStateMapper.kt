/*
 * Turns a list of notifications into UI state, returning null when the list is null or empty so
 * callers can render nothing.
 */
package app.notification

import app.notification2.Notification
import app.notification2.NotificationType
import ui.state.NotificationsState
import ui.state.NotificationsState.NotificationState

class NotificationStateMapper {
    fun map(
        notifications: List<Notification>?,
        onNotificationClick: (url: String, type: NotificationType) -> Unit,
    ): NotificationsState? =
        notifications?.takeIf { it.isNotEmpty() }?.map {
            NotificationState(
                notification = it,
                onClick = it.url?.let { url ->
                    NotificationState.ClickAction(
                        url = url,
                        type = it.type,
                        onClick = onNotificationClick,
                    )
                },
            )
        }?.let {
            NotificationsState(it)
        }
}
