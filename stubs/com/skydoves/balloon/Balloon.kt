// Stand-in for com.skydoves.balloon.Balloon, its Builder and Factory (balloon AAR): the tooltip's
// settings and listeners, as the Compose Balloon (compose/Balloon.kt) uses them, and the view
// balloon: a popup window with the builder's layout, shown under an anchor view.
package com.skydoves.balloon

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.overlay.BalloonOverlayShape

class Balloon private constructor(private val context: Context, private val builder: Builder) : DefaultLifecycleObserver {

    private val contentView: ViewGroup = FrameLayout(context).also { frame ->
        builder.layoutRes?.let { LayoutInflater.from(context).inflate(it, frame, true) }
        frame.setPadding(builder.paddingLeft, 0, builder.paddingRight, 0)
    }

    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setBackgroundDrawable(ColorDrawable(builder.backgroundColor))
        isOutsideTouchable = builder.dismissWhenTouchOutside
        setOnDismissListener { builder.onDismiss?.invoke() }
    }

    init {
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    val isShowing: Boolean get() = popup.isShowing

    /** The balloon's content: the builder's layout. */
    fun getContentView(): ViewGroup = contentView

    fun setOnBalloonDismissListener(block: () -> Unit) {
        builder.onDismiss = block
    }

    fun showAlignBottom(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        if (!popup.isShowing) popup.showAsDropDown(anchor, xOff, yOff)
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    /** Closed with its owner's lifecycle. */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    /** Builds a balloon for a screen (for the `balloon()` delegate). */
    abstract class Factory {
        abstract fun create(context: Context, lifecycle: LifecycleOwner?): Balloon
    }

    class Builder internal constructor() {
        private var context: Context? = null

        constructor(context: Context) : this() {
            this.context = context
        }

        internal var layoutRes: Int? = null
        internal var lifecycleOwner: LifecycleOwner? = null
        internal var dismissWhenTouchOutside: Boolean = true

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

        fun setDismissWhenTouchOutside(value: Boolean) = apply { dismissWhenTouchOutside = value }

        fun setLayout(layoutRes: Int) = apply { this.layoutRes = layoutRes }

        internal var paddingLeft: Int = 0
        internal var paddingRight: Int = 0

        fun setPaddingLeft(value: Int) = apply { paddingLeft = value }

        fun setPaddingRight(value: Int) = apply { paddingRight = value }

        fun setLifecycleOwner(value: LifecycleOwner?) = apply { lifecycleOwner = value }

        fun build(): Balloon = Balloon(requireNotNull(context) { "A view balloon needs a context" }, this)
    }
}

/** Whether the arrow points at the anchor's centre or at a fixed place on the balloon. */
enum class ArrowOrientationRules { ALIGN_ANCHOR, ALIGN_FIXED }

/** The side of the balloon the arrow is drawn on. */
enum class ArrowOrientation { BOTTOM, TOP, START, END }
