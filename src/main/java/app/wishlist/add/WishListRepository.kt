package app.wishlist.add

interface WishListRepository {

    /**
     * Gives back the new wish list's id.
     */
    suspend fun createWishList(wishListName: String, productIds: List<String>): String

    /**
     * Gives back the id of the new wish list the item moved to.
     */
    suspend fun moveItemToNewWishList(wishListName: String, sourceWishListId: String, itemId: String): String
}
