// Stand-in for com.urbanairship.UALog (Airship SDK, not served): writes verbose messages to logcat.
package com.urbanairship

import android.util.Log

object UALog {
    private const val TAG = "UALib"

    /** The message is built only when verbose logging is on. */
    @JvmStatic
    fun v(message: () -> String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message())
    }
}
