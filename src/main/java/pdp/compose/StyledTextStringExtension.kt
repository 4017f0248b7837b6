/*
 * Builds a remembered copy of styled text whose link clicks first run a dismiss callback. Html and
 * Markdown copies wrap the original link handler, and plain text is passed through.
 */
package pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.styledtext.StyledText

/**
 * Returns a remembered copy of [text] whose link clicks first invoke [onDismissRequest]
 * and then the original link handler. Plain text is returned unchanged.
 */
@Composable
public fun rememberStyledTextWithDismissOnLinkClicked(
    text: StyledText,
    onDismissRequest: () -> Unit
): MutableState<StyledText> {
    // A new text or a new lambda instance rebuilds the copy, so a caller that creates a fresh
    // lambda each recomposition gets a new state each time.
    return remember(text, onDismissRequest) {
        mutableStateOf(
            when (text) {
                is StyledText.Html -> {
                    // The wrapper calls dismiss and then the handler captured from the original
                    // text. Markdown below follows the same order.
                    text.copy(
                        onLinkClicked = {
                            onDismissRequest.invoke()
                            text.onLinkClicked(it)
                        }
                    )
                }

                is StyledText.Markdown -> {
                    text.copy(
                        onLinkClicked = {
                            onDismissRequest.invoke()
                            text.onLinkClicked(it)
                        }
                    )
                }

                is StyledText.Plain -> {
                    text
                }
            }
        )
    }
}
