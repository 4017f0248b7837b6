/*
 * Draws a pill-shaped, tappable chip with one line of text, taking its colours, border, shape and
 * text style from a single ChipStyle.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The look of a [TextChip]: its colours, border, shape and text style. */
data class ChipStyle(
    val backgroundColor: Color,
    val contentColor: Color,
    val border: BorderStroke?,
    val textStyle: TextStyle,
    val shape: Shape = RoundedCornerShape(50),
)

/** A tappable chip that shows one line of text. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextChip(
    text: String,
    style: ChipStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    /**
     * Surface with onClick makes the whole chip the tap target, and its contentColor reaches the
     * Text below unless the chip's text style sets its own colour.
     */
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = style.shape,
        color = style.backgroundColor,
        contentColor = style.contentColor,
        border = style.border,
    ) {
        // With maxLines = 1 and no overflow set, longer text is clipped rather than wrapped.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = style.textStyle,
            maxLines = 1,
        )
    }
}
