/*
 * Analytics context for a wish list update: page data whose values may be null, plus an optional
 * hookId.
 */
package wishlist

data class WishListUpdateAnalytics(
    val pageContextData: Map<String, String?>,
    val hookId: String? = null,
)
