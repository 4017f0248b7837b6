/*
 * Exposes the wishlist source's state as this interactor's flow, read once at construction.
 */
package app.wishlist2

import wishlistdomain.WishListSource

class WishlistFlowSource(repository: WishListSource): WishListInteractor {
    override val flow = repository.state
}
