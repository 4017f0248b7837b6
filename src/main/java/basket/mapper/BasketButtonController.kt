package basket.mapper

import basket.CheckoutButtonData
import basket.CheckoutProductData
import com.evsazo.shop.basket2.data.response.BasketButtonResponse
import com.evsazo.shop.basket2.data.response.BasketResponse

/**
 * Maps a checkout button of the basket, with the basket's products and purchase value that the
 * checkout click reports, and whether the basket offers the Select sheet before checkout.
 */
class BasketButtonController {

    fun mapButton(basket: BasketResponse, button: BasketButtonResponse, isSmallButton: Boolean): CheckoutButtonData {
        return CheckoutButtonData(
            label = button.label,
            isEnabled = button.isEnabled,
            isSmallButton = isSmallButton,
            isSelectSheetPresent = basket.selectSheet != null,
            products = basket.items.orEmpty().map { CheckoutProductData(it.globalId, it.quantity) },
            purchaseValue = basket.summary?.purchaseValue,
        )
    }
}
