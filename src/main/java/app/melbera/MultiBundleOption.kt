/*
 * One bundle choice: label, discount label, total price and quantity, all nullable.
 */
package app.melbera

data class MultiBundleOption(
    val title: String?,
    val discountLabel: String?,
    val price: String?,
    val quantity: Int?
)
