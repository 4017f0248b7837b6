/*
 * Promotional home-screen tile with a title, image and link, plus an optional subtitle,
 * disclaimer, promoCode, m2Id and m2HookId.
 */
package app.deals

data class HomeVelroVoComponent(
    val title: String,
    val subtitle: String?,
    val disclaimer: String?,
    val imageUrl: String,
    val promoCode: String?,
    val url: String,
    val m2Id: String?,
    val m2HookId: String?,
) : HomeComponent()
