/*
 * Defines the closed set of user actions a product row can emit. Each action carries the product
 * id, and the basket and pre-order actions also carry an offer id.
 */
package app.product.action2

sealed class ProductAction {

    data class Product(val productId: String) : ProductAction()

    data class ProductAddToBasket(
        val productId: String,
        val offerId: String
    ) : ProductAction()

    data class ProductDelete(val productId: String) : ProductAction()

    data class ProductPreOrder(
        val productId: String,
        val offerId: String
    ) : ProductAction()

    data class WishListIcon(val productId: String) : ProductAction()
}
