package wishlistnavigation

/**
 * The screens the wish-list overview opens.
 */
interface WishListOverviewRouter {

    fun openAuthentication()

    fun openPushSettings()

    fun openWishListDetails(wishListId: String, wishListName: String)
}
