package app.evleRix

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import app.theme.Palette as Colors

/**
 * Shows the Day Deal error content in a padded box on the Day Deal background color (the Kotlin
 * form of the compiled EvleRixErrorKt.java beside it).
 */
@Composable
fun EvleRixError() {
    Box(
        GlanceModifier.fillMaxSize().padding(20.dp).background(ColorProvider(Colors.backgroundColor)),
        Alignment.Center,
        EvleRixErrorComposables.errorMessageContent,
    )
}
