/*
 * Turns taps on links in a TextView into calls to onLinkClicked with the link's URL, instead of
 * letting spans handle clicks themselves. ACTION_DOWN records the clickable span under the finger
 * in pressedSpan. ACTION_UP fires the callback only if that same span is still under the finger,
 * and both UP and CANCEL clear it. All other actions, including DOWN, go on to LinkMovementMethod.
 */
package app.url

import android.graphics.RectF
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlLinkMovementMethod(private val onLinkClicked: (url: String) -> Unit) : LinkMovementMethod() {

    /**
     * Reused for each hit test, so touches do not allocate a new rectangle.
     */
    private val lineBounds = RectF()

    private var pressedSpan: ClickableSpan? = null

    private class LinkTarget {
        val url: String

        companion object {
            fun create(textView: TextView, span: ClickableSpan): LinkTarget {
                val spanned = textView.text as Spanned
                // A URLSpan yields its target; any other ClickableSpan yields the text it covers.
                val url =
                    if (span is URLSpan) span.url else spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString()
                return LinkTarget(url)
            }
        }

        private constructor(url: String) {
            this.url = url
        }
    }

    private fun clearPressedSpan() {
        pressedSpan = null
    }

    private fun invokeOnLinkClicked(textView: TextView, span: ClickableSpan) {
        val target = LinkTarget.create(textView, span)
        onLinkClicked(target.url)
    }

    private fun findClickableSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
        // Finds the ClickableSpan under the touch position of the given MotionEvent, if any.

        var touchX = event.x.toInt()
        var touchY = event.y.toInt()

        // Moves the touch point from view coordinates into layout coordinates by removing padding
        // and adding scroll.
        touchX -= textView.totalPaddingLeft
        touchY -= textView.totalPaddingTop

        touchX += textView.scrollX
        touchY += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(touchY)
        val offset = layout.getOffsetForHorizontal(line, touchX.toFloat())

        this.lineBounds.apply {
            left = layout.getLineLeft(line)
            top = layout.getLineTop(line).toFloat()
            val lineWidth = layout.getLineWidth(line)
            right = this.left + lineWidth
            bottom = layout.getLineBottom(line).toFloat()
        }

        // getOffsetForHorizontal snaps to the nearest character, so a tap in empty space past a
        // line's end would hit the last link on that line. Checking the line's drawn bounds rules
        // that out.
        return if (lineBounds.contains(touchX.toFloat(), touchY.toFloat())) {
            val spans = spannable.getSpans(offset, offset, ClickableSpan::class.java)
            if (spans.isNotEmpty()) spans[0] else null
        } else {
            return null
        }
    }

    private fun cancelTouch(): Boolean {
        clearPressedSpan()
        return false
    }

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        val actionSpan = findClickableSpan(textView, text, event)
        if (event.action == MotionEvent.ACTION_DOWN) pressedSpan = actionSpan
        // True whenever a span was pressed at DOWN, whether or not it is the span under the finger
        // now.
        val isDifferentSpan = pressedSpan != null
        return when (event.action) {
            MotionEvent.ACTION_UP -> handleActionUp(isDifferentSpan, textView, actionSpan)
            MotionEvent.ACTION_CANCEL -> cancelTouch()
            else -> super.onTouchEvent(textView, text, event)
        }
    }

    private fun handleActionUp(isDifferentSpan: Boolean, textView: TextView, actionSpan: ClickableSpan?): Boolean {
        if (isDifferentSpan && actionSpan == pressedSpan && actionSpan != null)
            invokeOnLinkClicked(textView, actionSpan)
        clearPressedSpan()
        // Consumes the UP event only if the gesture started on a span.
        return isDifferentSpan
    }

}
