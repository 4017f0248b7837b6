/*
 * Supplies shapes to composables. LocalShapes falls back to defaultShapes, ShapesContent provides
 * that same set to its content, and toMaterialShapes maps the small, medium and large corners onto
 * Material's Shapes.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The factory lambda runs only when the local is read with no provider, by which time
 * defaultShapes below is initialized.
 */
val LocalShapes = staticCompositionLocalOf { defaultShapes }

val defaultShapes = BolShapes(
    smallRoundedCorners = RoundedCornerShape(4.dp),
    mediumRoundedCorners = RoundedCornerShape(3.dp),
    largeRoundedCorners = RoundedCornerShape(12.dp)
)

@Composable
fun ShapesContent(
    content: @Composable () -> Unit
) {
    // A static local, so providing a different value recomposes the whole content, not just its
    // readers.
    CompositionLocalProvider(LocalShapes provides defaultShapes, content = content)
}

fun BolShapes.toMaterialShapes() = Shapes(
    small = smallRoundedCorners,
    medium = mediumRoundedCorners,
    large = largeRoundedCorners
)
