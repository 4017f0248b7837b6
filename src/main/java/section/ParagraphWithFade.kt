/*
 * Draws a paragraph's text cut off at its line limit with an ellipsis, and adds a bottom fade when
 * the text overflows. The text layout callback writes isFaded. That change recomposes the Text
 * with the fade modifier. The flag is keyed on the paragraph, so new content starts unfaded.
 */
package section

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.tooling.bottomFade

@Composable
fun ParagraphWithFade(
    paragraph: Paragraph,
    modifier: Modifier = Modifier
) {
    // Set from every text layout pass; switches the fade modifier on or off
    var isFaded by remember(paragraph) { mutableStateOf(false) }

    // The first composition never fades, because isFaded starts false. If layout then reports
    // overflow, the state change makes a second pass with the fade.
    val paragraphModifier: Modifier = if (isFaded) {
        modifier.bottomFade(fadeHeight = ParagraphDefaults.fadeHeight)
    } else {
        modifier
    }

    Text(
        text = paragraph.text,
        modifier = paragraphModifier,
        style = AppTheme.typography.body.copy(
            lineHeight = ParagraphDefaults.lineHeight
        ),
        maxLines = paragraph.maxLines,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = {
            isFaded = it.hasVisualOverflow
        }
    )
}
