/*
 * Validates a wish-list name, then has the repository either create a wish list with products or
 * move one item into a new wish list, and returns the repository's string result. Both entry
 * points share the same order: a blank name throws before the repository is reached, and refresh
 * and tracking run only after the repository call returns without throwing.
 */
package app.wishlist.add

import app.wishlist2.RefreshWishListInteractor
import app.wishlist2.WishlistTracking
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException

class WishListAddHandler(
    private val refreshInteractor: RefreshWishListInteractor,
    private val repository: WishListRepository,
    private val wishListUpdateTracker: WishlistTracking
) : WishListAdder {
    /**
     * Blank covers empty and whitespace-only names, so both "" and "  " throw
     * InvalidNameException.
     */
    private fun validateName(name: String) {
        if (name.isBlank()) {
            throw InvalidNameException()
        }
    }

    override suspend fun addToWishList(
        name: String,
        productIds: List<String>,
        options: Map<String, String>
    ): String {
        validateName(name)
        // also hands back the repository result unchanged, and refresh runs before the tracking
        // event.
        return repository.createWishList(name, productIds).also {
            refreshInteractor.refresh()
            wishListUpdateTracker.trackAddProducts(options, productIds)
        }
    }

    override suspend fun addToWishListWithOptions(
        name: String,
        productId: String,
        variantId: String,
        options: Map<String, String>
    ): String {
        validateName(name)
        return repository.moveItemToNewWishList(name, productId, variantId).also {
            refreshInteractor.refresh()
            wishListUpdateTracker.trackMoveProduct(options)
        }
    }
}
