package app.wishlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import wishlist.WishList

interface WishListInteractor {

    /**
     * The wish lists with their product ids.
     */
    val flow: StateFlow<List<WishList>>

    /**
     * True while the product is on any of the wish lists.
     */
    fun observeIsInWishList(productId: String): Flow<Boolean> =
        flow.map { wishLists -> wishLists.any { it.containsProduct(productId) } }
}
