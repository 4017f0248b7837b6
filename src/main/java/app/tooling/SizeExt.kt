package app.tooling

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

/**
 * A Float, so dividing it by an IntSize area gives a fraction.
 */
val Rect.area get() = width * height

val IntSize.area get() = width * height
