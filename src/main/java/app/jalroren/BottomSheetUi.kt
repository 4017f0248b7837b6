package app.jalroren

import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext

/**
 * The look summary's router: opens a product shown in a look, carrying the look's promo code.
 */
class BottomSheetUi(private val marcoPolo: Navigator) {

    fun openProductDetails(productId: String, promoCode: String?) {
        marcoPolo.navigate(Destination.ProductPage(productId), NavigationContext(promoCode = promoCode))
    }
}
