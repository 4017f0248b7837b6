/*
 * Builds rich text from a string with simple <b> bold markup.
 */
package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/** [text] at [fontSize], the parts between `<b>` and `</b>` in bold. */
fun styledText(text: String, fontSize: TextUnit): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(fontSize = fontSize)) {
        // Example: "a<b>b</b>c" splits into "a" and "b</b>c"; part 0 is plain, and each later part
        // opens with bold text.
        text.split("<b>").forEachIndexed { index, part ->
            if (index == 0) return@forEachIndexed append(part)
            val bold = part.substringBefore("</b>")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            // Without a closing </b> the tail is empty, so the whole part stays bold.
            append(part.substringAfter("</b>", ""))
        }
    }
}
