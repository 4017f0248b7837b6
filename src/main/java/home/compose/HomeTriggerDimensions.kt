package home.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Sizes of a trigger tile: wider, rounder tiles on tablets (as HomeTriggerDefaults gives them). */
internal object HomeTriggerDimensions {
    val imageSize: Dp
        @Composable @ReadOnlyComposable get() = if (AppTheme.windowSize.isTablet) 135.dp else 88.dp
    val cornerRadius: Dp
        @Composable @ReadOnlyComposable get() = if (AppTheme.windowSize.isTablet) 24.dp else 16.dp
}
