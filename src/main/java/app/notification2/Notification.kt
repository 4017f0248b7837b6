/*
 * Pairs notification text with an optional URL and a type.
 */
package app.notification2

data class Notification(
    val text: String,
    val url: String?,
    val type: NotificationType
)
