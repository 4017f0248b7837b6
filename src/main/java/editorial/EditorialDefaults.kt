package editorial

import androidx.compose.runtime.Composable
import app.editorial.EditorialData
import app.theme.AppTheme

internal object EditorialDefaults {
    /** The editorial's background colour string for the current theme; null when the page sets none. */
    @Composable
    fun getBackgroundColor(data: EditorialData): String? =
        if (AppTheme.isDark) data.backgroundColorDark else data.backgroundColorLight
}
