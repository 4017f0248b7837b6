package widget.mapping

import android.content.Context
import app.product.pricing.SelectDiscount
import app.product.pricing.SelectProduct
import app.offer.SelectDeal
import resources.StringRes
import shop.pricing.PriceFormatter

/**
 * Maps Select deal domain data to widget state.
 */
class SelectDealMapper(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
) {
    /**
     * The discount is filled in only when showSelectDeal is true and the discount value can be
     * formatted, otherwise it is null.
     * isSelectProduct is passed through unchanged either way.
     */
    fun buildSelectDeal(
        showSelectDeal: Boolean,
        isSelectProduct: Boolean,
        selectDeal: SelectDeal,
    ): SelectProduct {
        val selectDiscount = when {
            showSelectDeal -> priceFormatter.format2(selectDeal.discount?.value)?.let { formatted ->
                val method = context.getString(
                    StringRes.select_discount_title,
                    formatted
                )
                // The "€ " prefix is fixed and does not depend on locale or on what the formatter
                // returns.
                val value = "€ $formatted"
                SelectDiscount(
                    label = method,
                    price = value
                )
            }

            else -> null
        }

        return SelectProduct(
            isSelectProduct = isSelectProduct,
            selectDiscount = selectDiscount,
            selectLabel = null
        )
    }
}
