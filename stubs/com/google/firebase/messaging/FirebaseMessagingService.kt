// Stand-in for com.google.firebase.messaging FirebaseMessagingService and RemoteMessage
// (firebase-messaging AAR): push is not rebuilt; the service is a plain Service that receives the
// messages and tokens a test hands it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

class RemoteMessage(val data: Map<String, String>)

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
