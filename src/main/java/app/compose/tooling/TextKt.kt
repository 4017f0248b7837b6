/*
 * Picks a renderer for a TextState by its format: plain text and a null format go to the Material
 * 3 Text, HTML goes to HtmlText, and Markdown goes to Markdown. Each branch builds its style with
 * TextStateKt.toStyle from the state's style and the style argument. A line limit set in the state
 * wins over the maxLines argument.
 */
package app.compose.tooling

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.markdown.Markdown
import app.styledtext.HtmlText

/**
 * Renders [state] as plain text, HTML or Markdown, depending on its content type.
 */
@Composable
public fun Text(
    state: TextState,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
) {
    // A null contentType falls into the plain branch, so a state built with contentType = null
    // still renders as ordinary text.
    when (state.contentType) {
        TextFormat.PLAIN,
        null,
        -> {
            // Because text is a String, this call resolves to the Material 3 Text overload, not to
            // this function; e.g. state.maxLines = 2 with maxLines = 5 shows at most two lines.
            Text(
                text = state.text,
                modifier = modifier,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = state.maxLines ?: maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = TextStateKt.toStyle(state.style, style, currentComposer, 0, 0),
            )
        }

        TextFormat.HTML -> {
            // letterSpacing, softWrap, minLines and onTextLayout are not passed on in this branch.
            HtmlText(
                text = state.text,
                modifier = modifier,
                textDecoration = textDecoration,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = state.maxLines ?: maxLines,
                style = TextStateKt.toStyle(state.style, style, currentComposer, 0, 0),
            )
        }

        TextFormat.MARKDOWN -> {
            // Only text, modifier and style reach Markdown, so the line-limit, overflow, alignment
            // and decoration arguments have no effect here.
            Markdown(
                text = state.text,
                modifier = modifier,
                textStyle = TextStateKt.toStyle(state.style, style, currentComposer, 0, 0),
            )
        }
    }
}
