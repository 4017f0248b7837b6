/*
 * Registers one Android notification channel per NotificationCategory, using each category's
 * analyticsName as the channel id, its localized title and description as shown text, and its
 * priority as the channel importance.
 */
package app.notifications2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

internal class NotificationChannelRegistrar(
    private val notificationManager: NotificationManager
) {

    private fun createChannel(context: Context, notificationType: NotificationCategory) {
        val notificationChannel = NotificationChannel(
            notificationType.analyticsName,
            notificationType.getTitle(context),
            notificationType.priority
        )
        notificationChannel.also {
            it.description = notificationType.getDescription(context)
            it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        // Android keeps a user's importance choice when an existing channel id is registered
        // again.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun createChannels(context: Context) {
        NotificationCategory.values().forEach {
            createChannel(context, it)
        }
    }
}
