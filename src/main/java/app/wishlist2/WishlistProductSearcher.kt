/*
 * Turns each wishlist emission into a Boolean telling whether the given product id is in it.
 */
package app.wishlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WishlistProductSearcher(private val repository: WishlistRepository): ProductInWishlistObserver {

    override fun observeProductInWishlist(productId: String): Flow<Boolean> {
        return repository.observeWishlist().map { productId in it }
    }
}
