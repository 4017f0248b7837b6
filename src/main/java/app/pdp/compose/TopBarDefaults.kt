package app.pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.Palette

/** The top bar's icon colours (Kotlin form of TopBarDefaults.java): the page background at 80% behind, the foreground on top. */
internal object TopBarDefaults {
    val iconBackgroundColor: Color
        @Composable
        get() = Palette.background.copy(alpha = 0.8f)

    val iconForegroundColor: Color
        @Composable
        get() = AppTheme.colors.foreground
}
