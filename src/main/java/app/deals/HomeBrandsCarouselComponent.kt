/*
 * Home-screen carousel with an optional title and an untyped list of brands.
 */
package app.deals

data class HomeBrandsCarouselComponent(
    val title: String?,
    val brands: List<*>,
) : HomeComponent() {
}
