package app.wishlist.add

import app.wishlist2.RefreshWishListInteractor
import app.wishlist2.WishListUpdateTracker
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException

class WishListAddHandler(
    private val refreshInteractor: RefreshWishListInteractor,
    private val repository: WishListRepository,
    private val wishListUpdateTracker: WishListUpdateTracker
) : WishListAdder {
    /**
     * Rejects empty or whitespace-only names, such as "  ", before any repository call.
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
        // Refresh and tracking run only after the repository call returns; if it throws, neither
        // runs.
        return repository.addToWishList(name, productIds).also {
            refreshInteractor.refresh()
            wishListUpdateTracker.track(options, productIds)
        }
    }

    override suspend fun addToWishListWithOptions(
        name: String,
        productId: String,
        variantId: String,
        options: Map<String, String>
    ): String {
        validateName(name)
        // As above, refresh and tracking follow only a successful repository call.
        return repository.addToWishListWithOptions(name, productId, variantId).also {
            refreshInteractor.refresh()
            wishListUpdateTracker.trackOptions(options)
        }
    }
}
