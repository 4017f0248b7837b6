/*
 * Navigation requests the opt-in view model emits: open full or per-category notification
 * settings, or request the permission.
 */
package app.notifications2

sealed class OptInNavigationEvent {
    data object OpenFullNotificationsSystemSetting : OptInNavigationEvent()

    data class OpenChannelNotificationsSystemSetting(val notificationType: NotificationCategory) : OptInNavigationEvent()

    data object RequestNotificationPermission : OptInNavigationEvent()
}
