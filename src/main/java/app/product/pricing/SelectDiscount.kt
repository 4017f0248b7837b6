/*
 * A discount label paired with its price, both as text.
 */
package app.product.pricing

data class SelectDiscount(val label: String, val price: String)
