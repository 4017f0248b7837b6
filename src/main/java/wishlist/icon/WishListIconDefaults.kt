package wishlist.icon

import androidx.compose.runtime.Composable
import app.ui.components.PainterIcon
import app.ui.components.ResourcePainterIcon
import resources.R

/**
 * The wish-list heart: outlined while the product is not on a wish list, filled while it is.
 */
object WishListIconDefaults {
    @Composable
    fun icon(): PainterIcon = ResourcePainterIcon(R.drawable.wishlist_heart, R.drawable.wishlist_heart_filled)
}
