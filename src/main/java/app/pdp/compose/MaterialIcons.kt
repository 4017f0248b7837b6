package app.pdp.compose

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.ShareIcon
import app.icons3.ArrowBack

/** The product page's top bar icons: back and share. */
internal object MaterialIcons {
    val arrowBackGeneral: ImageVector
        get() = Icons.AutoMirrored.Filled.ArrowBack

    val shareGeneral: ImageVector
        get() = ShareIcon.getShareIcon()
}
