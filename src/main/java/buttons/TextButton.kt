/*
 * Wraps StyledTextButton to show a text label, forwarding the text, click handler and modifier
 * unchanged and coloring the button through the tertiary button color set.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppButtonDefaults
import app.ui.components.StyledTextButton
import app.theme.AppTheme

/**
 * Text Button
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onBackground
) {
    // The chosen color enters the tertiary colors as its packed bit value, reinterpreted from
    // ULong to Long by toLong.
    StyledTextButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        colors = AppButtonDefaults.INSTANCE.tertiaryButtonColors(
            0L, color.value.toLong(), 0L, 0L, currentComposer, 0, 13
        )
    )
}
