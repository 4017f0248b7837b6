/*
 * Renders text whose spans wrapped in exactly two asterisks appear bold without the asterisks, and
 * places an icon inline after the last character. The regex finds the spans in the original text.
 * The loop then strips their markers from a working copy and records bold ranges in that copy's
 * coordinates. Finally the annotated string applies those ranges and appends a placeholder that
 * Text fills from the inlineContent map.
 */
package app.markdown

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Text wrapped in exactly two asterisks on each side.
private val BOLD_PATTERN: Regex = Regex(pattern = "(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")

@Composable
fun BoldMarkdownWithTrailingIcon(
    text: String,
    iconRes: Int,
    iconSize: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    iconTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    var str: String = text
    val ranges: MutableList<Pair<Int, Int>> = ArrayList()
    val matches: List<String> = BOLD_PATTERN.findAll(text).map { it.value }.toList()
    for (match in matches) {
        // The search runs in the partly stripped copy, so offsets already account for markers
        // removed earlier. For "a **b** **c**", the first match gives range 2..3 and leaves "a b
        // **c**", so the second gives 4..5.
        val index: Int = str.indexOf(match)
        val unwrapped: String = match.removeSurrounding("**")
        str = str.replaceFirst(match, unwrapped)
        ranges.add(index to index + unwrapped.length)
    }
    // Sized in sp so the icon scales with the text, and centered vertically on the line.
    val iconInlineTextContent = InlineTextContent(
        Placeholder(iconSize.sp, iconSize.sp, PlaceholderVerticalAlign.Center)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = iconTint
        )
    }
    val annotated: AnnotatedString = buildAnnotatedString {
        append(str)
        for (range in ranges) {
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = range.first,
                end = range.second
            )
        }
        // This key must equal the key in the inlineContent map passed to Text below.
        appendInlineContent("[IMAGE_ID]")
    }
    Text(
        text = annotated,
        modifier = modifier,
        inlineContent = mapOf("[IMAGE_ID]" to iconInlineTextContent),
        style = style
    )
}
