/*
 * Maps a product's Select state to the price label to display, or null when the state is unhandled
 * or its price is missing.
 */
package detail.mapper

import select.SelectState
import app.selectblock.SelectPriceState
import app.pricing.PriceProposition.SelectDealPrices
import com.evsazo.shop.product.detail.data.title.SelectInfoDiscountComponent

fun SelectInfoDiscountComponent.toDiscountLabel(selectState: SelectState, dealPrices: SelectDealPrices?): SelectPriceState? {
    // SUBSCRIBED reads the component's discountPrice; IN_BASKET and NONE read dealPrices, so null
    // dealPrices gives null there.
    return when (selectState) {
        SelectState.SUBSCRIBED -> discountPrice?.let { discountPrice ->
            SelectPriceState.SelectPriceAndDiscount(text = text, discount = discountPrice)
        }
        SelectState.IN_BASKET -> dealPrices?.normalPrice?.let { normalPrice ->
            SelectPriceState.NonSelectPrice(normalPrice)
        }
        SelectState.NONE -> dealPrices?.selectPrice?.let {
            SelectPriceState.SelectPrice(it)
        }
        else -> null
    }
}
