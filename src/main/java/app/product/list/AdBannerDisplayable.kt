package app.product.list

/**
 * An entry of the product list as the screen shows it: a product card, a banner, a suggestion row,
 * ... The list's item mapper turns each entry of a result into one of these.
 */
interface AdBannerDisplayable {
    /** Whether the entry takes a whole row of a multi-column list; only product cards share one. */
    val isFullSpan: Boolean get() = true
}
