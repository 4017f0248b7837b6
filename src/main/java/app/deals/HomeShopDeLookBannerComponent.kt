/*
 * Banner component that holds just one field, a promo code that may be null.
 */
package app.deals

data class HomeShopDeLookBannerComponent(
    val promoCode: String?
) : HomeComponent()
