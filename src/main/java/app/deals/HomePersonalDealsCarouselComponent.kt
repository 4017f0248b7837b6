/*
 * Carousel data with a title, action, required promo code, personalization flag and untyped
 * products.
 */
package app.deals

data class HomePersonalDealsCarouselComponent(
    val title: String,
    val action: String,
    val promoCode: String,
    val isPersonalized: Boolean,
    val products: List<Any?>
) : HomeComponent()
