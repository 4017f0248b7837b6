/*
 * Exposes the user's wish lists as a state flow and the product ids on them as a separate flow. It
 * declares suspending calls that add, move, remove, replace and update items, plus a refresh
 * request; the three bulk calls return a result object.
 */
package wishlistdomain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import wishlist.WishList
import wishlist.WishListBulkResultData

interface WishListSource {

    /**
     * The account's (or the session's) wish lists, as last fetched.
     */
    val state: StateFlow<List<WishList>>

    /**
     * The product ids on all wish lists.
     */
    val changes: Flow<List<String>>

    fun requestRefresh()

    suspend fun addProducts(wishListId: String, productIds: List<String>, shoppingSessionId: String?): WishListBulkResultData

    /**
     * Unlike adding and removing, moving takes no shopping session id.
     */
    suspend fun moveItems(fromWishListId: String, toWishListId: String, productIds: List<String>): WishListBulkResultData

    suspend fun removeItems(wishListId: String, productIds: List<String>, shoppingSessionId: String?): WishListBulkResultData

    suspend fun replaceItems(wishListId: String, itemId: String, shoppingSessionId: String?)

    suspend fun updateItems(wishListId: String, itemId: String, shoppingSessionId: String?)
}
