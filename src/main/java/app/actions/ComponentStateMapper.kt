package app.actions

import app.product.ProductSection
import com.evsazo.shop.pdp.ProductDetailViewModel
import productdetail.ProductDetails
import ui.state.ViewState

/** Builds the view state of one product page section, or null when the section shows nothing. */
interface ComponentStateMapper {
    fun map(
        componentType: ProductSection,
        productDetails: ProductDetails,
        viewModel: ProductDetailViewModel,
        reload: Boolean,
    ): ViewState?
}
