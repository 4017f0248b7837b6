package com.evsazo.shop.product.detail.stock

/**
 * Business logic for adding and removing alerts for products.
 */
interface AlertInteractor {

    /**
     * An alert could not be added because the current user is anonymous.
     */
    object LoginRequired : Exception("Anonymous users cannot set an alert")

    /**
     * Requests setting or unsetting an alert for the product identified by [productId]. To unset an alert, set
     * [alert] to `false`.
     *
     * @throws LoginRequired in case the user is anonymous.
     */
    suspend fun setAlert(productId: String, alert: Boolean)
}
