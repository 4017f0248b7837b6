package player.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.vector.ImageVector

/** The play icon's image: a drawable resource or a vector icon. */
sealed class BasketButtonController {
    data class Drawable(@DrawableRes val id: Int) : BasketButtonController()

    data class Vector(val icon: ImageVector) : BasketButtonController()
}
