package pricing

import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement

/** A product tile's prices: the price, the struck list price, the Select label and the promotion text. */
data class PricingData(
    val price: Price?,
    val listPrice: ListPrice?,
    val selectLabel: SelectLabel?,
    val promoLabel: String?,
    /** A line under the prices, such as the unit price; the simple shop's products bring none. */
    val subtitle: String? = null,
) {
    data class Price(val value: String, val size: PromoPlacement)

    data class ListPrice(
        val value: String?,
        val label: String?,
        val dialog: ProductPricing.ListPrice.Dialog? = null,
    )

    data class SelectLabel(val value: String?, val label: String?)
}
