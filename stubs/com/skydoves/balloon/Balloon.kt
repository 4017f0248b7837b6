// Stand-in for com.skydoves.balloon.Balloon and its Builder (balloon AAR): the tooltip's settings
// and listeners, as the Compose Balloon (compose/Balloon.kt) uses them.
package com.skydoves.balloon

import android.content.Context
import com.skydoves.balloon.overlay.BalloonOverlayShape

class Balloon private constructor() {
    class Builder internal constructor() {
        constructor(context: Context) : this()

        /** The Compose balloon has no view of its own, so its click listener is handed null. */
        internal var onClick: ((android.view.View?) -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null

        internal var arrowOrientationRules: ArrowOrientationRules = ArrowOrientationRules.ALIGN_ANCHOR
        internal var arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
        internal var arrowSize: Int = 12
        internal var arrowColor: Int = Int.MIN_VALUE
        internal var backgroundColor: Int = 0xFF000000.toInt()
        internal var cornerRadius: Float = 5f
        internal var marginLeft: Int = 0
        internal var marginRight: Int = 0
        internal var isVisibleOverlay: Boolean = false
        internal var overlayShape: BalloonOverlayShape? = null
        internal var dismissWhenClicked: Boolean = false

        fun setOnBalloonClickListener(block: (android.view.View?) -> Unit) = apply { onClick = block }

        fun setOnBalloonDismissListener(block: () -> Unit) = apply { onDismiss = block }

        fun setArrowOrientationRules(value: ArrowOrientationRules) = apply { arrowOrientationRules = value }

        fun setArrowOrientation(value: ArrowOrientation) = apply { arrowOrientation = value }

        fun setArrowSize(value: Int) = apply { arrowSize = value }

        fun setArrowColor(value: Int) = apply { arrowColor = value }

        fun setBackgroundColor(value: Int) = apply { backgroundColor = value }

        fun setCornerRadius(value: Float) = apply { cornerRadius = value }

        fun setMarginLeft(value: Int) = apply { marginLeft = value }

        fun setMarginRight(value: Int) = apply { marginRight = value }

        fun setIsVisibleOverlay(value: Boolean) = apply { isVisibleOverlay = value }

        fun setOverlayShape(value: BalloonOverlayShape) = apply { overlayShape = value }

        fun setDismissWhenClicked(value: Boolean) = apply { dismissWhenClicked = value }
    }
}

/** Whether the arrow points at the anchor's centre or at a fixed place on the balloon. */
enum class ArrowOrientationRules { ALIGN_ANCHOR, ALIGN_FIXED }

/** The side of the balloon the arrow is drawn on. */
enum class ArrowOrientation { BOTTOM, TOP, START, END }
