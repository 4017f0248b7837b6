/*
 * Renders underlined body text whose whole span carries one URL annotation, and calls onClick when
 * a tap lands on that annotation; a second overload unpacks a LinkTextState into the same
 * parameters.
 */
package app.link

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.theme.AppTheme

@OptIn(ExperimentalTextApi::class)
@Composable
fun LinkText(
    text: String,
    url: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val annotated = buildAnnotatedString {
        // Every character appended before the pop falls inside the annotation, so each offset in
        // the text carries the url.
        val index = pushUrlAnnotation(UrlAnnotation(url))
        try {
            append(text)
        } finally {
            // Popping in finally closes the annotation even if append throws.
            pop(index)
        }
    }
    val style = AppTheme.typography.body.copy(textDecoration = TextDecoration.Underline)
    // The handler is remembered per annotated text and onClick. It fires only when the tapped
    // offset has a URL annotation, and it never passes the url to onClick.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        onClick = remember(annotated, onClick) {
            { offset ->
                annotated
                    .getUrlAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let { onClick() }
            }
        }
    )
}

@Composable
fun LinkText(
    link: LinkTextState,
    modifier: Modifier = Modifier
) {
    LinkText(
        text = link.text,
        url = link.url,
        onClick = link.onClick,
        modifier = modifier
    )
}
