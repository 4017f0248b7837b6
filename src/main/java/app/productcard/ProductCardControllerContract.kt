/*
 * Exposes a product card controller's current state for the card to read.
 */
package app.productcard

interface ProductCardControllerContract {
    val state: ProductCardState
}
