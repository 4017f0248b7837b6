// Stand-in for androidx.glance.text (glance AAR): Text, TextStyle, FontWeight and TextAlign.
package androidx.glance.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceElement
import androidx.glance.GlanceModifier
import androidx.glance.unit.ColorProvider

@JvmInline
value class FontWeight private constructor(val value: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
    }
}

@JvmInline
value class TextAlign private constructor(val value: Int) {
    companion object {
        val Start = TextAlign(0)
        val Center = TextAlign(1)
        val End = TextAlign(2)
    }
}

/**
 * Has no fontStyle, textDecoration or fontFamily fields, unlike Glance's TextStyle.
 */
data class TextStyle(
    val color: ColorProvider? = null,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null,
)

@Composable
fun Text(text: String, modifier: GlanceModifier = GlanceModifier, style: TextStyle? = null, maxLines: Int = Int.MAX_VALUE) {
    GlanceElement("Text", modifier, mapOf("text" to text, "style" to style, "maxLines" to maxLines))
}
