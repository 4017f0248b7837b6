/*
 * Reports every product as already in the wish list through a fixed true flow.
 */
package wishlist.icon

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AlwaysInWishListSource : WishListSource {
    override fun isInWishList(productId: String): StateFlow<Boolean> = MutableStateFlow(true)
}
