/*
 * Answers permission questions through NotificationManagerCompat, which is created lazily from the
 * given context on first use.
 */
package app.notifications2

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import logging.Logger

class NotificationPermissionPolicy(private val context: Context) : PermissionPolicy {

    private val notificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    override fun isGranted(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Returns true only when notifications are enabled for the app and the category's channel,
     * looked up by analyticsName, exists with importance other than NONE; a missing channel is
     * logged and gives false, as do app-wide disabled notifications.
     */
    override fun shouldShowRationale(notificationType: NotificationCategory): Boolean {
        val channelID = notificationType.analyticsName

        return if (isGranted()) {
            val channel = notificationManagerCompat.getNotificationChannel(channelID)

            if (channel == null) {
                Logger.d("Unknown notification channel id $channelID")
                false
            } else {
                channel.importance != NotificationManager.IMPORTANCE_NONE
            }
        } else {
            false
        }
    }
}
