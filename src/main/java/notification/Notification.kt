package notification

import app.styledtext.StyledText

/** A message card: its kind, an optional title and its text. */
data class Notification(
    val type: NotificationType,
    val title: String?,
    val description: StyledText,
)

enum class NotificationType {
    Info,
    Success,
    Warning,
}
