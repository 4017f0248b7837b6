package app.wishlist.host

/**
 * A wish-list request for one product: its ids and attributes, and where its result goes.
 */
sealed interface RequestSpec {
    val productId: String

    val variantId: String?

    val extras: Map<String, String>

    fun setCallback(result: OperationResult)
}
