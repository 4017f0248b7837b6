package product.specification

/**
 * A downloadable document of the product (a manual): its label, address and type.
 */
data class Document(
    val title: String,
    val url: String,
    val type: String,
)
