package productpage

import com.evsazo.shop.pdp.PageState
import com.evsazo.shop.pdp.ProductDetailViewModel
import productdetail.ProductDetails
import results.DataResult

/**
 * Turns the loaded product details, or the error that kept them from loading, into the page's
 * state, wiring the view model's handlers into the sections.
 */
interface ProductDetailsStateMapper {
    fun map(viewModel: ProductDetailViewModel, possibleProductDetails: DataResult<ProductDetails>): PageState
}
