package uistyle

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Styles the Select placeholders of a text for a view: "[select-logo]" becomes a bold "Select" and
 * "[green-heart]" a green heart, both at the given size (sp).
 */
object TextStyler {
    private const val SELECT_LOGO = "[select-logo]"
    private const val GREEN_HEART = "[green-heart]"

    fun style(text: String, context: Context, textSize: Float): CharSequence {
        val builder = SpannableStringBuilder(text)
        replace(builder, SELECT_LOGO, "Select", textSize, StyleSpan(Typeface.BOLD))
        replace(builder, GREEN_HEART, "\uD83D\uDC9A", textSize, ForegroundColorSpan(0xFF01982B.toInt()))
        return builder
    }

    // Only the first occurrence is replaced, as in the Compose styling.
    private fun replace(builder: SpannableStringBuilder, placeholder: String, value: String, textSize: Float, span: Any) {
        val start = builder.indexOf(placeholder)
        if (start < 0) return
        builder.replace(start, start + placeholder.length, value)
        val end = start + value.length
        builder.setSpan(AbsoluteSizeSpan(textSize.toInt(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
