package airship.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the system's notification channel block-state broadcasts and re-checks the
 * notification permission.
 */
class NotificationReceiver(private val notificationCheck: NotificationCheck) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        notificationCheck.check()
    }
}
