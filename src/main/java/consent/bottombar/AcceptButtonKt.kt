/*
 * Draws the full-width primary button of the bottom bar. It becomes disabled and shows a small
 * spinner in its leading slot while loading.
 */
package consent.bottombar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.AppButtonDefaults

@Composable
fun AcceptButton(state: ButtonState, isLoading: Boolean) {
    // `enabled` is false while loading, so `onClick` cannot fire again until `isLoading` clears.
    AppButton(
        onClick = state.onClick,
        modifier = Modifier
            .defaultMinSize(minHeight = BottomBarDefaults.buttonMinHeight())
            .fillMaxWidth(),
        enabled = !isLoading,
    ) {
        // While loading, a 16 dp spinner dimmed to the disabled alpha fills the leading slot.
        // Otherwise a 16 dp spacer takes the same width, so the label does not shift when loading
        // toggles.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .alpha(ContentAlpha.disabled)
                    .size(16.dp),
                strokeWidth = 2.dp,
            )
        } else {
            Spacer(modifier = Modifier.size(16.dp))
        }
        Text(
            text = state.text,
            style = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0),
        )
        // This trailing 16 dp spacer matches the leading slot, so the label sits between two equal
        // gaps.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
