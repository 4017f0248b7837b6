// Stand-in for com.urbanairship.AirshipConfigOptions (Airship SDK, not served): the app's key and
// secret and the notification channel pushes default to.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: Builder) {
    val appKey: String? = builder.appKey
    val appSecret: String? = builder.appSecret
    val notificationChannel: String? = builder.notificationChannel

    class Builder {
        internal var appKey: String? = null
        internal var appSecret: String? = null
        internal var notificationChannel: String? = null

        fun setAppKey(appKey: String) = apply { this.appKey = appKey }
        fun setAppSecret(appSecret: String) = apply { this.appSecret = appSecret }
        fun setNotificationChannel(channel: String) = apply { notificationChannel = channel }

        /** An app key and secret are required, as the SDK requires them. */
        fun build(): AirshipConfigOptions {
            require(!appKey.isNullOrBlank() && !appSecret.isNullOrBlank()) { "Missing app key or secret" }
            return AirshipConfigOptions(this)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
