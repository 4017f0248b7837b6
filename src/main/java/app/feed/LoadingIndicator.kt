/*
 * Shows a themed circular progress spinner, centred across the full width.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A spinning progress circle in the middle of the space it is given.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The Box fills the width but wraps its height unless the caller's modifier sets one.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The padding keeps 16dp clear around the circle.
        CircularProgressIndicator(Modifier.padding(16.dp), color = AppTheme.colors.progressIndicator)
    }
}
