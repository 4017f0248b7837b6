package wishlistcontract

/**
 * Pushes the wish list kept on the device to the list of a new anonymous session.
 */
interface WishListSessionRefresherContract {

    fun start()
}
