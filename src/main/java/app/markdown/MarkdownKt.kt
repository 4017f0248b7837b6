/*
 * Renders a Markdown string with the rich-text library, styled from the app theme. The public
 * composable builds one RichTextStyle from theme typography and the span styles passed in.
 * Unordered list items use a private composable that draws a dot sized to the text. When a click
 * handler is given, the same handler serves both tapped links and link actions exposed to
 * accessibility services on the container.
 */
package app.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.halilibo.richtext.commonmark.Markdown as RichTextMarkdown
import com.halilibo.richtext.ui.ListStyle
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.TableStyle
import com.halilibo.richtext.ui.UnorderedMarkers
import com.halilibo.richtext.ui.material.MaterialRichText
import com.halilibo.richtext.ui.string.RichTextStringStyle
import app.compose.markdown.provideLinkActions
import app.theme.AppTheme

@Composable
private fun Bullet(textStyle: TextStyle) {
    // Converting the font size to dp makes the marker box as wide and tall as the text size, e.g.
    // 16.sp at font scale 1 gives a 16.dp box.
    val l = with(LocalDensity.current) { textStyle.fontSize.toDp() }
    Box(
        modifier = Modifier
            .size(l),
        contentAlignment = Alignment.CenterStart
    ) {
        // The dot stays 5.dp whatever the font size and sits at the start edge of the box, so only
        // the gap after it grows with larger text.
        Box(
            modifier = Modifier
                .size(5.dp)
                .background(textStyle.color, CircleShape)
        )
    }
}

@Composable
fun Markdown(
    text: String,
    modifier: Modifier = Modifier,
    textColor: SpanStyle? = null,
    linkColor: SpanStyle? = null,
    codeColor: SpanStyle = MarkdownDefaults.linkStyle(),
    textStyle: TextStyle = AppTheme.textStyles.defaultStyle,
    paragraphStyle: TableStyle = TableStyle(),
    onLinkClick: ((String) -> Unit)? = null,
) {
    // With no handler, no link actions are built, and the container's semantics get an empty
    // custom-action list.
    val links = if (onLinkClick == null) emptyList() else provideLinkActions(text, onLinkClick)

    val headingStyle = AppTheme.typography.headline
    val subHeadingStyle = AppTheme.typography.subheadline
    val captionStyle = AppTheme.typography.caption
    val bodyStyle = AppTheme.typography.body
    // The bold and semi-bold variants differ from the body style only in font weight.
    val boldBodyStyle = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
    val semiBoldBodyStyle = AppTheme.typography.body.copy(fontWeight = FontWeight.SemiBold)

    // Provided here so the rich-text content inherits textStyle.
    ProvideTextStyle(textStyle) {
        MaterialRichText(
            style = RichTextStyle(
                listStyle = ListStyle(
                    contentsIndent = 8.sp,
                    unorderedMarkers = { UnorderedMarkers { Bullet(textStyle) } },
                ),
                stringStyle = RichTextStringStyle(
                    boldStyle = textColor,
                    italicStyle = linkColor,
                    linkStyle = TextLinkStyles(codeColor),
                ),
                // Heading levels 0 to 5 use the app's typography; any other level keeps the given style.
                headingStyle = { level, textStyle ->
                    when (level) {
                        0 -> headingStyle
                        1 -> subHeadingStyle
                        2 -> captionStyle
                        3 -> bodyStyle
                        4 -> boldBodyStyle
                        5 -> semiBoldBodyStyle
                        else -> textStyle
                    }
                },
                tableStyle = paragraphStyle,
            ),
            modifier = modifier.semantics { customActions = links },
        ) {
            // The Markdown is parsed and drawn here, and onLinkClick also receives taps on
            // rendered links, so touch and accessibility actions reach the same callback.
            RichTextMarkdown(text, onLinkClicked = onLinkClick)
        }
    }
}
