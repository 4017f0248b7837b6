package product.basket

/**
 * The product just added to the basket, as the add-on page shows it on top.
 */
data class Product(
    val imageUrl: String,
    val subtitle: String,
    val title: String,
)
