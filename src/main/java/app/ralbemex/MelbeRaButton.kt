/*
 * Draws a full-width text button from a BuyButtonState, taking its text and click handler directly
 * and mapping its style to a button style and an optional start icon.
 */
package app.ralbemex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppTextButton as BolTextButton

@Composable
fun MelbeRaButton(
    state: BuyButtonState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The with blocks bring MelbeRaButtonDefaults' composable extension mappers into scope for the
    // style.
    BolTextButton(
        text = state.text,
        onClick = state.onClick,
        modifier = modifier.fillMaxWidth(),
        style = with(MelbeRaButtonDefaults) { state.style.toBolButtonStyle() },
        startIcon = with(MelbeRaButtonDefaults) { state.style.toIcon() },
        enabled = enabled,
    )
}
