/*
 * Promotions banner that carries only a required promo code and the optional m2Id and m2HookId.
 */
package app.deals

data class HomePromotionsBannerComponent(
    val promoCode: String,
    val m2Id: String?,
    val m2HookId: String?
) : HomeComponent()
