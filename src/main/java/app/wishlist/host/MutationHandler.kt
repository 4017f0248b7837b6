package app.wishlist.host

import wishlist.WishList

/**
 * Loads what a request needs (the sheet of wish lists, or the result of a direct toggle) and
 * applies the choice made on the sheet.
 */
interface MutationHandler {
    suspend fun load(request: RequestSpec): WishListEvent

    suspend fun mutate(request: RequestSpec, wishList: WishList): WishListEvent.ShowResult
}
