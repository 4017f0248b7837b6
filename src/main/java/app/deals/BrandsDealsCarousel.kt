package app.deals

import app.brands.Brand2

/** A carousel of brands, each with its deal products. */
data class BrandsDealsCarousel(
    val brands: List<Brand2>,
) : HomeComponent()
