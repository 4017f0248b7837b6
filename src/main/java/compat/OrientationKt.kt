/*
 * Sets the activity's requested orientation from a boolean resource: user-chosen rotation when it
 * is allowed, otherwise portrait.
 */
package compat

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import resources.R

fun Activity.applyOrientation() {
    if (getResources().getBoolean(R.bool.allow_screen_rotation)) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
    } else {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}

fun Activity.applyOrientationSkippingApi26() {
    // Only API 26 exactly is skipped.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
        applyOrientation()
    }
}
