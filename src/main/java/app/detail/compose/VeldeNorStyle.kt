package app.detail.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The look creative's sizes and text style, as `VeldeNorCreativeDefaults` gives them: a 46dp
 * avatar and the theme's body style in the emphasized weight.
 */
internal object VeldeNorStyle {
    val creativeSize: Dp = 46.dp

    val titleTextStyle: TextStyle
        @Composable get() = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold)
}
