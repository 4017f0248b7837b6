package app.widgets.evbedor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** Text colour and sizes of the stack header. */
internal object EvbeDorDefaults {
    val textColor: Color
        @Composable get() = AppTheme.colors.textPrimary

    val titleTextSize: TextUnit = 32.sp

    val subtitleTextSize: TextUnit = 28.sp
}
