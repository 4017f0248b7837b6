/*
 * Draws the secondary, text-style decline button. It uses the accept button's minimum height and
 * full width, so both line up in row or column layout.
 */
package consent.bottombar

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2

@Composable
fun DeclineButton(
    state: ButtonState,
    enabled: Boolean,
) {
    val style = ButtonStyle2.textButtonStyle()
    // `enabled` comes from the caller, and `BottomBar` passes false while loading.
    AppTextButton(
        text = state.text,
        onClick = state.onClick,
        modifier = Modifier
            .defaultMinSize(minHeight = BottomBarDefaults.buttonMinHeight())
            .fillMaxWidth(),
        style = style,
        enabled = enabled,
    )
}
