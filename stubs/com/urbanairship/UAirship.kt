// Stand-in for com.urbanairship.UAirship (Airship SDK, not served): take-off with the app's
// configuration makes the push channel and the contact; the shared instance gives them and the
// analytics stand-in. No Airship server is reached.
package com.urbanairship

import android.app.Application
import android.util.Log
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contact.Contact

class UAirship private constructor() {
    val analytics = Analytics()

    lateinit var airshipConfigOptions: AirshipConfigOptions
        private set

    val channel = AirshipChannel()

    val contact = Contact()

    companion object {
        private val instance = UAirship()

        @Volatile
        private var flying = false

        @JvmStatic
        fun shared(): UAirship = instance

        @JvmStatic
        fun isFlying(): Boolean = flying

        /** Sets the SDK up once; later calls are ignored, as the SDK logs and ignores them. */
        @JvmStatic
        @Synchronized
        fun takeOff(application: Application, options: AirshipConfigOptions) {
            if (flying) return
            instance.airshipConfigOptions = options
            flying = true
            Log.i("UALib", "Airship taking off for ${application.packageName}, channel ${instance.channel.id}")
        }
    }
}
