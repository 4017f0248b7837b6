package app.evleRix

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.unit.ColorProvider
import app.theme.Palette as Colors

/**
 * Shows the Day Deal loading content in a box on the Day Deal background color (the Kotlin form
 * of the compiled EvleRixLoadingKt.java beside it).
 */
@Composable
fun EvleRixLoading() {
    Box(
        GlanceModifier.fillMaxSize().background(ColorProvider(Colors.backgroundColor)),
        Alignment.Center,
        EvleRixLoadingComposables.loadingContent,
    )
}
