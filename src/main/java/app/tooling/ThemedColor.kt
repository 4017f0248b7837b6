package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The first colour in light mode, the second in dark mode. */
@Composable
@ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color = if (AppTheme.isDark) dark else light
