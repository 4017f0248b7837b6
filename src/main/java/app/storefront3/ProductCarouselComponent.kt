package app.storefront3

import product2.ProductCarousel

/**
 * A storefront's product carousel.
 */
data class ProductCarouselComponent(
    val products: ProductCarousel
) : StorefrontComponent()
