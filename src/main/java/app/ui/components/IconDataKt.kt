/*
 * Draws an IconData as a Material Icon, choosing the painter overload or the image-vector overload
 * by the icon's concrete type and passing the modifier, description and tint through.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The default tint is the ambient content color with its alpha replaced by the ambient content
 * alpha, both read at the caller's point in composition.
 */
@Composable
fun IconData.ToComposable(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    when (this) {
        is PainterIcon2 -> {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = color,
            )
        }

        is VectorIcon -> {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = color
            )
        }
    }
}
