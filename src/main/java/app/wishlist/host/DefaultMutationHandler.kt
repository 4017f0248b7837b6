package app.wishlist.host

import wishlist.WishList

class DefaultMutationHandler : MutationHandler {
    // Returns at once with an empty sheet.
    override suspend fun load(requestSpec: RequestSpec): WishListEvent =
        WishListEvent.ShowBottomSheet(requestSpec, emptyList())

    // Always reports success as an Add, whatever the request or wish list.
    override suspend fun mutate(requestSpec: RequestSpec, wishList: WishList): WishListEvent.ShowResult =
        WishListEvent.ShowResult(true, MutationType.Add)
}
