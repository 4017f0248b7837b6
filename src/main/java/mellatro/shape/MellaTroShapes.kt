package mellatro.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The phone hero image: its top edge bulges up in a curve from the left to the right corner, so
 * the image meets the coloured header in an arc.
 */
class MellaTroImageShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val curve = size.height * 0.12f
        val path = Path().apply {
            moveTo(0f, curve)
            quadraticBezierTo(size.width / 2f, -curve, size.width, curve)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        return Outline.Generic(path)
    }
}

/**
 * The tablet hero image: its start edge bulges out in a curve from the top to the bottom corner,
 * so the image meets the text column in an arc.
 */
class MellaTroTabletImageShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val curve = size.width * 0.12f
        val path = Path().apply {
            moveTo(curve, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(curve, size.height)
            quadraticBezierTo(-curve, size.height / 2f, curve, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}
