package compat

import android.app.Activity
import android.os.Build
import resources.R

/**
 * Orientation follows the allow_screen_rotation flag, which resource qualifiers can vary.
 */
fun Activity.applyOrientation() {
    if (getResources().getBoolean(R.bool.allow_screen_rotation)) {
        setRequestedOrientation(2)
    } else {
        setRequestedOrientation(1)
    }
}

/**
 * On API 26 the requested orientation is left untouched.
 */
fun Activity.applyOrientationSkippingApi26() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
        applyOrientation()
    }
}
