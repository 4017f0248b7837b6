/*
 * Binds a fixed productId to a String handler as a no-argument click callback.
 */
package app.clickaction

data class ProductClickAction(
    private val productId: String,
    private val onClick: (String) -> Unit,
) : () -> Unit {
    override operator fun invoke() = onClick(productId)
}
