/*
 * Default text colour and sizes for EvbeDor titles and subtitles.
 */
package app.widgets.evbedor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

internal object EvbeDorDefaults {
    val textColor: Color
        /**
         * A composable getter, so it follows the current theme and can only be read during
         * composition.
         */
        @Composable get() = AppTheme.colors.textPrimary

    val titleTextSize: TextUnit = 20.sp

    val subtitleTextSize: TextUnit = 14.sp
}
