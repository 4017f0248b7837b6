package wishlistcontract

/**
 * Keeps the anonymous session's wish list on the device.
 */
interface WishListSync {

    fun start()
}
