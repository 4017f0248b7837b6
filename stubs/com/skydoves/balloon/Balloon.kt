// Stand-in for com.skydoves.balloon.Balloon and its Builder (balloon AAR): the tooltip's settings
// and listeners, as the Compose Balloon (compose/Balloon.kt) uses them.
package com.skydoves.balloon

import android.content.Context

class Balloon private constructor() {
    class Builder internal constructor() {
        constructor(context: Context) : this()

        /** The Compose balloon has no view of its own, so its click listener is handed null. */
        internal var onClick: ((android.view.View?) -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null

        fun setOnBalloonClickListener(block: (android.view.View?) -> Unit) = apply { onClick = block }

        fun setOnBalloonDismissListener(block: () -> Unit) = apply { onDismiss = block }
    }
}
