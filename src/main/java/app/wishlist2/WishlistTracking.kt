/*
 * Tracking calls for removing, moving and adding wish-list products; context values may be null.
 */
package app.wishlist2

interface WishlistTracking {

    fun trackRemoveProduct(contextData: Map<String, String?>)

    fun trackMoveProduct(contextData: Map<String, String?>)

    fun trackAddProducts(contextData: Map<String, String?>?, productIds: List<String>)
}
