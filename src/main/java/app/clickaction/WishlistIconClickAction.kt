/*
 * Fits a product-id handler to a Boolean callback, passing productId to onClick on every call
 * whatever the Boolean.
 */
package app.clickaction

data class WishlistIconClickAction(
    private val productId: String,
    private val onClick: (String) -> Unit,
) : (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean) = onClick(productId)
}
