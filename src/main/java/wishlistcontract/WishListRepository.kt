/*
 * Adds products, given by id, to one wish list in one suspending call.
 */
package wishlistcontract

interface WishListRepository {

    suspend fun addItems(wishListId: String, productIds: List<String>)
}
