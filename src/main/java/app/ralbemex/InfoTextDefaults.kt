package app.ralbemex

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** Kotlin form of InfoTextDefaults.java (compiler output): the info row's muted text colour. */
internal object InfoTextDefaults {
    @Composable
    fun infoTextColor(): Color = AppTheme.colors.muted
}
