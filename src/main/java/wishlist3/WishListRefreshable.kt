package wishlist3

/** Deletes a wish list, tracks it with the page's context data and refreshes the user's lists. */
interface WishListRefreshable {
    suspend fun deleteWishList(wishListId: String, contextData: Map<String, String?>)
}
