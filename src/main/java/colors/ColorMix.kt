package colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.tooling.parseColorOrNull

/** The day colour in light mode, the night colour in dark mode. */
@Composable
@ReadOnlyComposable
fun mix(day: Color, night: Color): Color = if (AppTheme.isDark) night else day

/** A colour written as `#RRGGBB` or `#AARRGGBB`; null when it does not parse. */
fun parseColor(value: String?): Color? = value?.parseColorOrNull()
