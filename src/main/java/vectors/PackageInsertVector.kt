package vectors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The package insert (a medicine's leaflet) icon: one solid sheet on the 24 by 24 viewport the app's icons use.
 */
val PackageInsertVector: ImageVector by lazy {
    ImageVector.Builder(
        name = "PackageInsert",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(5f, 2f)
        lineTo(19f, 2f)
        lineTo(19f, 22f)
        lineTo(5f, 22f)
        close()
    }.build()
}
