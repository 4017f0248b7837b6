/*
 * Current price with its PromoPlacement and optional promotion placement, plus a list price whose
 * label may carry a dialog of title and markdown description.
 */
package app.product.pricing

data class ProductPricing(
    val price: Price,
    val listPrice: ListPrice,
) {
    data class Price(
        val value: String?,
        val type: PromoPlacement,
        val promotionType: PromoPlacement? = null
    )

    data class ListPrice(
        val value: String?,
        val label: String?,
        val dialog: Dialog? = null
    ) {
        data class Dialog(
            val title: String,
            val markdownDescription: String,
        )
    }
}
