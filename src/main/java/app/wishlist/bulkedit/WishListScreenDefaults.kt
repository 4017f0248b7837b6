package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState

/**
 * Default values and state extensions for WishListScreen.
 */
internal object WishListScreenDefaults {
    /**
     * For example, 700dp gives (700 + 319) / 320 = 3 columns, and 400dp gives 2.
     */
    val WishListDetailsState.ContentState.columnCount: Int
        @Composable
        get() {
            return if (isGridView) {
                val screenWidth = screenWidthDp
                // One column per started 320dp of screen width, never fewer than two.
                ((screenWidth + 319) / 320).coerceAtLeast(2)
            } else {
                1
            }
        }

    val screenWidthDp: Int
        @Composable
        get() {
            // Reading the configuration through a composition local makes callers recompose when
            // it changes, such as on rotation.
            return LocalConfiguration.current.screenWidthDp
        }
}
