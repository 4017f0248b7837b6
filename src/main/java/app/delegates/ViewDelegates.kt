/*
 * Makes a view redraw whenever a delegated property changes value.
 */
package app.delegates

import android.view.View

internal fun View.invalidatingProperty(value: Any?) = InvalidatingProperty(value) { invalidate() }
