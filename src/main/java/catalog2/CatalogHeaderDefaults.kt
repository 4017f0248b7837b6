/*
 * Header styling of the catalog: text sizes chosen by the composition's configuration, and the
 * link colour taken from the current theme, so values follow the device class and light or dark
 * mode.
 */
package catalog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme4.localConfiguration

internal object CatalogHeaderDefaults {
    /** The catalog's title, larger on tablets. */
    @Composable
    fun titleFontSize(): TextUnit = if (localConfiguration.current.isTablet) 32.sp else 24.sp

    /**
     * The subtitle is 20 sp on tablets and 16 sp elsewhere, mirroring titleFontSize's 32/24 split.
     */
    @Composable
    fun subtitleFontSize(): TextUnit = if (localConfiguration.current.isTablet) 20.sp else 16.sp

    @Composable
    fun linkColor(): Color = AppTheme.colors.link
}
