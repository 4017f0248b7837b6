/*
 * Routes wishlist add, move and remove requests to the wishlist source, passing the hookId from
 * the optional update analytics. Only the single-product add and remove calls report analytics,
 * and only after the source call returns; bulk and move calls report nothing.
 */
package app.wishlist2

import wishlist.WishListUpdateAnalytics
import wishlistdomain.WishListSource

class WishlistSyncer(
    private val repository: WishListSource,
    private val tracker: WishlistTracking
): UpdateInteractor {

    override suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) =
        repository.addProducts(wishlistId, products, update?.hookId)

    override suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>) =
        repository.moveItems(fromWishlistId, toWishlistId, products)

    override suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) =
        repository.removeItems(wishlistId, products, update?.hookId)

    override suspend fun addProduct(
        productId: String,
        wishlistId: String,
        update: WishListUpdateAnalytics?
    ) = repository.addProducts(wishlistId, listOf(productId), update?.hookId).also {
        // The tracker runs only if addProducts returns without throwing, and it still runs with
        // null context data when update is null; the repository result is returned unchanged.
        tracker.trackAddProducts(update?.pageContextData, listOf(productId))
    }

    override suspend fun removeProduct(
        productId: String,
        wishlistId: String,
        update: WishListUpdateAnalytics?,
    ) = repository.removeItems(wishlistId, listOf(productId), update?.hookId).also {
        // Removal is tracked only when page context data exists, unlike addProduct, which tracks
        // even when the context is null.
        update?.pageContextData?.let { tracker.trackRemoveProduct(it) }
    }
}
