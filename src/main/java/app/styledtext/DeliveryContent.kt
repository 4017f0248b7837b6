package app.styledtext

import android.text.style.URLSpan
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

/**
 * Shows a [StyledText] in the given style: plain and markdown text as written, HTML as the text it
 * renders to, its links calling the text's onLinkClicked.
 */
@Composable
fun DeliveryContent(
    text: StyledText,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
) {
    val value = when (text) {
        is StyledText.Plain -> AnnotatedString(text.value)
        is StyledText.Html -> htmlWithLinks(text)
        is StyledText.Markdown -> AnnotatedString(text.value)
    }
    Text(text = value, modifier = modifier, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/** The text the HTML renders to; its links call the text's onLinkClicked with their address. */
private fun htmlWithLinks(text: StyledText.Html): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(text.value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val plain = spanned.toString().trimEnd()
    return buildAnnotatedString {
        append(plain)
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
            val end = minOf(spanned.getSpanEnd(span), plain.length)
            val start = minOf(spanned.getSpanStart(span), end)
            addLink(LinkAnnotation.Clickable(span.url) { text.onLinkClicked(span.url) }, start, end)
        }
    }
}
