package editorial

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The wide editorial's insets and text styles. */
internal object ProductCardControllerContract {
    val contentPadding = PaddingValues(horizontal = 48.dp, vertical = 40.dp)

    /** The gap between the image and the texts. */
    val imageSpacing: Dp = 48.dp

    val titleFont: TextStyle
        @Composable get() = AppTheme.typography.headline

    val subtitleFont: TextStyle
        @Composable get() = AppTheme.typography.subtitle
}
