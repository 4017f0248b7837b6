/*
 * Creates the messaging service under Robolectric, hands it one data-only RemoteMessage and reads
 * back what the system NotificationManager holds: exactly one active notification, posted on the
 * channel named in the message's "channel" field with the "alert" text as its body, plus the total
 * count of channels the app registered.
 */
package com.evsazo.shop.push.airship

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A push message given to the messaging service is shown on the channel for its category that the app made at start. */
@RunWith(RobolectricTestRunner::class)
class AirshipFirebaseMessagingServiceTest {

    @Test
    fun aPushMessageShowsANotificationOnItsChannel() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val service = Robolectric.buildService(AirshipFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Day deal", "alert" to "Only today", "channel" to "DAILY_DEAL")))

        val notification = manager.activeNotifications.single().notification
        assertEquals("DAILY_DEAL", notification.channelId)
        assertEquals("Only today", notification.extras.getString(Notification.EXTRA_TEXT))
        // Five channels must exist, so adding or removing a channel changes this number.
        assertEquals(5, manager.notificationChannels.size)
    }
}
