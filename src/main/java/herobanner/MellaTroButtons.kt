/*
 * Lays out the banner's action buttons in a grid of one or two columns and reports taps by list
 * position. Each button takes its text and style from its ButtonState and has a fixed 48dp height.
 */
package herobanner

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.toButtonBackgroundStyle
import app.ui.components.AppTextButton as DesignSystemButton
import grid.VerticalGrid as GridLayout
import app.compose.tooling.ButtonState

@Composable
fun MellaTroButtons(
    buttons: List<ButtonState>,
    onClick: (index: Int) -> Unit

) {
    // Exactly one button gets one column; any other count, including zero, gets two.
    val buttonColumnCount = if (buttons.size == 1) 1 else 2
    GridLayout(
        modifier = Modifier.padding(horizontal = 16.dp),
        columns = buttonColumnCount,
        spacing = 16.dp,
    ) {
        buttons.forEachIndexed { index, data ->
            DesignSystemButton(
                text = data.text,
                onClick = { onClick(index) },
                modifier = Modifier
                        .height(48.dp),
                style = data.buttonStyle.toButtonBackgroundStyle()
            )
        }
    }
}
