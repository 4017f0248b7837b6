package wishlistcontract

/**
 * The wish list kept on the device while the user is anonymous: the session's list id and its products.
 */
interface LocalWishListStorageContract {

    val sessionId: String?

    val productIds: List<String>

    fun saveSessionId(wishListId: String)

    fun saveSessionAndItems(wishListId: String, productIds: List<String>)

    fun clearStorage()
}
