package app.wishlist.host

import wishlist.WishList

/**
 * Loads what a request needs (the sheet of wish lists, or the outcome of a direct change) and
 * applies a request to a chosen wish list.
 */
interface MutationHandler {
    suspend fun load(requestSpec: RequestSpec): WishListEvent

    suspend fun mutate(requestSpec: RequestSpec, wishList: WishList): WishListEvent.ShowResult
}
