package app.alert

/**
 * Turns the back-in-stock alert of a product on or off.
 */
interface ProductAlertRepository {
    suspend fun setAlertEnabled(productId: String, enabled: Boolean)
}
