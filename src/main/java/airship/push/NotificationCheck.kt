package airship.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import logging.Logger

/**
 * Reads whether the user lets the app show notifications; run again whenever the system reports
 * that a notification channel was blocked or unblocked.
 */
class NotificationCheck(private val context: Context) {

    fun check(): Boolean {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        Logger.d("Notifications enabled: %s", enabled)
        return enabled
    }
}
