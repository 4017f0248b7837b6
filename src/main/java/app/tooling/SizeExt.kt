package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize

/**
 * A Float, so dividing it by an IntSize area gives a fraction.
 */
val Rect.area get() = width * height

val IntSize.area get() = width * height

/**
 * [value] dp grown with the user's font scale, so icons beside text keep their size relative to it.
 */
@Composable
fun scaledDp(value: Int): Dp = (value * LocalDensity.current.fontScale).dp
