// Stand-in for com.urbanairship.UAirship (Airship SDK, not served): the shared instance gives the
// analytics stand-in.
package com.urbanairship

import com.urbanairship.analytics.Analytics

class UAirship private constructor() {
    val analytics = Analytics()

    companion object {
        private val instance = UAirship()

        @JvmStatic
        fun shared(): UAirship = instance
    }
}
