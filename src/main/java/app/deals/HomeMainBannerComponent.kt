/*
 * Immutable main banner data: subtitle, promo code, subtitle colour, m2Id and m2HookId may be
 * null, while every other field is required.
 */
package app.deals

data class HomeMainBannerComponent(
    val title: String,
    val subtitle: String?,
    val welcomeMessage: String,
    val url: String,
    val imageUrl: String,
    val promoCode: String?,
    val titleColor: String,
    val subtitleColor: String?,
    val backgroundColor: String,
    val m2Id: String?,
    val m2HookId: String?
) : HomeComponent()
