/*
 * Forwards refresh requests straight to the wishlist source's requestRefresh.
 */
package app.wishlist2

import wishlistdomain.WishListSource

class WishlistClearer(private val repository: WishListSource): RefreshWishListInteractor {

    override fun refresh() {
        repository.requestRefresh()
    }
}
