/*
 * Maps product responses to ProductDetails by copying the id, title and image URL. It converts the
 * optional price component and its optional price label.
 */
package look.mapper

import com.evsazo.shop.shopdelook.details.data.response.LookProductsResponse
import look.domain.ProductDetails

internal class ProductMapper {
    private fun mapPriceLabel(label: LookProductsResponse.PriceLabel) =
        ProductDetails.PriceLabel(label.price, label.label)

    private fun mapPriceComponent(component: LookProductsResponse.LookPriceComponent) = ProductDetails.PriceComponent(
        price = component.price,
        priceLabel = component.priceLabel?.let { mapPriceLabel(it) },
    )

    /**
     * A missing price component becomes null rather than an empty component.
     */
    fun mapProduct(response: LookProductsResponse) = ProductDetails(
        id = response.id,
        title = response.title,
        imageUrl = response.imageUrl,
        priceComponent = response.priceComponent?.let { mapPriceComponent(it) }
    )
}
