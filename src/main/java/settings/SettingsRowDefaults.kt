package settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.theme.AppTheme

internal object SettingsRowDefaults {

    /**
     * Default row padding: horizontal and vertical values taken from the theme spacing.
     */
    @Composable
    fun paddingValues(): PaddingValues =
        PaddingValues(AppTheme.spacing.horizontalPadding, AppTheme.spacing.verticalPadding)
}
