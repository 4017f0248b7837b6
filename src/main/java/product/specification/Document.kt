package product.specification

/**
 * A downloadable document of the product (a manual): its type, label and address; the label is
 * shown as its title.
 */
data class Document(
    val type: String,
    val label: String,
    val url: String,
) {
    val title: String
        get() = label
}
