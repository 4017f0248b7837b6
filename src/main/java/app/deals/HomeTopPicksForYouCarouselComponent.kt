/*
 * Top picks carousel data; as a data class, its equality also compares the products list contents.
 */
package app.deals

data class HomeTopPicksForYouCarouselComponent(
    val title: String,
    val action: String,
    val promoCode: String,
    val isPersonalized: Boolean,
    val products: List<Any?>
) : HomeComponent()
