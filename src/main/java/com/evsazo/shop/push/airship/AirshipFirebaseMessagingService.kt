/*
 * Receives Firebase push messages and token refreshes and forwards both to AirshipMessageHandler
 * with the application context, logging each.
 */
package com.evsazo.shop.push.airship

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import airship.AirshipMessageHandler
import logging.Logger

@Suppress("unused")
class AirshipFirebaseMessagingService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.i("Received push message")
        AirshipMessageHandler.handleMessage(applicationContext, remoteMessage)
    }

    override fun onNewToken(token: String) {
        Logger.i("Received new push token")
        // The new token is not passed along, and registration is updated with null.
        AirshipMessageHandler.updateRegistration(applicationContext, null)
    }
}
