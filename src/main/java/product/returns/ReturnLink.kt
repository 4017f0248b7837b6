package product.returns

/**
 * The link under the return conditions: its text and where it leads.
 */
data class ReturnLink(
    val text: String,
    val url: String,
)
