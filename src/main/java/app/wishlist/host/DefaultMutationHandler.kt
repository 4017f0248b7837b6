/*
 * A MutationHandler with fixed answers: load always shows the sheet with an empty list of wish
 * lists.
 */
package app.wishlist.host

import wishlist.WishList

class DefaultMutationHandler : MutationHandler {
    // Returns at once without suspending.
    override suspend fun load(request: RequestSpec): WishListEvent =
        WishListEvent.ShowBottomSheet(request, emptyList())

    /**
     * Ignores the request and the list, and always answers an Add result flagged true.
     */
    override suspend fun mutate(request: RequestSpec, wishList: WishList): WishListEvent.ShowResult =
        WishListEvent.ShowResult(true, MutationType.Add)
}
