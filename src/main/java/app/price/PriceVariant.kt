package app.price

/** How a price text is coloured: [DEFAULT] in the theme's secondary text colour. */
enum class PriceVariant {
    DEFAULT,
}
