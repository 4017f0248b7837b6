package wishlist.overview

/**
 * The screens the wish-list overview opens.
 */
interface WishListNavigator {

    fun openPushSettings()

    /** The login, after which the user's own lists show. */
    fun openWishLists()

    fun openWishList(wishListId: String, wishListName: String)
}
