/*
 * Builds card state straight from ProductCardData, with click callbacks that do nothing. This lets
 * previews render the card without navigation, events or analytics.
 */
package app.productcard

import app.product.pricing.ProductPricing
import product.basket.ProductCardData

class TestProductCardController(
    data: ProductCardData,
) : ProductCardControllerContract {

    /**
     * The state is built once, at construction, from the data passed in.
     */
    override val state = ProductCardState(
        title = data.title,
        subtitle = data.subtitle,
        fromPrice = data.fromPrice,
        price = data.price,
        imageUrl = data.imageUrl,
        basketButton = data.basketButton,
        onClick = ::navigateToProductDetails,
        onFromPriceInfoClick = ::tryShowPriceInformation,
    )

    private fun navigateToProductDetails() {
        // do nothing
    }

    private fun tryShowPriceInformation(dialog: ProductPricing.ListPrice.Dialog) {
        // do nothing
    }
}
