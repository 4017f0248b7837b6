package launcher

/**
 * Why the launch screen could not start the app; the code goes to the log, the message to the
 * error sheet.
 */
enum class ProductCardControllerContract(private val code: Int, val message: String) {
    COOKIE(1, "Cookies are not available on this device."),
    UNKNOWN(2, "Something went wrong while starting the app.");

    fun code(): Int = code
}
