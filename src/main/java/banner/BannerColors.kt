package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The text colours of a simple banner. */
internal object BannerColors {
    val textColor: Color
        @Composable get() = AppTheme.colors.textPrimary

    /** The small print under the texts. */
    val captionColor: Color
        @Composable get() = AppTheme.colors.textSecondary
}
