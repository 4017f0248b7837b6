package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import resources.R as ResourcesR

/** What a banner's picture shows while it loads or when it fails. */
internal object ImagePlaceholder {
    @Composable
    fun painter(): Painter = painterResource(ResourcesR.drawable.image_placeholder)
}
