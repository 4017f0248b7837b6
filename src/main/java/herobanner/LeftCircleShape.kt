/*
 * Builds a Compose outline from a single circle whose size and position come only from the box
 * height; the width is never read.
 */
package herobanner

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Oval reaching past the left edge, so only its right part stays visible.
internal class LeftCircleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        // The circle's diameter is twice the height: with height 100 it spans x -50..150 and y
        // 0..200, centered at (50, 100), so it also extends past the bottom edge.
        val mask = Path().apply {
            addOval(
                Rect(
                    left = -size.height/2f,
                    top = 0f,
                    right = size.height * 1.5f,
                    bottom = size.height*2f
                )
            )
        }

        return Outline.Generic(mask)
    }
}
