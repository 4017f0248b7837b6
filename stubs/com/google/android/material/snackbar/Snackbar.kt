// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components AAR): a short
// message with an optional action, shown as a toast; the action is kept for a test to run.
package com.google.android.material.snackbar

import android.view.View
import android.widget.Toast

class Snackbar private constructor(private val view: View, val text: CharSequence, val duration: Int) {
    var actionText: CharSequence? = null
        private set
    var action: View.OnClickListener? = null
        private set

    fun setAction(text: CharSequence?, listener: View.OnClickListener?): Snackbar = apply {
        actionText = text
        action = listener
    }

    fun show() {
        Toast.makeText(view.context, text, if (duration == LENGTH_SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int) = Snackbar(view, text, duration)
    }
}
