package app.wishlist.host

/**
 * A wish-list request of the host: the product ([url] is its id), the analytics hook ([method]) and
 * context data ([headers]), and where its outcome goes.
 */
sealed interface RequestSpec {
    val headers: Map<String, String>

    val method: String?

    val url: String

    fun setCallback(result: OperationResult)
}
