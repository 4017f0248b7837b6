/*
 * Renders ScreenContent inside a TopSummary scope by turning it into an AnnotatedString with the
 * current style and content colour. It then passes that string, link handlers sized to the
 * available width, and two offset callbacks to a lower-level Text. Both callbacks search the link
 * annotations at a character offset, one reporting whether any clickable link exists and the other
 * invoking the first one's onClick.
 */
package ui.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import ui.text.Text
import ui.TopSummary
import ui.contentColor
import ui.currentStyle

@Composable
fun TopSummary.Text(

    text: ScreenContent,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {

    val textStyle = currentStyle().textStyle
    val color = contentColor()
    // Rebuilt only when the text, style or colour changes; a missing textStyle falls back to
    // ProductHistoryMapper.Default.
    val annotatedString = remember(text, textStyle, color) {
        (textStyle ?: ProductHistoryMapper.Default).let { textStyle ->
            text.toAnnotatedString(
                defaultTextStyle = textStyle.toSpanStyle(),
                defaultTextColor = color,
            )
        }
    }

    val links = remember(text) { text.getLinkHandlers() }
    BoxWithConstraints(modifier) {
        // Not remembered, so sizing follows the current maxWidth on each recomposition.
        val sizedLinks = links.fitToWidth(maxWidth = maxWidth)

        // Both callbacks are kept across recompositions until the string or text changes, and they
        // reparse the annotations on each call.
        val hasClickable: (Int) -> Boolean = remember(annotatedString, text) {
            { offset -> annotatedString.parseClickableSpans(text.getLinks(), offset).any() }
        }

        val firstClickable: (Int) -> Unit = remember(annotatedString, text) {
            { offset -> annotatedString.parseClickableSpans(text.getLinks(), offset).firstOrNull()?.onClick?.invoke() }
        }

        Text(
            text = annotatedString,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            linkHandlers = sizedLinks,
            hasClickableSpan = hasClickable,
            firstClickableSpan = firstClickable,
        )
    }
}

// Link annotations at the given offset that resolve to clickable links.
private fun AnnotatedString.parseClickableSpans(
    links: Map<String, Any>,
    offset: Int,
): Sequence<ScreenContent.Link.Clickable> {
    // Using the offset as both start and end keeps only annotations covering that single position.
    return getStringAnnotations(
        tag = ScreenContent.Link.tag,
        start = offset,
        end = offset,
    ).asSequence().mapNotNull { annotation ->
        when (val link = ScreenContent.Link.parse(annotation.item, links)) {
            is ScreenContent.Link.Clickable -> link
            else -> null
        }
    }
}
