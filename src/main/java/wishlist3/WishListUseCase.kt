package wishlist3

/**
 * Changes one wish list from its details page: its name and visibility, moving a product to the
 * basket, removing a product and putting it back.
 */
interface WishListUseCase {
    suspend fun updateWishListName(wishListId: String, name: String, isPublic: Boolean)

    suspend fun addItemToBasket(wishListId: String, offerId: String, itemName: String, basketType: String, contextData: Map<String, String?>)

    suspend fun updateWishListWithAnalytics(wishListId: String, productId: String, contextData: Map<String, String?>)

    suspend fun updateWishListOptionalAnalytics(wishListId: String, productId: String, contextData: Map<String, String?>?)
}
