/*
 * Models the screen as loading, unavailable, or ready with a notification status.
 */
package com.evsazo.shop.notification.settings

import app.notifications2.NotificationStatus

sealed class PushSettingsState {
    data class Ready(val notificationStatus: NotificationStatus) : PushSettingsState()
    data object Loading : PushSettingsState()
    data object Unavailable : PushSettingsState()
}
