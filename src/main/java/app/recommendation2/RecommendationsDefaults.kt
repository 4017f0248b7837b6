package app.recommendation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The look of the recommendation cards: the product list's (cards on the surface colour) and the
 * simple ones of the top list (on the muted background).
 */
object RecommendationsDefaults {
    const val columns: Int = 2

    val imageMinHeight: Dp = 88.dp

    val simpleImageMaxHeight: Dp = 48.dp

    val backgroundColor: Color
        @Composable get() = AppTheme.colors.surface

    val simpleBackgroundColor: Color
        @Composable get() = AppTheme.colors.background

    val subtitleStyle: TextStyle
        @Composable get() = AppTheme.typography.caption

    val simpleTitleStyle: TextStyle
        @Composable get() = AppTheme.typography.titleSmall.copy(color = AppTheme.contentColors.primary)

    val simpleSubtitleStyle: TextStyle
        @Composable get() = AppTheme.typography.caption.copy(color = AppTheme.contentColors.primary)
}
