// Stand-in for com.google.android.material.badge.BadgeDrawable (Material Components AAR): a badge
// that may carry a number; the bottom navigation stand-in shows it.
package com.google.android.material.badge

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class BadgeDrawable : Drawable() {
    private var number = BADGE_NUMBER_NONE

    /** Told when the number changes, by the view that shows the badge. */
    internal var onChange: (() -> Unit)? = null

    fun hasNumber(): Boolean = number != BADGE_NUMBER_NONE

    fun getNumber(): Int = if (hasNumber()) number else 0

    fun setNumber(number: Int) {
        this.number = number.coerceAtLeast(0)
        onChange?.invoke()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) = Unit
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    @Deprecated("Deprecated in Drawable") override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        const val BADGE_NUMBER_NONE = -1
    }
}
