package app.infopanel

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** The info panel's default colours: a subtle background with the theme's text colours. */
object InfoPanelDefaults {
    @Composable
    fun colors(): InfoPanelColors = InfoPanelColors(
        backgroundColor = AppTheme.colors.backgroundSubtle,
        titleTextColor = AppTheme.colors.textPrimary,
        descriptionTextColor = AppTheme.colors.textSecondary,
        iconTintColor = AppTheme.colors.iconTint,
    )
}
