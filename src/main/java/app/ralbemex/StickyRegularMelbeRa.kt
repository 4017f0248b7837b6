package app.ralbemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import ui.state.BundleState

@Composable
fun StickyRegularMelbeRa(
    state: BundleState.Regular,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Side padding of 12 dp matches SubscriptionMelbeRa. The extra 8 dp on top and 4 dp below
        // space the button inside the full-width surface strip.
        MelbeRaButton(
            state = state.buttonState,
            modifier = Modifier.padding(horizontal = 12.dp)
                .padding(top = 8.dp, bottom = 4.dp),
        )
    }
}
