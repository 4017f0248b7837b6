/*
 * Adapts ProductCardData into a ProductCardState for the UI and routes the card's click and
 * price-info callbacks to ProductCardViewModel.
 */
package app.productcard

import app.product.pricing.ProductPricing
import product.basket.ProductCardData

class ProductCardController(
    private val data: ProductCardData,
    private val viewModel: ProductCardViewModel,
) : ProductCardControllerContract {
    /**
     * Built once when the controller is created; both callbacks are references to this instance's
     * methods, so they act on the data passed in here.
     */
    override val state = ProductCardState(
        basketButton = data.basketButton,
        fromPrice = data.fromPrice,
        imageUrl = data.imageUrl,
        onClick = ::navigateToProductDetails,
        onFromPriceInfoClick = ::tryShowPriceInformation,
        price = data.price,
        subtitle = data.subtitle,
        title = data.title,
    )

    fun navigateToProductDetails() {
        viewModel.onProductClick(data.productId, data.clickMeasurement)
    }

    // Opens the dialog of the card's own list price; returns null when there is none.
    fun tryShowPriceInformation(dialog: ProductPricing.ListPrice.Dialog): Unit? {
        return data.fromPrice?.dialog?.let { viewModel.onPriceInfoClick(it) }
    }
}
