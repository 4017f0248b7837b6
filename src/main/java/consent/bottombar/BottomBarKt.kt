/*
 * Lays out the consent bottom bar as an elevated surface holding the accept and decline buttons.
 * `BottomBarDefaults.useRowLayout()` decides whether they sit in a row or a column. Both buttons
 * read the one `isLoading` flag, so a pending action disables both choices at once.
 */
package consent.bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun BottomBar(state: BottomBarState, modifier: Modifier = Modifier) {
    // Padding goes on the inner layout rather than the surface, so the elevated background fills
    // the caller's bounds.
    Surface(modifier = modifier, elevation = 2.dp) {
        ButtonLayout(
            modifier = Modifier.padding(
                all = BottomBarDefaults.contentPadding(),
            ),
        ) {
            AcceptButton(
                state = state.consentButton,
                isLoading = state.isLoading,
            )

            // The same flag that shows the accept spinner disables this button, so neither choice
            // can be made while loading.
            DeclineButton(
                state = state.declineButton,
                enabled = !state.isLoading,
            )
        }
    }
}

/**
 * Spaces children by the theme spacing in either orientation. Content is emitted in exactly one
 * branch, so the buttons keep their order, accept first.
 */
@Composable
private fun ButtonLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val spacing = AppTheme.dimens.spacing
    // Buttons side by side when the layout allows it, stacked otherwise
    if (BottomBarDefaults.useRowLayout()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = spacing, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(space = spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}
