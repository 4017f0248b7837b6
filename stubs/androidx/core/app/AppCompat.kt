// Stand-in for androidx.core.app's ActivityCompat and NotificationManagerCompat (androidx.core:core,
// an AAR): the platform calls they wrap.
package androidx.core.app

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object ActivityCompat {
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)
}

class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    /**
     * This stub always asks the platform manager; the library does so only from API 24 and checks
     * other ways below that.
     */
    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    fun getNotificationChannel(channelId: String): NotificationChannel? = manager.getNotificationChannel(channelId)

    companion object {
        @JvmStatic
        fun from(context: Context) =
            NotificationManagerCompat(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}
