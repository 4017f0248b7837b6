package app.styledtext

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

/**
 * Shows a [StyledText] in the given style: plain and markdown text as written, HTML as the text it
 * renders to.
 */
@Composable
fun DeliveryContent(
    text: StyledText,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {
    val value = when (text) {
        is StyledText.Plain -> text.value
        is StyledText.Html -> HtmlCompat.fromHtml(text.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        is StyledText.Markdown -> text.value
    }
    Text(text = value, modifier = modifier, style = style)
}
