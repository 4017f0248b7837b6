// Stand-in for Airship's Firebase Cloud Messaging integration (urbanairship-fcm AAR, not served):
// a push message handed to the app's messaging service is shown as a notification on the channel
// the message names (data keys "title", "alert", "channel"; default channel "SERVICE"), and the
// push token is kept. No Airship server is reached.
package airship

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

object AirshipMessageHandler {

    private val ids = AtomicInteger(1)

    /** The last push token given to [updateRegistration]; null asks for a fresh one. */
    @Volatile
    var token: String? = null
        private set

    fun handleMessage(context: Context, message: RemoteMessage) {
        val alert = message.data["alert"] ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = Notification.Builder(context, message.data["channel"] ?: "SERVICE")
            .setContentTitle(message.data["title"])
            .setContentText(alert)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setAutoCancel(true)
            .build()
        manager.notify(ids.getAndIncrement(), notification)
    }

    fun updateRegistration(context: Context, token: String?) {
        this.token = token
    }
}
