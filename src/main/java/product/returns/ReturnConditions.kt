/*
 * Holds the return-conditions text together with its ReturnLink value.
 */
package product.returns

data class ReturnConditions(
    val text: String,
    val link: ReturnLink
)
