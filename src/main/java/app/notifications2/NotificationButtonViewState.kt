/*
 * UI state for NotificationButton; optInStatus chooses the bell icon.
 */
package app.notifications2

data class NotificationButtonViewState(
    val optInStatus: NotificationStatus.NotificationStatusValue
)
