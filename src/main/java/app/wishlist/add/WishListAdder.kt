/*
 * Suspending calls that put several products, or one product variant with options, on a named wish
 * list.
 */
package app.wishlist.add

interface WishListAdder {

    suspend fun addToWishList(name: String, productIds: List<String>, options: Map<String, String>): String

    suspend fun addToWishListWithOptions(name: String, productId: String, variantId: String, options: Map<String, String>): String
}
