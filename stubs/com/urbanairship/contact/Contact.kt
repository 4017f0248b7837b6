// Stand-in for com.urbanairship.contact.Contact (Airship SDK, not served): the named user the
// device's channel belongs to, so pushes can be addressed to the user. Nothing is sent to a server.
package com.urbanairship.contact

import android.util.Log

class Contact internal constructor() {
    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
        Log.i("UALib", "Contact identified")
    }

    fun reset() {
        namedUserId = null
    }
}
