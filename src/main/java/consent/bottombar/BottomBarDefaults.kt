package consent.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Sizes and layout of the consent bottom bar. */
object BottomBarDefaults {
    /** Screens at least this wide put the two buttons side by side. */
    private const val ROW_LAYOUT_MIN_WIDTH_DP = 600

    @Composable
    @ReadOnlyComposable
    fun buttonMinHeight(): Dp = AppTheme.spacing.defaultMin

    @Composable
    @ReadOnlyComposable
    fun contentPadding(): Dp = AppTheme.spacing.padding

    @Composable
    @ReadOnlyComposable
    fun useRowLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= ROW_LAYOUT_MIN_WIDTH_DP
}
