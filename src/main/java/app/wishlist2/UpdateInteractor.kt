/*
 * The bulk and single-product calls share one result type, so callers handle
 * WishListBulkResultData whichever call they make.
 */
package app.wishlist2

import wishlist.WishListBulkResultData
import wishlist.WishListUpdateAnalytics

/**
 * Changes the products of the user's wish lists.
 */
interface UpdateInteractor {

    suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?): WishListBulkResultData

    /**
     * Takes no analytics, unlike the add and remove calls.
     */
    suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>): WishListBulkResultData

    suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?): WishListBulkResultData

    /**
     * The single-product forms take the product id first and the list id second, the reverse of
     * the bulk calls' order.
     */
    suspend fun addProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?): WishListBulkResultData

    suspend fun removeProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?): WishListBulkResultData
}
