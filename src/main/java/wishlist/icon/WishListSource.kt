package wishlist.icon

import kotlinx.coroutines.flow.StateFlow

interface WishListSource {

    /**
     * Whether the product is on one of the wish lists.
     */
    fun isInWishList(productId: String): StateFlow<Boolean>
}
