/*
 * Checkout button state and the products it lists; isLoading is false unless passed explicitly.
 */
package basket

import com.evsazo.shop.money.MonetaryValue

data class CheckoutButtonData(
    val label: String,
    val isEnabled: Boolean,
    val isSmallButton: Boolean,
    val isSelectSheetPresent: Boolean,
    val products: List<CheckoutProductData>,
    val purchaseValue: MonetaryValue?,
    val isLoading: Boolean = false
)
