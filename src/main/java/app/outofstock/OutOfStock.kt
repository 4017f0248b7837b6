/*
 * Holds text, an optional alert and identifiers for an out-of-stock product.
 */
package app.outofstock

import app.alert.Alert

data class OutOfStock(
    val title: String,
    val description: String,
    val alert: Alert?,
    val m2Id: String?,
    val productId: String,
)
