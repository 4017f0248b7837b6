/*
 * Maps each AlertBannerStyle to theme colours and an icon, and supplies the bottom-border modifier
 * used by AlertBanner. The colour getters are composable because they read AppTheme.
 */
package alertbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons2.AlertTriangleIcon
import app.icons2.InfoCircleIcon
import app.theme.AppTheme

internal object AlertBannerDefaults {

    /**
     * Each mapping is an exhaustive when without else, so adding a style breaks compilation until
     * it is handled here.
     */
    val AlertBannerStyle.backgroundColor: Color
        @Composable get() = when (this) {
            AlertBannerStyle.Info -> AppTheme.colors.infoContainer
            AlertBannerStyle.InfoLight -> AppTheme.colors.infoLightContainer
            AlertBannerStyle.Warning -> AppTheme.colors.warningContainer
        }

    /**
     * Info and Warning share one content colour; only InfoLight uses the light variant.
     */
    val AlertBannerStyle.contentColor: Color
        @Composable get() = when (this) {
            AlertBannerStyle.Info -> AppTheme.colors.contentOnContainer
            AlertBannerStyle.InfoLight -> AppTheme.colors.contentOnLightContainer
            AlertBannerStyle.Warning -> AppTheme.colors.contentOnContainer
        }

    /**
     * Unlike the colour getters this reads no theme, so it is not composable; Info and InfoLight
     * share one icon.
     */
    fun AlertBannerStyle.icon(): androidx.compose.ui.graphics.vector.ImageVector = when (this) {
        AlertBannerStyle.Info,
        AlertBannerStyle.InfoLight -> InfoCircleIcon.getInfoCircleIcon()
        AlertBannerStyle.Warning -> AlertTriangleIcon.getAlertTriangle()
    }

    /**
     * Draws a 1 dp line along y = size.height; the stroke is centred there, so half its width
     * falls below the bounds.
     */
    fun Modifier.borderBottom(color: Color): Modifier = drawBehind {
        val strokeWidth = 1.dp.toPx()
        drawLine(
            color = color,
            start = androidx.compose.ui.geometry.Offset(0f, size.height),
            end = androidx.compose.ui.geometry.Offset(size.width, size.height),
            strokeWidth = strokeWidth,
        )
    }
}
