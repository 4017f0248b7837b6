/*
 * Immutable carousel data whose products list is untyped and may hold null entries.
 */
package app.deals

data class HomeNewForYouCarouselComponent(
    val title: String,
    val action: String,
    val promoCode: String,
    val isPersonalized: Boolean,
    val products: List<Any?>
) : HomeComponent()
