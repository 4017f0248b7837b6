/*
 * Wraps a list of notifications, each with an optional click callback; ClickAction binds a url and
 * NotificationType to a handler so the view can invoke it without arguments.
 */
package ui.state

import app.notification2.Notification
import app.notification2.NotificationType

data class NotificationsState(
    val notifications: List<NotificationState>,
) : ViewState() {

    data class NotificationState(
        val notification: Notification,
        val onClick: (() -> Unit)?,
    ) {

        data class ClickAction(
            private val url: String,
            private val type: NotificationType,
            private val onClick: (String, NotificationType) -> Unit
        ) : () -> Unit {
            fun dispatchClick() = onClick(url, type)

            override fun invoke() = dispatchClick()
        }
    }
}
