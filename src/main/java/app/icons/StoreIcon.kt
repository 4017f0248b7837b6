package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A shop front (awning over a building with a door), on the 24 by 24 viewport the app's icons use.
 */
val StoreIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Outlined.Store",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black)) {
        // awning
        moveTo(4f, 4f)
        lineTo(20f, 4f)
        lineTo(22f, 10f)
        lineTo(2f, 10f)
        close()
        // building with a door
        moveTo(4f, 11f)
        lineTo(20f, 11f)
        lineTo(20f, 20f)
        lineTo(14f, 20f)
        lineTo(14f, 15f)
        lineTo(10f, 15f)
        lineTo(10f, 20f)
        lineTo(4f, 20f)
        close()
    }.build()
}
