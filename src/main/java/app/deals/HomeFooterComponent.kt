/*
 * Immutable home footer data: text, action, promo code and optional m2Id and m2HookId.
 */
package app.deals

data class HomeFooterComponent(
    val title: String,
    val subtitle: String,
    val action: String,
    val promoCode: String,
    val m2Id: String?,
    val m2HookId: String?
) : HomeComponent()
