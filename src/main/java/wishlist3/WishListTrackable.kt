package wishlist3

import app.layout.LayoutMode

/** Tracks a wish list's details page as shown: its analytics context, view type and whether it is shared. */
interface WishListTrackable {
    fun trackScreenView(contextData: Map<String, String?>?, layoutMode: LayoutMode?, isShared: Boolean)
}
