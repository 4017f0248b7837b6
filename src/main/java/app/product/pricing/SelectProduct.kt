/*
 * Pairs a select-product flag with a discount and a label, either of which may be null.
 */
package app.product.pricing

data class SelectProduct(
    val isSelectProduct: Boolean,
    val selectDiscount: SelectDiscount?,
    val selectLabel: SelectLabel?
)
