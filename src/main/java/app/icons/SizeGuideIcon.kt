/*
 * Builds once, on first use, a 24 by 24 dp icon filled black, whose single path is a rectangle
 * spanning x 2 to 22 and y 8 to 16 of the viewport.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A ruler (placeholder art), on the 24 by 24 viewport the app's icons use.
 */
val sizeGuideIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Outlined.SizeGuide",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black)) {
        // The corners are traced clockwise from the top left, and close joins (2,16) back to the
        // start.
        moveTo(2f, 8f)
        lineTo(22f, 8f)
        lineTo(22f, 16f)
        lineTo(2f, 16f)
        close()
    }.build()
}
